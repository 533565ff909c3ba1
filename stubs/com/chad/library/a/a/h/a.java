// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the decompiled name (a.a.h.a) under which some
// callers use listener.OnItemDragListener: u1 is onItemDragStart, n0 onItemDragMoving, F onItemDragEnd.
package com.chad.library.a.a.h;

import androidx.recyclerview.widget.RecyclerView;

public interface a {
    void u1(RecyclerView.ViewHolder viewHolder, int pos);

    void n0(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void F(RecyclerView.ViewHolder viewHolder, int pos);
}
