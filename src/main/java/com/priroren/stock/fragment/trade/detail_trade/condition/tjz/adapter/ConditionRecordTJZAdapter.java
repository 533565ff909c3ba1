/*
 * Binds active condition-order records into a multi-type list, with header, record and footer
 * layouts registered as types 0, 1 and 2. convert fills only type 1 rows, from
 * ConditionRecordTJZBean.DataBean.OrderBean entries. Each row gets the market tag, name, buy or
 * sell label, order price, quantity, order-type label, expiry time and trigger condition. The
 * AdditionalConditionOrderService that builds the order-type label is looked up once in the
 * constructor.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

import com.priroren.stock.di.ServiceLocator;

/**
 * 条件单记录 adapter
 */

public class ConditionRecordTJZAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private AdditionalConditionOrderService orderService;

    public ConditionRecordTJZAdapter(List<MultiItemEntity> data) {
        super(data);

        orderService = (AdditionalConditionOrderService) ServiceLocator.get(AdditionalConditionOrderService.class);

        // Type numbers must match getItemType of the entries. If a registration throws, it is
        // printed and only the types registered before it stay.
        try {
            addItemType(0, R.layout.item_chicang_header_common);
            addItemType(1, R.layout.item_condition_record_lc);
            addItemType(2, R.layout.item_chicang_footer_common);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1) {

                // Every type 1 entry must be an OrderBean, otherwise this cast throws
                // ClassCastException.
                ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) item;
                TextView mtv_market = (TextView) helper.getView(R.id.mtv_market);

                StockQuoteFormatter.setMarketTag(orderBean.getMarket(), mtv_market);

                //股票名称
                helper.m(R.id.tv_stock_name, orderBean.getStockName());

                //买卖方向
                helper.m(R.id.tv_buy_in_out, orderBean.getBsName());
                // getMarketColor picks the label color from the order's buy or sell type.
                helper.n(R.id.tv_buy_in_out, StockQuoteFormatter.getMarketColor(x,orderBean.getBsType()));

                //委托价格
                helper.m(R.id.tv_trigger_price, orderBean.getOrderPriceName());

                //设置价格大小
                TextView tv_entrust_price = (TextView) helper.getView(R.id.tv_trigger_price);
                // The font size is worked out again for every bound row from the displayed price
                // text. Without this, a recycled view would keep the size chosen for an earlier
                // row's price.
                tv_entrust_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.pickSizeByWidth(orderBean.getOrderPriceName(), 10,12, 14, 12, 10, 8));


                //数量
                helper.m(R.id.tv_quantity, orderBean.getQuantity());

                //更新描述
                helper.m(R.id.tv_condition_type, orderService.buildOrderLabel(orderBean.getConditionType(), orderBean.getOrderType()));

                //有效期至
                helper.m(R.id.mtv_trigger_time, orderBean.getEndTime());

                //触发险价
                helper.m(R.id.tv_trigger_tips, orderBean.getTriggerTips());

                helper.c(R.id.mtv_update);

                helper.c(R.id.btn_cancel_order);

                helper.c(R.id.layout_item);

        }
    }
}
