/*
 * Binds the expanded list of extra margin entries, one row per bean, showing agency, latest
 * margin, rate and an optional change figure. Unlike the bar rows there is no bar, colour or
 * chevron, so no list-wide state is kept between binds.
 */
package com.priroren.stock.ipo.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;

import java.util.List;

public class MoreMarginAdapter extends BaseQuickAdapter<IPOFinanceBean.DataBean.MoreMarginInfoBean, BaseViewHolder> {

    /**
     * Rows inflate item_ipo_more_margin.
     */
    public MoreMarginAdapter(@Nullable List<IPOFinanceBean.DataBean.MoreMarginInfoBean> data) {
        super(R.layout.item_ipo_more_margin, data);
    }


    /**
     * Each call sets every text and the change view's visibility, which keeps recycled rows from
     * showing an earlier bean's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, IPOFinanceBean.DataBean.MoreMarginInfoBean bean) {
        try {
            helper.m(R.id.tv_more_rating_type, bean.getRatingAgency());
            helper.m(R.id.tv_margin_num, String.valueOf(bean.getLatedMarginShow()));
            helper.m(R.id.tv_more_rate, bean.getRate() + "%");

            TextView changeMargin = helper.getView(R.id.tv_more_change_margin_num);
            String changeMarginStr = bean.getChangeMarginShow();
            // An empty or null change string hides the view and clears it; otherwise a leading "-"
            // picks the falling triangle and anything else the rising one.
            if (!TextUtils.isEmpty(changeMarginStr)) {
                changeMargin.setVisibility(View.VISIBLE);
                if (changeMarginStr.startsWith("-")) {
                    changeMargin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.triangle_fall_down_12px, 0, 0, 0);
                } else {
                    changeMargin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.triangle_rise_18X12_bg, 0, 0, 0);
                }
                changeMargin.setText(changeMarginStr);
            } else {
                changeMargin.setVisibility(View.GONE);
                changeMargin.setText("");
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, leaving the row partly filled.
            e.printStackTrace();
        }

    }
}
