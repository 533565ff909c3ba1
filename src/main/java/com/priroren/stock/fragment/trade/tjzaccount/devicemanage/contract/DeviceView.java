/*
 * Receives a parsed device list or delete result, or an integer status when a request or its
 * parsing fails.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract;

import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceDeleteBean;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceListBean;

public interface DeviceView {

    void showDeviceList(TjzDeviceListBean deviceListBean);
    void showDeleteResult(TjzDeviceDeleteBean deleteBean);
    void showError(int status);
}
