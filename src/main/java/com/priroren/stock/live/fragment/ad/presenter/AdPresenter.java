/*
 * Connects an AdView to a remote ad source. The presenter builds an AdRemoteDataSource with itself
 * as the listener, so onLoading starts a fetch, and the source's results come back to onError and
 * onResponse, which turn them into calls on the view.
 */
package com.priroren.stock.live.fragment.ad.presenter;

import com.priroren.stock.live.fragment.ad.contract.AdDataSource;
import com.priroren.stock.live.fragment.ad.contract.AdLoadListener;
import com.priroren.stock.live.fragment.ad.contract.AdView;
import com.priroren.stock.live.fragment.ad.model.AdRemoteDataSource;
import com.priroren.stock.live.fragment.chat.bean.LiveAdBean;
import com.priroren.stock.util.GsonHelper;

public class AdPresenter implements AdLoadListener {
    private AdView view;
    private AdDataSource dataSource;
    public AdPresenter(AdView view) {
        this.view = view;
        this.dataSource = new AdRemoteDataSource(this);
    }

    @Override
    public void onLoading(long roomId) {
        dataSource.loadAd(roomId);
    }

    @Override
    public void onError(Throwable e) {
        view.showErrorView(0);
    }

    /**
     * Parses the raw JSON string into a LiveAdBean. A null bean maps to error type 0, the same
     * type a network failure gets, and a bean without data maps to type 1.
     */
    @Override
    public void onResponse(String response) {
        LiveAdBean liveAdBean = GsonHelper.getInstance().fromJson(response, LiveAdBean.class);
        if (liveAdBean!= null) {
            if (liveAdBean.getData() != null) {
                view.showAd(liveAdBean.getData());
            } else {
                view.showErrorView(1);
            }
        } else {
            view.showErrorView(0);
        }
    }
}
