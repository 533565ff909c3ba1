/*
 * Presenter contract: subscribe and unsubscribe start requests, and the success and error
 * callbacks receive each request's outcome.
 */
package com.priroren.stock.ui.component.live.follow.contract;

public interface FollowPresenter {
    void onSubscribeError(Throwable t);

    void subscribe(int teacherId);

    void onUnsubscribeSuccess(String response);

    void onSubscribeSuccess(String response);

    void unsubscribe(int teacherId);

    void onUnsubscribeError(Throwable t);
}
