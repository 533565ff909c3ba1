/*
 * Fills one holdings-list row per TjzUSPositionBean.DataBean with the item_tjz_us_stock_list
 * layout. convert sets the market tag, short marker, cost, quantity, available amount, current
 * price, market value, profit and profit percent, and labels the two trade buttons from the short
 * flags. A privacyMode flag, changed only through setPrivacyMode, replaces each figure with "****"
 * and its colour with the neutral colour from the PercentColorHelper that ServiceLocator supplies
 * when the adapter is built. Button labels, the market tag and the stock name stay visible in that
 * mode.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.adapter;

import com.priroren.stock.R;
import com.priroren.stock.di.ServiceLocator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class TjzUSPositionAdapter extends BaseQuickAdapter<TjzUSPositionBean.DataBean, BaseViewHolder> {

    private PercentColorHelper tradeService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);
    private boolean privacyMode = false;

    public TjzUSPositionAdapter(@Nullable List<TjzUSPositionBean.DataBean> data) {
        super(R.layout.item_tjz_us_stock_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TjzUSPositionBean.DataBean item) {
        // 直接从 PercentColorHelper 获取颜色
        int colorMapOrRed = tradeService.getNeutralColor();
        helper.c(R.id.tv_item_us_root);
        helper.c(R.id.ivItemMore);
        helper.c(R.id.tv_item_us_buy);
        helper.c(R.id.tv_item_us_btn_sell);

        // 市场标签
        StockQuoteFormatter.setMarketTag(item.getMarket(), helper.getView(R.id.tv_item_us_market));
        helper.i(R.id.tv_item_us_short, item.getIsShort() == 1);


        helper.m(R.id.tv_item_us_cost, privacyMode ? "****" : item.getCost() + "");
        helper.m(R.id.tv_item_us_num, privacyMode ? "****" : item.getQuantity() + "");
        // available is an int, so appending "" never gives an empty string; 0 shows as "0".
        helper.m(R.id.tv_item_us_sell_num, privacyMode ? "****" : StockQuoteFormatter.dashIfEmpty(item.getAvailable() + ""));

        // Sell reads "沽空" only when both canShort and isShort are 1, and buy reads "平仓" for any
        // short. For isShort 1 and canShort 0, the buttons read "平仓" and "卖出".
        String str = "卖出";
        if (1 == item.getCanShort() && 1 == item.getIsShort()) {
            str = "沽空";
        }
        helper.m(R.id.tv_item_us_buy, 1 == item.getIsShort() ? "平仓" :  "买入");
        helper.m(R.id.tv_item_us_btn_sell,str);
        //现价
        helper.m(R.id.tv_item_us_now_price, privacyMode ? "****" : StockQuoteFormatter.stripSignOrDash(item.getNowPrice()));
        helper.n(R.id.tv_item_us_now_price,  privacyMode ? colorMapOrRed : StockQuoteFormatter.getColorForText(item.getNowPrice()));
        helper.m(R.id.tv_item_us_position_value, privacyMode ? "****" : StockQuoteFormatter.dashIfEmpty(item.getMarketValue()));
        // Colour comes from the number left after removing "+" and "%": "+12.5%" becomes "12.5"
        // and "-3%" becomes "-3", so the minus sign reaches getValueColor. An empty profit shows
        // "--" in the neutral colour.
        if(!TextUtils.isEmpty(item.getProfit())) {
            helper.m(R.id.tv_item_us_profit,privacyMode ? "****" :item.getProfit());
            helper.n(R.id.tv_item_us_profit,privacyMode ? colorMapOrRed :  StockQuoteFormatter.getValueColor(StringUtil.parseDoubleSafe(item.getProfit().replace("+", "").replace("%", ""))));

        } else {
            helper.m(R.id.tv_item_us_profit,privacyMode ? "****" : "--");
            helper.n(R.id.tv_item_us_profit,colorMapOrRed);
        }
        if(!TextUtils.isEmpty(item.getProfitPercent())) {
            // A short position shows "--" for the percent, yet its colour still follows the parsed
            // percent value.
            helper.m(R.id.tv_item_us_profit_percent,privacyMode ? "****" :  (1 == item.getIsShort() ? "--" : item.getProfitPercent()));
            helper.n(R.id.tv_item_us_profit_percent,privacyMode ? colorMapOrRed :  StockQuoteFormatter.getValueColor(StringUtil.parseDoubleSafe(item.getProfitPercent().replace("+", "").replace("%", ""))));
        } else {
            helper.m(R.id.tv_item_us_profit_percent,privacyMode ? "****" : "--");
            helper.n(R.id.tv_item_us_profit_percent,colorMapOrRed);
        }
        TextView  tvName = helper.getView(R.id.tv_item_us_name);
        // With an empty name neither text nor size is set, so the view keeps what an earlier row
        // left.
        if (!TextUtils.isEmpty(item.getStockName())){
            if(item.getStockName().length() > 16){
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            }else if(item.getStockName().length() > 12){
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            }else {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            }
            tvName.setText(item.getStockName());
        }

    }

    /**
     * notifyDataSetChanged rebinds every row so the mask takes effect at once; a null argument
     * throws NullPointerException when unboxed.
     */
    public void setPrivacyMode(Boolean privacyMode) {
        this.privacyMode = privacyMode;
        this.notifyDataSetChanged();
    }

}
