package com.priroren.stock.chatroom.common.rcyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of chat-room items; the callback tells each item's view type and makes the row for a
 * type, and every row is told its adapter before it shows its item.
 */
public class TRcyAdapter<T> extends RecyclerView.Adapter<TRcyViewHolder> {

    /** Chooses the row of each item. */
    public interface AdapterCallback {
        int getItemViewType(Object item);

        TRcyViewHolder createViewHolder(Context context, int viewType);
    }

    protected final Context context;
    protected final List<T> data;
    private final AdapterCallback callback;

    public TRcyAdapter(Context context, List<T> data, AdapterCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        return callback.getItemViewType(data.get(position));
    }

    @Override
    public TRcyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TRcyViewHolder holder = callback.createViewHolder(parent.getContext(), viewType);
        holder.init();
        return holder;
    }

    @Override
    public void onBindViewHolder(TRcyViewHolder holder, int position) {
        holder.adapter = this;
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
