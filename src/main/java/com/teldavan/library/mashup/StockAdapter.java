/*
 * Binds one stock row per StockListBean: market label, code and price without their leading sign,
 * optional leverage, rise rate, largest daily income and name. The price, rate and income texts
 * are coloured by QuoteFormatter.stringChangeColor from the raw strings.
 */
package com.teldavan.library.mashup;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldavan.library.R;
import com.teldavan.library.data.model.MashupDLP;
import com.teldavan.library.rx.QuoteFormatter;

public class StockAdapter extends BaseQuickAdapter<MashupDLP.DataBean.StockListBean, BaseViewHolder>   {
    /**
     * A value of 1 hides the leverage column. TradeRankFragment passes its subjectOrSelection
     * here, so subjectOrSelection 1 hides it.
     */
    private int hideLeverage;

    public StockAdapter(int layoutResId, int hideLeverage) {
        super(layoutResId);
        this.hideLeverage = hideLeverage;
    }

    @Override
    protected void convert(BaseViewHolder helper, MashupDLP.DataBean.StockListBean item) {
        TextView marketView = (TextView) helper.getView(R.id.marketType);
        QuoteFormatter.setMarketLabel(String.valueOf(item.getMarket()), marketView);

        helper.setText(R.id.stockCode, stripSign(item.getStockCode()));
        helper.setText(R.id.tvNewPrice, stripSign(item.getPrice()));
        // The colour comes from the unstripped price, so the sign still decides the colour even
        // though stripSign removes it from the text.
        helper.setTextColor(R.id.tvNewPrice, QuoteFormatter.stringChangeColor(item.getPrice()));
        if (1 == hideLeverage) {
            helper.setVisible(R.id.stockLeverage, false);
        } else {
            helper.setVisible(R.id.stockLeverage, true);
            helper.setText(R.id.stockLeverage,
                    String.valueOf(item.getLeverage()));
        }
        helper.setText(R.id.tvPriceLimit, item.getRate());
        helper.setTextColor(R.id.tvPriceLimit, QuoteFormatter.stringChangeColor(item.getRate()));
        helper.setText(R.id.largest_earnings_tv, item.getDayMaxIncome());
        helper.setTextColor(R.id.largest_earnings_tv,
                QuoteFormatter.stringChangeColor(item.getDayMaxIncome()));
        helper.setText(R.id.stockName, item.getStockName());
    }

    /**
     * Removes one leading plus or minus sign: "+3.20" becomes "3.20" and "--1" becomes "-1"; an
     * empty or unsigned string comes back unchanged.
     */
    public String stripSign(String code) {
        if (code.startsWith("+") || code.startsWith("-")) {
            return code.substring(1, code.length());
        }

        return code;
    }
}
