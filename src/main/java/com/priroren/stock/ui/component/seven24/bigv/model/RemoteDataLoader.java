/*
 * Fetches BigV data as a raw string from the file service, applies the shared RxSchedulers
 * schedulers, and hands the result to the DataCallback given at construction. BigVPresenter passes
 * itself, so both success and failure end up there.
 */
package com.priroren.stock.ui.component.seven24.bigv.model;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.seven24.bigv.contract.DataCallback;
import com.priroren.stock.ui.component.seven24.bigv.contract.DataLoader;
import com.priroren.stock.util.AppLogger;
import com.teldavan.library.rx.RxSchedulers;

public class RemoteDataLoader implements DataLoader {

    private DataCallback callback;

    public RemoteDataLoader(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        ServiceFactory.getFileService().getBigVData()
                .compose((RxSchedulers.applySchedulers()))
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        // The callback is notified before the failure message is logged.
                        callback.onError(e);
                        AppLogger.error("大V数据加载失败: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response is passed on unparsed; parsing is left to the callback.
                        callback.onSuccess(response);
                    }
                });
    }

}
