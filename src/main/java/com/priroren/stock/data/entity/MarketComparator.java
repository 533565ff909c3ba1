/*
 * Sorts strings ascending by the integer after their last comma, but only when built with index 0;
 * any other index makes every pair compare equal.
 */
package com.priroren.stock.data.entity;

import java.util.Comparator;

public class MarketComparator implements Comparator<String> {
    private int index;

    public MarketComparator(int index) {
        this.index = index;
    }

    private int getInt(String str) {
        int temp = 0;
        try {
            temp = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return temp;
    }

    @Override
    public int compare(String item1, String item2) {
        if (index != 0) {
            return 0;
        }

        // For example, "a,12" against "b,3" compares 12 with 3, so "b,3" sorts first. A string
        // with no comma is parsed whole, and an unparsable suffix counts as 0.
        int code1 = getInt(item1.substring(item1.lastIndexOf(",") + 1));
        int code2 = getInt(item2.substring(item2.lastIndexOf(",") + 1));
        return compareTo(code1, code2);
    }

    private int compareTo(float item1, float item2) {
        return Float.compare(item1, item2);
    }
}
