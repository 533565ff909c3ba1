package com.priroren.stock.optional.contract;

import io.reactivex.observers.b_2;
import okhttp3.g0;

/**
 * Each fetch returns its observer so the caller can dispose of it; submitRequest returns nothing.
 */
public interface OptionalModel {
    void submitRequest(g0 body);

    b_2<String> fetchGroups();

    b_2<String> fetchStocks();

    b_2<String> fetchGroupDetail(int groupId);

}
