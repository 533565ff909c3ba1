package com.priroren.stock.ui.component.edittext.listener;

/**
 * Told of each text change of a code input, and when the input is complete. Screens override
 * either name of the change callback.
 */
public interface TextChangeListener {
    void onFinish();

    default void onTextChange(CharSequence text) {
        onTextChanged(text);
    }

    default void onTextChanged(CharSequence text) {
    }
}
