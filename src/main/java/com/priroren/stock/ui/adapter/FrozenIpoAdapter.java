/*
 * Renders each IPO-frozen entry of TradeFrostMoneyData into the frozen_half_ipo_item layout. The
 * row shows the price, quantity, applied amount, subscription fee, exchange fee and financing
 * interest beside the stock name and market tag. The fee and interest labels carry their dates in
 * parentheses.
 */
package com.priroren.stock.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.image.basic.ChartDrawUtil;

public class FrozenIpoAdapter extends BaseQuickAdapter<TradeFrostMoneyData.IpoFrozenListBean, BaseViewHolder> {

    public FrozenIpoAdapter() {
        super(R.layout.frozen_half_ipo_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TradeFrostMoneyData.IpoFrozenListBean bean) {
        holder.m(R.id.stockName, bean.getStockName());
        // The market tag comes from the stock icon field, whereas the entrust adapter uses the
        // detail market.
        ChartDrawUtil.setMarketTag(bean.getStockIcon(), (TextView) holder.getView(R.id.market_tv));
        holder.m(2131304497, String.format("单位：%s", bean.getCurrency()));
        holder.m(2131300775, bean.getPrice());
        holder.m(R.id.quantity, bean.getQuantity());

        holder.m(R.id.tv_applied_amount, bean.getSubscriptionAmount());

        // The date is wrapped in parentheses, for example "(05-12)". A null date shows as
        // "(null)".
        holder.m(R.id.tv_subscription_fee_label, String.format("(%s)", bean.getSubscriptionFeeDate()));
        holder.m(R.id.tv_subscription_fee_amount, bean.getSubscriptionFee());

        holder.m(R.id.tv_trade_fee_amount, bean.getExchangeFee());

        // Built the same way as the subscription fee label: the financing interest date in
        // parentheses.
        holder.m(R.id.tv_financing_interest_label, String.format("(%s)", bean.getFinancingInterestDate()));
        holder.m(R.id.tv_financing_interest_amount, bean.getFinancingInterest());

        holder.c(R.id.positon_modify);
    }
}
