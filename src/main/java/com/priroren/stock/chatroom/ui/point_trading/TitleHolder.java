package com.priroren.stock.chatroom.ui.point_trading;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder holder built with a null item view, like EmptyHolder.
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    protected TitleHolder() {
        super(null);
    }
}
