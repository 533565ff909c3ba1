/*
 * Callback for a popup being shown (true) or dismissed (false).
 */
package com.priroren.stock.ui.component.popup.listener;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
