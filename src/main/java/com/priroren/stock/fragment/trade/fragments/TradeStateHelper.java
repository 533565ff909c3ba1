/*
 * Static methods that ignore their callback argument: both checks always return true, and
 * onStateChanged does nothing.
 */
package com.priroren.stock.fragment.trade.fragments;

/**
 * PopupCallback 的默认实现
 */
public final class TradeStateHelper {

    public static boolean isAvailable(AccountSelectPopup.PopupCallback callback) {
        return true;
    }

    public static boolean isSupported(AccountSelectPopup.PopupCallback callback) {
        return true;
    }

    public static void onStateChanged(AccountSelectPopup.PopupCallback callback) {
    }
}
