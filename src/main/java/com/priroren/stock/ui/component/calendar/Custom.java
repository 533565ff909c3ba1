package com.priroren.stock.ui.component.calendar;

/**
 * A marked date of the calendar ("yyyy-MM-dd"), e.g. one with events.
 */
public class Custom {

    private final String date;

    public Custom(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
