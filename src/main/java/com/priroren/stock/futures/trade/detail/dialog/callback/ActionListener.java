/*
 * Callback with one no-argument method that signals an action.
 */
package com.priroren.stock.futures.trade.detail.dialog.callback;

public interface ActionListener {

    void onAction();

}
