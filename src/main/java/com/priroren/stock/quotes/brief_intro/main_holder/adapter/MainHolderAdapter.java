/*
 * Binds one holder row: name, held quantity, ratio and change, with "---" in place of any missing
 * value. The name's text size comes from TextWidthUtils.getCaptionTextSize for that name. A signed
 * change value is split into a trend icon and its unsigned digits.
 */
package com.priroren.stock.quotes.brief_intro.main_holder.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.quotes.brief_intro.main_holder.bean.MainHolderBean;
import com.priroren.stock.util.TextWidthUtils;

import java.util.List;

public class MainHolderAdapter extends BaseQuickAdapter<MainHolderBean.DataBean.DataListBean.ListBean, BaseViewHolder> {

    public MainHolderAdapter(@Nullable List<MainHolderBean.DataBean.DataListBean.ListBean> data) {
        super(R.layout.item_main_holder_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHolderBean.DataBean.DataListBean.ListBean item) {
        TextView tvHolderName = helper.getView(R.id.tv_holder_name);
        TextView tvHoldNum = helper.getView(R.id.tv_hold_num);
        TextView tvRatio = helper.getView(R.id.tv_ratio);
        TextView tvCompareliteSendtime = helper.getView(R.id.tv_compareliteSendTime);


        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            tvHolderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextWidthUtils.getCaptionTextSize(name));
            tvHolderName.setText(name);
        } else {
            tvHolderName.setText("---");
        }

        tvHoldNum.setText(textOrDash(item.getQuantity()));

        tvRatio.setText(textOrDash(item.getRatio()));

        // A leading "+" selects the up icon and a leading "-" the down icon, and the sign is
        // removed. For example, "+1200" shows as 1200 with the up icon and "-35" as 35 with the
        // down icon. With no sign, drawableId stays 0, so no icon is shown and the text is kept
        // unchanged.
        String compareliteSendTime = item.getChangeQuantity();
        if (!TextUtils.isEmpty(compareliteSendTime)) {
            int drawableId = 0;
            if (compareliteSendTime.startsWith("+")) {
                drawableId = R.drawable.ic_holder_trending_up;
                compareliteSendTime = compareliteSendTime.substring(1, compareliteSendTime.length());
            } else if (compareliteSendTime.startsWith("-")) {
                drawableId = R.drawable.ic_holder_trending_down;
                compareliteSendTime = compareliteSendTime.substring(1, compareliteSendTime.length());
            }
            // The icon is set on every bind, including with 0, which clears any icon left from a
            // recycled row.
            tvCompareliteSendtime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
            tvCompareliteSendtime.setText(compareliteSendTime);
        } else {
            tvCompareliteSendtime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvCompareliteSendtime.setText("---");
        }
    }

    /**
     * Null or empty becomes "---".
     */
    private String textOrDash(String origin) {
        return TextUtils.isEmpty(origin) ? "---" : origin;
    }

}
