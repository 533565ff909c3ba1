package com.priroren.stock.chart2;

/**
 * Marks a helper that the quote charts may hand their index events to.
 */
public interface ChartMarker {
}
