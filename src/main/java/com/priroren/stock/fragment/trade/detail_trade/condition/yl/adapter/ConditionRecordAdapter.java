/*
 * Binds rows of the list of all current condition orders. Three item types get layouts, but
 * convert fills views only for type-1 items, which it casts to
 * ConditionRecordYLBean.DataBean.OrderBean. Each bind writes the market tag, name, buy/sell label
 * and its color, the order price name with a fitted text size, quantity, a
 * condition-and-order-type label, end time and trigger tips.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ConditionRecordYLBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class ConditionRecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ConditionRecordAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(0, R.layout.trade_detail_condition_record_all_item);
            addItemType(1, R.layout.trade_detail_condition_record_all_empty);
            addItemType(2, R.layout.trade_detail_condition_record_all_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                ConditionRecordYLBean.DataBean.OrderBean data = (ConditionRecordYLBean.DataBean.OrderBean) item;

                TextView tvStockTag = helper.getView(R.id.tv_stock_tag);
                //市场标识
                StockQuoteFormatter.setMarketTag(data.getMarket(), tvStockTag);

                //股票名称
                helper.m(R.id.tv_stock_name, data.getStockName());

                //买卖方向
                helper.m(R.id.tv_transaction_type, data.getBsName());
                helper.n(R.id.tv_transaction_type, StockQuoteFormatter.getMarketColor(x, data.getBsType()));

                //限价名称
                helper.m(R.id.tv_trigger_price, data.getOrderPriceName());

                TextView tvOrderPriceName = helper.getView(R.id.tv_trigger_price);
                // The text size in sp is reset on each bind from the order price name and a fixed
                // list of sizes, so a recycled row does not keep the size chosen for an earlier
                // entry.
                tvOrderPriceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.pickSizeByWidth(data.getOrderPriceName(), 10, 12, 14, 12, 10, 8));

                //申报数量
                helper.m(R.id.tv_trade_num, data.getQuantity());

                //下单类型
                String conditionStr = 1 == data.getConditionType() ? "\u8ddf\u8e2a\u6b62\u635f" : "\u5b9a\u70b9\u89e6\u53d1";
                // As with conditionStr, only the value 1 selects the first label, and every other
                // order type, including unknown codes, falls to the second; the format below joins
                // the two labels with no separator.
                String orderTypeStr = 1 == data.getOrderType() ? "\u5e02\u4ef7\u5355" : "\u9650\u4ef7\u5355";
                helper.m(R.id.tv_trade_type, String.format("%s%s", conditionStr, orderTypeStr));

                //结束时间
                helper.m(R.id.tv_modify_time, data.getEndTime());

                //到达备注
                helper.m(R.id.tv_reject_reason, data.getTriggerTips());

                helper.c(R.id.tv_cancel_order);

                helper.c(R.id.btn_copy_order);

                helper.c(R.id.tv_detail);
                break;

        }
    }


}
