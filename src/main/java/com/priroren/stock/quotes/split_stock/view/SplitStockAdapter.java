/*
 * Binds each split stock entry to a row from item_hk_spilt_stock, passing its detail, announcement
 * date and ex-date to the content, announcement and effective-date ids.
 */
package com.priroren.stock.quotes.split_stock.view;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.brief_intro.split_stock.bean.SplitStockBean;

import java.util.List;

public class SplitStockAdapter extends BaseQuickAdapter<SplitStockBean.DataBean.ListBean, BaseViewHolder> {
    public SplitStockAdapter(@Nullable List<SplitStockBean.DataBean.ListBean> data) {
        super(R.layout.item_hk_spilt_stock, data);
    }

    /**
     * Null or empty strings become --- so no field is passed a blank value.
     */
    private String valueOrDash(String val) {
        return TextUtils.isEmpty(val) ? "---" : val;
    }

    @Override protected void convert(BaseViewHolder helper, SplitStockBean.DataBean.ListBean item) {
        try {
            helper.m(R.id.tvContentVal, valueOrDash(item.getDetail()));
            helper.m(R.id.tvAnnounDateVal, valueOrDash(item.getAnnounceDate()));
            helper.m(R.id.tvEffectDateVal, valueOrDash(item.getExDate()));

        } catch (Exception e) {
            // An exception only prints its stack trace, and the fields after the failing step are
            // not passed for that row.
            e.printStackTrace();
        }
    }
}
