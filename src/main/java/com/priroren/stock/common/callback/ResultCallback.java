package com.priroren.stock.common.callback;

/**
 * Callback with no arguments, called once an operation completes. The success or failure of the
 * operation is not passed on.
 */
public interface ResultCallback {
    void onFinished();

    /** The back key ends the operation too. */
    default void onBackKey() {
        onFinished();
    }
}
