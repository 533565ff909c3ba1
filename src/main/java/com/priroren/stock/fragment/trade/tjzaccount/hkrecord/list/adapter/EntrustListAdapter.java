/*
 * Binds one order row per TjzEntrustBean.DataBean in a fixed layout. It fills market tag,
 * direction, status, quantities and prices, sizes the stock name by length, and colors the
 * direction and current price. Text fields go through setTextOrDash so empty values show "--".
 * Binding runs inside a try block whose exceptions are only printed.
 */
package com.priroren.stock.fragment.trade.tjzaccount.hkrecord.list.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class EntrustListAdapter  extends BaseQuickAdapter<TjzEntrustBean.DataBean, BaseViewHolder> {
    public EntrustListAdapter(@Nullable List<TjzEntrustBean.DataBean> data) {
        super(R.layout.hk_record_entrust_item, data);
    }


    /**
     * Empty or null values show "--", so a recycled row never keeps the text from an earlier item.
     */
    private void setTextOrDash(BaseViewHolder helper, int viewId, String value) {
        helper.setText(viewId, TextUtils.isEmpty(value) ? "--" : value);
    }
    @Override
    protected void convert(BaseViewHolder helper, TjzEntrustBean.DataBean item) {
        // The direction view is fetched before the try, so the color step at the end can set its
        // text color.
        TextView tvHistoryDirection = helper.getView(R.id.tv_history_direction);
        helper.c(R.id.tv_state);
        helper.i(R.id.tv_revoke, item.getIsShort() == 1);
        // An exception anywhere below stops binding the rest of this row. The remaining views keep
        // whatever the recycled view showed before.
        try {
            StockQuoteFormatter.setMarketTag(item.getMarket(), (TextView) helper.getView(R.id.tv_history_stock_market));
            tvHistoryDirection.setText(item.getBsName());
            setTextOrDash(helper, R.id.tv_status, item.getStatusName());
            setTextOrDash(helper, R.id.tv_history_count, String.valueOf(item.getQuantity()));
            setTextOrDash(helper, R.id.tv_entrust_price, item.getPrice());
            setTextOrDash(helper, R.id.tv_real_count, String.valueOf(item.getFilled()));
            setTextOrDash(helper, R.id.tv_real_price, StockQuoteFormatter.dashIfEmpty(item.getExecPrice()));
            // stripSignOrDash formats the current price text. The color for the same raw value is
            // set further down.
            setTextOrDash(helper, R.id.tv_real_now_price, StockQuoteFormatter.stripSignOrDash(item.getNowPrice()));

            TextView tvStockName = helper.getView(R.id.tv_history_stock_name);
            // Name size by length: more than 16 characters gives 14sp, 13 to 16 gives 12sp, and 16
            // or fewer than 13 gives 16sp. For example, a 14-character name gets 12sp and a
            // 20-character name gets 14sp. An empty name leaves the text and size from the
            // recycled row.
            if (!TextUtils.isEmpty(item.getStockName())) {
                if (item.getStockName().length() > 16) {
                    tvStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                } else if(item.getStockName().length() > 12){
                    tvStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }else {
                    tvStockName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                tvStockName.setText(item.getStockName());
            }
            try {
                Double.parseDouble(item.getNowPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            item.getPreClose();

            // The color comes from the raw current price, not from the formatted text shown above.
            helper.n(R.id.tv_real_now_price, StockQuoteFormatter.getColorForText(item.getNowPrice()));
            // "B" and "S" each get their own color resource. Any other bsType leaves the color
            // from the recycled row.
            if ("B".equals(item.getBsType())) {
                tvHistoryDirection.setTextColor(mContext.getResources().getColor(R.color.tjz_us_rise_color));
            } else if ("S".equals(item.getBsType())) {
                tvHistoryDirection.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
