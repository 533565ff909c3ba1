/*
 * Shows stock quote rows built from StockData entries in mDataList: the name, the price formatted
 * by ColorUtil, and the up-down rate in a color chosen from that rate. The price text stays in its
 * layout color; only the rate is colored. Every row is tagged with its data object and shares one
 * clickListener. context must be set before rows are created.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.AskStockReplyData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

/**
 * 股票行情
 */

public class AskStockDataStockAdapter extends RecyclerListBaseAdapter {

    Context context;
    View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_stock, null);
        StockViewHolder holder = new StockViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every entry must be a StockData, or this cast throws.
        AskStockReplyData.StockData stockData = (AskStockReplyData.StockData)mDataList.get(i);
        StockViewHolder holder = (StockViewHolder) viewHolder;

        // Full-width parameters are set on every bind, because the row was inflated without a
        // parent.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.itemView.setTag(stockData);
        holder.itemView.setOnClickListener(clickListener);
        holder.nameView.setText(stockData.getStockName());
        // The price goes through the same formatter as the rate, but gets no color.
        holder.priceView.setText(ColorUtil.formatText(stockData.getPrice()));
        holder.rateView.setTextColor(ColorUtil.getRateColor(stockData.getUpDownRate()));
        holder.rateView.setText(ColorUtil.formatText(stockData.getUpDownRate()));
    }

    class StockViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView priceView;
        TextView rateView;

        public StockViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.stock_name_tv);
            priceView = itemView.findViewById(R.id.price_tv);
            rateView = itemView.findViewById(R.id.rate_tv);
        }
    }

}
