package com.priroren.stock.chatroom.common.rcyAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a chat-room list: init() looks up its views once, bind(data) shows one item. The
 * adapter that binds it is kept in {@link #adapter}.
 */
public abstract class TRcyViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerView.Adapter adapter;

    /** The row's place in the list when it last showed an item. */
    protected int position;

    public TRcyViewHolder(View itemView) {
        super(itemView);
    }

    /** Looks up the views of the row; call once after creating the holder. */
    public void init() {
        initViews();
    }

    /** Shows one item in the row. */
    public void bind(Object data) {
        position = getAdapterPosition();
        bindData(data);
    }

    protected <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    protected <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    protected abstract void initViews();

    protected abstract void bindData(Object data);
}
