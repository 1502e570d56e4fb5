/*
 * Parses backend time strings, creating a new SimpleDateFormat on each call, and builds age and
 * interval values on top of them. parseFromString is the shared parser: it gives null for empty or
 * unreadable text, and getInterval turns that null into 0.
 */
package com.garbenor.kuaiji.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the "yyyy-MM-dd HH:mm:ss" times the backend sends.
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Age for a birthday. A plain number is already an age (the profile editor stores the picked
     * age under "birthday"); a date "yyyy-MM-dd..." is counted up to today.
     */
    public static String getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(birthday)) {
            return birthday;
        }
        try {
            // parse reads a leading date and ignores any trailing time. An unreadable value goes
            // to the catch and is returned unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
            Calendar born = Calendar.getInstance();
            born.setTime(date);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            // This takes off a year when the birthday hasn't come yet this year. Born on day 160
            // and today being day 100, 24 calendar years later, gives 24 - 1 = 23.
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            // A birthday in the future gives a negative count, which is clamped to 0.
            return String.valueOf(Math.max(age, 0));
        } catch (ParseException e) {
            return birthday;
        }
    }

    /**
     * Milliseconds from start to end; 0 when either time can't be read.
     */
    public static long getInterval(String start, String end) {
        Date s = parseFromString(start);
        Date e = parseFromString(end);
        if (s == null || e == null) {
            return 0;
        }
        // The result is negative when end comes before start. From 10:00:00 to 10:01:30 it gives
        // 90000.
        return e.getTime() - s.getTime();
    }

    public static Date parseFromString(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // Each call gets its own formatter, so calls on different threads never share one
            // SimpleDateFormat.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
