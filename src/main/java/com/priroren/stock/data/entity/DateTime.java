package com.priroren.stock.data.entity;

/**
 * DateTime, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DateTime {
    private int hour;
    private String minute;

    public int getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

}
