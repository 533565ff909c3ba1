package com.priroren.stock.ui.component.rv;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * What the calendar screens use of their list adapters (implemented by
 * {@link BaseRecyclerAdapter}): replacing and appending the data, the data list, and item clicks.
 */
public abstract class RvCommonAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public abstract void setData(List<T> data);

    public abstract void appendData(List<T> data);

    /** Appends the items. */
    public void addData(List<T> data) {
        appendData(data);
    }

    /** The adapter's data list. */
    public abstract List<T> getMDatas();

    public abstract void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener2<T> clickListener);
}
