/*
 * Sits between the share card and the repository. Requests go out through requestDayTrade, and the
 * repository reports back through showDayTrade or showError. Non-null results are passed on to the
 * callback, and errors stop here.
 */
package com.priroren.stock.ui.component.dialog.share.presenter;

import com.priroren.stock.data.entity.ShareDayTradeEntity;
import com.priroren.stock.ui.component.dialog.share.contract.DayTradeRequest;
import com.priroren.stock.ui.component.dialog.share.contract.ShareDayTradeCallback;
import com.priroren.stock.ui.component.dialog.share.contract.ShareDayTradeView;
import com.priroren.stock.ui.component.dialog.share.repository.DayTradeRepository;

public class DayTradePresenter implements ShareDayTradeView {

    private ShareDayTradeCallback callback;
    /**
     * Built in a field initializer, before the constructor stores callback; the repository only
     * calls back after a later requestDayTrade call.
     */
    private DayTradeRequest repository = new DayTradeRepository(this);

    public DayTradePresenter(ShareDayTradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showDayTrade(ShareDayTradeEntity data) {
        if (data != null) {
            callback.onDayTradeLoaded(data);
        }
    }

    @Override
    public void requestDayTrade(String incomeRate, int dlpType) {
        repository.request(
                incomeRate,
                dlpType
        );
    }

    @Override
    public void showError(Throwable e) {

    }
}
