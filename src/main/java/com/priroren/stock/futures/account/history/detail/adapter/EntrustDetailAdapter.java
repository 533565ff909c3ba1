/*
 * Binds an order detail's rows into a list with two row kinds: type 2 rows use the date layout and
 * only log, and all other rows fill the content layout from the order's fields. Each value is
 * turned into a string and passed through StockUtils.nonNullString before it is bound. The buy or
 * sell label and its background are chosen from the order's bsType.
 */
package com.priroren.stock.futures.account.history.detail.adapter;

import com.priroren.stock.R;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.futures.account.history.entrust.bean.EntrustDetailBean;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class EntrustDetailAdapter extends BaseMultiItemQuickAdapter<EntrustDetailBean.OrderBean, BaseViewHolder> {
    public EntrustDetailAdapter(List<EntrustDetailBean.OrderBean> data) {
        super(data);
        addItemType(2, R.layout.item_future_entrust_detail_date);
        addItemType(1, R.layout.item_future_entrust_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustDetailBean.OrderBean item) {
        // A null item binds nothing, so the row keeps whatever its view already held.
        if (item == null) {
            return;
        }
        // Date rows get no field binding here; only a debug log is written.
        if (item.getItemType() == 2) {
            AppLogger.d("convert: date");
        } else {
            helper.m(2131303653, StockUtils.nonNullString(item.getContractName()));
            helper.m(2131303652, StockUtils.nonNullString(item.getContractCode()));
            helper.o(2131303658, item.getIsDlp() == 1);
            TextView entrust = helper.getView(2131303651);
            // equalsIgnoreCase is called on the literal, so a null bsType goes to the buy branch;
            // only "S" or "s" shows the sell label.
            if ("S".equalsIgnoreCase(item.getBsType())) {
                entrust.setText("卖出");
                entrust.setBackgroundResource(2131233127);
            } else {
                entrust.setText("买入");
                entrust.setBackgroundResource(2131233121);
            }
            helper.o(2131299396, item.getIsShort() == 1);
            helper.m(2131303665, StockUtils.nonNullString(String.valueOf(item.getPoint())));
            helper.m(2131303661, StockUtils.nonNullString(item.getDealAmount()));
            helper.m(2131303663, StockUtils.nonNullString(String.valueOf(item.getQuantity())));
            helper.m(2131303657, StockUtils.nonNullString(String.valueOf(item.getEntrustQuantity())));
        }
    }
}
