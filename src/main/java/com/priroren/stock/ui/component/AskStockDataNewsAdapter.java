/*
 * Shows hot news rows built from RobotReplayBlockData entries in mDataList: a title, an add time,
 * and a divider between rows. Each row carries its whole data object as its tag and shares one
 * clickListener. The first row gets more top padding, and the last row has no divider below it.
 * context must be set before rows are created or bound.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.AskStockReplyData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

/**
 * Desc: 热点资讯
 */

public class AskStockDataNewsAdapter extends RecyclerListBaseAdapter {

    Context context;
    View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_news, null);
        NewsViewHolder holder = new NewsViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every entry must be a RobotReplayBlockData, or this cast throws.
        AskStockReplyData.RobotReplayBlockData blockData = (AskStockReplyData.RobotReplayBlockData) mDataList.get(i);
        NewsViewHolder holder = (NewsViewHolder) viewHolder;

        holder.titleView.setText(blockData.getTitile());
        holder.timeView.setText(blockData.getAddTime());
        // The whole data object is tagged, so the shared listener can reach any of its fields.
        holder.itemView.setTag(blockData);
        holder.itemView.setOnClickListener(clickListener);
        // Full-width parameters are set on every bind, because the row was inflated without a
        // parent and carries no width of its own.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Padding goes on the inner layout. The top is 15dp for the first row and 12dp for the
        // others, and the bottom is 12dp for all.
        if(i == 0){
            holder.layout.setPadding(0, ScreenUtil.dp2px(15,context),0,ScreenUtil.dp2px(12,context));
        }else{
            holder.layout.setPadding(0,ScreenUtil.dp2px(12, context), 0, ScreenUtil.dp2px(12,context));
        }

        // Set in both directions because holders are recycled. With a single item, that row is
        // both first and last, so it gets 15dp top padding and no divider.
        if(i == mDataList.size()-1)
            holder.dividerView.setVisibility(View.GONE);
        else
            holder.dividerView.setVisibility(View.VISIBLE);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView titleView;
        TextView timeView;
        View dividerView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ask_stock_news_layout);
            titleView = itemView.findViewById(R.id.news_title_tv);
            timeView = itemView.findViewById(R.id.news_time_tv);
            dividerView = itemView.findViewById(R.id.space_line);
        }
    }
}
