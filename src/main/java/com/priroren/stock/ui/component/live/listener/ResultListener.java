/*
 * Outcome callbacks from the follow dialog: cancel-button clicks and result flags.
 */
package com.priroren.stock.ui.component.live.listener;

public interface ResultListener {
    void onCancel2();

    void onResult2(boolean isCancel);
}
