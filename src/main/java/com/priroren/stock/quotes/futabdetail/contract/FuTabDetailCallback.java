/*
 * Takes the model's raw JSON or error, and starts a load for a type.
 */
package com.priroren.stock.quotes.futabdetail.contract;

public interface FuTabDetailCallback {

    void onSuccess(String json);

    void onError(Throwable e);

    void loadDetail(int type);
}
