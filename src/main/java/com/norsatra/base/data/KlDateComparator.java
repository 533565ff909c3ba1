/*
 * Orders rows by plain string comparison of their time text, so times must share one fixed-width
 * form to sort by time.
 */
package com.norsatra.base.data;

import java.util.Comparator;

public class KlDateComparator implements Comparator<StockImageElement> {
    @Override
    public int compare(StockImageElement o1, StockImageElement o2) {
        return o1.getTimestamp().compareTo(o2.getTimestamp());
    }
}
