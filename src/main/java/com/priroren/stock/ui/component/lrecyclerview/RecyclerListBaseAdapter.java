/*
 * Keeps adapter items in one ArrayList and pairs each change to that list with the matching
 * RecyclerView notify call, so the view refreshes or animates the right rows.
 */
package com.priroren.stock.ui.component.lrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("all")
public class RecyclerListBaseAdapter<bsType> extends RecyclerView.Adapter{
    protected Context mContext;
    /**
     * Both getters return this same instance, so edits made through them skip the notify calls
     * below.
     */
    protected ArrayList<bsType> mDataList = new ArrayList<>();


    public void remove(int position ){
        // This guards only against an empty list; position must still be in 0..size-1 or ArrayList
        // throws IndexOutOfBoundsException.
        if(mDataList.size() >0){
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDataList(Collection<bsType> list) {
        // Refills the same list instance rather than replacing it, then redraws every row because
        // no per-item change is worked out.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<bsType> list) {
        // The inserted range starts at the old size: with 5 items, adding 3 notifies positions 5
        // to 7. An empty collection makes addAll return false, so nothing is notified.
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public Collection<bsType> getmDataList() {
        return mDataList;
    }



    public List<bsType> getDataList() {
        return mDataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
