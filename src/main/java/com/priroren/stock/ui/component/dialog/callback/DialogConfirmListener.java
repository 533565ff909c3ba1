/*
 * Single-method callback for a dialog action, taking no arguments.
 */
package com.priroren.stock.ui.component.dialog.callback;

public interface DialogConfirmListener {
    void onAction();
}
