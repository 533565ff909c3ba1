/*
 * Loads optional group detail from the live service for the current session id and forwards the
 * outcome to an OptionalListener. Each loadPage call subscribes a fresh BaseApiObserver, with the
 * library's schedulers applied through RxSchedulers. Success and failure are both reported under
 * request type 4. The same observer is returned so the caller can dispose of it.
 */
package com.priroren.stock.optional.model2;

import com.priroren.stock.optional.contract2.OptionalDataSource;
import com.priroren.stock.optional.contract2.OptionalListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

public class OptionalRepository implements OptionalDataSource {
    private OptionalListener listener;

    public OptionalRepository(OptionalListener listener) {
        this.listener = listener;
    }

    private BaseApiObserver<String> createCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                listener.onError(4, e);
            }

            @Override
            public void onSuccess(String s) {
                // Type 4 is the value that OptionalGroupPresenter.onResult parses as group detail.
                listener.onResult(4, s);
            }
        };
    }

    @Override
    public DisposableObserver<String> loadPage(int position) {
        // A new observer per call keeps each request separately disposable.
        BaseApiObserver<String> observer = createCallback();
        ServiceFactory.getLiveService()
                .getOptionalGroupDetail(AppInfo.getSessionId(), position)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        return observer;
    }
}
