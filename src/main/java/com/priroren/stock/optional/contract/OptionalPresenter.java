/*
 * Presenter contract: model results come back tagged with a request id. The presenter also builds
 * stock submissions and starts the fetches, returning their disposable observers.
 */
package com.priroren.stock.optional.contract;

import io.reactivex.observers.DisposableObserver;

public interface OptionalPresenter {
    void onSuccess(int requestId, String message);
    void onError(int requestId, Throwable error);

    void submitStock(String code, String time, String operationType, int groupId);

    DisposableObserver<String> fetchAll();

    DisposableObserver<String> fetchOthers();

    DisposableObserver<String> fetchGroup(int groupId);
}
