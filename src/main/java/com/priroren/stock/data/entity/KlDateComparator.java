package com.priroren.stock.data.entity;

import java.util.Comparator;

/**
 * Orders chart bars by their timestamp text, which has a fixed width, so text order is time
 * order.
 */
public class KlDateComparator implements Comparator<StockImageElement> {
    @Override
    public int compare(StockImageElement o1, StockImageElement o2) {
        return o1.getTimestamp().compareTo(o2.getTimestamp());
    }
}
