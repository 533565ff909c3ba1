/*
 * Shows a two-level statement list in which month rows (type 1001, MonthStateBean) and day rows
 * (type 1002, day PDF beans) each use their own layout. convert casts each entity by the holder's
 * view type, so every entity's item type must match its class or the cast throws. Tapping a month
 * row calls g or f with that row's adapter position, depending on isExpanded. Child taps on the
 * month and day text views go to the adapter's child-click callback.
 */
package com.priroren.stock.statement.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.statement.bean.DailyStatementBean;
import com.priroren.stock.statement.bean.MonthStateBean;

import java.util.List;

public class DailyStatementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public DailyStatementAdapter(List<MultiItemEntity> data){
        super(data);
        addItemType(1001, R.layout.item_daily_month);
        addItemType(1002, R.layout.item_daily_day);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity interItem) {
        switch (holder.getItemViewType()){
            case 1001:
                MonthStateBean monthItem = (MonthStateBean) interItem;
                holder.setText(R.id.tv_month_state_daily, monthItem.getPdfName());
                holder.a(R.id.iv_open_daily, monthItem.isExpanded() ? R.drawable.icon_open2 : R.drawable.icon_open);
                holder.itemView
                        .setOnClickListener(v -> {
                            int pos = holder.getAdapterPosition();
                            if (monthItem.isExpanded()) {
                                g(pos);
                            } else {
                                f(pos);
                            }
                        });
                holder.a(R.id.tv_state_month, !TextUtils.isEmpty(monthItem.getId()));
                // Registers this child view for the adapter's child-click callback, which receives
                // the view id.
                holder.addOnClickListener(R.id.tv_state_month);
                break;
            case 1002:
                DailyStatementBean.DataBean.DayPdfModelsBean dayItem = (DailyStatementBean.DataBean.DayPdfModelsBean) interItem;
                holder.setText(R.id.tv_daily_day, dayItem.getPdfName());
                holder.addOnClickListener(R.id.tv_state_day);
                break;
            // Entities of any other view type are left unbound.
            default:
        }
    }
}
