package com.priroren.stock.chatroom.ui.point_trading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder holder; it carries no layout of its own, only the item view it is given.
 */
public class EmptyHolder extends RecyclerView.ViewHolder{

    protected EmptyHolder(View itemView) {
        super(itemView);
    }
}
