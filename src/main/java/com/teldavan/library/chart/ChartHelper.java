package com.teldavan.library.chart;

/**
 * The window of rows requested for the detail list: rows startIndex to endIndex, 20 at a time.
 */
public class ChartHelper {
    public int startIndex = 0;
    public int endIndex = 19;
}
