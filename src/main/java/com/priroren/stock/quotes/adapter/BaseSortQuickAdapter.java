/*
 * Holds two lists and hands the one selected by usePrimary to a. updateList stores a list in its
 * slot and forwards it only when that slot is active. setUsePrimary switches slots and forwards
 * the stored list, which is null if that slot was never filled.
 */
package com.priroren.stock.quotes.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseSortQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private List<T> primaryList;
    private List<T> secondaryList;
    private boolean usePrimary = true;

    public BaseSortQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void updateList(boolean isPrimary, List<T> list) {
        if (isPrimary) {
            primaryList = list;
        } else {
            secondaryList = list;
        }
        // Example: with usePrimary true, updateList(false, L) only stores L, and a later
        // setUsePrimary(false) forwards it.
        if (usePrimary == isPrimary) {
            a(list);
        }
    }

    public void setUsePrimary(boolean usePrimary) {
        this.usePrimary = usePrimary;
        if (usePrimary) {
            a(primaryList);
        } else {
            a(secondaryList);
        }
    }
}
