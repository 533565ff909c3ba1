/*
 * Shows key/value pairs as a single-choice list of labels and highlights the row whose key matches
 * selectedKey. When nothing is chosen yet, it selects an item on its own. Binding reads
 * selectedKey, and clicks write it and tell the listener. Every change calls notifyDataSetChanged
 * so all rows re-bind and only the matching key is highlighted, tracked by key rather than
 * position.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KeyValueDefaultSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<KeyValueString> items = new ArrayList<>();
    private Context context;
    /**
     * Empty means no choice yet and triggers auto-selection while binding; clearSelection uses
     * "-1" instead, so no row is auto-selected after clearing.
     */
    private String selectedKey = "";
    OnDefaultItemSelectListener listener;

    /**
     * A null or empty list leaves the adapter's own empty list in place, so items added to the
     * caller's list later are not seen; a non-empty list is kept by reference.
     */
    public KeyValueDefaultSelectAdapter( Context context, List<KeyValueString> items) {
        this.context = context;
        if(!StringUtil.isListEmpty(items))
            this.items = items;
    }

    private void onItemClicked(String key, int pos, View v) {
        selectedKey = key;
        if(null != listener) {
            listener.onItemSelected(key, pos);
        }
        // Re-binding every row removes the highlight from the previously selected item.
        notifyDataSetChanged();
    }

    public void clearSelection(){
        selectedKey = "-1";
        notifyDataSetChanged();
    }

    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            String name = items.get(position).getValue();
            String key = items.get(position).getKey();
            holder.setText(R.id.tvName,name);
            // with no selection yet, the first bound item becomes selected
            if(StringUtil.isEmpty(selectedKey)){
                selectedKey = key;
            }
            // Holders are recycled, so every bind sets background and text colour for both the
            // selected and the normal case.
            holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_normal);
            holder.setTextColor(R.id.tvName, context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.A8B1C9:R.color.D1D1E8));
            if(selectedKey.equals(key)){
                holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_selected);
                holder.setTextColor(R.id.tvName, context.getResources().getColor(R.color.c4));
            } else {
                holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_normal);
                holder.setTextColor(R.id.tvName, context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.A8B1C9:R.color.D1D1E8));
            }
            // The position captured at bind time is passed to the listener along with the key.
            holder.setOnClickListener(R.id.tvName, view -> onItemClicked(key, position, view));
        } catch (Exception e) {
            // Any exception while binding is printed, and the row keeps whatever was set before
            // it.
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tjz_stock_list_select_item_default,parent,false));
    }

    public void setOnDefaultItemSelectListener(OnDefaultItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the highlight changes and the listener is not called; an empty key lets the next bind
     * auto-select again.
     */
    public void setSelectedKey(String key){
        this.selectedKey = key;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public interface OnDefaultItemSelectListener {
        void onItemSelected(String key, int pos);
    }
}
