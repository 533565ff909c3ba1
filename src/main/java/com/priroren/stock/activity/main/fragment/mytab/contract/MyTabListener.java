package com.priroren.stock.activity.main.fragment.mytab.contract;

import com.teldavan.library.network.exception.ApiException;

/**
 * Presenter of the "my" tab: started and retried by the view, and told by the model what each
 * request returned (cached copies, fresh data or errors).
 */
public interface MyTabListener {
    void onStart();

    void onMenuLoaded(String result);

    void onMenuFinished();

    void onRetry();

    void onAdsLoaded(String result);

    void onMyTabLoaded(String result);

    void onMyTabCached(String result);

    void onAdsCached(String result);

    void onEmpty();

    void onMessageLoaded(String result);

    void onMenuError(ApiException e);

    void onAdsError(ApiException e);
}
