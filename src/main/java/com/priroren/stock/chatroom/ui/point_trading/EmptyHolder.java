package com.priroren.stock.chatroom.ui.point_trading;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder holder built with a null item view, so it carries no layout of its own.
 */
public class EmptyHolder extends RecyclerView.ViewHolder{

    protected EmptyHolder() {
        super(null);
    }
}
