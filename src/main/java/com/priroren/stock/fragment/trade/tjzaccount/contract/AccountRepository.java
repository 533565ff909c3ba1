/*
 * Declares the account requests a caller can start, plus cancelRequest for those still running.
 */
package com.priroren.stock.fragment.trade.tjzaccount.contract;

import okhttp3.RequestBody;

public interface AccountRepository {

    void loadHomeList();

    void requestAsset(String requestZone);

    void requestPositions(RequestBody jsonBody);

    void cancelRequest();
}
