/*
 * Pairs each request with its callbacks, through which the model reports either a raw response
 * string or a throwable back to the presenter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract;

import okhttp3.RequestBody;

public interface DevicePresenter {

    void onDeviceListLoaded(String responseBody);
    void onDeviceListFailed(Throwable throwable);

    void deleteDevice(RequestBody body);
    void onDeleteLoaded(String responseBody);
    void onDeleteFailed(Throwable throwable);
    void loadDeviceList(String country, String updateTime,String timestamp);
}
