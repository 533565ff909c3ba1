/*
 * Binds one holder report date per row, reusing the main-business date item layout. The selected
 * state goes onto the label and also decides its text colour.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.quotes.brief_intro.main_holder.bean.MainHolderBean;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class MainHolderDateAdapter extends BaseQuickAdapter<MainHolderBean.DataBean.DataListBean, BaseViewHolder> {

    public MainHolderDateAdapter(@Nullable List<MainHolderBean.DataBean.DataListBean> data) {
        super(R.layout.item_main_business_date_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHolderBean.DataBean.DataListBean item) {
        // Exceptions during binding are printed and swallowed, which can leave the row partly
        // updated.
        try {
            TextView tvDate = (TextView) helper.getView(R.id.tv_date);
            tvDate.setText(item.getDate());
            tvDate.setSelected(item.isSelected());
            if (item.isSelected()) {
                tvDate.setTextColor(StockUtils.getColorById(R.color.popwindow_text_color));
            } else {
                // Unselected labels take a day or night grey from MyApplicationLike.isDayMode() at
                // bind time, so a mode switch shows only after a rebind.
                tvDate.setTextColor(
                        StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.gray_3f3f3f : R.color.gray_e6e6e6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
