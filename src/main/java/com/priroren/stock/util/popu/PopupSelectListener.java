package com.priroren.stock.util.popu;

/**
 * A dropdown row was chosen, reported as onTabChanged; it stands in
 * {@link com.priroren.stock.util.dropdown.FilterSelectListener}.
 */
public interface PopupSelectListener extends com.priroren.stock.util.dropdown.FilterSelectListener {

    void onTabChanged(int position, String text);

    @Override
    default void onItemSelected(int position, String text) {
        onTabChanged(position, text);
    }
}
