/*
 * The overlay contract for a screen: ten abstract show and hide methods, which TipsController
 * implements, plus default methods that only forward to them under other names.
 */
package com.priroren.stock.ui.component.tips;

import android.view.View;

public interface TipsView {

    void hideEmpty();

    void hideLoadFailed();

    void showEmpty(String msg);

    View showLoading(boolean flag);

    View showLoadingSkin(boolean flag, boolean flagShowSkin);

    void showLoadFailed(boolean flag, String msg, View.OnClickListener listener);

    void showEmptyView();

    void showError(String message, View.OnClickListener listener);

    void hideLoading();

    void showLoadFailedWithIcon(boolean flag, String msg, View.OnClickListener listener, boolean needToShowImage);

    // The names below are the ones the screens call; each hands on to the method above that does
    // the work.

    default View showLoading(boolean flag, boolean flagShowSkin) {
        return showLoadingSkin(flag, flagShowSkin);
    }

    default View showLoadingTips(boolean flag, boolean flagShowSkin) {
        return showLoadingSkin(flag, flagShowSkin);
    }

    default View showLoadingView(boolean flag, boolean flagShowSkin) {
        return showLoadingSkin(flag, flagShowSkin);
    }

    default View setup(boolean flag, boolean flagShowSkin) {
        return showLoadingSkin(flag, flagShowSkin);
    }

    /**
     * Same as showLoading(flag), with which TipsController uses the loading overlay without skin.
     */
    default View showLoadingIfNeeded(boolean flag) {
        return showLoading(flag);
    }

    /**
     * Always shows the loading state.
     */
    default View showTips() {
        return showLoading(true);
    }

    default void showEmpty() {
        showEmptyView();
    }

    /** The message state with a tap action, e.g. "暂无数据" that reloads when tapped. */
    default void showEmpty(boolean flag, String msg, View.OnClickListener listener) {
        // Forwards to showLoadFailed, so the load-failed overlay is shown rather than EMPTY, and
        // the listener goes on its retry button.
        showLoadFailed(flag, msg, listener);
    }

    default void showError() {
        // Shows the load-failed overlay with no retry listener. Only showError(String, listener)
        // and showErrorView(String, listener) reach the LOADING_ERR overlay in TipsController.
        showLoadFailed(true, "", null);
    }

    default void showErrorView() {
        showError();
    }

    default void showError(boolean flag, String msg, View.OnClickListener listener) {
        showLoadFailed(flag, msg, listener);
    }

    default void showError(boolean flag, String msg, View.OnClickListener listener, boolean needToShowImage) {
        showLoadFailedWithIcon(flag, msg, listener, needToShowImage);
    }

    default void showErrorView(boolean flag, String msg, View.OnClickListener listener, boolean needToShowImage) {
        showLoadFailedWithIcon(flag, msg, listener, needToShowImage);
    }

    default void showNetError(boolean flag, String msg, View.OnClickListener listener, boolean needToShowImage) {
        showLoadFailedWithIcon(flag, msg, listener, needToShowImage);
    }

    default void showErrorView(String msg, View.OnClickListener listener) {
        showError(msg, listener);
    }

    /** Hides the loading, empty and failed states. */
    default void hide() {
        // With TipsController, hideLoading already removes the empty and failed overlays, so the
        // two calls after it find nothing left to remove.
        hideLoading();
        hideEmpty();
        hideLoadFailed();
    }

    default void dismissTips() {
        hide();
    }
}
