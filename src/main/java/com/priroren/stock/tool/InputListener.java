package com.priroren.stock.tool;

import android.widget.EditText;

/**
 * Listener of the trade login and password dialogs. Every event has a default (see
 * {@link ListenerNotifier}), so a listener overrides only the events it needs.
 */
public interface InputListener {

    /** The dialog's input views are ready. */
    default void onInputChanged(EditText editText, EditText confirmEditText) {
        ListenerNotifier.notifyInput(this, editText, confirmEditText);
    }

    default void onInputViews(EditText editText, EditText confirmEditText) {
        ListenerNotifier.notifyInputViews(this, editText, confirmEditText);
    }

    /** The input was accepted, with the value the dialog produced (a password or a type). */
    default void onSuccess(String value) {
        ListenerNotifier.notifySuccess(this, value);
    }

    default void onSuccess() {
    }

    default void onCancel() {
        ListenerNotifier.notifyCancel(this);
    }

    default void onDismiss() {
        ListenerNotifier.notifyDismiss(this);
    }

    default void onError() {
        ListenerNotifier.notifyError(this);
    }
}
