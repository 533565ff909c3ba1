package com.priroren.stock.chatroom.common.adapter;

import android.view.View;

/**
 * An adapter of a message list that frees what a row holds (pictures, players) when the list
 * recycles the row.
 */
public interface RecyclableAdapter {
    void onViewRecycled(View itemView);
}
