/*
 * Splits a date-time text into year, month, day, hour and minute by stripping every non-digit and
 * reading fixed-width slices. It then offers zero-padded month and day texts and a Chinese weekday
 * name worked out with Calendar.
 */
package com.priroren.stock.data.entity;

import java.util.Calendar;

/**
 * The parts of a date-time text such as "2023-12-13 15:30" or "202312131530": the digits are read
 * in order as year (4), month, day, hour and minute (2 each); missing parts are 0.
 */
public class DateTime {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private int minute;

    private DateTime(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public static DateTime getInstance(String text) {
        // A null text becomes empty, so every part then reads as 0; digits beyond the twelfth,
        // such as seconds, are ignored.
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return new DateTime(part(digits, 0, 4), part(digits, 4, 6), part(digits, 6, 8),
                part(digits, 8, 10), part(digits, 10, 12));
    }

    private static int part(String digits, int start, int end) {
        // A slice counts only when the digit string reaches its end: "2023-12" gives "202312", so
        // the year is 2023, the month 12, and day, hour and minute are 0.
        if (digits.length() < end) {
            return 0;
        }
        return Integer.parseInt(digits.substring(start, end));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getMonthWith2Numbers() {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    public String getDayWith2Numbers() {
        return day < 10 ? "0" + day : String.valueOf(day);
    }

    /** The weekday in Chinese ("周一"), or "" when the date is incomplete. */
    public String getWeek() {
        if (year == 0 || month == 0 || day == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; DAY_OF_WEEK runs from 1 (Sunday) to 7,
        // which minus 1 indexes WEEK_DAYS from 周日.
        calendar.set(year, month - 1, day);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
