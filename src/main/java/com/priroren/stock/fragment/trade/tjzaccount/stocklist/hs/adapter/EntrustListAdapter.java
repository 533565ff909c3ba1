/*
 * Fills one row of the order list from a TjzHSEntrustBean.DataBean, using the
 * item_tjz_entrust_list layout. convert passes the detail and cancel button ids to helper.c, then
 * writes the market tag, direction, status, quantities and prices. It sizes the stock name by its
 * length, chooses between the detail and cancel buttons from isCanceling, and colours the current
 * price and the direction. Text fields go through setTextIfPresent. Any exception inside the try
 * block is printed, and the fields after the failing step keep whatever the recycled row held.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSEntrustBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class EntrustListAdapter extends BaseQuickAdapter<TjzHSEntrustBean.DataBean, BaseViewHolder> {
    /**
     * The list may be null. It is handed to BaseQuickAdapter together with the row layout id.
     */
    public EntrustListAdapter(@Nullable List<TjzHSEntrustBean.DataBean> list) {
        super(R.layout.item_tjz_entrust_list, list);
    }

    /**
     * Shows "--" when the text is null or empty, so a recycled row never keeps the previous
     * row's value for that field.
     */
    private void setTextIfPresent(BaseViewHolder helper, int viewId, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "--";
        }
        helper.m(viewId, text);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzHSEntrustBean.DataBean dataBean) {
        TextView textView = (TextView) helper.getView(R.id.tv_direction);
        helper.c(R.id.tv_btn_detail);
        helper.c(R.id.tv_btn_cancel);
        // The flag given to helper.i is true only when isShort is exactly 1; any other value, such
        // as 0 or 2, gives false.
        helper.i(R.id.v_lv, dataBean.getIsShort() == 1);
        // Steps from here on can throw, for instance on a null bsType colour lookup. The catch
        // below keeps one bad row from stopping the list from binding.
        try {
            StockQuoteFormatter.setMarketTag(dataBean.getMarket(), (TextView) helper.getView(R.id.tv_market));
            textView.setText(dataBean.getBsName());
            setTextIfPresent(helper, R.id.tv_status, dataBean.getStatusName());
            // quantity and filled are ints, so String.valueOf never yields an empty string. These
            // cells show the number, including "0", and never "--".
            setTextIfPresent(helper, R.id.tv_tradeAmount, String.valueOf(dataBean.getQuantity()));
            setTextIfPresent(helper, R.id.tv_tradePrice, dataBean.getPrice());
            setTextIfPresent(helper, R.id.tv_tradeDealAmount, String.valueOf(dataBean.getFilled()));
            setTextIfPresent(helper, R.id.tv_tradeDealPrice, StockQuoteFormatter.dashIfEmpty(dataBean.getExecPrice()));
            setTextIfPresent(helper, R.id.tv_nowPrice, StockQuoteFormatter.stripSignOrDash(dataBean.getNowPrice()));
            TextView stockNameView = (TextView) helper.getView(R.id.tv_stockName);
            // A null or empty name leaves both the size and the text of this view untouched, so a
            // recycled row keeps the earlier name.
            if (!TextUtils.isEmpty(dataBean.getStockName())) {
                // Text size in sp: above 16 characters 14sp, 13 to 16 characters 12sp,
                // otherwise 16sp. A 14-character name therefore gets 12sp, smaller than a
                // 17-character one.
                if (dataBean.getStockName().length() > 16) {
                    stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                } else if (dataBean.getStockName().length() > 12) {
                    stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                } else {
                    stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                }
                stockNameView.setText(dataBean.getStockName());
            }
            try {
                Double.parseDouble(dataBean.getNowPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These two calls always get opposite flags. isCanceling equal to "1" gives true only
            // for the cancel button id, while any other value, null included, gives true only for
            // the detail button id.
            helper.i(R.id.tv_btn_detail, !"1".equals(dataBean.getIsCanceling()));
            helper.i(R.id.tv_btn_cancel, "1".equals(dataBean.getIsCanceling()));
            dataBean.getPreClose();
            helper.n(R.id.tv_nowPrice, StockQuoteFormatter.getColorForText(dataBean.getNowPrice()));
            // bsType "B" colours the direction red and "S" green. Any other value leaves the
            // view's current colour, which on a recycled row may be the previous row's.
            if ("B".equals(dataBean.getBsType())) {
                textView.setTextColor(this.mContext.getResources().getColor(R.color.icon_red));
            } else if ("S".equals(dataBean.getBsType())) {
                textView.setTextColor(this.mContext.getResources().getColor(R.color.icon_green));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
