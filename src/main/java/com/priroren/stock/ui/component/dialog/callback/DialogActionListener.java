/*
 * Callback contract with separate confirm and cancel hooks for dialog actions.
 */
package com.priroren.stock.ui.component.dialog.callback;

public interface DialogActionListener {
    void onConfirm();
    void onCancel();
}
