package com.priroren.stock.tool;

import android.widget.EditText;

/**
 * The default handling of {@link InputListener} events: a success with a value counts as a plain
 * success; the other events need no handling.
 */
public final class ListenerNotifier {

    private ListenerNotifier() {
    }

    public static void notifyInput(InputListener listener, EditText editText, EditText confirmEditText) {
    }

    public static void notifyInputViews(InputListener listener, EditText editText, EditText confirmEditText) {
        listener.onInputChanged(editText, confirmEditText);
    }

    public static void notifySuccess(InputListener listener, String value) {
        listener.onSuccess();
    }

    public static void notifyCancel(InputListener listener) {
    }

    public static void notifyDismiss(InputListener listener) {
    }

    public static void notifyError(InputListener listener) {
    }
}
