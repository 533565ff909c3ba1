/*
 * Renders each entrust-frozen entry of TradeFrostMoneyData into the frozen_harf_content_item
 * layout. The row shows the stock name, market tag, a currency unit label, the total price,
 * quantity, end time and price. BaseQuickAdapter holds the list and calls convert once per row.
 */
package com.priroren.stock.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.image.basic.ChartDrawUtil;

public class FrozenEntrustAdapter extends BaseQuickAdapter<TradeFrostMoneyData.EntrustFrozenListBean, BaseViewHolder> {

    public FrozenEntrustAdapter() {
        super(R.layout.frozen_harf_content_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TradeFrostMoneyData.EntrustFrozenListBean bean) {
        holder.m(R.id.stockName, bean.getStockName());
        ChartDrawUtil.setMarketTag(bean.getDetailMarket(), (TextView) holder.getView(R.id.market_tv));
        // The label reads "单位：" (unit) followed by the currency. String.format renders a null
        // currency as the text "null".
        holder.m(2131304497, String.format("单位：%s", bean.getCurrency()));
        holder.m(R.id.total_amt1, bean.getTotalPrice());
        holder.m(R.id.quantity, bean.getQuantity());
        holder.m(R.id.endtime1, bean.getEndtime());
        holder.m(2131300775, bean.getPrice());
    }
}
