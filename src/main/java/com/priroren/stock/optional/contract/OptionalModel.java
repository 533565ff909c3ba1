/*
 * Contract for posting an optional-stock change and for fetching groups, stocks or one group's
 * detail. Each fetch returns its observer so the caller can dispose it.
 */
package com.priroren.stock.optional.contract;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public interface OptionalModel {
    void submitRequest(RequestBody body);

    DisposableObserver<String> fetchGroups();

    DisposableObserver<String> fetchStocks();

    DisposableObserver<String> fetchGroupDetail(int groupId);

}
