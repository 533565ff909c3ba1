/*
 * Declares the two network requests the presenter triggers: fetching the device list and deleting
 * a device.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract;

import okhttp3.RequestBody;

public interface DeviceModel {

    void requestDeviceList(String country, String updateTime, String timestamp);
    void requestDeleteDevice(RequestBody body);
}
