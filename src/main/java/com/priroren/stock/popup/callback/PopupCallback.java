/*
 * Declares a confirm and a cancel result for a popup's two outcomes.
 */
package com.priroren.stock.popup.callback;

public interface PopupCallback {
    void onConfirm();

    void onCancel();
}
