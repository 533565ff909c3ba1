/*
 * Holds a badge count and whether the badge is visible; both are fixed at construction, since
 * there are no setters.
 */
package com.priroren.stock.fragment.trade.fragments;

public class CountBadgeState {
    private int count;
    private boolean visible;

    public CountBadgeState(int count, boolean visible) {
        this.count = count;
        this.visible = visible;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
