/*
 * Static helpers that turn epoch milliseconds into date strings with fixed patterns, and a
 * duration in milliseconds into an hours:minutes:seconds string. Each date method builds its own
 * SimpleDateFormat, which is not thread-safe, so no formatter is shared between calls. Output
 * follows the device's default time zone and locale.
 */
package com.evririo.pptdj.tools.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Effect : 格式化处理类
 */

public class FormatUtil {

   public static String dateFormat1(long time){
       SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
       Date date = new Date(time);
       return format.format(date);
   }

    public static String dateFormat2(long time){
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String dateFormat5(long time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String dateFormat6(long time){
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String dateFormat3(long time){
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        Date date = new Date(time);
        return format.format(date);
    }
    public static String dateFormat4(long time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String dateFormat7(long time){
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Treats time as a duration in ms, not a clock time, and does not wrap hours at 24, so they
     * can grow past two digits. Example: 3725000 gives hour 1, minute 125000/60000 = 2 and second
     * 5000/1000 = 5, so the result is 01:02:05.
     */
    public static String timeFormat1(long time) {
        String timeStr;
        long hour;
        long minute;
        long second;
        // Negative input lands here and yields 00:00:00, since getString maps non-positive values
        // to 00.
        if (time < 60 * 1000) {
            second = time % (60 * 1000) / 1000;
            timeStr = "00:00:" + getString(second);
        } else if (time >= 60 * 1000 && time < 60 * 60 * 1000) {
            minute = time % (60 * 60 * 1000) / (60 * 1000);
            second = time % (60 * 1000) / 1000;
            timeStr = "00:" + getString(minute) + ":" + getString(second);
        } else {
            hour = time / (60 * 60 * 1000);
            minute = time % (60 * 60 * 1000) / (60 * 1000);
            second = time % (60 * 1000) / 1000;
            timeStr = getString(hour) + ":" + getString(minute) + ":" + getString(second);
        }

        return timeStr;
    }

    /**
     * Pads to two digits: 1 to 9 get a leading zero, 10 and above print as they are, and zero or a
     * negative value becomes 00.
     */
    private static String getString(long number) {
        String timeStr;
        if (number > 0) {
            if (number < 10) {
                timeStr = "0" + number;
            } else {
                timeStr = "" + number;
            }
        } else {
            timeStr = "00";
        }
        return timeStr;
    }
}
