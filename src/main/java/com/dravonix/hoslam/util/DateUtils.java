/*
 * Converts date strings between SimpleDateFormat patterns and formats epoch timestamps given in
 * seconds or milliseconds, using the device's default locale and time zone.
 */
package com.dravonix.hoslam.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String convertDate(String inputStr, String inputPattern, String outputPattern) {
        String formatStr = "";
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat(inputPattern);
            Date date = originalFormat.parse(inputStr);
            SimpleDateFormat newFormat = new SimpleDateFormat(outputPattern);
            formatStr = newFormat.format(date);
        } catch (ParseException e) {
            // On unparseable input the method falls through and returns the empty string.
            e.printStackTrace();
        }
        return formatStr;
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        // Zero is treated as no timestamp and yields an empty string rather than the epoch start.
        if(timestamp == 0) {
            return "";
        }
        long adjustedTime = timestamp;
        // Example: 1,700,000,000 is at most 10^10, so it becomes 1,700,000,000,000 ms.
        if (timestamp <= Math.pow(10, 10)) {
            // values up to 10^10 are taken as seconds and converted to milliseconds
            adjustedTime = timestamp * 1000;
        }
        // A null or empty pattern falls back to year-month-day with hours and minutes.
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date(adjustedTime);
        return format.format(date);
    }
}
