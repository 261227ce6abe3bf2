/*
 * Resolves the app's UI language from the setting saved in SpData and applies it as a Locale to a
 * context's resources. The setting holds "system" or one of the codes ko, in, ja and en, and
 * getCurrentLanguage turns it into one of those four codes. The appliers map each code to a
 * Locale: ko to Locale.KOREA, in to Locale("in"), ja to Locale.JAPANESE, and anything else to
 * Locale.US. setAppLanguage then writes the Locale with Resources.updateConfiguration.
 * changeLanguage persists a new choice and updates Global, and initSystemLanguage calls it when
 * the setting follows the system. Display names, support checks and AppConst ids all derive from
 * the same codes.
 */
package com.cynonor.goodfm.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.config.Global;

import java.util.Locale;

public class LanguageUtils {


    /**
     * Skips the work when the app resources already use the current code. tag only labels the log
     * line.
     */
    public static void applyCurrentLanguage(Context context, String tag) {
        if (context == null) {
            return;
        }

        String language = getCurrentLanguage();
        if (TextUtils.equals(language, "system") || isSameWithSetting(context)) {
            return;
        }

        // set app use locale
        Locale appUseLocale;
        if (TextUtils.equals(language, "ko")) {
            appUseLocale = Locale.KOREA;
        } else if (TextUtils.equals(language, "in")) {
            appUseLocale = new Locale(language, "");
        } else if (TextUtils.equals(language, "ja")) {
            appUseLocale = Locale.JAPANESE;
        } else {
            appUseLocale = Locale.US;
        }
        setAppLanguage(context, appUseLocale);
        LogUtils.d("LanguageUtils_设置语言：" + appUseLocale.getLanguage() + " from " + tag);
    }

    /**
     * 设置当前应用为手动设置语言
     *
     * @param context
     */
    public static void attachBaseContext(Context context) {
        // Uses the same code-to-Locale mapping as applyCurrentLanguage but without the
        // already-applied check. The result is applied to the application context instead of the
        // given one.
        String currentLanguage = getCurrentLanguage();
        // if it is system language
        if (TextUtils.equals(currentLanguage, "system"))
            return;
        // set app use locale
        Locale appUseLocale;
        if (TextUtils.equals(currentLanguage, "ko")) {
            appUseLocale = Locale.KOREA;
        } else if (TextUtils.equals(currentLanguage, "in")) {
            appUseLocale = new Locale(currentLanguage, "");
        } else if (TextUtils.equals(currentLanguage, "ja")) {
            appUseLocale = Locale.JAPANESE;
        } else {
            appUseLocale = Locale.US;
        }

        setAppLanguage(context.getApplicationContext(), appUseLocale);
    }

    /**
     * 切换app语言
     *
     * @param language
     */
    public static void changeLanguage(Context mContext, String language) {
        // The raw language string is saved even when it is unsupported: "fr" is stored as is while
        // the locale falls back to Locale.US. Saving also resets the new-book recommend index to
        // 0.
        if (language == null) {
            return;
        }
        // set app use locale
        Locale appUseLocale;
        if (TextUtils.equals(language, "ko")) {
            appUseLocale = Locale.KOREA;
        } else if (TextUtils.equals(language, "in")) {
            appUseLocale = new Locale(language, "");
        } else if (TextUtils.equals(language, "ja")) {
            appUseLocale = Locale.JAPANESE;
        } else {
            appUseLocale = Locale.US;
        }

        // save data
        SpData.setAppLanguage(language);
        SpData.setNewbookRecommendIndex(0);

        Global.updateLanguage(language);
        setAppLanguage(mContext, appUseLocale);
    }

    // 判断是否是支持的语言
    public static boolean checkIsSupportLanguage(String languageName) {
        // Matches uppercase language names, not codes. A null name throws NullPointerException
        // from the string switch.
        boolean isSupport = switch (languageName) {
            case "ENGLISH" -> true;

            case "KOREAN" -> true;

            case "BAHASA_INDONESIA" -> true;

            case "JAPANESE" -> true;

            default -> false;
        };
        return isSupport;
    }


