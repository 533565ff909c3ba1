/*
 * Declares a one-method listener that reports a selected int id.
 */
package com.priroren.stock.ui;

public interface IntSelectListener {
    void onSelect(int selectedId);
}
