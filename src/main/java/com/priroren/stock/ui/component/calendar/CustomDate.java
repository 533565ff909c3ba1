/*
 * Holds a date as three public, mutable ints, built from parts, from today, or by splitting a
 * string. It prints back as zero-padded "yyyy-MM-dd", the string form CalendarCard compares for
 * selection, today and markers.
 */
package com.priroren.stock.ui.component.calendar;

import java.io.Serializable;
import java.util.Locale;

/**
 * A calendar date (month from 1), read from and written as "yyyy-MM-dd".
 */
public class CustomDate implements Serializable {

    public int year;
    public int month;
    public int day;

    /** Today. */
    public CustomDate() {
        this(CalendarUtils.getYear(), CalendarUtils.getMonth(), CalendarUtils.getDay());
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** From "yyyy-MM-dd" (or "yyyy/MM/dd"); parts that do not parse stay 0. */
    public CustomDate(String date) {
        // A null string leaves all three fields at 0.
        if (date == null) {
            return;
        }
        // Splits on a dash, a slash or a space: "2024/3/5" gives 2024, 3 and 5, while "2024-03"
        // leaves the day at 0.
        String[] parts = date.trim().split("[-/ ]");
        year = parse(parts, 0);
        month = parse(parts, 1);
        day = parse(parts, 2);
    }

    private static int parse(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /** "yyyy年MM月". */
    public String getYearAndMonth() {
        return String.format(Locale.US, "%d年%02d月", year, month);
    }

    @Override
    public String toString() {
        // Zero padding makes dates from any constructor compare equal: (2024, 3, 5) prints
        // "2024-03-05", as does "2024/3/5".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
