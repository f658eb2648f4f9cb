/*
 * Formats a count of seconds as hh:mm:ss, and produces or checks yesterday's date as yyyy-MM-dd
 * using the device's default time zone and locale.
 */
package com.book.weaponRead.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {
    public static String s2String(long s){

        // Example: 3725 gives hour 1, minute 2, second 5, so "01:02:05". Hours are not capped at
        // 24, so 360000 gives "100:00:00".
        long hour = s / 3600;
        long minute = s % 3600 / 60;
        long second = s % 3600 % 60;

        String hourString = hour >= 10 ? hour + "" : "0" + hour;
        String minuteString = minute >= 10 ? minute + "" : "0" + minute;
        String secondString = second >= 10 ? second + "" : "0" + second;
        return hourString + ":" + minuteString + ":" + secondString;
    }

    /**
     * Matches only an exact yyyy-MM-dd string; any other format compares unequal, and a null time
     * throws.
     */
    public static boolean isYesterday(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return time.equals(format.format(calendar.getTime()));
    }

    public static String yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }
}
