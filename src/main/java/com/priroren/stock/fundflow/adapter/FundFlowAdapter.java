/*
 * Binds one fund-flow record per item_cash_record row: its name, an amount colored by
 * StockColorHelper followed by the currency in a day- or night-mode color, and an icon loaded from
 * the record's image URL.
 */
package com.priroren.stock.fundflow.adapter;

import com.priroren.stock.R;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;
import com.priroren.stock.image.basic.StockColorHelper;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.util.List;

/**
 * Brief: 资金流向适配器
 */
public class FundFlowAdapter
        extends BaseQuickAdapter<FundFlowBean.DataBean.FundFlowListBean, BaseViewHolder> {


    public FundFlowAdapter(@Nullable List<FundFlowBean.DataBean.FundFlowListBean> list) {
        super(R.layout.item_cash_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FundFlowBean.DataBean.FundFlowListBean item) {
        holder.setText(2131303568, item.getName());
        // The same raw amount string is both the shown text and the input that picks its color.
        String amount = item.getAmount();
        // The " %s" format puts a space before the currency, so amount "+100.00" with currency
        // "USD" reads "+100.00 USD", with the amount and the currency colored separately.
        holder.setText(2131303567, SpanTextUtils
                .newBuilder(amount)
                    .foregroundColor(StockColorHelper.getAmountColor(amount))
                .append(String.format(" %s", item.getCurrency()))
                    .foregroundColor(StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night))
                .build());
        // The icon is fit-centered, and until it loads it shows the placeholder for the current
        // day or night mode.
        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                .url(item.getImgUrl())
                .scaleType(ImageScaleType.FITCENTER)
                .placeholder(ImagePlaceholder.PLACEHOLDER)
                .placeholderResId(
                        MyApplicationLike.isDayMode() ? 2131231246 : 2131231245)
                .imageView((ImageView) holder.getView(R.id.civ_item_cash_record_icon))
                .build());
    }
}
