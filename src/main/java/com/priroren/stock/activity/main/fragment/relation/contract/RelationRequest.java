package com.priroren.stock.activity.main.fragment.relation.contract;

import io.reactivex.observers.b_2;
import okhttp3.g0;

/**
 * Each call starts a request right away and returns the observer that receives its result, so the
 * caller can dispose it.
 */
public interface RelationRequest {
    b_2<String> addRelation(g0 params);

    b_2<String> getGroupDetail(int groupId);

    b_2<String> deleteRelation(g0 params);
}
