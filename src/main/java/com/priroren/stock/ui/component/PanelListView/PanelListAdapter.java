/*
 * Feeds a ListView from a list of items, inflating a row only when the list offers no view to
 * reuse and keeping that row's PanelItemHolder in the view's tag. Each getView passes holder, item
 * and position through bindItem to convert, which subclasses override.
 */
package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the panel tables: each row is inflated from the layout once and filled by
 * {@link #bindItem} (which by default hands on to {@link #convert}).
 */
public abstract class PanelListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> dataList;
    private final int layoutId;

    public PanelListAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        // A null list is replaced by a private empty one, so the adapter shows no rows and never
        // sees items the caller adds later.
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of an exception.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PanelItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new PanelItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PanelItemHolder) convertView.getTag();
        }
        // The list handed on holds just the row itself.
        ArrayList<View> views = new ArrayList<>();
        views.add(convertView);
        bindItem(holder, getItem(position), position, views);
        return convertView;
    }

    public void bindItem(PanelItemHolder holder, T item, int position, ArrayList<View> views) {
        convert(holder, item, position, views);
    }

    /**
     * Does nothing by default, so a subclass that overrides neither method leaves rows as
     * inflated.
     */
    public void convert(PanelItemHolder holder, T item, int position, ArrayList<View> views) {
    }
}
