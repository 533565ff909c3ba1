/*
 * Puts a spinner or an error text into a container view and takes them out again. At most one of
 * the two is attached at a time, because showing either removes the other first. loadingView and
 * errorView track what this helper added to tipView, so the remove calls touch only its own views.
 * The spinner appears only after setShowLoading(true), while the error text does not need that
 * flag.
 */
package com.teldavan.library.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading indicator or an error text over a screen's tip view (a ViewGroup set through
 * setTipView), and removes them again when loading ends.
 */
public class TipHelper {

    private ViewGroup tipView;
    private View loadingView;
    private TextView errorView;
    /**
     * False until setShowLoading(true), so by default showLoading(true) only clears the tips.
     */
    private boolean showLoading;

    public void setTipView(View view) {
        // Tips in the previous container are removed before switching, so none are left behind
        // there.
        hide();
        // A view that is not a ViewGroup cannot hold children, so tipView becomes null and later
        // calls add nothing.
        this.tipView = view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    /** Whether showLoading(true) puts an indicator on the tip view. */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void showLoading(boolean show) {
        removeError();
        if (!show || !showLoading || tipView == null) {
            removeLoading();
            return;
        }
        // An existing spinner is kept, so repeated showLoading(true) calls add only one.
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(tipView.getContext());
            loadingView = progressBar;
            tipView.addView(progressBar, centered());
        }
    }

    public void showError(String message) {
        removeLoading();
        if (tipView == null) {
            return;
        }
        if (errorView == null) {
            errorView = new TextView(tipView.getContext());
            errorView.setGravity(Gravity.CENTER);
            tipView.addView(errorView, centered());
        }
        // A second error reuses the same TextView and only replaces its text.
        errorView.setText(message);
    }

    public void hide() {
        removeLoading();
        removeError();
    }

    private void removeLoading() {
        if (loadingView != null && tipView != null) {
            tipView.removeView(loadingView);
        }
        loadingView = null;
    }

    private void removeError() {
        if (errorView != null && tipView != null) {
            tipView.removeView(errorView);
        }
        errorView = null;
    }

    private ViewGroup.LayoutParams centered() {
        // Only a FrameLayout gets centered params here; other containers get plain wrap-content
        // params and place the tip by their own rules.
        if (tipView instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
