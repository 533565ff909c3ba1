package com.priroren.stock.ui.component.dialog;

/**
 * Holder of the dialog click callback under the name some screens use.
 */
public class BackHandler {

    /** The confirm/cancel callback of the dialog fragments; cancel does nothing unless overridden. */
    public interface DialogClickListener extends com.priroren.stock.ui.component.dialog.listener.DialogClickListener {
        @Override
        default void onDialogCancelClick() {
        }
    }
}
