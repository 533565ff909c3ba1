/*
 * Binds one holding row per TjzPositionBean.DataBean. It shows cost, quantity, available amount,
 * current price, market value, profit and profit percent, plus trade labels chosen from the short
 * flags. When hideAmounts is set, every amount shows "****" in the neutral color from
 * PercentColorHelper. setHideAmounts flips that flag and rebinds every row.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkrecord.list.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class PositionListAdapter  extends BaseQuickAdapter<TjzPositionBean.DataBean, BaseViewHolder> {
    /**
     * Masking flag read on each bind. It starts false and is changed only through setHideAmounts.
     */
    private boolean hideAmounts = false;

    /**
     * Looked up once per adapter instance from ServiceLocator and used only for the neutral color
     * of masked values.
     */
    private PercentColorHelper tradeService = (PercentColorHelper) ServiceLocator.get(PercentColorHelper.class);

    public PositionListAdapter(@Nullable List<TjzPositionBean.DataBean> data) {
        super(R.layout.hk_record_position_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzPositionBean.DataBean item) {
        // Fetched on every bind so masked fields use the helper's current neutral color.
        int neutralColor = tradeService.getNeutralColor();
        helper.c(R.id.tv_can_fill_count);
        helper.c(R.id.tv_option);
        helper.c(R.id.tv_now_direction);
        helper.c(R.id.tv_now_name);
        StockQuoteFormatter.setMarketTag(item.getMarket(), (TextView) helper.getView(R.id.tv_stock_market));
        helper.i(R.id.tv_hold_direction, item.getIsShort() == 1);

        helper.setText(R.id.tv_cost_count, hideAmounts ? "****" : String.valueOf(item.getCost()));
        helper.setText(R.id.tv_have_count, hideAmounts ? "****" : String.valueOf(item.getQuantity()));
        // Unlike cost and quantity, the available amount goes through dashIfEmpty when it is
        // shown.
        helper.setText(R.id.tv_now_can_fill, hideAmounts ? "****" : StockQuoteFormatter.dashIfEmpty(String.valueOf(item.getAvailable())));

        // 按canShort + isShort决定显示文字
        String tv2Text = (1 == item.getCanShort() && 1 == item.getIsShort()) ? "沽空" : "卖出";
        // Example: canShort 1 and isShort 1 put the close label on tv_now_direction and the
        // short-sell label on tv_now_name. isShort 0 gives the buy and sell labels. isShort 1 with
        // canShort 0 gives the close and sell labels.
        helper.setText(R.id.tv_now_direction, 1 == item.getIsShort() ? "平仓" : "买入");
        helper.setText(R.id.tv_now_name, tv2Text);

        helper.setText(R.id.tv_position_now_price, hideAmounts ? "****" : StockQuoteFormatter.stripSignOrDash(item.getNowPrice()));
        // The masked price uses the neutral color, so the color does not reveal whether the price
        // rose or fell.
        helper.n(R.id.tv_position_now_price,hideAmounts ? neutralColor : StockQuoteFormatter.getColorForText(item.getNowPrice()));
        // Market value, profit and percent are masked whenever amounts are hidden; otherwise they
        // are written only when non-empty, so a recycled row can keep the old values.
        if (hideAmounts || !TextUtils.isEmpty(item.getMarketValue())) {
            helper.setText(R.id.tv_stock_count, hideAmounts ? "****" : item.getMarketValue());
        }

        if (hideAmounts || !TextUtils.isEmpty(item.getProfit())) {
            helper.setText(R.id.tv_price, hideAmounts ? "****" : item.getProfit());
            // Example: profit "+12.5%" becomes "12.5" after both replaces, then parseDoubleSafe
            // gives 12.5 and getValueColor picks its color. The replaces run only when amounts are
            // shown, and the condition above makes the profit non-empty there.
            int profitColor = hideAmounts ? neutralColor :
                    StockQuoteFormatter.getValueColor(StringUtil.parseDoubleSafe(item.getProfit().replace("+", "").replace("%", "")));
            helper.n(R.id.tv_price, profitColor);
        }

        if (hideAmounts || !TextUtils.isEmpty(item.getProfitPercent())) {
            // 港股空头显示"--"；多头正常显示
            String percentText = hideAmounts ? "****"
                    : (1 == item.getIsShort() ? "--" : item.getProfitPercent());
            helper.setText(R.id.tv_percent, percentText);
            // For a short position the text is "--", but the color is still computed from the real
            // percent string.
            int percentColor = hideAmounts ? neutralColor :
                    StockQuoteFormatter.getValueColor(StringUtil.parseDoubleSafe(item.getProfitPercent().replace("+", "").replace("%", "")));
            helper.n(R.id.tv_percent,percentColor);
        }

        TextView tvHistoryStockName = helper.getView(R.id.tv_stock_name);
        // Uses the same size thresholds as the order list: more than 16 characters gives 14sp, 13
        // to 16 gives 12sp, otherwise 16sp. An empty name leaves the recycled row's text.
        if (!TextUtils.isEmpty(item.getStockName())){
            if (item.getStockName().length() > 16) {
                tvHistoryStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else if(item.getStockName().length() > 12){
                tvHistoryStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else {
                tvHistoryStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            tvHistoryStockName.setText(item.getStockName());
        }



    }



    /**
     * Takes a boxed Boolean, so a null argument throws when it is unboxed.
     */
    public void setHideAmounts(Boolean isHideAmounts){
        this.hideAmounts = isHideAmounts;
        notifyDataSetChanged();
    }
}
