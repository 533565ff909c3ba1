package com.priroren.stock.live.indicator.listener;

/**
 * A tab of a tab strip was tapped.
 */
public interface OnTabClickListener {
    void onTabClick(int index);
}
