/*
 * Runs the two broker-selection requests and reports each outcome to the presenter passed in at
 * construction. Account info goes through ScreenRouter with a listener whose callbacks map to
 * onAccountLoaded or onNoData. The broker introduction is fetched from the user service as a raw
 * string through an Rx chain and handed to onIntroLoaded or onIntroFailed.
 */
package com.priroren.stock.brokerselect.model;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.brokerselect.contract.BrokerSelectPresenter;
import com.priroren.stock.brokerselect.contract.OpenAccountModel;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class OpenAccountModelImpl
        implements OpenAccountModel {

    private BrokerSelectPresenter presenter;


    public OpenAccountModelImpl(BrokerSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAccountInfo() {
        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
                presenter.onAccountLoaded(data);
            }

            @Override
            public void onNoAccountData() {
                presenter.onNoData();
            }

            @Override
            public void onDataLoaded() {

            }

            @Override
            public void onRequestFailed() {
                // Failure handling goes to AccountCallbackHelper with this listener, and the
                // presenter gets no direct call.
                AccountCallbackHelper.onRequestFailed(this);
            }
        }, false);
    }

    @Override
    public void loadBrokerIntro() {
        ServiceFactory.getUserService()
                .getSecuritiesIntroduce()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        presenter.onIntroFailed(e);
                    }

                    @Override
                    public void onSuccess(String data) {
                        presenter.onIntroLoaded(data);
                    }
                });
    }
}
