/*
 * Shows sector quote rows built from SectionData entries in mDataList, each with the sector name
 * and its up-down rate. The rate's text and its color both come from ColorUtil applied to the same
 * rate value. Every row is tagged with its data object and shares one clickListener. context must
 * be set before rows are created.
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
 * 板块行情
 */

public class AskStockDataSectionAdapter extends RecyclerListBaseAdapter {

    Context context;
    View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(context).inflate(R.layout.ask_stock_chat_data_section, null);
        SectionViewHolder holder = new SectionViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every entry must be a SectionData, or this cast throws.
        AskStockReplyData.SectionData sectionData = (AskStockReplyData.SectionData)mDataList.get(i);
        SectionViewHolder holder = (SectionViewHolder) viewHolder;

        // Full-width parameters are set on every bind, because the row was inflated without a
        // parent.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.itemView.setTag(sectionData);
        holder.itemView.setOnClickListener(clickListener);
        holder.nameView.setText(sectionData.getSectionName());
        // Color and text both derive from the same rate value, so they always describe the same
        // number.
        holder.rateView.setTextColor(ColorUtil.getRateColor(sectionData.getUpDownRate()));
        holder.rateView.setText(ColorUtil.formatText(sectionData.getUpDownRate()));
    }



    class SectionViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView rateView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.section_name_tv);
            rateView = itemView.findViewById(R.id.rate_tv);
        }
    }
}
