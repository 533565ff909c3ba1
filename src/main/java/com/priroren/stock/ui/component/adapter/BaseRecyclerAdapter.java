/*
 * Adapts a list of items to a RecyclerView in which each item's view type doubles as the layout
 * resource to inflate. getItemViewType asks the subclass's getItemType, onCreateViewHolder
 * inflates that id, and onBindViewHolder hands the item, its position and the same id to bindItem.
 * The adapter stores a reference to the caller's list rather than a copy, so appendData grows that
 * list in place and setData swaps it. ViewHolder caches child views by id and offers chainable
 * setters for bindItem to use, while item clicks and changes in emptiness go out through the
 * listener interfaces declared below.
 */
package com.priroren.stock.ui.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.rv.RvCommonAdapter;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RvCommonAdapter<T> {


    /**
     * Fills a holder for one item. layoutId is the value getItemType returned for this position
     * and equals holder.viewType, so a subclass that uses several layouts can branch on it.
     */
    protected abstract void bindItem(final ViewHolder holder, T entity, final int position, int layoutId);

    /**
     * Must return a layout resource id, because onCreateViewHolder passes the value straight to
     * inflate; returning the same id for every position gives a single-layout list.
     */
    public abstract int getItemType(int position, T entity);

    protected Context context;
    public List<T> data;
    protected LayoutInflater inflater;

    private OnEmptyChangeListener emptyChangeListener;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    private void notifyEmptyChange() {
        if (emptyChangeListener != null)
            emptyChangeListener.onEmptyChanged(isListEmpty(data));
    }

    /**
     * Appends in place and redraws everything. Null or empty input is ignored, and nothing happens
     * while the adapter holds no list. The empty listener is not told here, only by setData.
     */
    public void appendData(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (this.data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
    protected boolean isListEmpty(List<T> list) {
        if (list == null)
            return true;
        if (list.size() == 0)
            return true;
        return false;
    }

    @Override
    public List<T> getMDatas() {
        return data;
    }

    public boolean isEmpty() {
        return isListEmpty(data);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Positions past the end of the list, or null entries, return early and leave the recycled
        // holder showing whatever it showed last.
        final T item = position < data.size() ? data.get(position) : null;
        if (item == null)
            return;
        // The click listener is rebuilt on every bind and reports the position from bind time.
        // itemClickListener is read only when the click happens, so a listener set after binding
        // still receives clicks.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position, holder);
                }
            }
        });
        bindItem(holder, item, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemType(position, data.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutId) {
        // The viewType argument is the layout id chosen by getItemType. Inflating against
        // viewGroup without attaching keeps the layout's own layout params.
        View v = inflater.inflate(layoutId, viewGroup, false);
        return new ViewHolder(v, layoutId);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
        notifyEmptyChange();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SparseArrayCompat<View> views;
        public View view;
        public int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.view = itemView;
            views = new SparseArrayCompat<>();
            this.viewType = viewType;
        }

        private <T extends View> T findView(@IdRes int id) {
            return this.view.findViewById(id);
        }

        public static ViewHolder create(Context context,int layoutId) {
            // Inflates with no parent, so the layout root's layout_ attributes are not applied;
            // the layout id is also stored as the view type.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            return new ViewHolder(view, layoutId);
        }

        public ViewHolder setBackgroundColor2(int viewId, String color) {
            View view = getView(viewId);
            // Color.parseColor accepts strings such as "#RRGGBB" or a named color and throws
            // IllegalArgumentException for anything it cannot parse.
            view.setBackgroundColor(Color.parseColor(color));
            return this;
        }

        public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
            View view = getView(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        public ViewHolder setTextColor2(int textViewId, int color) {
            TextView textView = getView(textViewId);
            textView.setTextColor(color);
            return this;
        }

        public ViewHolder setText2(int textViewId, String value) {
            TextView textView = getView(textViewId);
            textView.setText(value);
            return this;
        }

        public ViewHolder setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            // Hidden views use GONE, so they take no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        @SuppressWarnings({"unchecked"})
        public <T extends View> T getView(@IdRes int viewId) {
            // Each id is looked up once per holder and cached. An id that is not found stores
            // null, which reads back as absent, so it is searched again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = findView(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }

    public void setOnDataEmptyChangeListener(OnEmptyChangeListener listener) {
        this.emptyChangeListener = listener;
    }

    public static interface OnEmptyChangeListener {
        void onEmptyChanged(boolean isEmpty);
    }

    private OnItemClickListener2<T> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener2<T> clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(T item, int position, ViewHolder viewHolder);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, OnEmptyChangeListener emptyChangeListener) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.emptyChangeListener = emptyChangeListener;
    }


}
