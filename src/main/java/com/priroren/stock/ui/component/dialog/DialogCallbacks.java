package com.priroren.stock.ui.component.dialog;

/**
 * Holder of the dialog action callback under the name some dialogs use.
 */
public class DialogCallbacks {

    /** Confirm and cancel of a dialog. */
    public interface DialogActionListener extends com.priroren.stock.ui.component.dialog.callback.DialogActionListener {
    }
}
