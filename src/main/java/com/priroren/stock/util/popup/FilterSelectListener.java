package com.priroren.stock.util.popup;

/**
 * A dropdown row was chosen; it stands in {@link com.priroren.stock.util.dropdown.FilterSelectListener}.
 */
public interface FilterSelectListener extends com.priroren.stock.util.dropdown.FilterSelectListener {
}
