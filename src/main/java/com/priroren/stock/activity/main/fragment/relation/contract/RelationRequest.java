/*
 * Network side of the relation feature: each method sends one request and returns the subscribed
 * observer, which the caller can dispose.
 */
package com.priroren.stock.activity.main.fragment.relation.contract;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public interface RelationRequest {
    DisposableObserver<String> addRelation(RequestBody params);

    DisposableObserver<String> getGroupDetail(int groupId);

    DisposableObserver<String> deleteRelation(RequestBody params);
}
