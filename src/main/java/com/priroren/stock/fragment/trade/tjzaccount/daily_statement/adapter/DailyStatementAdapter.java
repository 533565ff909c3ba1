/*
 * Renders one flat list that mixes month rows and day rows. Each row's layout is chosen from the
 * type code its item reports, and each row is bound to that item's statement name. Month rows are
 * MonthStateTJZBean items, which report TYPE_MONTH and hold day entries as children. Day rows are
 * DayPdfModelsBean items reporting TYPE_DAILY. Tapping a month row checks its expanded flag and,
 * based on it, calls one of two base-class methods with the row's current position.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean.DailyStatementTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean.MonthStateTJZBean;

import java.util.List;

public class DailyStatementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These are the type codes returned by the beans' getItemType. The constructor ties each code
     * to one layout, so a bean and its layout must use the same code.
     */
    public final static int TYPE_MONTH = 1001;
    public final static int TYPE_DAILY = 1002;

    public DailyStatementAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_MONTH, R.layout.item_daily_statement_tjz_month);
        addItemType(TYPE_DAILY, R.layout.item_daily_statement_tjz_daily);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Switches on the holder's view type, which comes from item.getItemType, so each cast
        // below matches the item's class. Any other type code binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_MONTH:
                MonthStateTJZBean monthStateTJZBean = (MonthStateTJZBean) item;

                helper.setText(R.id.item_daily_statement_month_title_tv, monthStateTJZBean.getPdfName());

                //控制图标的方向
                helper.j(R.id.item_daily_statement_expand_iv,
                        monthStateTJZBean.isExpanded() ? R.drawable.ic_aftship_pack_up : R.drawable.ic_aftship_expand);
                helper.itemView.setOnClickListener(v -> onMonthExpandClick(helper, monthStateTJZBean, v));
                helper.i(R.id.item_daily_statement_month_view, !TextUtils.isEmpty(monthStateTJZBean.getId()));
                helper.c(R.id.item_daily_statement_month_view);
                break;
            case TYPE_DAILY:
                DailyStatementTJZBean.DataBean.DayPdfModelsBean dailyTitle = (DailyStatementTJZBean.DataBean.DayPdfModelsBean) item;
                helper.setText(R.id.item_daily_statement_daily_title_tv, dailyTitle.getPdfName());
                helper.c(R.id.item_daily_statement_daily_view);
                break;
        }
    }

    private void onMonthExpandClick(BaseViewHolder helper, MonthStateTJZBean monthStateTJZBean,View view) {
        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after rows above it have been inserted or removed.
        int pos = helper.getAdapterPosition();
        if (monthStateTJZBean.isExpanded()) {
            t(pos);
        } else {
            C(pos);
        }
    }
}
