// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the decompiled name (a.a.c) under which some
// callers use com.chad.library.adapter.base.BaseQuickAdapter: w is convert, and the listeners j, h,
// k are OnItemClickListener (A1), OnItemChildClickListener (x0) and OnItemLongClickListener (Q).
// It extends the a.a.BaseQuickAdapter name so that callers holding either name get this adapter.
package com.chad.library.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class c_2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface j extends BaseQuickAdapter.OnItemClickListener {
        void A1(c_2 adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            A1(adapter instanceof c_2 ? (c_2) adapter : null, view, position);
        }
    }

    public interface h extends BaseQuickAdapter.OnItemChildClickListener {
        void x0(c_2 adapter, View view, int position);

        @Override
        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            x0(adapter instanceof c_2 ? (c_2) adapter : null, view, position);
        }
    }

    public interface k extends com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener {
        boolean Q(c_2 adapter, View view, int position);

        @Override
        default boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            return Q(adapter instanceof c_2 ? (c_2) adapter : null, view, position);
        }
    }

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public c_2(List<T> data) {
        super(data);
    }

    public c_2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(K helper, T item) {
        w(helper, item);
    }

    protected abstract void w(K helper, T item);

    public void setOnItemClickListener(j listener) {
        super.setOnItemClickListener(listener);
    }

    public void setOnItemChildClickListener(h listener) {
        super.setOnItemChildClickListener(listener);
    }

    public void setOnItemLongClickListener(k listener) {
        super.setOnItemLongClickListener(listener);
    }
}
