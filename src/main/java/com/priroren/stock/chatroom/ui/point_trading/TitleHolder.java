package com.priroren.stock.chatroom.ui.point_trading;

import android.support.v7.widget.RecyclerView;

/**
 * Placeholder holder built with a null item view, like EmptyHolder.
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    protected TitleHolder() {
        super(null);
    }
}
