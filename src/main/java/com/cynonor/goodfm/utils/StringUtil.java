/*
 * Static helpers for app text: trimming ASCII and full-width spaces and line breaks, emptiness
 * checks, reading and rewriting URL query parameters, highlighting keywords as colored spans,
 * number formatting for display, and a few input checks. The trimSmart methods delegate to private
 * regex helpers and turn null into an empty string. getUrlValue splits the query through
 * truncateUrlPage and getParameters and decodes only the value it finds. The highlight methods
 * search a lower-cased copy of the text and set color spans on a SpannableString of the original.
 * No fields are kept; resources come from the application or the current MainActivity.
 */
package com.cynonor.goodfm.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.view.toast.ToastAlone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 判断字符串是否地为空
     *
     * @param str 目标字符串
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // Stricter than isContainEmpty: the literal text "null" also counts as empty, so "null"
        // and "  " both give true, while "a" gives false.
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    /**
     * 判断字符串是否地为空
     *
     * @param str 目标字符串
     * @return boolean
     */
    public static boolean isContainEmpty(String str) {
        // Whitespace-only input counts as empty, but unlike isEmpty the text "null" counts as
        // content. A call with a single String argument resolves to this overload, not the
        // CharSequence varargs one.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 过滤换行符
     *
     * @param ss
     * @return
     */
    public static String replaceLine(String ss) {
        // Each \r or \n becomes its own space, so "a\r\nb" gives "a  b" with two spaces; null
        // gives an empty string.
        return ss != null ? Pattern.compile("[\r\n]").matcher(ss).replaceAll(" ") : "";
    }

    /**
     * 去除字符串前边尾部的空格
     *
     * @param str 字符串
     * @return String
     */
    private static String delSpace(String str) {
        String result = null;
        if (str == null) {
            return null;
        }
        try {
            // The character classes hold both the ASCII space and the full-width space, so padding
            // of either kind is trimmed; tabs and other whitespace stay in place.
            result = str.replaceAll("^[　 ]*", "").replaceAll("[　 ]*$", "");
        } catch (Exception e) {
            // On failure result stays null, which trimSmart turns into an empty string.
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * 去除字符串前边尾部的空格以及所有换行
     *
     * @param str 字符串
     * @return String
     */
    private static String delSpace_(String str) {
        String result = null;
        if (str == null) {
            return null;
        }
        try {
            // Edges are trimmed first, then every \n and \r is removed wherever it sits, including
            // between words.
            result = str.replaceAll("^[　 ]*", "").replaceAll("[　 ]*$", "").replaceAll("\n", "").replaceAll("\r", "");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return result;
    }

    /**
     * 去除字符串前边尾部的空格和换行
     *
     * @param str 字符串
     * @return String
     */
    public static String delSpaceAndLn(String str) {
        // Null or empty input gives "" rather than null.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            //首位空格
            char headChar = str.charAt(0);
            // Looking at the first character first skips the regex when there is nothing to strip
            // at the head.
            if (headChar == '　' || headChar == ' ') {//空白符
                str = str.replaceAll("^[　 ]*", "");//去头部空白
            }

            //尾部
            char lastChar = str.charAt(str.length() - 1);
            if (lastChar == '　' || lastChar == ' ') {//空白符
                str = str.replaceAll("[　 ]*$", "");//去尾部空白
            }

            // Spaces are trimmed before line breaks are removed, so " a \n" trims to "a \n", whose
            // last char is a newline, and ends as "a " with that space kept.
            if (str.contains("\n")) {//换行符
                str = str.replace("\n", "");
            }
            if (str.contains("\r")) {
                str = str.replace("\r", "");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        return str;
    }

    /**
     * 去除字符串前边尾部的空格 超简洁版
     *
     * @param str 原字符串
     * @return str
     */
    public static String trimSmart(String str) {
        // delSpace passes null through, and it is mapped to "" here so callers never receive null.
        String trimmed = delSpace(str);
        if (trimmed == null) {
            trimmed = "";
        }

        return trimmed;
    }

    /**
     * 去除字符串前边尾部的空格和所有换行
     *
     * @param str 原字符串
     * @return str
     */
    public static String trimSmart_(String str) {
        // Same null-to-empty mapping as trimSmart, for the variant that also drops every line
        // break.
        String trimmed = delSpace_(str);
        if (trimmed == null) {
            trimmed = "";
        }

        return trimmed;
    }

    /**
     * 替换断行
     *
     * @param text
     * @return
     */
    public static String replaceBreaks(String text) {
        String result = null;
        if (!TextUtils.isEmpty(text)) {
            // Two or more line breaks with only whitespace lines between them collapse to exactly
            // one blank line: "a\n\n\nb" gives "a\n\nb". A single break is left alone. Null or
            // empty input returns null, not "".
            result = Pattern.compile("(\r?\n(\\s*\r?\n)+)")
                    .matcher(text).replaceAll("\n\n");
        }
        return result;
    }

    /**
     * inputStream转string
     *
     * @param is
     * @return
     */
    public static String stringFromInputStream(InputStream is) {
        try {
            int BLOCK_SIZE = 4096;
            byte[] buffer = new byte[BLOCK_SIZE];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while (true) {
                // Reads 4096-byte blocks until read reports no data, then decodes all collected
                // bytes as UTF-8 at once, so a multi-byte character split across two blocks still
                // decodes correctly.
                int bytesRead = is.read(buffer, 0, BLOCK_SIZE);
                if (bytesRead <= 0) break;

                baos.write(buffer, 0, bytesRead);
            }

            return baos.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            try {
                // The stream is closed in every case, including after a read failure, so callers
                // must not reuse it; any failure makes the method return null.
                is.close();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * 任意个字符串是否均为空
     *
     * @param params
     * @return
     */
    public static boolean isAllEmpty(CharSequence... params) {
        // No arguments, or a null array, count as all empty.
        if (params == null || params.length == 0) {
            return true;
        }
        for (CharSequence sequence : params) {
            if (!TextUtils.isEmpty(sequence)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 任意个字符串是否有一个为空
     *
     * @param params
     * @return
     */
    public static boolean isContainEmpty(CharSequence... params) {
        // With no arguments the loop never runs and the result is false; a null or zero-length
        // element gives true, but whitespace-only text does not.
        for (CharSequence sequence : params) {
            if (TextUtils.isEmpty(sequence)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是密码格式(6-18位，数字+字母，不能是纯数字，字母)
     *
     * @param str 待校验字符串
     * @return boolean
     */
    public static boolean isPassword(String str) {
        // Accepts 6 to 18 characters from digits, letters and underscore, and the two lookaheads
        // reject strings made only of digits or only of letters: "abc123" passes, while "123456"
        // and "abcdef" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_]{6,18}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 替换URL某一个参数值
     *
     * @param url   URL
     * @param key   要替换参数Key
     * @param value 替换过的参数值
     * @return url
     */
    public static String putUrlValue(String url, String key, String value) {
        // A missing url, key or value leaves the url untouched.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return url;
        }

        //忽略大小写替换
        String srcLowerUrl = url.toLowerCase();
        String keyLowerUrl = key.toLowerCase();

        //找打参数启始索引
        int startIndex = srcLowerUrl.indexOf("?" + keyLowerUrl + "=");
        if (-1 == startIndex) {
            startIndex = srcLowerUrl.indexOf("&" + keyLowerUrl + "=");
        }

        //判断没找到
        if (-1 == startIndex) {
            // When the key is absent it is appended after '?' if the URL has no query yet, or
            // after '&' otherwise, keeping the caller's spelling of the key: "a" with x=9 gives
            // "a?x=9".
            char paramChar = '?';
            if (-1 != srcLowerUrl.indexOf('?')) {
                paramChar = '&';
            }

            url = url + paramChar + key + "=" + value;
        } else {
            //找到了，找到参数值的结束位置&
            int endIndex = srcLowerUrl.indexOf("&", startIndex + keyLowerUrl.length() + 2);
            if (-1 == endIndex) {
                endIndex = srcLowerUrl.length();
            }

            // Only the first occurrence is replaced, and the new value is inserted as given,
            // without URL encoding.
            url = url.substring(0, startIndex + keyLowerUrl.length() + 2)
                    + value
                    + url.substring(endIndex);
        }

        return url;
    }

    /**
     * 根据URL key获取value值
     *
     * @param url URL
     * @param key 要替换参数Key
     * @return url
     */
    public static String getUrlValue(String url, String key) {
        String value = null;
        try {
            // URLUtil.isNetworkUrl accepts only http and https URLs; anything else gives null.
            if (!URLUtil.isNetworkUrl(url)) {//判断是否为网络路径
                return null;
            }

            // The URL is split first and only the value found is decoded, so an encoded & or =
            // stays inside the value. Keys are stored lower-case, so the key passed in must be
            // lower-case to match.
            Map<String, String> valueMap = getParameters(url);
            // An absent key gives null, while a key with no value ("?a" or "?a=") gives "".
            if (valueMap.isEmpty() || !valueMap.containsKey(key)) {
                return null;
            }

            value = URLDecoder.decode(valueMap.get(key));
        } catch (Exception e) {
            // A malformed percent escape makes URLDecoder.decode throw, and the method then
            // returns null.
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 根据URL key查看URL值
     *
     * @param url URL
     * @return Map地址
     */
    private static Map<String, String> getParameters(String url) {
        Map<String, String> map = new HashMap<>(16);
        String paramUrl = truncateUrlPage(url);
        if (paramUrl == null) {
            return map;
        }

        String[] params;
        try {
            // Each pair is split on '=' with trailing empty pieces dropped, so "a=" yields ["a"]
            // and maps to "", while "a=b=c" keeps only "b". A repeated key keeps its last value.
            params = paramUrl.split("[&]");
            for (String param : params) {
                String[] p = param.split("[=]");
                if (p.length > 1) {
                    map.put(p[0].toLowerCase(), p[1]);
                } else if (!p[0].equals("")) {
                    map.put(p[0].toLowerCase(), "");
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        return map;
    }

    private static String truncateUrlPage(String strURL) {
        if (TextUtils.isEmpty(strURL)) {
            return null;
        }

        String strAllParam = null;
        String[] urls;
        strURL = strURL.trim();

        // Case is kept here; keys are lower-cased later in getParameters. With
        // several '?', only the last segment is kept: "h?a=1?b=2" gives "b=2".
        urls = strURL.split("[?]");
        // A one-character string, or one with nothing after a '?', yields null, which
        // getParameters turns into an empty map.
        if (strURL.length() > 1 && urls.length > 1) {
            for (int i = 1; i < urls.length; i++) {
                strAllParam = urls[i];
            }
        }

        return strAllParam;
    }


    /**
     * 判断是否html
     *
     * @param str
     * @return
     */
    public static boolean isHtml(String str) {
        // Matches when the text holds an opening <html> and a later </html>, in any letter case,
        // with anything before, between and after them; other tags alone do not count.
        String rExp = "[\\S\\s]*<((?i)html)>[\\S\\s]*</((?i)html)>[\\S\\s]*";
        Pattern p = Pattern.compile(rExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * 递归反序字符串
     *
     * @param str
     * @return
     */
    public static String reverse(String str) {
        // Null and single-character strings come back unchanged.
        if ((null == str) || (str.length() <= 1)) {
            return str;
        }
        // Each call moves the first char behind the reversed rest: "abc" gives reverse("bc") + 'a'
        // = "cba". The recursion depth grows with the string length.
        return reverse(str.substring(1)) + str.charAt(0);
    }

    /**
     * 文本高亮
     *
     * @param txt    文本
     * @param highTxt 要高亮的文本
     * @param colorRes  高亮颜色
     * @return SpannableString
     */
    public static SpannableString getHighlightTxt(final String txt, final String highTxt, @ColorRes int colorRes) {
        long start = System.currentTimeMillis();
        // Both texts are lower-cased for a case-insensitive search, while the spans go on the
        // original text, so its displayed casing stays unchanged.
        String txtLowerCase = txt.toLowerCase();
        int  high = Global.getApplication().getResources().getColor(colorRes);
        SpannableString matcherTxt = new SpannableString(txt);
        String keywordTmpTxt = highTxt.toLowerCase();
        // Quoting makes regex characters in the keyword literal, so the keyword "c++" matches the
        // text "c++".
        keywordTmpTxt = Pattern.quote(keywordTmpTxt);
        Matcher matcher = Pattern.compile(keywordTmpTxt).matcher(txtLowerCase);
        // find resumes after each match, so every non-overlapping occurrence gets its own span.
        while (matcher.find()) {
            matcherTxt.setSpan(new ForegroundColorSpan(high), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The elapsed time in milliseconds is logged on each call.
        LogUtils.d("getHighlightTxt:: timeDef: " + (System.currentTimeMillis() - start));
        return matcherTxt;
    }


    /**
     * 文本高亮
     *
     * @param txt
     * @param highTxt
     * @return SpannableString
     */
    public static SpannableString getHighlightTxt(final String txt, final String highTxt) {
        return getHighlightTxt(txt, highTxt, R.color.color_100_EB1450);
    }


    /**
     * 文本高亮
     *
     * @param txt    文本
     * @param highTxt 要高亮的文本
     * @param colorRes  高亮颜色
     * @return SpannableString
     */
    public static SpannableString getHighlightTxtForResult(final String txt, final String highTxt, @ColorRes int colorRes) {
        long start = System.currentTimeMillis();
        String txtLowerCase = txt.toLowerCase();
        int high = Global.getApplication().getResources().getColor(colorRes);
        SpannableString matcherTxt = new SpannableString(txt);
        String keywordTmpTxt = highTxt.toLowerCase();
        try {
            // The keyword is used as a regex without quoting and must meet whitespace or a word
            // boundary at each end: in "hello world", "world" is colored but "or" is not.
            // Whitespace that matches becomes part of the span.
            Matcher matcher = Pattern.compile("(?:\\s|\\b)" + keywordTmpTxt + "(?:\\s|\\b)").matcher(txtLowerCase);
            while (matcher.find()) {
                matcherTxt.setSpan(new ForegroundColorSpan(high), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // 关键字不是合法正则时不做高亮
        }
        // When the keyword does not compile, the text comes back with no spans.
        return matcherTxt;
    }

    /**
     * 文本高亮
     *
     * @param txt
     * @param highTxt
     * @return SpannableString
     */
    public static SpannableString getHighlightTxtForResult(final String txt, final String highTxt) {
        return getHighlightTxtForResult(txt, highTxt, R.color.color_100_EB1450);
    }

    /**
     * 阅读搜索高亮
     *
     * @param txt
     * @param highTxt
     * @return SpannableString
     */
    public static SpannableString getReadHighlightTxt(final String txt, final String highTxt) {
        long start = System.currentTimeMillis();
        String txtLowerCase = txt.toLowerCase();
        SpannableString matcherTxt = new SpannableString(txt);
        String keywordTmpTxt = highTxt.toLowerCase();
        // Same literal, case-insensitive search as getHighlightTxt, but each match gets both a
        // text color and a background color.
        keywordTmpTxt = Pattern.quote(keywordTmpTxt);
        Matcher matcher = Pattern.compile(keywordTmpTxt).matcher(txtLowerCase);
        while (matcher.find()) {
            // Both color resources go through SkinUtils.Companion.getTargetRes2 and are looked up
            // again on every match; the two spans cover the same range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Global.getApplication().getColor(SkinUtils.Companion.getTargetRes2(R.color.color_read_high_light)));
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Global.getApplication().getColor(SkinUtils.Companion.getTargetRes2(R.color.color_read_high_light_bg)));
            matcherTxt.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            matcherTxt.setSpan(backgroundColorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        LogUtils.d("getHighlightTxt:: timeDef: " + (System.currentTimeMillis() - start));
        return matcherTxt;
    }


    /**
     * 是否包含emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Null or empty input gives false.
        if (TextUtils.isEmpty(source)) return false;
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // 不在普通文本字符范围内，则视为Emoji表情
            if ((codePoint < 0x20 || codePoint > 0xD7FF) &&
                    (codePoint < 0xE000 || codePoint > 0xFFFD) && codePoint != 0x0009 &&
                    codePoint != 0x000A && codePoint != 0x000D) {
                return true;
            }
        }

        return false;
    }

    /**
     * 数字转化 5500 he 5.5K
     *
     * @param num
     * @return
     */
    public static String changeNumToKOrM(long num) {
        BigDecimal result;
        // Below 1000 the number is returned as is, negative numbers included.
        if (num < 1000) {
            return num + "";
        } else if (num < 1000000) {
            // The number is divided, rounded half-up to one decimal and printed as a double: 1500
            // gives "1.5K", 2000 gives "2.0K" and 2500000 gives "2.5M".
            result = new BigDecimal(num / 1000.0);
            double doubleResul = result.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return doubleResul + "K";
        } else {
            result = new BigDecimal(num / 1000000.0);
            double doubleResul = result.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return doubleResul + "M";
        }
    }

    public static String getCoinNumShowMsg(String coinNum){
        try {
            double coinNumLong = Double.parseDouble(coinNum);
            // Up to 100000 the original string is returned untouched, so its own formatting is
            // kept.
            if (coinNumLong <= 100000) {//10万以下直接展示
                return coinNum;
            }

            // Above 100000 the amount is shown in units of 10000 with two decimals and trailing
            // zeros removed: "123456" gives 12.3456, formatted as "12.35" and shown as "12.35万";
            // "200000" gives "20.00", shown as "20万".
            double showWan = coinNumLong / 10000;
            DecimalFormat df = new DecimalFormat(".00");
            if (showWan < 1) {
                //去掉末尾为0的小数
                return subStrNoUseZero("" + coinNumLong);
            } else {
                return subStrNoUseZero(df.format(showWan)) + "万";
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // A non-numeric string fails to parse and is returned unchanged.
        return coinNum;
    }

    public static String subStrNoUseZero(String strVale) {
        //去掉末尾为0的小数
        try {
            if (!TextUtils.isEmpty(strVale)) {
                // stripTrailingZeros followed by toPlainString avoids exponent form: "1.500" gives
                // "1.5" and "100" stays "100". Input that is not a number is returned as given.
                return new BigDecimal(strVale)
                        .stripTrailingZeros()
                        .toPlainString();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return strVale;
    }

    public static String getLastChar(String content) {
        if (TextUtils.isEmpty(content)) return null;
        int length = content.length();
        // Returns the last char as a one-character String, or null for null or empty input.
        return content.substring(length - 1);
    }

    public static String getDefaultWhitNull(String target, String defaultStr) {
        if (TextUtils.isEmpty(target)) {
            return defaultStr;
        }
        return target;
    }

    public static String getUrlLastParamsString(String encodeUrl) {
        // Everything after the first '?' is returned, so "a?b?c" gives "b?c", unlike
        // truncateUrlPage, which keeps only the last segment. Without a '?' the result is "".
        int startIndex = encodeUrl.indexOf("?");
        if (startIndex != -1) {
            return encodeUrl.substring(startIndex + 1, encodeUrl.length());
        }
        return "";
    }

    /**
     * 过滤掉特殊字符，保留数字
     *
     * @param str
     * @return
     */
    public static String getNumFromStr(String str) {
        String reg = "[^0-9]";
        try {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(str);
            // Every non-digit is removed, so "a1-2b3" gives "123"; on failure the input is
            // returned.
            String res = m.replaceAll("").trim();
            return res;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return str;
    }

    /**
     * @param src
     * @return
     */
    public static boolean isNumeric(String src) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }
        int i = 0;
        for (; i < src.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, while signs and decimal
            // points make the result false; empty input also gives false.
            if (!Character.isDigit(src.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int findFirstIndexNumberOfStr(String str) {
        // 指定正则表达式
        String regEx = "[0-9]";

        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(str);
        // Returns the index of the first ASCII digit, so "ab3c" gives 2; with no digit the result
        // is -1.
        if (mat.find()) {
            return mat.start();
        }
        return -1;
    }

    //供input是否满足评论要求
    public static boolean isCommentVerified(String comment, BaseActivity activity) {
        // Being offline only shows a toast; the checks below still decide the result.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            ToastAlone.showShort(R.string.str_net_error);
        }
        // A repeated tap caught by CheckDoubleClick returns false before any login page or toast
        // is shown.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return false;
        }
        if (!SpData.getLoginStatus()) {
            JumpPageUtils.launchLogin(activity);
            return false;
        }
        if (comment.length() == 0 || TextUtils.isEmpty(comment)) {
            ToastAlone.showShort("You haven't filled in the comments yet");
            return false;
        }
        // The accepted length is 10 to 300 chars inclusive, counted in UTF-16 units.
        if (comment.length() < 10 || comment.length() > 300) {
            ToastAlone.showShort(R.string.str_paragraph_edit_limit);
            return false;
        }
        return true;
    }

    public static String getStrWithResId(@StringRes int resId) {
        try {
            LogUtils.d("getStrWithResId.");
            // Uses the current MainActivity's resources when CheckUtils reports it not destroyed;
            // otherwise, or on any throwable, the application's resources are used.
            if (CheckUtils.activityIsNotDestroy(MainActivity.currentMainActivity)) {
                LogUtils.d("getStrWithResId. 1");
                return MainActivity.currentMainActivity.getResources().getString(resId);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return Global.getApplication().getResources().getString(resId);
    }


    public static String getStrWithResId(Context context, @StringRes int resId) {
        if (context instanceof Activity) {
            // A finishing Activity gives "", as does a null context.
            if (context == null || ((Activity) context).isFinishing()) {
                return "";
            }
        }
        if(context != null) {
            return context.getString(resId);
        }
        return "";
    }


    public static String getPhoneNumberEncrypt(String phoneNumber) {
        // Numbers of six chars or fewer give "".
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() <= 6) {
            return "";
        }

        StringBuilder mobileBuffer = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char ch = phoneNumber.charAt(i);
            // Positions 3 to 6 are masked and the rest are kept, so "12345678901" gives
            // "123****8901".
            if (i < 3 || i > 6) {
                mobileBuffer.append(ch);
            } else {
                mobileBuffer.append('*');
            }
        }
        return mobileBuffer.toString();
    }

    private static void appendArrayObjectToStringBuilder(StringBuilder builder, String separator, Object array) {
        // java.lang.reflect.Array reads any array type, primitive ones included, and boxes each
        // element before it is appended.
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            appendObjectToStringBuilder(builder, separator, Array.get(array, i));
        }
    }

    private static void appendCollectionObjectToStringBuilder(StringBuilder builder, String separator, Collection<?> collection) {
        // Elements are appended in the collection's iteration order.
        for (Object item : collection) {
            appendObjectToStringBuilder(builder, separator, item);
        }
    }

    /**
     * 将对象（数组、集合递归展开）拼接到builder，非空内容后补分隔符
     */
    private static void appendObjectToStringBuilder(StringBuilder builder, String separator, Object obj) {
        if (obj == null) {
            return;
        }
        if (obj.getClass().isArray()) {
            appendArrayObjectToStringBuilder(builder, separator, obj);
        } else if (obj instanceof Collection) {
            appendCollectionObjectToStringBuilder(builder, separator, (Collection) obj);
        } else {
            String text = obj.toString();
            builder.append(text);
            // isContainEmpty resolves to the String overload, so whitespace-only text is appended
            // without a separator; with "," the items "a", "b,", null and "  " give "a,b,  ".
            if (!isContainEmpty(text) && !text.endsWith(separator)) {
                builder.append(separator);
            }
        }
    }
}