    /**
     * Determines if two strings of text are equal. We need to compare contents,
     * since we can't use == for String and there are no other methods that won't
     * throw an exception if one of the arguments is null.
     *
     * @param text1 text one
     * @param text2 text two
     * @return <code>true</code> if they are equal
     */
    public static boolean equals(CharSequence text1, CharSequence text2) {
        if (text1 == text2) {
            return true;
        }
        if (text1 == null || text2 == null) {
            return false;
        }

        // Note: cannot do (text1.equals(text2)) since CharSequence has no
        // requirements about equals(Object) or hashCode()

        int length = text1.length();
        if (length != text2.length()) {
            return false;
        }

        // Optimization for strings
        if (text1 instanceof String && text2 instanceof String) {
            return text1.equals(text2);
        }

        for (int i = 0; i < length; i++) {
            if (text1.charAt(i) != text2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the first locale of the context's resources, which is the value setAppLanguage
     * updates.
     */
    public static Locale getAppLocale(Context context) {
        Locale appSetLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appSetLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            appSetLocale = context.getResources().getConfiguration().locale;
        }
        LogUtils.d(">>>>>>>>>getAppLocale: " + appSetLocale.getLanguage() + " country " + appSetLocale.getCountry());
        return appSetLocale;
    }

    /**
     * 获取当前的语言
     *
     * @return
     */
    public static String getCurrentLanguage() {
        // A "system" setting is reported as "en", and any stored code other than ko, in or ja also
        // becomes "en" (for example "fr" gives "en"). The result is therefore always one of the
        // four supported codes.
        String language = SpData.getAppLanguage();
        if (TextUtils.equals(language, "system")) {
            LogUtils.d(">>>>>>>>>getCurrentLanguage: " + language);
            return "en";
        }
        if (getSysPreferredLocale() == null) {
            language = "en";
        } else {
            if (TextUtils.equals(language, "ko")) {
                language = "ko";
            } else if (TextUtils.equals(language, "in")) {
                language = "in";
            } else if (TextUtils.equals(language, "ja")) {
                language = "ja";
            } else {
                language = "en";
            }
        }
        LogUtils.d(">>>>>>>>>getCurrentLanguage: LANGUAGE_FOLLOW_SYSTEM == " + language);
        return language;
    }

    /**
     * 获取当前设置界面的 显示语言名称
     *
     * @return
     */
    public static String getLanguageName() {
        // Gives the display name for the code from getCurrentLanguage. The escaped strings are
        // used for ko and ja, with English as the fallback.
        String currentLanguage = getCurrentLanguage();
        String language;
        if (TextUtils.equals("ko", currentLanguage)) {
            language = "\ud55c\uad6d\uc5b4";
        } else if (TextUtils.equals("in", currentLanguage)) {
            language = "Indonesia";
        } else if (TextUtils.equals("ja", currentLanguage)) {
            language = "\u65e5\u672c\u8a9e";
        } else {
            language = "English";
        }

        return language;
    }


    // 设置语言的时候，获取缩写名称
    public static String getLanguageAbbreviation(String languageName) {
        // Maps the uppercase names accepted by checkIsSupportLanguage to codes. Unknown or null
        // names become "en".
        String language;
        if (TextUtils.equals(languageName, "KOREAN")) {
            language = "ko";
        } else if (TextUtils.equals(languageName, "BAHASA_INDONESIA")) {
            language = "in";
        } else if (TextUtils.equals(languageName, "JAPANESE")) {
            language = "ja";
        } else {
            language = "en";
        }
        return language;
    }

    // 获取语言设置界面的语言名称
    public static String getLanguageDisplayName(String language) {
        // Unknown names return an empty string, and null throws.
        return switch (language) {
            case "ENGLISH" -> "English";

            case "KOREAN" -> "\ud55c\uad6d\uc5b4";

            case "BAHASA_INDONESIA" -> "Indonesia";

            case "JAPANESE" -> "\u65e5\u672c\u8a9e";

            default -> "";
        };
    }

    /**
     * API 24+ reads the first entry of the default LocaleList; older releases use
     * Locale.getDefault().
     */
    public static Locale getSysPreferredLocale() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT < 24) {
            locale = Locale.getDefault();
        } else {
            locale = LocaleList.getDefault().get(0);
        }

        return locale;
    }

    /**
     * 获取当前手机系统语言的显示名称
     *
     * @return 系统语言的显示名称
     */
    public static String getDisplayLanguage() {
        Locale appLocale = getSystemLocale();
        String lin = appLocale.getDisplayLanguage();
        return lin;
    }

    /**
     * 获取系统语言信息
     *
     * @return
     */
    public static Locale getSystemLocale() {
        // Reads from Resources.getSystem() instead of a context, through the deprecated
        // single-locale field.
        Configuration config = Resources.getSystem().getConfiguration();
        Locale sysLocale = config.locale;
        return sysLocale;
    }


