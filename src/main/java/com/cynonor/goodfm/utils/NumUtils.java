package com.cynonor.goodfm.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

public class NumUtils {

    private static final String[] ENGLISH = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty"};

    // Event-name word for a chapter number, e.g. 3 gives "three". Numbers without a word give "".
    public static String numToEnglish(int num) {
        if (num < 0 || num >= ENGLISH.length) {
            return "";
        }
        return ENGLISH[num];
    }

    // Percent of current in total with two decimals, e.g. 1500 of 6000 gives "25.00". A total of 0 or less gives "0".
    public static String getProgress(long current, long total) {
        if (total <= 0) {
            return "0";
        }
        double percent = Math.min(100d, Math.max(0d, current * 100d / total));
        return String.format(Locale.US, "%.2f", percent);
    }

    // Decimal separator used where the currency is at home, e.g. "IDR" gives ",". Unknown codes give ".".
    public static String getCurrencySeparator(String currencyCode) {
        if (currencyCode != null && currencyCode.length() > 0) {
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getCountry().length() != 2) continue;
                try {
                    Currency currency = Currency.getInstance(locale);
                    if (currency != null && currencyCode.equalsIgnoreCase(currency.getCurrencyCode())) {
                        return String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator());
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return ".";
    }

    // Up to two decimals with the given decimal separator, e.g. 12.35 and "," give "12,35".
    public static DecimalFormat getDecimalFormat(String separator) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        if (separator != null && separator.length() > 0) {
            symbols.setDecimalSeparator(separator.charAt(0));
        }
        return new DecimalFormat("0.##", symbols);
    }
}
