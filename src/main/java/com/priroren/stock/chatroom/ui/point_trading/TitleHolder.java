package com.priroren.stock.chatroom.ui.point_trading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder holder built on the item view it is given, like EmptyHolder.
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    protected TitleHolder(View itemView) {
        super(itemView);
    }
}
