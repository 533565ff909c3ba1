package com.priroren.stock.util;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Gives onTabReselect an empty body, so subclasses only implement the remaining callback.
 */
public abstract class TabSelectListenerAdapter implements OnTabSelectListener {
    @Override
    public void onTabReselect(int position) {

    }
}
