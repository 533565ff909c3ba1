package com.priroren.stock.util;

/**
 * An interval (in milliseconds) for the trade screen's price and quantity refresh.
 */
public class IntervalTimer {

    private final long intervalMillis;

    public IntervalTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
