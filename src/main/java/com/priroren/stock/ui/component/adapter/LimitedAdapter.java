/*
 * Caps how many rows of the shared list are shown at a limit that can be changed at run time.
 */
package com.priroren.stock.ui.component.adapter;

import android.content.Context;

import java.util.List;

public abstract class LimitedAdapter<T> extends BaseRecyclerAdapter<T> {
    private int limit = Integer.MAX_VALUE;

    public LimitedAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // A limit of -1 means no cap, and so does the default Integer.MAX_VALUE. For example, a
        // limit of 3 shows 3 of 10 items but both of 2 items.
        if (limit != -1 && data != null && limit <= data.size())
            return limit;
        return data == null?0 : data.size();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }
}
