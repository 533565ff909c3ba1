/*
 * Fills each row of a BarTipsBean list with the stock name and its value. The bean's unit picks
 * between plain value formatting and percent formatting.
 */
package com.priroren.stock.activity.stockdetail.stock.adapter;

import com.priroren.stock.R;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.activity.stockdetail.stock.finance_tab.bean.BarTipsBean;
import com.priroren.stock.util.NumberFormatUtil;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class BarTipsAdapter extends BaseQuickAdapter<BarTipsBean, BaseViewHolder> {

    public BarTipsAdapter(@Nullable List<BarTipsBean> data) {
        super(R.layout.item_bar_tips_pop_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarTipsBean item) {
        helper.setText(2131303507, item.getStockName());
        // A unit of 0 shows the value through formatValue. Any other unit parses the value as a
        // signed double, formats it with formatDouble and appends a "%" sign.
        helper.setText(2131303508, item.getUnit() == 0 ? NumberFormatUtil.formatValue(item.getValue()) : String.format("%s%s", NumberFormatUtil.formatDouble(StockUtils.parseSignedDouble(item.getValue())), "%"));
    }
}
