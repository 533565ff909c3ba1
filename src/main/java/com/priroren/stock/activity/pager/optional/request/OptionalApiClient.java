/*
 * Static entry points that build request bodies with OptionalRequests, send them through
 * ServiceFactory services and hand the results to the caller's observers. The column calls and the
 * optional-list updates run as Rx streams with RxSchedulers applied. The access-token request
 * instead enqueues a Retrofit call with the caller's Callback. openPrivacyRelief takes no observer
 * and stores a privacy address in CacheUtils when the reply carries one.
 */
package com.priroren.stock.activity.pager.optional.request;

import android.text.TextUtils;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.mytab.onekeylogin.entity.OnekeyPrivacyEntity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class OptionalApiClient {
    /**
     * All four column calls share the same form body, built from the column id and the token from
     * UserSession, and differ only in the quote-service endpoint.
     */
    public static void fetchColumnList(int columnId, BaseApiObserver<String> observer) {
        ServiceFactory.getQuoteService().requestColumnList(OptionalRequests.columnBody(columnId)).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    public static void fetchColumnData(int columnId, BaseApiObserver<String> observer) {
        ServiceFactory.getQuoteService().requestColumnData(OptionalRequests.columnBody(columnId)).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    public static void followColumn(int columnId, BaseApiObserver<String> observer) {
        ServiceFactory.getQuoteService().followSpecialColumn(OptionalRequests.columnBody(columnId)).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    public static void unfollowColumn(int columnId, BaseApiObserver<String> observer) {
        ServiceFactory.getQuoteService().unfollowSpecialColumn(OptionalRequests.columnBody(columnId)).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    public static void fetchAccessToken(String accessToken, Callback<ResponseBody> callback) {
        ServiceFactory.getMessageService().requestAccessToken(OptionalRequests.aliyunParams(accessToken)).enqueue(callback);
    }

    /**
     * Adds with op 0 and an empty order; empty code arguments are left out of the form.
     */
    public static void addOptional(String stockCodes, String contractCodes, String plateCodes, BaseApiObserver<String> observer) {
        postOptionalUpdate(stockCodes, contractCodes, plateCodes, 0, "", observer);
    }

    /**
     * Deletes with op 1; plate codes are passed empty, so the form carries no plateCodes here.
     */
    public static void deleteOptional(String stockCodes, String contractCodes, BaseApiObserver<String> observer) {
        postOptionalUpdate(stockCodes, contractCodes, "", 1, "", observer);
    }

    private static void postOptionalUpdate(String stockCodes, String contractCodes, String plateCodes, int op, String stockOrder, BaseApiObserver<String> observer) {
        // A null observer is replaced by one that ignores both outcomes, so the request is still
        // sent.
        if (observer == null) {
            observer = new BaseApiObserver<String>() {
                @Override
                public void handleError(Throwable error) {
                }

                @Override
                public void onSuccess(String response) {
                }
            };
        }
        ServiceFactory.getLiveService().updateUserOptional(OptionalRequests.stockPlateBody(stockCodes, contractCodes, plateCodes, op, stockOrder)).compose(RxSchedulers.applySchedulers()).subscribe(observer);
    }

    public static void openPrivacyRelief() {
        ServiceFactory.getMessageService().requestPrivacyConfig().compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                OnekeyPrivacyEntity entity = GsonHelper.getInstance().fromJson(response, OnekeyPrivacyEntity.class);
                // Each step of the chain is checked, so a null entity, a missing messageInfo or a
                // blank value leaves the cached address unchanged.
                if (entity != null && entity.getMessageInfo() != null && !TextUtils.isEmpty(entity.getMessageInfo().getHyRegRelief())) {
                    // Appends a fixed packtype query; for example, a value R is stored as
                    // R?packtype=601.
                    CacheUtils.setPrivacyUrl(StockUtils.nonNullString(entity.getMessageInfo().getHyRegRelief()) + "?packtype=" + 601);
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        });
    }
}
