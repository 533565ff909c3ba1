/*
 * Binds each senior executive entry to a row inflated from item_hk_senior_executive, passing its
 * name, post and salary to the matching view ids.
 */
package com.priroren.stock.quotes.senior_executive.view;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.brief_intro.senior_executive.bean.SeniorExecutiveBean;

import java.util.List;

public class SeniorExecutiveAdapter extends BaseQuickAdapter<SeniorExecutiveBean.DataBean.SeniorExecutivesBean, BaseViewHolder> {
    public SeniorExecutiveAdapter(@Nullable List<SeniorExecutiveBean.DataBean.SeniorExecutivesBean> data) {
        super(R.layout.item_hk_senior_executive, data);
    }

    @Override protected void convert(BaseViewHolder helper, SeniorExecutiveBean.DataBean.SeniorExecutivesBean item) {
        helper.c(R.id.tvNameVal);
        try {
            helper.m(R.id.tvNameVal, item.getName());
            helper.m(R.id.tvPostVal, item.getPost());
            // A null or empty salary is replaced with the placeholder 未披露 rather than passed
            // through raw.
            helper.m(R.id.tvSalaryVal, TextUtils.isEmpty(item.getSalary()) ? "未披露" : item.getSalary());
        } catch (Exception e) {
            helper.m(R.id.tvNameVal, "---");
            helper.m(R.id.tvPostVal, "---");
            helper.m(R.id.tvSalaryVal, "---");
        }
    }
}
