package com.teldavan.library.base;

import com.teldavan.library.network.RequestContext;
import com.bramevan.library.lifecycle.RxLifecyclePresenter;
import com.bramevan.library.rx.RequestSupplier;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

/**
 * Presenter whose requests are registered under numeric ids and started by binding a
 * RequestContext whose request id names the request; the registered suppliers read the bound
 * context.
 */
public class BaseRequestPresenter<V> extends RxLifecyclePresenter<V> {

    protected RequestContext requestContext = new RequestContext();

    /** Id of the last request whose error handler reported a failure, or -1. */
    private int errorRequestId = -1;

    private final Set<Integer> registeredIds = new HashSet<>();

    @Override
    public void register(int requestId, RequestSupplier<Disposable> requestFactory) {
        registeredIds.add(requestId);
        super.register(requestId, requestFactory);
    }

    /** Called when a view is bound to this presenter. */
    protected void attach(V view) {
    }

    @Override
    protected void onViewBound(V view) {
        super.onViewBound(view);
        attach(view);
    }

    /** Keeps the context for the request suppliers and (re)starts the request it names. */
    public void bindRequestContext(RequestContext context) {
        this.requestContext = context;
        // Ids that no request was registered under (e.g. socket categories) start nothing.
        if (registeredIds.contains(context.getRequestID())) {
            startRequest(context.getRequestID());
        }
    }

    /** Records the id of a request that failed, so it can be started again. */
    protected void setErrorState(int requestId) {
        errorRequestId = requestId;
    }

    public int getErrorRequestId() {
        return errorRequestId;
    }

    public void onDestroy() {
        destroy();
    }
}
