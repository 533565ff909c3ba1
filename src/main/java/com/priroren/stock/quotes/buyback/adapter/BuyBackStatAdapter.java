/*
 * Binds six statistics of each buy-back record into one row: quantity, average price, amount,
 * turnover ratio, total quantity and total share ratio. Every field passes through valueOrEmpty
 * first, so a missing field leaves its cell blank.
 */
package com.priroren.stock.quotes.buyback.adapter;

import com.priroren.stock.R;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.brief_intro.buy_back.bean.BuyBackBean;

import java.util.List;

public class BuyBackStatAdapter extends BaseQuickAdapter<BuyBackBean.DataBean.RecordListBean, BaseViewHolder> {


    public BuyBackStatAdapter(@Nullable List<BuyBackBean.DataBean.RecordListBean> data) {
        super(R.layout.item_buy_back_right_content, data);
    }

    /**
     * Null or zero-length text becomes "", so a missing statistic shows as an empty cell. The
     * key-value adapter shows a dash in that case instead.
     */
    private String valueOrEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBackBean.DataBean.RecordListBean item) {
        helper.setText(2131303076, valueOrEmpty(item.getQuantity()));
        helper.setText(2131303077, valueOrEmpty(item.getAveragePrice()));
        helper.setText(2131303078, valueOrEmpty(item.getAmount()));
        helper.setText(2131303079, valueOrEmpty(item.getTurnoverRatio()));
        helper.setText(2131303080, valueOrEmpty(item.getTotalQuantity()));
        helper.setText(2131303081, valueOrEmpty(item.getTotalStockNumRatio()));

    }
}
