/*
 * Shows dividend plan cards in a data reply. Each row is inflated from a fixed layout and filled
 * with the year, plan and date of a RobotReplayBlockData from mDataList. The context field must be
 * set before rows are created or bound, because both inflation and the dp conversion use it. The
 * first row gets a smaller top padding than the rest.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.AskStockReplyData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

/**
 * 数据回复：分红方案卡片
 */

public class AskStockDataFHAdapter extends RecyclerListBaseAdapter {

    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout's root layout parameters are dropped and the row takes
        // the list's default parameters.
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_fenhong, null);
        FenHongViewHolder holder = new FenHongViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every entry in mDataList must be a RobotReplayBlockData, or this cast throws.
        AskStockReplyData.RobotReplayBlockData blockData = (AskStockReplyData.RobotReplayBlockData) mDataList.get(i);
        FenHongViewHolder holder = (FenHongViewHolder) viewHolder;
        holder.yearView.setText(blockData.getYear());
        holder.detailView.setText(blockData.getPlan());
        holder.dateView.setText(blockData.getDataTime());

        // Padding is set in both branches so a recycled row never keeps the first row's 15dp.
        // Other rows get 20dp, and left, right and bottom are reset to 0.
        if(i == 0){
            holder.itemView.setPadding(0, ScreenUtil.dp2px(15,context),0,0);
        }else{
            holder.itemView.setPadding(0,ScreenUtil.dp2px(20,context),0,0);
        }
    }

    class FenHongViewHolder extends RecyclerView.ViewHolder {
        TextView yearView;
        TextView detailView;
        TextView dateView;

        public FenHongViewHolder(View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.year_tv);
            detailView = itemView.findViewById(R.id.detail_tv);
            dateView = itemView.findViewById(R.id.date_tv);
        }
    }
}
