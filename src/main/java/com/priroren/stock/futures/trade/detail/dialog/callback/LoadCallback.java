/*
 * Callback reporting a load's string result or error, plus a finish notice.
 */
package com.priroren.stock.futures.trade.detail.dialog.callback;

public interface LoadCallback {

    void onSuccess(String data);

    void onError(Throwable throwable);

    void onFinish();
}