    public static String getSobotKey() {
        String key;
        // Both en and any unknown code map to AppConst.defaultAppId.
        switch (getCurrentLanguage()) {
            case "ko" -> {
                key = AppConst.testAppId;
            }

            case "in" -> {
                key = AppConst.backupAppId;
            }

            case "ja" -> {
                key = AppConst.extraAppId;
            }

            case "en" -> {
                key = AppConst.defaultAppId;
            }

            default -> {
                key = AppConst.defaultAppId;
            }
        }

        return key;
    }


    /**
     * 初始化应用语言
     * 未跟随系统语言时使用已设置的语言；跟随系统语言时按系统语言设置，系统语言为非支持语言时设置为英语
     *
     * @param context
     */
    public static void initSystemLanguage(Context context) {
        LogUtils.e(">>>>>>>>>initSystemLanguage" + SpData.getAppLanguage());
        // A saved code is applied directly as new Locale(code), without the country used
        // elsewhere: ko gives ko rather than ko_KR. It is not saved again.
        String chooseLanguage = SpData.getAppLanguage();
        //当app设置为非跟随系统语言时，使用用户设置好的语言
        if (!TextUtils.equals(chooseLanguage, "system")) {
            Locale appUseLocale = new Locale(chooseLanguage);
            setAppLanguage(context.getApplicationContext(), appUseLocale);
            return;
        }

        //获取当前系统语言
        Locale sysUseLocale = getSysPreferredLocale();
        // The system language is mapped to a supported code, so fr_FR gives "en" and ko_KR gives
        // "ko". changeLanguage then saves that code, so the setting no longer reads "system"
        // afterwards.
        String chooseShortName = sysUseLocale.getLanguage();
        if (TextUtils.equals(sysUseLocale.getLanguage(), "ko")) {
            chooseShortName = "ko";
        } else if (TextUtils.equals(sysUseLocale.getLanguage(), "in")) {
            chooseShortName = "in";
        } else if (TextUtils.equals(sysUseLocale.getLanguage(), "ja")) {
            chooseShortName = "ja";
        } else {
            chooseShortName = "en";
        }
        switch (chooseShortName) {
            case "en":
            case "ko":
            case "in":
            case "ja": {
                changeLanguage(context, chooseShortName);
            }
            break;
            default: {
                changeLanguage(context, "en");
            }
        }
    }

    /**
     * 对比两个locale对象的语言信息
     *
     * @param sysLocale
     * @param appLocale
     * @return
     */
    private static boolean isSameLocale(Locale sysLocale, Locale appLocale) {
        // Compares languages only, so ko_KR and ko match whatever the country.
        if (equals(appLocale.getLanguage(), sysLocale.getLanguage())) {
            return true;
        }
        return false;
    }


    /**
     * 判断当前应用使用的语言和用户在app设置的语言是否一致
     *
     * @param conext
     * @return
     */
    public static boolean isSameWithSetting(Context conext) {
        // Compares the language of the app resources' first locale with getCurrentLanguage, so
        // ko_KR against "ko" gives true. For a "system" setting the comparison is against "en".
        Locale sysLocale = getAppLocale(conext);
        String language = sysLocale.getLanguage();
        String currentLanguage = getCurrentLanguage();
        LogUtils.d(">>>>>>>>>isSameWithSetting:" + currentLanguage + "_sys_" + sysLocale.getLanguage());
        //对比应用使用的语言和应用设置的语言是否同一个
        return language.equals(currentLanguage);
    }

    /**
     * Updates the configuration of the given context's resources in place through
     * updateConfiguration, so the locale applies to whatever resources that context returns. On
     * API 24+ the whole LocaleList is replaced by this single locale, so no secondary locale
     * remains.
     */
    public static void setAppLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        Resources resources1 = context.getResources();
        DisplayMetrics displayMetrics1 = resources1.getDisplayMetrics();
        Configuration config1 = resources1.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));

            context.createConfigurationContext(config);
            resources.updateConfiguration(config, displayMetrics);

            config1.setLocale(locale);
            config1.setLocales(new LocaleList(locale));
            context.createConfigurationContext(config1);
            resources1.updateConfiguration(config1,displayMetrics1);
        } else {
            config.setLocale(locale);
            resources.updateConfiguration(config, displayMetrics);

            config1.setLocale(locale);
            resources1.updateConfiguration(config1,displayMetrics1);
        }

        LogUtils.d("设置语言：" + locale.getLanguage()+"__"+context.toString());
    }


}
