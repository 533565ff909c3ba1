/*
 * Fills one order-list row per TjzUSEntrustBean.DataBean through BaseQuickAdapter's convert, using
 * the item_tjz_us_account_entrust layout. Each call sets the market tag, trade side, status,
 * quantity, prices, stock name and the cancel and refresh views, then colours the current price
 * and the trade side. The only state shared across rows is the trade-type colour list taken from
 * the first bound view, and it restores the colour when a row is neither buy nor sell. An
 * exception inside the main try skips the remaining steps, so that row keeps whatever its recycled
 * view showed before.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.adapter;

import com.priroren.stock.R;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSEntrustBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class TjzUSEntrustAdapter extends BaseQuickAdapter<TjzUSEntrustBean.DataBean, BaseViewHolder> {

    /**
     * Set once, on the first convert call, before any row has recoloured a view, so it holds the
     * layout's own trade-type colours.
     */
    private ColorStateList defaultTradeTypeColors;

    public TjzUSEntrustAdapter(@Nullable  List<TjzUSEntrustBean.DataBean> data) {
        super(R.layout.item_tjz_us_account_entrust, data);
    }

    /**
     * Writes "--" for a null or empty value, so no text from a previously bound row stays.
     */
    private void setTextIfNotEmpty(@NonNull BaseViewHolder helper, int viewId, @Nullable String text) {
        helper.m(viewId, TextUtils.isEmpty(text) ? "--" : text);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzUSEntrustBean.DataBean item) {
        TextView tvTradeType = helper.getView(R.id.tv_item_tjz_entrust_trade_type);
        if (defaultTradeTypeColors == null) {
            defaultTradeTypeColors = tvTradeType.getTextColors();
        }
        helper.c(R.id.tv_item_tjz_entrust_cancel_order);
        helper.c(R.id.refresh_btn);
        helper.i(R.id.tv_item_tjz_entrust_can_short, (1 == item.getIsShort()));
        // 市场标签（如：美股、港股）
        try {
            StockQuoteFormatter.setMarketTag(item.getMarket(), helper.getView(R.id.tv_item_tjz_entrust_market));
            tvTradeType.setText(item.getBsName()); // 买卖类型（如买入、卖出）

            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_trade_status,item.getStatusName()) ; // 订单状态名称
            // Quantity and the filled count below are ints, so String.valueOf never gives an empty
            // string here: 0 shows as "0", never "--".
            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_amount, String.valueOf(item.getQuantity())); // 订单数量
            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_price, item.getPrice()); // 订单价格
            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_turnover, String.valueOf(item.getFilled())); // 已成交数量
            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_deal_price, StockQuoteFormatter.dashIfEmpty(item.getExecPrice())); // 成交均价
            setTextIfNotEmpty(helper, R.id.tv_item_tjz_entrust_stock_price, StockQuoteFormatter.stripSignOrDash(item.getNowPrice())); // 当前股价
            TextView tvName = helper.getView(R.id.tv_item_tjz_entrust_name);
            // Text size depends on name length: over 16 characters gives 14sp, 13 to 16 gives
            // 12sp, and 12 or fewer gives 16sp, so a 14-character name gets 12sp. An empty name
            // clears the text but keeps the size set for an earlier row.
            if (!TextUtils.isEmpty(item.getStockName())) {
                if (item.getStockName().length() > 16) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else if (item.getStockName().length() > 12) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                } else {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                }
                tvName.setText(item.getStockName());
            } else {
                tvName.setText("");
            }
            try {
                Double.parseDouble(item.getNowPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 撤单控制
            helper.i(R.id.tv_item_tjz_entrust_cancel_order, !("1".equals(item.getIsCanceling())));
            // This is the negation of the test on the line above: only the string "1" counts as
            // canceling, so null or any other value passes true for the cancel view and false here
            // for refresh.
            helper.i(R.id.refresh_btn, ("1".equals(item.getIsCanceling())));
            item.getPreClose();

            helper.n(R.id.tv_item_tjz_entrust_stock_price, StockQuoteFormatter.getColorForText(item.getNowPrice())); // 当前股价颜色（涨跌颜色）

            // "B" and "S" recolour the trade type; any other value restores the layout's default
            // colour.
            if ("B".equals(item.getBsType())) {
                tvTradeType.setTextColor(x.getResources().getColor(R.color.C902));
            } else if ("S".equals(item.getBsType())) {
                tvTradeType.setTextColor(x.getResources().getColor(R.color.C903));
            } else if (defaultTradeTypeColors != null) {
                tvTradeType.setTextColor(defaultTradeTypeColors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
