/*
 * Binds each share change entry to a row from item_hk_stock_change, showing its date, change
 * amount, stock number and reason. The change amount is colored from its own value. The reason
 * goes into an ExpandableTextView whose color follows day or night mode and whose size depends on
 * the text. Any exception is only printed, and the remaining fields of that row are skipped.
 */
package com.priroren.stock.quotes.stock_change.view;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.quotes.brief_intro.stock_change.bean.StockChangeBean;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TextWidthUtils;

import java.util.List;

public class StockChangeAdapter extends BaseQuickAdapter<StockChangeBean.DataBean.ListBean, BaseViewHolder> {
    public StockChangeAdapter(@Nullable List<StockChangeBean.DataBean.ListBean> data) {
        super(R.layout.item_hk_stock_change, data);
    }

    /**
     * Null or empty strings become --- so no field shows a blank value.
     */
    private String valueOrDash(String val) {
        return TextUtils.isEmpty(val) ? "---" : val;
    }

    @Override protected void convert(BaseViewHolder helper, StockChangeBean.DataBean.ListBean item) {
        try {
            helper.m(R.id.tvDate, valueOrDash(item.getDate()));

            TextView tvChange = helper.getView(R.id.tvChange);
            String changeNum = item.getChangeNum();
            tvChange.setText(valueOrDash(changeNum));
            // The raw changeNum, not the dashed placeholder, is what ChartDrawUtil.getChangeColor
            // receives to pick the color.
            tvChange.setTextColor(ChartDrawUtil.getChangeColor(changeNum));
            helper.m(R.id.tvChange, valueOrDash(item.getChangeNum()));
            helper.m(R.id.tvStockCode, valueOrDash(item.getStockNum()));

            ExpandableTextView tvStockChangeReason = helper.getView(R.id.tvStockChangeReason);
            // The mode is checked on every bind, so rows bound after a day/night switch take the
            // new color resource.
            int textColor = MyApplicationLike.isDayMode() ? R.color.public_content : R.color.public_content_night;
            tvStockChangeReason.setTextColor(StockUtils.getColor(textColor));
            String reason = item.getReason();
            if (!TextUtils.isEmpty(reason)) {
                // Size is set only for a non-empty reason; an empty one shows --- at the view's
                // current size, which on a recycled row may be an earlier reason's size.
                tvStockChangeReason.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextWidthUtils.getTextSize(reason));
                tvStockChangeReason.setText(reason);
            } else { tvStockChangeReason.setText("---"); }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
