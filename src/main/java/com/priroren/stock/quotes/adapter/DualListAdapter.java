/*
 * Keeps two lists behind one adapter and passes only the list for the current mode to R0, both
 * when the mode flips and when either list is set. A list stored for the hidden mode reaches R0
 * only on the next switch to that mode. Switching to a mode whose list was never set passes null.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class DualListAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private List<T> primaryList;
    private List<T> secondaryList;
    private boolean showPrimary = true;

    public DualListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setShowPrimary(boolean showPrimary) {
        this.showPrimary = showPrimary;

        if (showPrimary) {
            R0(primaryList);
        } else {
            R0(secondaryList);
        }
    }

    public boolean isShowPrimary() {
        return showPrimary;
    }

    public void setListData(boolean isPrimary, List<T> list) {
        if (isPrimary) {
            this.primaryList = list;
        } else {
            this.secondaryList = list;
        }

        if (showPrimary == isPrimary) {
            R0(list);
        }
    }
}
