/*
 * Contract linking the request trigger with the model's success and error callbacks.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract;

public interface PositionDetailPresenter {

    void loadDetail(String stockCode, String exchangeChar, String crdExp);

    void onError(Throwable e);

    void onSuccess(String json);

}
