/*
 * Sends device-list and device-delete requests through the report service and hands each raw
 * string response, or each error, back to the presenter given in the constructor. Each call
 * applies the shared scheduler transformer before subscribing. The observer forwards success to
 * the matching on...Loaded callback and failure to on...Failed, so the presenter does all the
 * parsing.
 */
package com.priroren.stock.fragment.trade.tjzaccount.devicemanage.model;

import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DeviceModel;
import com.priroren.stock.fragment.trade.tjzaccount.devicemanage.contract.DevicePresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.RequestBody;

public class DeviceModelImpl implements DeviceModel {
    /**
     * Callback target, set once in the constructor. The model keeps no other state, so each
     * request reports to it independently.
     */
    private DevicePresenter presenter;

    public DeviceModelImpl(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDeviceList(String country, String updateTime,String timestamp) {
        // country, updateTime and timestamp are passed straight through; nothing is checked or
        // defaulted here. The subscription is not kept, so the result reaches the presenter
        // whenever the response arrives.
        ServiceFactory.getReportService()
                .getDeviceList(country, updateTime,timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable tr) {
                        presenter.onDeviceListFailed(tr);
                    }

                    @Override
                    public void onSuccess(String response) {
                        presenter.onDeviceListLoaded(response);

                    }
                });

    }

    @Override
    public void requestDeleteDevice(RequestBody body) {
        // The body is forwarded unchanged, so the caller must build the whole delete payload.
        ServiceFactory.getReportService()
                .deleteDevice(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable tr) {
                        presenter.onDeleteFailed(tr);
                    }

                    @Override
                    public void onSuccess(String response) {
                        presenter.onDeleteLoaded(response);

                    }
                });

    }
}
