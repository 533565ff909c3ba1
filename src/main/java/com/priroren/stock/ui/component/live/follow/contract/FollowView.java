/*
 * Display callbacks the presenter invokes once a follow or unfollow request finishes.
 */
package com.priroren.stock.ui.component.live.follow.contract;

public interface FollowView {
    void showSubscribeFailed();

    void showUnsubscribeSuccess();

    void showUnsubscribeFailed();

    void showSubscribeSuccess();
}
