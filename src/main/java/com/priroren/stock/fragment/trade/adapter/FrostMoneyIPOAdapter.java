/*
 * Binds each IpoFrozenListBean into the IPO row layout: name, a market badge taken from
 * getStockIcon, currency unit, price, quantity, subscription amount, and fee and interest figures.
 * The two dates are shown in parentheses next to their amounts. BaseQuickAdapter calls convert
 * once per item.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.image.basic.ColorUtil;

public class FrostMoneyIPOAdapter extends BaseQuickAdapter<TradeFrostMoneyData.IpoFrozenListBean, BaseViewHolder> {

    public FrostMoneyIPOAdapter() {
        super(R.layout.frost_money_item_ipo_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeFrostMoneyData.IpoFrozenListBean item) {
        helper.setText(R.id.stockName,item.getStockName());
        ColorUtil.setMarketIcon(item.getStockIcon(), (TextView) helper.getView(R.id.marketImg));
        helper.setText(R.id.unitTxt, String.format("单位：%s", item.getCurrency()));
        helper.setText(R.id.price, item.getPrice());
        helper.setText(R.id.quantity, item.getQuantity());
        helper.setText(R.id.subscriptionAmount, item.getSubscriptionAmount());
        // String.format wraps the date, so "x" is shown as "(x)".
        helper.setText(R.id.subscriptionFeeDate, String.format("(%s)", item.getSubscriptionFeeDate()));
        helper.setText(R.id.subscriptionFee, item.getSubscriptionFee());
        helper.setText(R.id.exchangeFee, item.getExchangeFee());
        helper.setText(R.id.financingInterestDate, String.format("(%s)", item.getFinancingInterestDate()));
        helper.setText(R.id.financingInterest, item.getFinancingInterest());
       // Registers the exchange fee block as a child view, so taps on it go to the item child
       // click listener set on BaseQuickAdapter.
       helper.addOnClickListener(new int[]{R.id.exchangeFeeLlayout});

    }


}
