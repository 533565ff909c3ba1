package com.priroren.stock.ui.component.edittext.listener;

/**
 * Told of each text change of a code input, and when the input is complete.
 */
public interface TextChangeListener {
    void onTextChange(CharSequence text);

    void onFinish();
}
