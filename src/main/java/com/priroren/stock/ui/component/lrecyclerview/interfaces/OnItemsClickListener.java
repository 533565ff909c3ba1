package com.priroren.stock.ui.component.lrecyclerview.interfaces;

import android.view.View;

/**
 * Click on one item of a plain adapter, with the item's view and adapter position.
 */
public interface OnItemsClickListener {
    void onItemClick(View view, int position);
}
