/*
 * Binds rows of a recycler list of condition-order history entries. The constructor registers a
 * layout for each of the item types 0, 1 and 2, but convert fills views only for items of type 1,
 * which it casts to ConditionRecordHistoryYLBean.DataBean. Each bind sets the market tag, name,
 * status, trigger price, quantity, an order label built by the located
 * AdditionalConditionOrderService, trigger time and trigger tips. It then picks text colors from
 * the entry's status and the day/night mode.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl.adapter;

import android.widget.TextView;

import com.priroren.stock.di.ServiceLocator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordHistoryYLBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

public class ConditionHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Resolved once per adapter from the ServiceLocator at construction; convert uses it only to
     * turn the condition type and order type into the order-type label.
     */
    private AdditionalConditionOrderService orderService = (AdditionalConditionOrderService) ServiceLocator.getService(AdditionalConditionOrderService.class);

    public ConditionHistoryAdapter(List<MultiItemEntity> data) {
        super(data);
        // A failure while registering layouts is only printed, so the adapter is still built with
        // whatever types were registered before it.
        try {
            addItemType(0, R.layout.trade_detail_condition_record_item);
            addItemType(1, R.layout.trade_detail_condition_empty);
            addItemType(2, R.layout.trade_detail_condition_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // The cast relies on every type-1 item being a DataBean; any other MultiItemEntity
                // that reports type 1 throws ClassCastException here.
                ConditionRecordHistoryYLBean.DataBean data = (ConditionRecordHistoryYLBean.DataBean) item;

                // 市场标识
                TextView tvStockTag = helper.getView(R.id.tv_stock_tag);
                StockQuoteFormatter.setMarketTag(data.getMarket(), tvStockTag);

                // 股票名称
                helper.m(R.id.tv_stock_name, data.getStockName());

                //状态文字
                helper.m(R.id.tv_status, data.getStatusName());

                TextView tv_status = helper.getView(R.id.tv_status);


                //触发价格
                helper.m(R.id.tv_trigger_price, data.getTriggerPrice());

                //触发数量
                helper.m(R.id.tv_trade_num, data.getQuantity());

                //下单类型
                helper.m(R.id.tv_trade_type, orderService.buildOrderLabel(data.getConditionType(), data.getOrderType()));

                //触发时间
                helper.m(R.id.tv_modify_time, data.getTriggerTime());

                helper.m(R.id.tv_reject_reason,String.format("%s(\u89e6\u53d1\u6761\u4ef6)",data.getTriggerTips()));
                // Tips color: status 1 takes red_price by day or diff_red by night; every other
                // status takes gray_back_60 or its night variant.
                helper.n(R.id.tv_reject_reason, x.getResources().getColor(data.getStatus() == 1 ? MyApplicationLike.isDayMode() ? R.color.red_price : R.color.diff_red : MyApplicationLike.isDayMode() ? R.color.gray_back_60 : R.color.gray_back_60_night));

                // Set on every bind so a recycled row never keeps the color of a previous entry:
                // status 1 gets space_blue, status 2 gets blue_669A, and anything else gets the
                // day/night red.
                if (1 == data.getStatus()) {
                    tv_status.setTextColor(x.getResources().getColor(R.color.space_blue));
                }
                else if (2 == data.getStatus()) {
                    tv_status.setTextColor(x.getResources().getColor(R.color.blue_669A));
                }
                else {
                    tv_status.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.red_price : R.color.diff_red));
                }


                helper.c(R.id.tv_copy_order);
                helper.c(R.id.tv_stock_name);
                break;
        }
    }
}
