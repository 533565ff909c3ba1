package com.priroren.stock.futures.account;

/**
 * Told when the stop-loss / take-profit panel of a day-futures order is submitted: the order id,
 * the loss rate and the earn rate, then the earn and loss close types.
 */
public interface OrderSubmitCallback {

    void onOrderSubmit(String dayOrderId, String lossRate, String earnRate, int earnCloseType, int lossCloseType);
}
