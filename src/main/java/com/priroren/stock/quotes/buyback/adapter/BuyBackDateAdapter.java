/*
 * Lists buy-back records by date only, with one item_buy_back_left row for each RecordListBean in
 * the list given to the constructor. That list may be null.
 */
package com.priroren.stock.quotes.buyback.adapter;

import com.priroren.stock.R;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.brief_intro.buy_back.bean.BuyBackBean;

import java.util.List;

public class BuyBackDateAdapter extends BaseQuickAdapter<BuyBackBean.DataBean.RecordListBean, BaseViewHolder> {


    public BuyBackDateAdapter(@Nullable List<BuyBackBean.DataBean.RecordListBean> data) {
        super(R.layout.item_buy_back_left, data);
    }

    /**
     * Turns null or zero-length text into "", so setText always receives a non-null string and a
     * record with no date shows a blank cell.
     */
    private String valueOrEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBackBean.DataBean.RecordListBean item) {
        helper.setText(2131303566, valueOrEmpty(item.getDate()));

    }
}
