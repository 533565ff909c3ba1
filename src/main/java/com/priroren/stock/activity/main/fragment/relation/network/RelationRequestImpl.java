/*
 * Sends the three relation requests through the live service and forwards each outcome to one
 * RelationCallback, tagged with a fixed type code: 7 for add, 4 for group detail and 8 for delete.
 * Each method builds a BaseApiObserver, subscribes it to the service call after
 * RxSchedulers.applySchedulers, and returns that same observer so the caller can dispose it.
 * Success bodies and errors both go to the same callback, so its handling of the type numbers must
 * match the numbers used here.
 */
package com.priroren.stock.activity.main.fragment.relation.network;

import com.priroren.stock.activity.main.fragment.relation.contract.RelationCallback;
import com.priroren.stock.activity.main.fragment.relation.contract.RelationRequest;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public class RelationRequestImpl implements RelationRequest {
    /**
     * Receives every result; the constructor does not check it, so a null callback fails only once
     * a reply or error arrives.
     */
    private RelationCallback callback;

    public RelationRequestImpl(RelationCallback callback) {
        this.callback = callback;
    }

    @Override
    public DisposableObserver<String> addRelation(RequestBody params) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {

            @Override
            public void handleError(Throwable e) {
                // request type 7: add relation
                callback.onError(7, e);
            }

            @Override
            public void onSuccess(String body) {
                callback.onSuccess(7, body);
            }
        };
        ServiceFactory.getLiveService()
                .addRelation(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        // The returned observer is already subscribed; disposing it stops callbacks for this
        // request.
        return observer;
    }

    @Override
    public DisposableObserver<String> getGroupDetail(int groupId) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {

            @Override
            public void handleError(Throwable e) {
                // request type 4: group detail
                callback.onError(4, e);
            }

            @Override
            public void onSuccess(String body) {
                callback.onSuccess(4, body);
            }
        };
        // Unlike add and delete, the detail request sends the current session id from AppInfo
        // along with the group id.
        ServiceFactory.getLiveService().getOptionalGroupDetail(AppInfo.getSessionId(), groupId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }

    @Override
    public DisposableObserver<String> deleteRelation(RequestBody params) {
        BaseApiObserver<String> observer = new BaseApiObserver<String>() {

            @Override
            public void handleError(Throwable e) {
                // request type 8: delete relation
                callback.onError(8, e);
            }

            @Override
            public void onSuccess(String body) {
                callback.onSuccess(8, body);
            }
        };
        ServiceFactory.getLiveService()
                .deleteRelation(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }
}
