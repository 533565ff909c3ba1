/*
 * Sends the position-detail request and passes its outcome to the presenter given at construction.
 * The raw response string goes unparsed to presenter.onSuccess, and any error goes to
 * presenter.onError; parsing and view updates happen in the presenter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.model;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailModel;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.contract.PositionDetailPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

public class PositionDetailModelImpl implements PositionDetailModel {

    /**
     * Set once in the constructor; both callbacks of every request report to it.
     */
    private PositionDetailPresenter presenter;

    public PositionDetailModelImpl(PositionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDetail(String stockCode, String exchangeChar, String crdExp) {
        // The service takes token, crdExp, stockCode and exchangeChar in that order, unlike
        // requestDetail's stockCode, exchangeChar, crdExp, so keep this mapping when either
        // signature changes.
        ServiceFactory.getSettingService().getPositionDetail(
                UserSession.getUserTokenOrDeviceToken(),
                crdExp,
                stockCode,
                exchangeChar)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        PositionDetailModelImpl.this.presenter.onError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        PositionDetailModelImpl.this.presenter.onSuccess(result);
                    }
                });
    }

}
