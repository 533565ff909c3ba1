/*
 * Declares the US account model's network calls (module list, positions for a URL, and assets from
 * a ready request body) plus cancellation of outstanding calls.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.contract;

import okhttp3.RequestBody;

public interface UsAccountModel {
    /**
     * 请求账户模块列表
     */
    void requestAccountModule();

    /**
     * 请求持仓信息
     */
    void requestPosition(String url);

    /**
     * 请求账户资产信息
     */
    void requestAsset(RequestBody body);

    /**
     * UsAccountModelImpl disposes and forgets every tracked subscription here.
     */
    void cancelRequest();
}
