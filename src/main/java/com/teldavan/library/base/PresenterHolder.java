/*
 * Creates a presenter from the RequiresPresenter annotation on a view class and passes the view's
 * lifecycle on to it. The presenter is created once, bound and unbound as the view becomes active,
 * saved into the outgoing state and destroyed at the end. When the view class has no annotation,
 * the presenter stays null and each later call does nothing.
 */
package com.teldavan.library.base;

import android.os.Bundle;

import com.bramevan.library.factory.RequiresPresenter;

/**
 * Creates the presenter named by a view class's RequiresPresenter annotation and drives it through
 * the view's lifecycle.
 */
class PresenterHolder<P extends BaseRequestPresenter> {

    /**
     * Key under which the presenter's own bundle is nested in the view's saved state; save writes
     * it and create reads it.
     */
    private static final String PRESENTER_STATE = "presenter_state";

    private P presenter;

    @SuppressWarnings("unchecked")
    void create(Object view, Bundle savedState) {
        RequiresPresenter annotation = view.getClass().getAnnotation(RequiresPresenter.class);
        if (annotation == null) {
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor; any failure, such as an
            // abstract class, becomes a RuntimeException thrown out of the view's creation.
            presenter = (P) annotation.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create presenter " + annotation.value(), e);
        }
        // A first start has no saved state, so the presenter gets null instead of an earlier
        // bundle.
        presenter.create(savedState == null ? null : savedState.getBundle(PRESENTER_STATE));
    }

    P get() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    void bind(Object view) {
        if (presenter != null) {
            presenter.bindView(view);
        }
    }

    void unbind() {
        if (presenter != null) {
            presenter.unbindView();
        }
    }

    void save(Bundle outState) {
        if (presenter != null) {
            // The presenter writes into a fresh bundle, so its keys cannot clash with the view's
            // own saved keys.
            Bundle state = new Bundle();
            presenter.saveState(state);
            outState.putBundle(PRESENTER_STATE, state);
        }
    }

    void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
