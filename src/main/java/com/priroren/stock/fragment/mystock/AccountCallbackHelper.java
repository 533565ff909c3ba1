package com.priroren.stock.fragment.mystock;

import com.priroren.stock.data.entity.OpenAccountBaseData;

/**
 * Static methods only; final, so it cannot be subclassed. Holds the default bodies of
 * OpenAccountListener's optional callbacks, which do nothing.
 */
public final class AccountCallbackHelper {

    // no-op
    public static void notifyStart(OpenAccountListener l) {
    }

    // no-op
    public static void notifyResult(OpenAccountListener l, OpenAccountBaseData data) {
    }

    // no-op
    public static void notifyCancel(OpenAccountListener l) {
    }

    // no-op
    public static void onOpenAccountResult(OpenAccountListener l, OpenAccountBaseData data) {
    }

    // no-op
    public static void onNoAccountData(OpenAccountListener l) {
    }

    // no-op
    public static void onRequestFailed(OpenAccountListener l) {
    }
}
