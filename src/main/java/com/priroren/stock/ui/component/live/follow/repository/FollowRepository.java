/*
 * Sends follow and unfollow requests through OptionalApiClient and routes each observer result
 * back to the presenter given at construction. The raw string body goes to the success callback
 * unparsed, and the presenter decides whether it counts as success.
 */
package com.priroren.stock.ui.component.live.follow.repository;

import com.priroren.stock.activity.pager.optional.request.OptionalApiClient;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.ui.component.live.follow.contract.FollowApi;
import com.priroren.stock.ui.component.live.follow.contract.FollowPresenter;

public class FollowRepository implements FollowApi {
    private FollowPresenter presenter;

    public FollowRepository(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(int teacherId) {
        // handleError reports the throwable as a subscribe error. onSuccess only means a body
        // arrived; the presenter still checks its contents.
        OptionalApiClient.followColumn(teacherId, new BaseApiObserver<String>() {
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
        OptionalApiClient.unfollowColumn(teacherId, new BaseApiObserver<String>() {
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
