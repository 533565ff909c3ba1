package com.priroren.stock.ui.component.seven24.bigv.contract;

/**
 * What a screen asks of its permission presenter: to follow or unfollow a teacher or room.
 */
public interface IPermissionPresenter {

    void subscribe(long id, boolean isSubscribe);
}
