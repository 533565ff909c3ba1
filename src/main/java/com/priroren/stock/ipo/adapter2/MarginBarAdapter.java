/*
 * Binds margin rows, each showing a rating agency, its latest margin, a rate and a horizontal bar
 * scaled against the largest margin in the list. setNewData records that largest margin, and
 * convert divides by it, so a list passed only to the constructor leaves the maximum at 0 and
 * every bar at width 1. convert also picks a palette colour from the row position, and chevron and
 * change-arrow icons from flags on the bean. The two layout-params fields are scratch holders that
 * each bind overwrites.
 */
package com.priroren.stock.ipo.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;
import com.priroren.stock.fragment.newstock.finance.view.StockFinanceFragment;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarginBarAdapter extends BaseQuickAdapter<IPOFinanceBean.DataBean.MarginInfoBeanX, BaseViewHolder> {

    /**
     * Largest getLatedMargin in the last non-empty list given to setNewData; a null or empty list
     * leaves the previous value in place.
     */
    private double maxLatedMargin;
    /**
     * Widest bar, converted from 80 by DensityUtil.dp2px; only the largest margin reaches it.
     */
    private static final int BAR_MAX_WIDTH = DensityUtil.dp2px(80f);
    /**
     * Bar and label params are read from the row's own views and written back on every bind, so
     * these fields hold only the most recently bound row.
     */
    private ConstraintLayout.LayoutParams barLayoutParams;
    private ConstraintLayout.LayoutParams ratingLayoutParams;

    /**
     * Rows inflate item_ipo_margin_bar; the maximum is not computed here.
     */
    public MarginBarAdapter(@Nullable List<IPOFinanceBean.DataBean.MarginInfoBeanX> data) {
        super(R.layout.item_ipo_margin_bar, data);
    }


    /**
     * Computes the maximum before handing the list to the base adapter, so rows bound after the
     * refresh divide by the new value.
     */
    @Override
    public void setNewData(@Nullable List<IPOFinanceBean.DataBean.MarginInfoBeanX> data) {
        if (data != null && !data.isEmpty()) {
            // Collections.max walks the whole list with the comparator below and keeps the winning
            // bean only to read its margin.
            maxLatedMargin = Collections.max(data, new Comparator<IPOFinanceBean.DataBean.MarginInfoBeanX>() {
                @Override
                public int compare(IPOFinanceBean.DataBean.MarginInfoBeanX o1, IPOFinanceBean.DataBean.MarginInfoBeanX o2) {
                    // Orders beans by latest margin alone; equal margins are never reported as
                    // equal, which does not change the maximum value returned.
                    if (o1.getLatedMargin() > o2.getLatedMargin()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }).getLatedMargin();
        }
        // Called for null and empty lists too, so the base adapter still clears or replaces its
        // rows.
        super.setNewData(data);
    }

    /**
     * Fills one recycled row; every view state is set on both branches so values from a previous
     * bean do not linger.
     */
    @Override
    protected void convert(BaseViewHolder helper, IPOFinanceBean.DataBean.MarginInfoBeanX bean) {
        try {
            helper.c(R.id.tv_rating_type);
            // The palette index wraps around the row position: with a palette of 5 colours,
            // position 7 gets colour 2.
            int position = helper.getAdapterPosition();
            int i = position % StockFinanceFragment.colorPalette1.length;

            TextView ratingTv = helper.getView(R.id.tv_rating_type);
            ratingTv.setText(bean.getRatingAgency());
            // First sets a right chevron for rows with more entries and no icon otherwise; for
            // rows with more entries the next block replaces it with down when collapsed or right
            // when expanded.
            ratingTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bean.getIsMore() == 1 ? R.drawable.chevron_right_10px : 0, 0);
            if (bean.getIsMore() == 1) {
                ratingTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, !bean.isExpand() ? R.drawable.chevron_down_10px : R.drawable.chevron_right_10px, 0);
            }
            // Rows with more entries get a fixed 48dp label width, the rest wrap their text; the
            // null check skips resizing when the view has no params.
            ratingLayoutParams = (ConstraintLayout.LayoutParams) ratingTv.getLayoutParams();
            if(ratingLayoutParams!= null) {
                ratingLayoutParams.width = bean.getIsMore() == 1 ?
                        DensityUtil.dp2px(48f) :
                        ConstraintLayout.LayoutParams.WRAP_CONTENT;
                ratingTv.setLayoutParams(ratingLayoutParams);
            }

            //设置右侧控件的显示状态
            helper.i(R.id.vg_right_info, bean.isSelected());

            // The agency text is set again here alongside the other row texts.
            helper.m(R.id.tv_rating_type, bean.getRatingAgency());
            helper.m(R.id.tv_latest_margin, String.valueOf(bean.getLatedMarginShow()));
            helper.m(R.id.tv_rate, bean.getRate() + "%");
            View vBar = helper.getView(R.id.v_rating_bar);
            vBar.setBackgroundColor(StockFinanceFragment.colorPalette1[i]);

            // Worked example: margin 30 with a maximum of 120 gives a quarter of BAR_MAX_WIDTH; if
            // that were 240 px, the bar is 60 px.
            double latedMargin = bean.getLatedMargin();

            // bar width is proportional to the largest margin, but never collapses to zero
            barLayoutParams = (ConstraintLayout.LayoutParams) vBar.getLayoutParams();
            // With a zero maximum, every bar gets the minimal width of 1.
            if (maxLatedMargin != 0) {
                // The cast truncates, so a tiny share such as 0.1 / 120 × 240 = 0.2 becomes 0 and
                // is raised to 1 by the check below.
                barLayoutParams.width = (int) (latedMargin / maxLatedMargin * BAR_MAX_WIDTH);
                if (barLayoutParams.width == 0) {
                    barLayoutParams.width = 1;
                }
            } else {
                barLayoutParams.width = 1;
            }
            vBar.setLayoutParams(barLayoutParams);
            TextView changeMargin = helper.getView(R.id.tv_change_margin_num);
            String changeMarginStr = bean.getChangeMarginShow();
            // A null or empty change string hides the view and blanks its text so a recycled row
            // shows no old value.
            if (!TextUtils.isEmpty(changeMarginStr)) {
                changeMargin.setVisibility(View.VISIBLE);
                // Only a leading minus sign selects the falling triangle; any other text,
                // including "0", gets the rising one.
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
            // Any exception while binding is printed and swallowed, so the row keeps whatever was
            // set before the failing call.
            e.printStackTrace();
        }
    }


}
