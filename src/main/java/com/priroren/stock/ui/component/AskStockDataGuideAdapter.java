/*
 * Shows quick-guide entries as tappable text. Each QuickGuideData from mDataList supplies the
 * shown text and a search value that is stored as the row's tag. One shared clickListener serves
 * every row, so rows can only be told apart by their tag. context must be set before rows are
 * created.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.AskStockGeniusListResp;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

/**
 * 热门操作（快速引导）
 */

public class AskStockDataGuideAdapter extends RecyclerListBaseAdapter {

    Context context;
    View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_guide, null);
        GuideViewHolder holder = new GuideViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AskStockGeniusListResp.QuickGuideData guideData = (AskStockGeniusListResp.QuickGuideData)mDataList.get(i);
        // A null entry returns early and leaves a recycled row's old text, tag and listener in
        // place.
        if(guideData == null) return;

        GuideViewHolder holder = (GuideViewHolder) viewHolder;
        holder.guideView.setText(guideData.getQuickSearchText());
        // The tag holds the search value, not the display text, so the listener gets what is to be
        // searched.
        holder.itemView.setTag(guideData.getQuickSearch());
        holder.itemView.setOnClickListener(clickListener);
    }

    class GuideViewHolder extends RecyclerView.ViewHolder{
        TextView guideView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            guideView = itemView.findViewById(R.id.guide_tv);
        }
    }
}
