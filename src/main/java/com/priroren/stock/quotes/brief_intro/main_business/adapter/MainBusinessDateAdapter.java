/*
 * Binds one report date per row, puts the row's selected state on the label, and chooses the text
 * colour from that state. Unselected labels use a day or night grey read from
 * MyApplicationLike.isDayMode() at bind time, so a mode switch shows only after the row is
 * rebound.
 */
package com.priroren.stock.quotes.brief_intro.main_business.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.main_business.bean.MainBusinessData;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class MainBusinessDateAdapter extends BaseQuickAdapter<MainBusinessData.DataBean.DataListBean, BaseViewHolder> {

    public MainBusinessDateAdapter(@Nullable List<MainBusinessData.DataBean.DataListBean> data) {
        super(R.layout.item_main_business_date_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBusinessData.DataBean.DataListBean item) {
        // Any exception during binding is printed and swallowed, so the row can be left partly
        // updated instead of crashing the list.
        try {
            TextView tvDate = (TextView) helper.getView(R.id.tv_date);
            tvDate.setText(item.getDate());
            tvDate.setSelected(item.isSelected());
            if (item.isSelected()) {
                tvDate.setTextColor(StockUtils.getColorById(R.color.popwindow_text_color));
            } else {
                tvDate.setTextColor(
                        StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.gray_3f3f3f : R.color.gray_e6e6e6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
