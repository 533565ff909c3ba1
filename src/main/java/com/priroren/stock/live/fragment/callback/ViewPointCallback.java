/*
 * A single callback that asks its implementer to refresh; it takes no arguments and returns
 * nothing.
 */
package com.priroren.stock.live.fragment.callback;

public interface ViewPointCallback {
    void refresh();
}
