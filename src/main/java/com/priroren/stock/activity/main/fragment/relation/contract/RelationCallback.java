/*
 * Contract between the relation request layer and its presenter. The first two methods receive
 * results tagged with a request type: 7 for add, 4 for detail, 8 for delete. The last three start
 * requests and return the observer, which can be disposed.
 */
package com.priroren.stock.activity.main.fragment.relation.contract;

import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationDelData;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

public interface RelationCallback {
    void onSuccess(int type, String data);

    void onError(int type, Throwable ex);

    DisposableObserver<String> deleteRelation(RelationDelData delData);

    DisposableObserver<String> addRelation(List<RelationData> data);

    DisposableObserver<String> getGroupDetail(int groupId);
}
