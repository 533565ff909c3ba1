/*
 * Splits a date-time text into year, month, day, hour and minute and returns the month and day as
 * two-digit text. The fields are private and only getInstance fills them.
 */
package com.teldavan.library.data.model;

/**
 * The parts of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time text.
 */
public class DateTime {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    /** Parts that are missing or not numbers stay 0. */
    public static DateTime getInstance(String time) {
        DateTime dateTime = new DateTime();
        if (time == null) {
            return dateTime;
        }
        // Runs of dashes, colons and spaces act as one separator. trim stops leading spaces from
        // producing an empty first part that would shift every field by one; for example, "1-2-3
        // 4:5" gives 1, 2, 3, 4 and 5.
        String[] parts = time.trim().split("[-: ]+");
        int[] values = new int[6];
        // Parts beyond the sixth are ignored, and missing parts leave their slots at 0, so a
        // date-only text has hour and minute 0.
        for (int i = 0; i < parts.length && i < values.length; i++) {
            try {
                // A part that is not a whole number leaves its own slot at 0, and the parts after
                // it keep their places.
                values[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException ignored) {
            }
        }
        dateTime.year = values[0];
        dateTime.month = values[1];
        dateTime.day = values[2];
        dateTime.hour = values[3];
        dateTime.minute = values[4];
        return dateTime;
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
        // For example, month 3 gives "03" and month 12 gives "12"; a month left at 0 gives "00".
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    public String getDayWith2Numbers() {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
