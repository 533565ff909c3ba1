/*
 * Holds one empty static method for each DayTradeView callback. Each takes the calling view first
 * and then that callback's arguments unchanged. Any behaviour added to one of these bodies would
 * reach every DayTradeView implementation that keeps the default for that callback.
 */
package com.priroren.stock.fragment.daytrade;

/**
 * Static no-op counterparts of the {@link DayTradeView} callbacks.
 */
public final class DayTradeViewDispatcher {

    public static void dispatchShowLoading(DayTradeView view) {
    }

    public static void dispatchHideLoading(DayTradeView view) {
    }

    public static void dispatchShowConfirmDialog(DayTradeView view, String title, String message,
                                                 boolean hasPositionItem) {
    }

    public static void dispatchShowToast(DayTradeView view, String message) {
    }

    public static void dispatchShowResult(DayTradeView view, boolean success, String title, String message,
            String positionNo) {
    }

    public static void dispatchShowError(DayTradeView view, Throwable throwable) {
    }

    public static void dispatchShowMessage(DayTradeView view, String message) {
    }

    public static void dispatchSetRefreshing(DayTradeView view, boolean refreshing) {
    }

    public static void dispatchShowData(DayTradeView view, Object data) {
    }
}
