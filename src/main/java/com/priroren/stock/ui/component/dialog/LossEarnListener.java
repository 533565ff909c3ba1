package com.priroren.stock.ui.component.dialog;

/**
 * Told when the stop-loss / take-profit dialog is submitted.
 */
public interface LossEarnListener {
    void onSubmit(String dayOrderID, String stopLossPrice, String stopEarn, int earnCloseOrderType,
                  int lossCloseOrderType);
}
