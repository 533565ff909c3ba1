/*
 * Fetches a room's advertisement from the file service as a raw string and passes the outcome to
 * the AdLoadListener given at construction.
 */
package com.priroren.stock.live.fragment.ad.model;

import com.priroren.stock.live.fragment.ad.contract.AdDataSource;
import com.priroren.stock.live.fragment.ad.contract.AdLoadListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class AdRemoteDataSource implements AdDataSource {
    private AdLoadListener listener;

    public AdRemoteDataSource(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Threading comes from RxSchedulers.applySchedulers. Failures go to onError and the raw body
     * goes to onResponse, with no parsing here. It never calls onLoading itself.
     */
    @Override
    public void  loadAd(long roomId) {
        ServiceFactory.getFileService().getLiveAd(roomId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable e) {
                    listener.onError(e);
                }

                @Override
                public void onSuccess(String response) {
                    listener.onResponse(response);
                }
            });
    }
}
