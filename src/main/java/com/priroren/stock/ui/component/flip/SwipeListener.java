/*
 * Callbacks for four swipe directions, one no-argument method each.
 */
package com.priroren.stock.ui.component.flip;

public interface SwipeListener {
    void onSwipeUp();

    void onSwipeLeft();

    void onSwipeDown();

    void onSwipeRight();
}
