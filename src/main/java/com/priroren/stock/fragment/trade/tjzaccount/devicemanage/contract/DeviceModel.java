package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract;

import okhttp3.g0;

/**
 * Network side of the device screen; replies are passed back to the presenter as raw strings.
 */
public interface DeviceModel {

    void requestDeviceList(String country, String updateTime, String timestamp);
    void requestDeleteDevice(g0 body);
}
