/*
 * Binds one dividend row per list item: year, scheme and date, each shown as --- when empty. The
 * scheme sits in an ExpandableTextView coloured for the current day or night mode.
 */
package com.priroren.stock.quotes.dividends.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.dividends.bean.DividendsBean;
import com.priroren.stock.ui.component.expandtx.ExpandableTextView;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class DividendsAdapter extends BaseQuickAdapter<DividendsBean.DataBean.ListBean, BaseViewHolder> {
    public DividendsAdapter(@Nullable List<DividendsBean.DataBean.ListBean> data) {
        super(R.layout.item_dividends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DividendsBean.DataBean.ListBean item) {
        try {
            helper.setText(R.id.dividends_year, orDash(item.getYear()));
            ExpandableTextView tvScheme = helper.getView(R.id.dividends_scheme);
            // The colour is chosen from the day or night mode at bind time. An exception anywhere
            // in the row is logged and leaves the remaining fields unset.
            tvScheme.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.text_first2_in_day : R.color.text_first2_in_night));
            tvScheme.setText(orDash(item.getScheme()));
            helper.setText(R.id.dividends_date, orDash(item.getDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "---" : s;
    }
}
