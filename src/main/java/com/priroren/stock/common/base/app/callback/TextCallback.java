package com.priroren.stock.common.base.app.callback;

/**
 * Receives a text, such as a message to show.
 */
public interface TextCallback {
    void onText(String text);
}
