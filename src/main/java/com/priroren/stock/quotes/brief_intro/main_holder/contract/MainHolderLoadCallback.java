/*
 * Starts a load by code and receives the raw text or the failure, tagged by sign.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.contract;

public interface MainHolderLoadCallback {

    void request(String code);

    void onSuccess(int sign, String data);

    void onFailure(int sign, Throwable t);

}
