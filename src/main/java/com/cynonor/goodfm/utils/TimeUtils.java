/*
 * Formats and compares timestamps with SimpleDateFormat, mostly in the device's default time zone
 * and locale, with some methods fixed to GMT+8 or Locale.US. A fresh formatter is built in each
 * call. The only state kept across calls is formatTimeCache, filled by getFormatTimeStr, and the
 * day string that isNewNaturalDay stores through SpData. Duration helpers split counts with
 * integer division and drop leftover milliseconds, while getWaitHours rounds minutes to the
 * nearest hour.
 */
package com.cynonor.goodfm.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.Nullable;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    /**
     * Maps a millisecond count to its getFormatTimeStr string; this class only adds entries and
     * never removes them.
     */
    public static final HashMap<Long, String> formatTimeCache = new HashMap<>();

    /**
     * Source-only marker on format-pattern parameters; it performs no checks and does not survive
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Format {
    }

    /**
     * 根据时间戳获取时间字符串
     *
     * @param timeInMills
     * @return
     */
    public static String getFormatTime(long timeInMills) {
        String time = "";
        Date date = new Date(timeInMills);
        try {
            // The no-argument formatter uses the default locale's short date and time pattern, so
            // the output differs between devices.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            // On any exception the message is logged and the empty string set above is returned,
            // as in the other methods built this way.
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    /**
     * 根据时间戳获取时间字符串
     *
     * @param timeInMills
     * @return
     */
    public static String getInstallData(long timeInMills) {
        String time = "";
        Date date = new Date(timeInMills);
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }


    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getTriggerDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the device's default zone, unlike getGMT8Time, which always formats in GMT+8.
        return simpleDateFormat.format(date);
    }

    /**
     * 根据时间戳获取等待的日期时间 年-月-日 时：分
     *
     * @param timeInMills
     * @return
     */
    public static String getWaitData(long timeInMills) {
        String time = "";
        Date date = new Date(timeInMills);
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    /**
     * 根据时间戳获取等待的日期时间-时：分
     *
     * @param timeInMills
     * @return
     */
    public static String getWaitTime(long timeInMills) {
        String time = "";
        Date date = new Date(timeInMills);
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    public static boolean isSameDay(long timeInMills1, long timeInMills2) {
        // Both instants are reduced to a calendar date in the default zone, so two times a minute
        // apart across local midnight count as different days. format accepts the long as a Number
        // of milliseconds.
        SimpleDateFormat mF = new SimpleDateFormat("yyyyMMdd");
        return TextUtils.equals(mF.format(timeInMills1), mF.format(timeInMills2));
    }

    /**
     * 与当前时间相差超过overTime就返回true
     *
     * @param timeInMills
     * @param overTime
     * @return
     */
    public static Boolean isTimeOut(String timeInMills, long overTime) {
        // A missing timestamp counts as timed out, but a string that is not a number returns false
        // from the catch below.
        if (TextUtils.isEmpty(timeInMills))
            return true;

        try {
            long localTime = Long.parseLong(timeInMills);
            long curTime = System.currentTimeMillis();
            // The absolute difference means a stored time later than now by more than overTime
            // also counts. Stored now-5000 with overTime 3000 gives 5000 > 3000, so true.
            if (Math.abs(curTime - localTime) > overTime) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public static String getFormatDate(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        try {
            //设置时区为GMT+8:00(中国标准时间)
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            String date = simpleDateFormat.format(new Date());
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            String date = simpleDateFormat.format(new Date());
            return date;
        }

    }

    /**
     * 按照指定格式获取到具体时间
     *
     * @param timeInMills
     * @param params
     * @return
     */
    public static String getFormatDate(long timeInMills, @Format String params) {
        String time = "";
        Date date = new Date(timeInMills);
        try {
            // An invalid pattern makes the constructor throw IllegalArgumentException, which is
            // caught here, so the result is the empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(params);
            time = simpleDateFormat.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    /**
     * 按照yyyyMMddHHmmss获取当前时间
     *
     * @return
     */
    public static String getFormatDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(new Date());
        return date;
    }

    public static String getFormatDate(long timeInMills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(new Date(timeInMills));
        return date;
    }

    public static String changeToDateFormatStr(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String parseDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over, and the exception leaves parseDate empty.
        sdf.setLenient(false);
        try {
            Date parse = sdf.parse(date);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            parseDate = parse == null ? "" : format.format(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseDate;
    }

    /**
     * 将毫秒格式化成时间字符串
     */
    public static String getFormatTimeStr(long millis) {
        if (millis <= 0) {
            return "00:00";
        }
        // A repeated count returns the cached string without building a new DecimalFormat.
        if (formatTimeCache.containsKey(millis)) {
            return formatTimeCache.get(millis);
        }
        long second = millis / 1000;
        long minute = second / 60;
        NumberFormat format = new DecimalFormat("00");
        // Minutes are not folded into hours. 125000 ms gives 125 s and 2 min, so "02:05", while
        // 6000000 ms gives "100:00", because "00" only sets a minimum of two digits.
        String str = format.format(minute) + ":" + format.format(second - 60 * minute);
        formatTimeCache.put(millis, str);
        return str;
    }


    public static String getFormatTimeUnitStr(long millis) {
        if (millis <= 0) {
            return "0m 0s ";
        } else if (millis > 60 * 60 * 1000) {
            StringBuilder str = new StringBuilder();
            long second = millis / 1000;
            long minute = second / 60;
            long hour = minute / 60;
            str.append(hour).append("h ");
            str.append(minute % 60).append("m ");
            str.append(second % 60).append("s ");
            return str.toString();
        }
        StringBuilder str = new StringBuilder();
        long second = millis / 1000;
        long minute = second / 60;
        str.append(minute).append("m ");
        str.append(second - 60 * minute).append("s ");
        return str.toString();
    }

    public static long getWaitHours(int minute) {
        // Rounds half up: 29 minutes gives 0, 30 gives 1 and 90 gives 2.
        return Math.round(minute / 60d);
    }

    public static long getCurDateLong() {
        long curTime = System.currentTimeMillis();
        // Today's date as the eight digits yyyyMMdd read as a number, so a later day compares
        // greater.
        return getIDayTimeLong(curTime);
    }

    public static String getRealTime(long timeInMills) {
        // Only exactly 0 gives the empty string; negative values are formatted as dates before the
        // epoch.
        if (timeInMills == 0) {
            return "";
        }
        Date date = new Date(timeInMills);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String realTime = format.format(date);
        return realTime;
    }

    public static String getRealTimeSeconds(long timeInMills) {
        if (timeInMills == 0) {
            return "";
        }
        Date date = new Date(timeInMills);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String realTime = format.format(date);
        return realTime;
    }


    @Nullable
    public static CharSequence getUSTimeStr(long timeInMillis) {
        String time = "";
        try {
            Date date = new Date(timeInMillis);
            // Locale.US fixes English month names and the AM/PM marker; hh is the 12-hour clock.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM d, " + " yyyy 'at' hh:mmaa", Locale.US);
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    @Nullable
    public static CharSequence getUSTimeStr2(long timeInMillis) {
        String time = "";
        try {
            Date date = new Date(timeInMillis);
            // HH here is the 24-hour clock, unlike getUSTimeStr.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM d,yyyy, HH:mm:ss", Locale.US);
            time = simpleDateFormat1.format(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return time;
    }

    public static String getIDayTime(long timeInMills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(timeInMills);
        return simpleDateFormat.format(date);
    }

    public static long getIDayTimeLong(long timeInMills) {
        long date = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            date = Long.parseLong(simpleDateFormat.format(new Date(timeInMills)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getIDtTime(long timeInMills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
        Date date = new Date(timeInMills);
        return simpleDateFormat.format(date);
    }

    public static String getFormatTimeByDay() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(date);
    }

    public static boolean isNewNaturalDay() {
        // Compares the stored day string with today's and writes today's only when they differ.
        // Within one stored day only the first call returns true, and the caller does not need to
        // record the day itself.
        String lastTime = SpData.getAppData();
        String curTime = getFormatTimeByDay();
        if (TextUtils.equals(lastTime, curTime)) {
            return false;
        }
        SpData.setAppData(curTime);

        return true;
    }

    public static String getGMT8Time(long mills) {
        String date = "";
        // Zero and negative values both give the empty string. Otherwise the time is shown in
        // GMT+8 whatever the device zone is.
        if (mills <= 0) {
            return date;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //设置时区为GMT+8:00(中国标准时间)
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            date = simpleDateFormat.format(mills);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getHHmmssBySecond(int time) {
        if (time <= 0) {
            return "00:00:00";
        }
        // 3725 s gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, so "01:02:05". Hours
        // above 99 print with more digits.
        long hour = time / 60 / 60;
        long minute = (time - hour * 60 * 60) / 60;
        long second = time - hour * 60 * 60 - 60 * minute;
        NumberFormat format = new DecimalFormat("00");
        String str = format.format(hour) + ":" + format.format(minute) + ":" + format.format(second);
        return str;
    }

    public static String[] getFormatTimeArrays(long millis) {
        // 第0位为天数；第1位为小时数；第2位为分钟数；第3位为秒数
        String[] timeTexts = new String[4];
        if (millis <= 0) {
            timeTexts[0] = "0";
            timeTexts[1] = "00";
            timeTexts[2] = "00";
            timeTexts[3] = "00";
            return timeTexts;
        }
        // The product 1000*60*60*24 is 86400000 and fits in an int, and each later step subtracts
        // the part already counted. 90061000 ms gives 1 day and a remainder of 3661000, so the
        // result is ["1", "01", "01", "01"]. Days are not padded.
        long day = millis / (1000 * 60 * 60 * 24);
        long remainder = millis - day * (1000 * 60 * 60 * 24);
        long hour = remainder / (1000 * 60 * 60);
        remainder -= hour * (1000 * 60 * 60);
        long minute = remainder / (1000 * 60);
        remainder -= minute * (1000 * 60);
        long second = remainder / 1000;
        DecimalFormat format = new DecimalFormat("00");
        timeTexts[0] = day + "";
        timeTexts[1] = format.format(hour);
        timeTexts[2] = format.format(minute);
        timeTexts[3] = format.format(second);
        return timeTexts;
    }
}
