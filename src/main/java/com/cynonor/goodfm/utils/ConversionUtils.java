/*
 * Turns the store price entries in a LocalizationInfo list into display prices for products.
 * convertByProductId returns the price text for one product id. convertList and convertSingleData
 * take the first entry's currency code, build a DecimalFormat from it, and pass each object to
 * convertValue. convertValue reads the object's productId field by reflection and writes the
 * matching price into its discountPrice field, or into localConvertedMoney for SubCoinsPayment.
 * IDR prices are shortened to thousands with an "rb" suffix. Every public entry point catches
 * failures and returns "" or the input unchanged.
 */
package com.cynonor.goodfm.utils;

import android.text.TextUtils;

import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.utils.PayLog;
import com.cynonor.goodfm.model.SubCoinsPayment;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversionUtils {

    /**
     * Returns "" when the id is empty, the list is empty, the first or the matching entry has no
     * formatted price, no entry matches, or any step throws.
     */
    public static String convertByProductId(String productId, List<LocalizationInfo> localizationInfos) {
        String localConvertedMoney = "";
        if (TextUtils.isEmpty(productId)) {
            return localConvertedMoney;
        }
        try {
            if (ListUtils.isEmpty(localizationInfos)) {
                return localConvertedMoney;
            } else {
                // The first entry sets the separators for the whole list. If that entry has a null
                // formatted price, the method gives up even when a later entry for this product
                // has one.
                LocalizationInfo target = localizationInfos.get(0);
                if (target.getFormattedPrice() == null) {
                    return localConvertedMoney;
                }
                // Only CLP and COP produce custom separators here. Any other code gives null, so
                // getDecimalFormat falls back to the default-locale symbols.
                final char[] decimal = getCurrencySeparator(target.getPriceCurrencyCode());
                DecimalFormat decimalFormat = getDecimalFormat(decimal);
                for (LocalizationInfo local : localizationInfos) {
                    if (TextUtils.equals(productId, local.getProductId())) {
                        if (local.getFormattedPrice() == null) {
                            return localConvertedMoney;
                        }
                        if (TextUtils.equals("IDR", local.getPriceCurrencyCode())) {
                            // Keeps the currency prefix up to the first digit. Example: "Rp
                            // 15.000" with 15,000,000,000 micros gives "Rp " + format(15000 /
                            // 1000) = "Rp 15rb". If the text has no digit, the index is -1 and
                            // substring throws, so the catch returns what was built so far.
                            final int endPosition = findFirstIndexNumberOfStr(local.getFormattedPrice());
                            localConvertedMoney = local.getFormattedPrice().substring(0, endPosition)
                                    + decimalFormat.format((local.getPriceAmountMicros() / 1000000f) / 1000) + "rb";
                        } else {
                            localConvertedMoney = local.getFormattedPrice();
                        }
                        // Only the first entry with this product id is used; later duplicates are
                        // ignored.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            PayLog.d("  ConversionUtils:: " + e.getMessage());
        }
        return localConvertedMoney;
    }

    /**
     * Updates the elements in place and returns the same list reference. A null items list throws
     * inside the try and is returned as is.
     */
    public static <T> List<T> convertList(List<T> items, List<LocalizationInfo> infoList) {
        try {
            if (ListUtils.isEmpty(infoList)) {
                return items;
            } else {
                LocalizationInfo target = infoList.get(0);
                if (target.getFormattedPrice() == null) {
                    return items;
                }
                final char[] decimal = getCurrencySeparator(target.getPriceCurrencyCode());
                DecimalFormat df = getDecimalFormat(decimal);
                // convertValue catches its own exceptions, so one bad element does not stop the
                // loop.
                for (int i = 0; i < items.size(); i++) {
                    convertValue(items.get(i), df, infoList, target);
                }
                return items;
            }
        } catch (Exception e) {
            PayLog.d("  ConversionUtils:: " + e.getMessage());
        }
        return items;
    }

    public static <T> T convertSingleData(T data, List<LocalizationInfo> infoList) {
        try {
            if (ListUtils.isEmpty(infoList)) {
                return data;
            } else {
                LocalizationInfo target = infoList.get(0);
                if (target.getFormattedPrice() == null) {
                    return data;
                }
                final char[] decimal = getCurrencySeparator(target.getPriceCurrencyCode());
                DecimalFormat df = getDecimalFormat(decimal);
                // Returns the same object that convertValue updated in place.
                return convertValue(data, df, infoList, target);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    public static <T> T convertValue(T items, DecimalFormat df, List<LocalizationInfo> infoList, LocalizationInfo target) {
        try {
            // The object must declare a String field named productId on its own class. A
            // non-String value throws ClassCastException, which is caught, and the object is left
            // unchanged.
            String productId = (String) getReflectData(items, "productId");
            for (LocalizationInfo local : infoList) {
                if (TextUtils.equals(productId, local.getProductId())) {
                    if (local.getFormattedPrice() == null) {
                        return items;
                    }
                    String discountPrice;
                    if (TextUtils.equals("IDR", local.getPriceCurrencyCode())) {
                        final int pos = findFirstIndexNumberOfStr(local.getFormattedPrice());
                        discountPrice = local.getFormattedPrice().substring(0, pos)
                                + df.format((local.getPriceAmountMicros() / 1000000f) / 1000) + "rb";
                    } else {
                        discountPrice = local.getFormattedPrice();
                    }
                    // An empty price string leaves the existing discountPrice untouched.
                    if (!TextUtils.isEmpty(discountPrice)) {
                        setReflectData(items, "discountPrice", discountPrice);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            PayLog.d("  ConversionUtils:: " + e.getMessage());
        }
        return items;
    }

    /**
     * Returns the index of the first ASCII digit, or -1 when there is none; for example, "Rp
     * 15.000" gives 3. A null string makes matcher throw.
     */
    public static int findFirstIndexNumberOfStr(String s) {
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile("[0-9]");
        // 现在创建 matcher 对象
        Matcher m = pattern.matcher(s);
        if (m.find()) {
            return m.start();
        }
        return -1;
    }

    /**
     * Returns {grouping, decimal} as {'.', ','} for CLP and COP, and null for every other or empty
     * code.
     */
    public static char[] getCurrencySeparator(String currencyCode) {
        if (!TextUtils.isEmpty(currencyCode)) {
            switch (currencyCode) {
                case "CLP":
                case "COP":
                    return new char[]{'.', ','};
            }
        }

        return null;
    }

    /**
     * "###,###.##" groups digits in threes and keeps at most two fraction digits. For example,
     * 1234.5 prints as "1.234,5" with the CLP/COP symbols, and with the default-locale symbols
     * otherwise.
     */
    public static DecimalFormat getDecimalFormat(char[] decimal) {
        if (decimal != null && decimal.length == 2) {
            Locale defaultLocale = Locale.getDefault();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(defaultLocale);
            symbols.setGroupingSeparator(decimal[0]);
            symbols.setDecimalSeparator(decimal[1]);
            return new DecimalFormat("###,###.##", symbols);
        } else {
            return new DecimalFormat("###,###.##");
        }
    }

    /**
     * Looks only at fields declared on the runtime class itself, not inherited ones. A missing or
     * inaccessible field yields null. A null data throws NullPointerException, which this catch
     * does not cover.
     */
    public static <T> Object getReflectData(T data, String param) {
        Object object = null;
        Class mClazz;
        try {
            mClazz = data.getClass();
            Field declaredField = mClazz.getDeclaredField(param);
            declaredField.setAccessible(true);
            object = declaredField.get(data);
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 设置目标对象指定字段的赋值
     */
    public static <T> void setReflectData(T data, String param, String value) {
        if (data == null) {
            return;
        }
        Class mClazz;
        try {
            // For SubCoinsPayment the param name is ignored and the value always goes to
            // localConvertedMoney.
            if (data instanceof SubCoinsPayment) {
                ((SubCoinsPayment) data).setLocalConvertedMoney(value);
            } else {
                mClazz = data.getClass();
                Field declaredField = mClazz.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.set(data, value);
            }
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
