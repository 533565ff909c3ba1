/*
 * Contract for starting a position-detail request for one stock.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract;

public interface PositionDetailModel {

    void requestDetail(String stockCode, String exchangeChar, String crdExp);

}
