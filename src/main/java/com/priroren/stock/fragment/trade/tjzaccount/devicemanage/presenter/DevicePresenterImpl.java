/*
 * Links a device view to a device model: it starts list and delete requests and turns each raw
 * JSON reply into a bean for the view. Network failures and null parse results both go to
 * showError with status 0. The model is created here with this presenter as its callback target,
 * so every reply comes back through these methods.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceDeleteBean;
import com.priroren.stock.fragment.trade.tjzaccount.device.bean.TjzDeviceListBean;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DeviceModel;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DevicePresenter;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DeviceView;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.model.DeviceModelImpl;

import okhttp3.RequestBody;

public class DevicePresenterImpl implements DevicePresenter{
    private DeviceView view;
    private DeviceModel model;

    public DevicePresenterImpl(DeviceView view) {
        // The model is given this presenter so its observers can call back. The constructor makes
        // no request, so assigning the view afterwards causes no race.
        this.model = new DeviceModelImpl(this);
        this.view = view;
    }

    @Override
    public void onDeviceListLoaded(String responseBody) {
        // fastjson maps the reply onto TjzDeviceListBean. Only a null result is treated as
        // failure; a non-null bean is shown even if its fields are empty.
        TjzDeviceListBean deviceList = JSON.parseObject(responseBody, TjzDeviceListBean.class);
        if (deviceList != null) {
            view.showDeviceList(deviceList);
        } else {
            view.showError(0);
        }
    }

    @Override
    public void onDeviceListFailed(Throwable throwable) {

        // The throwable is dropped, so the view gets the same status 0 here as for a null parse
        // result.
        view.showError(0);
    }

    @Override
    public void deleteDevice(RequestBody body) {
        model.requestDeleteDevice(body);
    }

    @Override
    public void onDeleteLoaded(String responseBody) {
        // Same handling as the list reply: a non-null delete bean goes to the view and a null one
        // becomes status 0.
        TjzDeviceDeleteBean deleteBean = JSON.parseObject(responseBody, TjzDeviceDeleteBean.class);
        if (deleteBean !=null){
            view.showDeleteResult(deleteBean);
        }else {
            view.showError(0);
        }
    }

    @Override
    public void onDeleteFailed(Throwable throwable) {
        view.showError(0);
    }

    @Override
    public void loadDeviceList(String country, String updateTime,String timestamp) {
        model.requestDeviceList(country, updateTime,timestamp);
    }
}
