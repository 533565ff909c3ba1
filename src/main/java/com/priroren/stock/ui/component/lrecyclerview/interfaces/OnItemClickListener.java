package com.priroren.stock.ui.component.lrecyclerview.interfaces;

import android.view.View;

/**
 * Click and long click on an item of the inner adapter; the position excludes the header views.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
