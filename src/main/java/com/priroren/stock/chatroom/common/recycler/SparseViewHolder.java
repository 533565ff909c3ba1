/*
 * Caches an item's child views by id, so each findViewById lookup runs once per holder instead of
 * on every bind.
 */
package com.priroren.stock.chatroom.common.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SparseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;

    public SparseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int id) {

        // SparseArray.get returns null both for a missing key and for a stored null, so an id
        // absent from the layout is looked up again on every call.
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) v;
    }
}
