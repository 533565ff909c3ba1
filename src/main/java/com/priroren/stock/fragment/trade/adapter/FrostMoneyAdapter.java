/*
 * Binds each EntrustFrozenListBean into the entrust row layout: stock name, a market badge on the
 * marketImg text view, a currency unit label, total price, quantity, end time and price.
 * BaseQuickAdapter creates the rows and calls convert once per item.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.image.basic.ColorUtil;

public class FrostMoneyAdapter extends BaseQuickAdapter<TradeFrostMoneyData.EntrustFrozenListBean, BaseViewHolder> {

    public FrostMoneyAdapter() {
        super(R.layout.frost_money_item_entrust_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeFrostMoneyData.EntrustFrozenListBean item) {
        helper.setText(R.id.stockName, item.getStockName());
        ColorUtil.setMarketIcon(item.getDetailMarket(), (TextView) helper.getView(R.id.marketImg));
        // Formats the currency into the unit label; a null currency is printed as "null".
        helper.setText(R.id.unitTxt, String.format("单位：%s", item.getCurrency()));
        helper.setText(R.id.totalPrice, item.getTotalPrice());
        helper.setText(R.id.quantity, item.getQuantity());
        helper.setText(R.id.endtime, item.getEndtime());
        helper.setText(R.id.price, item.getPrice());
    }


}
