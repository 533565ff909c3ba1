package com.priroren.stock.ui.component.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Quick adapter whose whole list is replaced at once ({@link #freshList}); the base of the
 * binding-created list adapters.
 */
public abstract class BrAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BrAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Replaces the items with the list. */
    public void freshList(List<T> list) {
        setNewData(list);
    }
}
