/*
 * Declares screen callbacks for loading, refresh, errors, messages, toasts, data, confirmation
 * dialogs and trade results. Each callback forwards itself and its arguments unchanged to the
 * matching static method of DayTradeViewDispatcher. Every dispatcher method has an empty body, so
 * an implementation that overrides nothing does nothing on any call. Overriding a callback skips
 * the dispatcher for that call.
 */
package com.priroren.stock.fragment.daytrade;

/**
 * UI contract for the day trade screen. Every callback has a default body (in
 * DayTradeViewDispatcher), so implementers override only those they use.
 */
public interface DayTradeView {
    default void showLoading() {
        DayTradeViewDispatcher.dispatchShowLoading(this);
    }

    default void hideLoading() {
        DayTradeViewDispatcher.dispatchHideLoading(this);
    }

    default void showError(Throwable throwable) {
        DayTradeViewDispatcher.dispatchShowError(this, throwable);
    }

    default void showMessage(String status) {
        DayTradeViewDispatcher.dispatchShowMessage(this, status);
    }

    default void showData(Object data) {
        DayTradeViewDispatcher.dispatchShowData(this, data);
    }

    default void setRefreshing(boolean refreshing) {
        DayTradeViewDispatcher.dispatchSetRefreshing(this, refreshing);
    }

    /**
     * showCancel reaches the dispatcher as its hasPositionItem parameter; the argument is matched
     * by position, not by name.
     */
    default void showConfirmDialog(String title, String message, boolean showCancel) {
        DayTradeViewDispatcher.dispatchShowConfirmDialog(this, title, message, showCancel);
    }

    default void showToast(String message) {
        DayTradeViewDispatcher.dispatchShowToast(this, message);
    }

    default void showResult(boolean success, String title, String message, String positionNo) {
        DayTradeViewDispatcher.dispatchShowResult(this, success, title, message, positionNo);
    }
}
