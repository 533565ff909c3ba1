/*
 * Shows key/value pairs as a single-choice list of labels and highlights the row whose key equals
 * selectedKey. Unlike the default-select variant, nothing is highlighted until a key comes from
 * the constructor, setSelectedKey or a click. Clicks store the key, notify the listener and
 * re-bind all rows through notifyDataSetChanged, so selection is tracked by key, not position.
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

public class KeyValueSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<KeyValueString> items = new ArrayList<>();
    private Context context;
    /**
     * Empty means no row is highlighted, as long as no item's key is itself empty.
     */
    private String selectedKey = "";
    OnItemSelectListener listener;

    /**
     * An empty or null selectedKey keeps the empty default, and an empty or null list keeps the
     * adapter's own empty list instead of the caller's.
     */
    public KeyValueSelectAdapter( Context context, List<KeyValueString> items, String selectedKey) {
        this.context = context;
        if(!StringUtil.isListEmpty(items))
            this.items = items;
        if(!StringUtil.isEmpty(selectedKey)){
            this.selectedKey = selectedKey;
        }
    }

    private void onItemClicked(String key, int pos, View v) {
        selectedKey = key;
        if(null != listener) {
            listener.onItemSelected(key, pos);
        }
        // Re-binding every row clears the highlight on the previously chosen item.
        notifyDataSetChanged();
    }

    public void clearSelection(){
        selectedKey = "";
        notifyDataSetChanged();
    }

    /**
     * Returns the empty string when nothing is selected or after clearSelection.
     */
    public String getSelectedKey(){
        return selectedKey;
    }
    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            String name = items.get(position).getValue();
            String key = items.get(position).getKey();
            holder.setText(R.id.tvName,name);
            // Recycled holders may still carry the selected style, so each bind sets background
            // and text colour for both outcomes.
            holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_normal);
            holder.setTextColor(R.id.tvName, context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.A8B1C9:R.color.D1D1E8));
            if(selectedKey.equals(key)){
                holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_selected);
                holder.setTextColor(R.id.tvName,context.getResources().getColor(R.color.c4));
            } else {
                holder.setBackgroundRes(R.id.tvName, R.drawable.shape_trade_grid_item_normal);
                holder.setTextColor(R.id.tvName, context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.A8B1C9:R.color.D1D1E8));
            }
            // The listener gets the position as it was when this row was bound.
            holder.setOnClickListener(R.id.tvName, view -> onItemClicked(key, position, view));
        } catch (Exception e) {
            // Exceptions while binding are printed, and the row is left partly updated.
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tjz_stock_list_select_item,parent,false));
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the highlight changes, and the listener is not called.
     */
    public void setSelectedKey(String key){
        this.selectedKey = key;
        notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onItemSelected(String key, int pos);
    }
}
