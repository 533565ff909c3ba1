/*
 * Holds the two share-image URLs returned by the auth service's share-image config call, and saves
 * them to local config. onGetHttpShareImageEntity subscribes the request on the RxJava io
 * scheduler and returns at once. On success, ngwshare is stored under "share_image_ur" and
 * darkgpnshare under "share_image_dark_ur". An error stores nothing.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.bramevan.library.utils.ConfigUtils;

public class ShareImageEntity {

    private String ngwshare;
    private String darkgpnshare;

    public String getDarkgpnshare() {
        return darkgpnshare;
    }

    public String getNgwshare() {
        return ngwshare;
    }

    public void setDarkgpnshare(String darkgpnshare) {
        this.darkgpnshare = darkgpnshare;
    }

    public void setNgwshare(String ngwshare) {
        this.ngwshare = ngwshare;
    }

    /**
     * The method does not wait for the result; the write happens later on a background thread. The
     * try/catch only covers exceptions thrown while the chain is built and subscribed.
     */
    public static void onGetHttpShareImageEntity() {
        try {
            ServiceFactory
                    .getAuthService()
                    .getShareImageConfig()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new ApiObserver<ShareImageEntity>() {
                        @Override
                        public void onSuccess(ShareImageEntity entity) {
                            // A null response skips both writes, so any previously stored URLs
                            // remain.
                            if (entity == null){
                                return;
                            }
                            // Both keys are written in the same callback, so the two stored URLs
                            // always come from one response.
                            ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "share_image_ur", entity.ngwshare);
                            ConfigUtils.putString(MyApplicationLike.getInstance().getContext(), "share_image_dark_ur", entity.darkgpnshare);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // errors are ignored, the stored image URLs stay unchanged
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
