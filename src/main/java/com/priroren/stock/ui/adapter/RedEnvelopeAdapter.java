/*
 * Lists red envelope entries from RedEnvelopeData, showing each one's stock name, market value and
 * quantity. The text size of the market value is chosen from its length. setItems swaps the list
 * and rebinds every row.
 */
package com.priroren.stock.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.RedEnvelopeData;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class RedEnvelopeAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    List<RedEnvelopeData.DataBean> items;
    private Context context;
    public RedEnvelopeAdapter(List<RedEnvelopeData.DataBean> items,Context context) {
        if(items!=null){
            this.items = items;
        }
        if(context!=null){
            this.context = context;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_envelope_detail,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Any exception during binding is printed, and the row keeps its previous content.
        try {
            if (items.get(position)!=null){
                RedEnvelopeData.DataBean bean = items.get(position);
              holder.setText(2131301798,bean.getStockName());
              holder.setText(2131304876,bean.getMarketValue());
              // The market value and the numbers 15, 18 and 6 are passed to pickSizeByLength, so
              // longer values can get a different text size.
              holder.setTextSize(2131304876, ChartDrawUtil.pickSizeByLength(bean.getMarketValue(),15,18,6));
              holder.setText(2131301800,bean.getQuantity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if(items == null){
            return 0;
        }else {
            return items.size();
        }
    }

    /**
     * A null argument keeps the existing list, but the rows are still rebound.
     */
    public void setItems(List<RedEnvelopeData.DataBean> items) {
        if(items!=null){
            this.items = items;
        }
        notifyDataSetChanged();
    }
}
