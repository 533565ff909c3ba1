/*
 * Runs GET requests on the auth service and reports each result or error to one listener, always
 * with position 0. Each call to request makes a fresh observer, keeps it in a shared list and
 * subscribes it to the call. The observer removes itself from that list when it finishes, so the
 * list holds only requests still in flight, and cancelRequest disposes of those.
 */
package com.priroren.stock.activity.stockdetail.stock.request;

import com.priroren.stock.activity.stockdetail.stock.callback.RequestHandler;
import com.priroren.stock.activity.stockdetail.stock.callback.RequestResultListener;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends GET requests through the auth service and hands results to one listener; every pending observer
 * is kept so cancelRequest can dispose of all of them.
 */
public class RequestHandlerImpl implements RequestHandler {

    /**
     * Shared by every observer this class creates; it receives each success and each error.
     */
    private RequestResultListener callback;
    private List<DisposableObserver<String>> observers = new ArrayList<>();

    public RequestHandlerImpl(RequestResultListener callback) {
        this.callback = callback;
    }

    /**
     * Inside the observer, this is the observer itself, so each remove call takes out exactly the
     * instance that finished.
     */
    private BaseApiObserver<String> createCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                observers.remove(this);
                // The position is always 0 here, since requests made through this class carry no
                // index.
                callback.onError(e, 0);
            }

            @Override
            public void onSuccess(String response) {
                observers.remove(this);
                // The observer leaves the pending list before the listener runs, so a
                // cancelRequest made from the listener no longer sees it.
                callback.onSuccess(response, 0);
            }

        };
    }


    @Override
    public void request(String url) {
        // The new observer is appended last, so the lookup just below picks it up as the one to
        // subscribe.
        observers.add(createCallback());

        DisposableObserver<String> baseApiObserver = null;
        try {
            baseApiObserver = observers.get(observers.size() - 1);
        } catch (Exception e) {
            if (observers.size() > 0) {
                baseApiObserver = observers.get(0);
            } else {
                baseApiObserver = createCallback();
                observers.add(baseApiObserver);
            }
        }

        // Subscribing starts the request; its result or error comes back to the observer chosen
        // above.
        ServiceFactory.getAuthService()
                .get(url)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseApiObserver);
    }


    @Override
    public void cancelRequest() {
        // Disposes of every observer still pending, so no
        // pending result reaches the listener afterwards.
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) != null) {
                observers.get(i).dispose();
            }
        }
        // Disposed observers never receive a result, so they never remove themselves; clearing the
        // list drops them here instead.
        observers.clear();
    }
}
