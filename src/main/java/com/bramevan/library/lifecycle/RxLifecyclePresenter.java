/*
 * Extends the base presenter with RxJava requests keyed by integer ids. Binding and unbinding push
 * the view, or an empty wrapper, into a behavior subject that the bindUntil transformers receive;
 * release completes it. A request is registered as a factory, then started, which subscribes it
 * and keeps its Disposable; started ids are saved to and restored from the Bundle so registering
 * again after recreation restarts them.
 */
package com.bramevan.library.lifecycle;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.bramevan.library.rx.RequestSupplier;
import com.bramevan.library.rx.transform.UntilDestroyTransformer;
import com.bramevan.library.rx.transform.UntilUnbindTransformer;
import com.bramevan.library.rx.transform.ViewResult;
import com.bramevan.library.network.exception.ResponeThrowable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

/** 
 * @description:  带RxJava2生命周期管理的Presenter
 * 
 */
public class RxLifecyclePresenter<View> extends LifecyclePresenter<View> {

    /**
     * Bundle key for the started id list, prefixed with the class name.
     */
    private final static String REQUESTED_KEY = RxLifecyclePresenter.class.getName() + "#requested";

    /**
     * Replays the latest view wrapper to each new subscriber; holds an empty wrapper after unbind.
     */
    private final BehaviorSubject<OptionalView<View>> lifecycleSubject = BehaviorSubject.create();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final SparseArray<RequestSupplier<Disposable>> pendingRequests = new SparseArray<>();

    private final SparseArray<Disposable> activeDisposables = new SparseArray<>();

    /**
     * Ids that have been started and not stopped; they drive restarting in register and disposal
     * in onRelease.
     */
    private final ArrayList<Integer> requestedIds = new ArrayList<>();


    @Override
    @CallSuper
    protected void onRestoreState(Bundle savedState) {
        if (savedState != null) {
            requestedIds.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
    }

    @Override
    @CallSuper
    protected void onRelease() {
        try {
            // The subject completes before any disposal, so its observers receive onComplete
            // first.
            lifecycleSubject.onComplete();
            disposables.dispose();
            // Only ids still in requestedIds are disposed here; a stopped request was already
            // disposed by stopRequest.
            for (int i = 0; i < requestedIds.size(); i++) {
                Disposable disposable = activeDisposables.get(requestedIds.get(i));
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    @CallSuper
    protected void onViewUnbound() {
        lifecycleSubject.onNext(new OptionalView<>(null));
    }

    @Override
    @CallSuper
    protected void onSaveState(Bundle state) {
        // Forget requests that have already been disposed.
        for (int i = requestedIds.size() - 1; i >= 0; i--) {
            // Walking from the end keeps remove(i) by index from shifting entries not yet visited;
            // e.g. with ids [3,7] and 7 disposed, index 1 goes and 3 stays. Ids with no stored
            // Disposable are kept.
            int id = requestedIds.get(i);
            Disposable disposable = activeDisposables.get(id);
            if (disposable != null && disposable.isDisposed()) {
                requestedIds.remove(i);
            }
        }

        state.putIntegerArrayList(REQUESTED_KEY, requestedIds);
    }

    @Override
    @CallSuper
    protected void onViewBound(View view) {
        lifecycleSubject.onNext(new OptionalView<>(view));
    }

    public <T> UntilDestroyTransformer<View, T> bindUntilDestroy() {
        return new UntilDestroyTransformer<>(lifecycleSubject);
    }

    public <T> UntilUnbindTransformer<View, T> bindUntilUnbind() {
        return new UntilUnbindTransformer<>(lifecycleSubject);
    }

    /**
     * Stores the factory, replacing any earlier one for this id, and starts it at once only when
     * the id is in requestedIds, as after state restore; otherwise the caller must call
     * startRequest.
     */
    public void register(int requestId, RequestSupplier<Disposable> requestFactory) {
        pendingRequests.put(requestId, requestFactory);

        if (requestedIds.contains(requestId)) {
            startRequest(requestId);
        }
    }

    public <T> void request(
            int requestId, final RequestSupplier<Observable<T>> supplier, BiConsumer<View, T> onSuccess) {
        requestWithErrorHandler(requestId, supplier, onSuccess, null);
    }

    public <T> void requestWithErrorHandler(final int requestId,
                                            final RequestSupplier<Observable<T>> supplier,
                                            final BiConsumer<View, T> onSuccess,
                                            @Nullable final BiConsumer<View, ResponeThrowable> error) {
        // Nothing is subscribed here; the factory runs on startRequest, or on register when the id
        // was restored.
        register(requestId, new RequestSupplier<Disposable>() {
            @Override
            public Disposable apply() {
                return supplier.apply()
                        .compose(RxLifecyclePresenter.this.<T>bindUntilDestroy())
                        .subscribe(createConsumer(onSuccess, error));
            }
        });
    }

    public <T> void requestUntilUnbind(int requestId, final RequestSupplier<Observable<T>> supplier,
                                       final BiConsumer<View, T> onSuccess, @Nullable final BiConsumer<View, ResponeThrowable> error) {
        register(requestId, new RequestSupplier<Disposable>() {
            @Override
            public Disposable apply() {
                return supplier.apply()
                        .compose(RxLifecyclePresenter.this.<T>bindUntilUnbind())
                        .subscribe(createConsumer(onSuccess, error));
            }
        });
    }

    /**
     * Each emitted ViewResult is handed both callbacks through dispatch; onError may be null.
     */
    public <T> Consumer<ViewResult<View, T>> createConsumer(
            final BiConsumer<View, T> onSuccess, @Nullable final BiConsumer<View, ResponeThrowable> onError) {
        return new Consumer<ViewResult<View, T>>() {
            @Override
            public void accept(ViewResult<View, T> vr) throws Exception {
                vr.dispatch(onSuccess, onError);
            }
        };
    }

    public void startRequest(int requestId) {
        // Stopping first disposes any running subscription for this id and drops its entry, so
        // starting twice leaves one subscription and one id.
        stopRequest(requestId);
        requestedIds.add(requestId);

        // register must have been called for this id, since its factory is looked up here and
        // applied immediately.
        activeDisposables.put(requestId, pendingRequests.get(requestId).apply());
    }

    public void stopRequest(int requestId) {
        // Boxing selects remove(Object), so id 2 is removed by value; remove(2) with an int would
        // target index 2.
        requestedIds.remove(Integer.valueOf(requestId));

        Disposable disposable = activeDisposables.get(requestId);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
