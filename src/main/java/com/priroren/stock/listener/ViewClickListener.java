/*
 * Wraps a click so the view, together with a position fixed when the listener is built, is passed
 * to a ClickCallback; each click forwards that same position.
 */
package com.priroren.stock.listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and sent unchanged on every click, so a reused view needs a new
     * listener to report a different position.
     */
    final int position;
    final ClickCallback callback;

    public ViewClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }
}
