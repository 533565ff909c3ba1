/*
 * Receives account request outcomes: home list, asset and positions each get a success method with
 * the raw response string and a failure method with the error.
 */
package com.priroren.stock.fragment.trade.tjzaccount.contract;

public interface AccountCallback {

    void loadHomeList();

    void onHomeListSuccess(String result);

    void onHomeListFailed(Throwable t);

    void onAssetSuccess(String result);

    void onAssetFailed(Throwable t);

    void requestAsset(String result);

    void requestPositions();

    void onPositionSuccess(String result);

    void onPositionFailed(Throwable t);

    void onCancel();
}
