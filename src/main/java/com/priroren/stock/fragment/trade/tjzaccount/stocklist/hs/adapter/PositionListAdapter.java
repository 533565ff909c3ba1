/*
 * Fills one row of the holdings list from a TjzHSPositionBean.DataBean, using the
 * item_tjz_position_list layout. convert passes four button ids to helper.c and writes the market
 * tag, cost, quantity, available amount, current price, market value, profit and percent. It picks
 * two button labels from the short flags and sizes the stock name by its length. The hideAmounts
 * flag, changed only through setHideAmounts, replaces amounts with "****" and amount-based colours
 * with the neutral colour from PercentColorHelper.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.di.ServiceLocator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

public class PositionListAdapter extends BaseQuickAdapter<TjzHSPositionBean.DataBean, BaseViewHolder> {
    /**
     * Fetched from ServiceLocator once, when the adapter is created. convert reads only its
     * neutral colour.
     */
    private PercentColorHelper colorService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);
    /**
     * False by default, so amounts are shown until setHideAmounts(true) is called.
     */
    private boolean hideAmounts = false;

    public PositionListAdapter(@Nullable List<TjzHSPositionBean.DataBean> list) {
        super(R.layout.item_tjz_position_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzHSPositionBean.DataBean dataBean) {
        // Read once per row and reused for every masked cell below.
        int neutralColor = this.colorService.getNeutralColor();
        helper.c(R.id.tv_btn_sell);
        helper.c(R.id.tv_btn_position_sell);
        helper.c(R.id.tv_btnBuyExit);
        helper.c(R.id.tv_btn_sellBuy);
        StockQuoteFormatter.setMarketTag(dataBean.getMarket(), (TextView) helper.getView(R.id.tv_position_market));
        helper.i(R.id.v_position_lv, dataBean.getIsShort() == 1);
        helper.m(R.id.tv_nowCost, this.hideAmounts ? "****" : String.valueOf(dataBean.getCost()));
        helper.m(R.id.tv_amount, this.hideAmounts ? "****" : String.valueOf(dataBean.getQuantity()));
        helper.m(R.id.tv_ableSellAmount, this.hideAmounts ? "****" : StockQuoteFormatter.dashIfEmpty(String.valueOf(dataBean.getAvailable())));
        // Both flags must be 1 for "沽空". Any other pair, for example canShort 1 with isShort 0,
        // gives "卖出".
        String sellLabel = (1 == dataBean.getCanShort() && 1 == dataBean.getIsShort()) ? "沽空" : "卖出";
        // isShort 1 gives "平仓" and anything else gives "买入". Neither label is affected by
        // hideAmounts.
        helper.m(R.id.tv_btnBuyExit, 1 == dataBean.getIsShort() ? "平仓" : "买入");
        helper.m(R.id.tv_btn_sellBuy, sellLabel);
        helper.m(R.id.tv_position_nowPrice, this.hideAmounts ? "****" : StockQuoteFormatter.stripSignOrDash(dataBean.getNowPrice()));
        helper.n(R.id.tv_position_nowPrice, this.hideAmounts ? neutralColor : StockQuoteFormatter.getColorForText(dataBean.getNowPrice()));
        // Market value, profit and percent are masked whenever amounts are hidden; otherwise they
        // are set only when present, so an empty value leaves a recycled row's previous text in
        // place.
        if (this.hideAmounts || !TextUtils.isEmpty(dataBean.getMarketValue())) {
            helper.m(R.id.tv_nowWorth, this.hideAmounts ? "****" : dataBean.getMarketValue());
        }
        if (this.hideAmounts || !TextUtils.isEmpty(dataBean.getProfit())) {
            helper.m(R.id.tv_profitAmount, this.hideAmounts ? "****" : dataBean.getProfit());
            // "+" and "%" are removed before parsing, so "+12.5" reaches getValueColor as 12.5.
            // Because the outer test passed on a non-empty profit, replace is never called on null
            // here.
            helper.n(R.id.tv_profitAmount, this.hideAmounts ? neutralColor : StockQuoteFormatter.getValueColor(StockCommonUtils.parseDoubleSafe(dataBean.getProfit().replace("+", "").replace("%", ""))));
        }
        if (this.hideAmounts || !TextUtils.isEmpty(dataBean.getProfitPercent())) {
            // For a short position the text is "--", but its colour is still derived from
            // profitPercent.
            helper.m(R.id.tv_profitPercent, this.hideAmounts ? "****" : 1 == dataBean.getIsShort() ? "--" : dataBean.getProfitPercent());
            helper.n(R.id.tv_profitPercent, this.hideAmounts ? neutralColor : StockQuoteFormatter.getValueColor(StockCommonUtils.parseDoubleSafe(dataBean.getProfitPercent().replace("+", "").replace("%", ""))));
        }
        TextView textView = (TextView) helper.getView(R.id.tv_position_stockName);
        if (!TextUtils.isEmpty(dataBean.getStockName())) {
            // Same thresholds as the order list. Names over 16 characters get 14sp, 13 to 16 get
            // 12sp, and up to 12 get 16sp.
            if (dataBean.getStockName().length() > 16) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            } else if (dataBean.getStockName().length() > 12) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            }
            textView.setText(dataBean.getStockName());
        }
    }

    /**
     * hide must not be null, because unboxing a null Boolean throws NullPointerException.
     * notifyDataSetChanged rebinds the rows so the new mask shows at once.
     */
    public void setHideAmounts(Boolean hide) {
        this.hideAmounts = hide.booleanValue();
        notifyDataSetChanged();
    }
}
