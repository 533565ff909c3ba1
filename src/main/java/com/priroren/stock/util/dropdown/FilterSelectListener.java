/*
 * Receives the clicked row's position and text from AnimUtils.show.
 */
package com.priroren.stock.util.dropdown;

public interface FilterSelectListener {
    void onItemSelected(int position, String text);
}
