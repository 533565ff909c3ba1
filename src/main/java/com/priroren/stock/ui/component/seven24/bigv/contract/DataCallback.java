/*
 * Starts a load and receives its raw response or its error.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

public interface DataCallback {

    void load();

    void onSuccess(String response);

    void onError(Throwable e);

}
