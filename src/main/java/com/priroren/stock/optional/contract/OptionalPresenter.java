package com.priroren.stock.optional.contract;

import io.reactivex.observers.b_2;

/**
 * Each callback carries a request id so results from concurrent requests can be told apart.
 */
public interface OptionalPresenter {
    void onSuccess(int requestId, String message);
    void onError(int requestId, Throwable error);

    void submitStock(String code, String time, String operationType, int groupId);

    b_2<String> fetchAll();

    b_2<String> fetchOthers();

    b_2<String> fetchGroup(int groupId);
}
