/*
 * Orders StockDataContext items for sorting. compare reads index to pick a path: the change-rate
 * path also weighs openStatus, while the new-price path does not. Both paths parse their strings
 * to floats, and sort chooses the direction.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.Comparator;

/**
 * 按涨跌幅(index 0)或最新价(index 1)排序，sort 决定方向；涨跌幅排序时 openStatus 为 "1" 的排在后面
 *
 */
public class StockComparator implements Comparator<StockDataContext> {
    /**
     * 0 picks change rate and 1 picks new price. Any other value makes every pair equal, so a
     * stable sort keeps the input order.
     */
    private int index;
    /**
     * 0 sorts ascending; any other value sorts descending.
     */
    private int sort;

    public StockComparator(int index, int sort) {
        this.index = index;
        this.sort = sort;
    }

    /**
     * Used for the change-rate order. A "1" status wins over the value: the front item is checked
     * first when sort is 0, and the after item is checked first otherwise. If both are "1", the
     * values decide the order.
     */
    private int compareTo(float front, float after, String frontStatus, String afterStatus) {

        // In either direction a "1" item is ordered after one without it. For statuses "1" and
        // "0", sort 0 returns 1 here; otherwise the second check below returns 1.
        if (sort == 0) {
            if ("1".equals(frontStatus) && !"1".equals(afterStatus)) {
                return 1;
            }
            if ("1".equals(afterStatus) && !"1".equals(frontStatus)) {
                return -1;
            }
            if (front > after) {
                return 1;
            } else if (front == after) {
                return 0;
            } else {
                return -1;
            }
        } else {
            if ("1".equals(afterStatus) && !"1".equals(frontStatus)) {
                return -1;
            }
            if ("1".equals(frontStatus) && !"1".equals(afterStatus)) {
                return 1;
            }
            // The test is reversed for descending order: front 1.0 and after 2.5 return 1, so 2.5
            // comes first.
            if (front < after) {
                return 1;
            } else if (front == after) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    private int compareTo(float front, float after) {
        if (sort == 0) {
            // Ascending order: front 2.5 and after 1.0 return 1, so 1.0 comes first.
            if (front > after) {
                return 1;
            } else if (front == after) {
                return 0;
            } else {
                return -1;
            }
        } else {
            if (front < after) {
                return 1;
            } else if (front == after) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    @Override
    public int compare(StockDataContext stockDataContext1, StockDataContext stockDataContext2) {
        switch (index) {
            case 0:
                return compareTo(getFloat(stockDataContext1.getChangeRate()),
                        getFloat(stockDataContext2.getChangeRate()),
                        stockDataContext1.getOpenStatus(),
                        stockDataContext2.getOpenStatus());
            case 1:
                return compareTo(getFloat(stockDataContext1.getNewPrice()), getFloat(stockDataContext2.getNewPrice()));
            default:
                return 0;
        }
    }

    /**
     * Null or unparseable text becomes 0, so such items sort among genuine zeros instead of
     * throwing.
     */
    private float getFloat(String value) {
        float floatValue = 0;
        try {
            floatValue = Float.parseFloat(value);
        } catch (Exception ignore) {

        }
        return floatValue;
    }
}
