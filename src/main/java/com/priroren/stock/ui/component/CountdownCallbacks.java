package com.priroren.stock.ui.component;

/**
 * What a countdown listener does when the countdown starts, for listeners with nothing of their
 * own to do then: the text view itself shows the count, so nothing more is needed.
 */
public class CountdownCallbacks {

    public static void onCountdownStart(CountdownTextView.CountdownFinishListener listener) {
        defaultOnCountdownStart(listener);
    }

    public static void defaultOnCountdownStart(CountdownTextView.CountdownFinishListener listener) {
    }
}
