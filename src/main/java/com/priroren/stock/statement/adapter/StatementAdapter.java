/*
 * Shows a two-level statement list: monthly rows use view type 1001 and daily rows use view type
 * 1002, and each type has its own layout. convert chooses a cast from the holder's view type, so
 * every item must report the type that matches its class, or the cast throws ClassCastException. A
 * tap on a monthly row calls toggleExpand, which picks one of two adapter calls from the bean's
 * expanded flag.
 */
package com.priroren.stock.statement.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.statement.bean.DailyStatementBean;
import com.priroren.stock.statement.bean.MonthStateBean;

import java.util.List;

public class StatementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public StatementAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers must equal what the items return as their item type, and the switch in
        // convert repeats them.
        addItemType(1001,R.layout.app_item_statement_monthly);
        addItemType(1002,R.layout.app_item_statement_daily);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1001:
                final MonthStateBean monthStateBean = (MonthStateBean) item;
                helper.m(R.id.tv_year, monthStateBean.getPdfName());
                helper.j(R.id.iv_action, monthStateBean.isExpanded() ? R.mipmap.app_oc_close : R.mipmap.app_oc_open);
                // The listener is set again on every bind, so a recycled row never keeps the
                // lambda, or the bean, of the item it showed before.
                helper.itemView.setOnClickListener(v -> toggleExpand(helper, monthStateBean, v));
                // This is true only when the id is neither null nor empty.
                helper.i(R.id.tv_state_month,!TextUtils.isEmpty(monthStateBean.getId()));
                helper.c(R.id.tv_state_month);
                break;
            case 1002:
                final DailyStatementBean.DataBean.DayPdfModelsBean dailyStatementBean = (DailyStatementBean.DataBean.DayPdfModelsBean) item;
                helper.m(R.id.tv_day, dailyStatementBean.getPdfName());
                helper.c(R.id.tv_randomPsd);
                break;
        }
    }

    private void toggleExpand(BaseViewHolder helper,MonthStateBean monthStateBean,View v){
        // The position is read at click time, not at bind time, so rows inserted or removed above
        // since the last bind are counted.
        int pos = helper.getAdapterPosition();
        // The branch depends only on the bean's current flag; nothing here changes that flag.
        if (monthStateBean.isExpanded()) {
            t(pos);
        } else {
            C(pos);
        }
    }
}
