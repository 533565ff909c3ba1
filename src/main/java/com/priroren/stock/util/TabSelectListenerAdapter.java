package com.priroren.stock.util;

/**
 * Gives b an empty body, so subclasses only implement the remaining callback.
 */
public abstract class TabSelectListenerAdapter implements com.flyco.tablayout.a.b_2 {
    @Override
    public void b(int position) {

    }
}
