package com.priroren.stock.fragment.trade.tjzaccount.contract;

import okhttp3.g0;

/**
 * Data source for the account page; results come back through AccountCallback.
 */
public interface AccountRepository {

    void loadHomeList();

    void requestAsset(String requestZone);

    void requestPositions(g0 jsonBody);

    void cancelRequest();
}
