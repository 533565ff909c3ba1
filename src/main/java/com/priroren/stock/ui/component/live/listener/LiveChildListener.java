package com.priroren.stock.ui.component.live.listener;

/**
 * Choice of the live radio group: the first button picks the standard definition stream, the
 * second the high definition one.
 */
public interface LiveChildListener {
    void onLowDefinitionSelected();

    void onHighDefinitionSelected();
}
