package com.priroren.stock.ui.component.live.follow.repository;

import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.live.follow.contract.FollowApi;
import com.priroren.stock.ui.component.live.follow.contract.FollowPresenter;
import com.teldavan.library.rx.RxSchedulers;

/**
 * Sends follow requests and forwards each raw response or error to the presenter, without parsing
 * either.
 */
public class FollowRepository implements FollowApi {
    private FollowPresenter presenter;

    public FollowRepository(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(int teacherId) {
        ServiceFactory.getQuoteService().followSpecialColumn(OptionalRequests.columnBody(teacherId)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable t) {
                presenter.onSubscribeError(t);
            }

            @Override
            public void onSuccess(String response) {
                presenter.onSubscribeSuccess(response);
            }
        });
    }

    @Override
    public void unsubscribe(int teacherId) {
        ServiceFactory.getQuoteService().unfollowSpecialColumn(OptionalRequests.columnBody(teacherId)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable t) {
                presenter.onUnsubscribeError(t);
            }

            @Override
            public void onSuccess(String response) {
                presenter.onUnsubscribeSuccess(response);
            }
        });
    }
}
