/*
 * Shows main fund flow cards in a data reply. Each RobotReplayBlockData from mDataList supplies a
 * date, an inflow amount and a proportion. The inflow text is colored by its sign, and the first
 * row gets less top padding than the rest. context must be set before rows are created or bound.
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
 * 数据回复：主力资金卡片
 */

public class AskStockDataZJAdapter extends RecyclerListBaseAdapter {

    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_zijin, null);
        ZJViewHolder holder = new ZJViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every entry must be a RobotReplayBlockData, or this cast throws.
        AskStockReplyData.RobotReplayBlockData blockData = (AskStockReplyData.RobotReplayBlockData)mDataList.get(i);
        ZJViewHolder holder = (ZJViewHolder) viewHolder;
        // yearView shows the date time value in this card.
        holder.yearView.setText(blockData.getDateTime());
        holder.detailView.setText(blockData.getMainInflow());
        holder.percentView.setText(blockData.getMainProportion());

        // The sign comes from the text itself: a leading "-" gets the first color, and anything
        // else, including null, gets the second. The null check keeps startsWith from throwing.
        if(blockData.getMainInflow() != null && blockData.getMainInflow().startsWith("-")){
            holder.detailView.setTextColor(0xFF00A93B);
        }else{
            holder.detailView.setTextColor(0xFFFF424A);
        }

        // Padding is set in both branches so recycled rows do not keep the first row's 15dp. Other
        // rows get 20dp, and left, right and bottom are reset to 0.
        if(i == 0){
            holder.itemView.setPadding(0, ScreenUtil.dp2px(15,context),0,0);
        }else{
            holder.itemView.setPadding(0,ScreenUtil.dp2px(20,context),0,0);
        }
    }


    class ZJViewHolder extends RecyclerView.ViewHolder{
        TextView yearView;
        TextView detailView;
        TextView percentView;

        public ZJViewHolder(View itemView) {
            super(itemView);
            yearView = itemView.findViewById(R.id.year_tv);
            detailView = itemView.findViewById(R.id.detail_tv);
            percentView = itemView.findViewById(R.id.percent_tv);
        }
    }
}
