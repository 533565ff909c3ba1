/*
 * Base adapter for list views that shows a single placeholder row when its data is null or empty,
 * and otherwise hands each row to a subclass. getCount and getItemViewType both test showEmptyView
 * and the data to choose between the placeholder and the real rows. getView uses that choice to
 * take either the empty-row chain or the item-row chain. Rows are built through the nested
 * ViewHolder, which inflates a layout once, stores itself in the row's tag for reuse and caches
 * child lookups by id.
 */
package com.priroren.stock.ui.component;

import com.priroren.stock.R;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Holds the one Object added by the list constructor, so its size is the single placeholder
     * row that getCount reports for empty data.
     */
    protected List placeholderItems = new ArrayList<>();
    protected boolean showEmptyView = true;

    /**
     * May be null; getCount, getItem and addData treat null as no rows.
     */
    protected List<T> data;

    public BaseListAdapter() {
        // Delegates to the list constructor, so the placeholder object is added on this path too.
        this(null);
    }

    /**
     * The empty-state row. Subclasses override this or one of the other names below
     * (createEmptyHolder, createEmptyView, getEmptyView); the last one gives the default row.
     */
    protected ViewHolder getEmptyHolder(int position, View convertView, ViewGroup parent) {
        return createEmptyHolder(position, convertView, parent);
    }

    protected ViewHolder createEmptyHolder(int position, View convertView, ViewGroup parent) {
        return createEmptyView(position, convertView, parent);
    }

    protected ViewHolder createEmptyView(int position, View convertView, ViewGroup parent) {
        return getEmptyView(position, convertView, parent);
    }

    protected ViewHolder getEmptyView(int position, View convertView, ViewGroup parent) {
        // Inflates the empty-row layout only when convertView is null; a recycled row reuses the
        // holder stored in its tag.
        ViewHolder holder = ViewHolder.getHolder(convertView, parent, 2131493166);
        TextView emptyTextView = holder.findView(R.id.emptyText);
        emptyTextView.setText("暂无数据");
        return holder;
    }

    public List<T> getData() {
        return data;
    }

    public void setShowEmptyView(boolean showBlankView){
        this.showEmptyView = showBlankView;
    }
    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Empties the rows. The list handed to setData is left as it is: the adapter takes a new one.
     */
    public void clear() {
        this.data = new ArrayList<>();
    }

    /**
     * Appends rows after the current ones (paging). The rows are copied into a list of the
     * adapter's own, since setData may have been handed a view of the caller's list.
     */
    public void addData(List<T> more) {
        List<T> merged = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        merged.addAll(more);
        this.data = merged;
    }

    public BaseListAdapter(List<T> data) {
        this.data = data;
        // Adds the one placeholder whose count getCount returns for an empty list.
        this.placeholderItems.add(new Object());
    }

    @Override
    public int getCount() {
        // Example: showEmptyView true and data null gives 1 (the placeholder); showEmptyView false
        // and data null gives 0; three items give 3 in either mode.
        if (showEmptyView) {
            if (data == null || data.isEmpty()) {
                return placeholderItems.size();
            }
        }
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for empty data, including the placeholder position 0; otherwise position
        // must be a valid index into data.
        return data == null || data.isEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmptyView) {
            if (data == null || data.isEmpty()) {
                // This value marks the placeholder row; getView checks for it to pick the
                // empty-row chain.
                return -999;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType also tests showEmptyView, so the empty chain is reached only when the
        // flag is on and there is no data.
        if (showEmptyView && getItemViewType(position) == -999) {
            return getEmptyHolder(position, convertView, parent).getRootView();
        }
        return getItemHolder(position, convertView, parent).getRootView();
    }

    @Override
    public int getViewTypeCount() {
        // The placeholder and item rows are declared as two view types only when the empty view is
        // enabled.
        if (showEmptyView) {
            return 2;
        }
        return super.getViewTypeCount();
    }

    /**
     * The row of an item. Subclasses override this or one of the other names below
     * (bindItemView, createView, getItemView).
     */
    protected ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
        return bindItemView(position, convertView, parent);
    }

    protected ViewHolder bindItemView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    protected ViewHolder createView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected ViewHolder getItemView(int position, View convertView, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no item row");
    }


    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private View itemView;

        /**
         * Inflates with attachToRoot false so the list attaches the row itself, and tags the row
         * with this holder so getHolder can recover it from a recycled view.
         */
        private ViewHolder(ViewGroup parent, int layoutId) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            itemView.setTag(this);
        }

        /**
         * When convertView is given, layoutId is not used and the holder from its tag is returned,
         * so the recycled view must have been created through this class.
         */
        public static ViewHolder getHolder(View convertView, ViewGroup parent, int layoutId) {
            if (convertView == null) {
                return new ViewHolder(parent, layoutId);
            } else {
                return (ViewHolder) convertView.getTag();
            }
        }

        public static ViewHolder get(View convertView, ViewGroup parent, int layoutId) {
            return getHolder(convertView, parent, layoutId);
        }

        public View getConvertView() {
            return itemView;
        }

        public <T extends View> T findViewById(int id) {
            return findView(id);
        }

        public <T extends View> T getView(int id) {
            return findView(id);
        }

        public android.widget.TextView getTextView(int id) {
            return findView(id);
        }

        public View getRootView() {
            return itemView;
        }

        /**
         * Looks a child up once and caches it in the SparseArray by id, so later calls skip
         * findViewById. The cast is unchecked, so a wrong target type throws ClassCastException
         * where the caller assigns the result.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }

            return (T) view;
        }

    }
}
