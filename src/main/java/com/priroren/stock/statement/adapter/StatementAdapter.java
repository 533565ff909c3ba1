package com.priroren.stock.statement.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.e_2;
import com.chad.library.adapter.base.entity.c_2;
import com.priroren.stock.R;
import com.priroren.stock.statement.bean.DailyStatementBean;
import com.priroren.stock.statement.bean.MonthStateBean;

import java.util.List;

/**
 * Shows monthly and daily statement rows in one list. View type 1001 is a month row and 1002 is a
 * day row.
 */
public class StatementAdapter extends b_2<c_2, e_2> {

    public StatementAdapter(List<c_2> data) {
        super(data);
        b1(1001,R.layout.app_item_statement_monthly);
        b1(1002,R.layout.app_item_statement_daily);
    }

    @Override
    protected void w(e_2 helper, c_2 item) {
        switch (helper.getItemViewType()) {
            case 1001:
                // The cast assumes every item bound as type 1001 is a MonthStateBean. Any other
                // class throws ClassCastException here.
                final MonthStateBean monthStateBean = (MonthStateBean) item;
                helper.m(R.id.tv_year, monthStateBean.getPdfName());
                helper.j(R.id.iv_action, monthStateBean.isExpanded() ? R.mipmap.app_oc_close : R.mipmap.app_oc_open);
                // The listener is set again on every bind, so a recycled row captures its current
                // item rather than a previous one.
                helper.itemView.setOnClickListener(v -> toggleExpand(helper, monthStateBean, v));
                helper.i(2131304203,!TextUtils.isEmpty(monthStateBean.getId()));
                helper.c(2131304203);
                break;
            case 1002:
                final DailyStatementBean.DataBean.DayPdfModelsBean dailyStatementBean = (DailyStatementBean.DataBean.DayPdfModelsBean) item;
                helper.m(R.id.tv_day, dailyStatementBean.getPdfName());
                helper.c(R.id.tv_randomPsd);
                break;
        }
    }

    /**
     * The position is read when the click happens, not when the row was bound, because rows above
     * may have been added or removed since then.
     */
    private void toggleExpand(e_2 helper,MonthStateBean monthStateBean,View v){
        int pos = helper.getAdapterPosition();
        if (monthStateBean.isExpanded()) {
            t(pos);
        } else {
            C(pos);
        }
    }
}
