/*
 * Sends the day-trade share request to the authenticated service and routes the outcome back to
 * the view: failures go to showError and results go to showDayTrade. Each request call starts its
 * own subscription.
 */
package com.priroren.stock.ui.component.dialog.share.repository;

import com.priroren.stock.data.entity.ShareDayTradeEntity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.dialog.share.contract.DayTradeRequest;
import com.priroren.stock.ui.component.dialog.share.contract.ShareDayTradeView;
import com.teldavan.library.rx.RxSchedulers;

public class DayTradeRepository implements DayTradeRequest {

    private ShareDayTradeView view;

    public DayTradeRepository(ShareDayTradeView view) {
        this.view = view;
    }

    /**
     * The int is sent to the service as its leverage argument. DayTradePresenter passes its
     * dlpType here, so it carries values such as 0, 1 or 5 rather than a leverage multiplier.
     */
    @Override
    public void request(String incomeRate, int leverage) {
        // The observer runs on the main thread via applySchedulers, so view callbacks can touch UI
        // directly.
        ServiceFactory.getAuthService().getShareDayTrade(
                incomeRate,
                leverage
        ).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<ShareDayTradeEntity>() {
            @Override
            public void handleError(Throwable e) {
                view.showError(e);
            }

            @Override
            public void onSuccess(ShareDayTradeEntity data) {
                view.showDayTrade(data);
            }
        });
    }
}
