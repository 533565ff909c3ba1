package com.priroren.stock.util.filter;

/**
 * A dropdown row was chosen, reported as onFilterSelected; it stands in
 * {@link com.priroren.stock.util.dropdown.FilterSelectListener}.
 */
public interface FilterSelectListener extends com.priroren.stock.util.dropdown.FilterSelectListener {

    void onFilterSelected(int position, String text);

    @Override
    default void onItemSelected(int position, String text) {
        onFilterSelected(position, text);
    }
}
