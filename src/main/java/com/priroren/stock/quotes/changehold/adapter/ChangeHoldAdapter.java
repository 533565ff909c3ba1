package com.priroren.stock.quotes.changehold.adapter;

import com.priroren.stock.R;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.brief_intro.change_hold.bean.ChangeHoldBean;
import com.priroren.stock.util.TextWidthUtils;

import java.util.List;

public class ChangeHoldAdapter extends BaseQuickAdapter<ChangeHoldBean.DataBean.ListBean, BaseViewHolder> {

    public ChangeHoldAdapter(@Nullable List<ChangeHoldBean.DataBean.ListBean> data) {
        super(R.layout.item_change_hold_content, data);
    }

    private String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "---" : value;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeHoldBean.DataBean.ListBean item) {

        // All views are looked up for each bind.
        TextView tvName = helper.getView(2131303587);
        TextView tvAccountType = helper.getView(2131303590);
        TextView tvDate = helper.getView(2131303586);
        TextView tvHoldNumberChange = helper.getView(2131303588);
        TextView tvPositionType = helper.getView(2131303591);
        TextView tvAccountNumber = helper.getView(2131303585);
        TextView tvChangeRate = helper.getView(2131303589);

        String name = valueOrDash(item.getName());
        // The text size is scaled to the name's length before the text is set. An empty name
        // is shown as a dash placeholder.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextWidthUtils.getNormalTextSize(name));
        tvName.setText(name);
        tvAccountType.setText(valueOrDash(item.getHolderType()));
        tvDate.setText(valueOrDash(item.getDate()));
        String holdNumberChange = valueOrDash(item.getSharesAccount());
        // The change amount is coloured by its sign. When it is empty, a dash placeholder is
        // shown instead.
        tvHoldNumberChange.setText(holdNumberChange);
        tvHoldNumberChange.setTextColor(StockQuoteFormatter.getSkinTextColor(item.getSharesAccount()));
        tvPositionType.setText(valueOrDash(item.getPositionType()));
        tvAccountNumber.setText(valueOrDash(item.getHoldNumber()));
        tvChangeRate.setText(valueOrDash(item.getShareHoldingRate()));
    }
}
