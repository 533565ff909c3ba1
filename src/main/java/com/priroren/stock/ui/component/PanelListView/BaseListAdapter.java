package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the stock tables: each row is inflated from the layout once, and
 * {@link #convert} fills it for the item. The list is the caller's, so changes to it show after
 * notifyDataSetChanged. Its field is named apart from the callers' own lists (a subclass inside a
 * screen that reads its screen's dataList, replaced on each answer, reads that one).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> items;
    private final int layoutId;

    public BaseListAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.items = dataList != null ? dataList : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ListItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        ArrayList<View> views = new ArrayList<>();
        views.add(convertView);
        convert(holder, getItem(position), position, views);
        return convertView;
    }

    /** Fills a row; subclasses override this or one of the other names (convertItem, bindView). */
    public void convert(ListItemHolder holder, T item, int position, ArrayList<View> views) {
        convertItem(holder, item, position, views);
    }

    public void convertItem(ListItemHolder holder, T item, int position, ArrayList<View> views) {
        bindView(holder, item, position, views);
    }

    public void bindView(ListItemHolder holder, T item, int position, ArrayList<View> views) {
    }
}
