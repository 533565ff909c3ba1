/*
 * Display side of the live screen, driven by LivePresenter. Each show method receives an entity
 * parsed from a server response or signals an empty, failed or submitting state.
 */
package com.priroren.stock.live.contract;

import com.priroren.stock.live.entity.DryCountEntity;
import com.priroren.stock.live.entity.LiveCommandEntity;
import com.priroren.stock.live.entity.LiveNewEntity;
import com.priroren.stock.live.entity.LiveextentionEntity;
import com.priroren.stock.live.entity.SignInEntity;

public interface LiveView {
    void showLiveExtension(LiveextentionEntity mData);

    void showLiveError();

    void showLiveNew(LiveNewEntity mData);

    void showLiveNewEmpty();

    void showErrorMessage(String message);

    void showDryCount(DryCountEntity dryCount);

    void showSignIn(SignInEntity mData);

    void showDryCountDetail(DryCountEntity mData);

    void showDryCountFailed();

    void showLiveCommand(LiveCommandEntity liveCommandEntity);

    void showSubmitting();

    void showDryCountNext(DryCountEntity dryCount);

    void showDryCountEmpty();

    /**
     * LivePresenter calls this only from onLiveNewSuccess, before parsing the response.
     */
    void hideLoading();
}
