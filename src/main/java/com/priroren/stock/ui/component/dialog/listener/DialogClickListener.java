/*
 * Callback contract for a dialog's main click and its cancel click.
 */
package com.priroren.stock.ui.component.dialog.listener;

public interface DialogClickListener {
    void onDialogClick();

    void onDialogCancelClick();
}
