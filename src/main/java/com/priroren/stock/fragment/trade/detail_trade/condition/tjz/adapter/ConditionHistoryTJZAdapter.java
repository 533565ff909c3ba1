/*
 * Binds condition-order history entries into a multi-type list, where each entry's item type picks
 * one of three registered layouts. Data is filled in convert only for type 1 rows. Those rows get
 * the market tag, name, status label, trigger price, quantity, trigger time, trigger condition and
 * order-type label. Their text colors depend on the order status and on the day or night theme.
 * The order-type label comes from AdditionalConditionOrderService, which is looked up once in the
 * constructor and shared by every row.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordHistoryTJZBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.List;

import com.priroren.stock.di.ServiceLocator;

/**
 * 条件单历史记录 adapter
 */

public class ConditionHistoryTJZAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Set once from ServiceLocator in the constructor. convert dereferences it for every type 1
     * row it binds.
     */
    private AdditionalConditionOrderService orderService;

    public ConditionHistoryTJZAdapter(List<MultiItemEntity> data) {
        super(data);

        orderService = (AdditionalConditionOrderService) ServiceLocator.get(AdditionalConditionOrderService.class);

        // These type numbers must match getItemType of the entries in data. If a registration
        // throws, the exception is printed and only the types registered before it remain.
        try {
            addItemType(0, R.layout.item_chicang_header);
            addItemType(1, R.layout.item_condition_record_tjz);
            addItemType(2, R.layout.item_condition_history_lc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 0 and type 2 entries show their layouts with no data binding here.
        if (item.getItemType() == 1) {

                // An entry of type 1 has to be a ConditionRecordHistoryTJZBean.DataBean, or this
                // cast throws ClassCastException.
                ConditionRecordHistoryTJZBean.DataBean dataBean = (ConditionRecordHistoryTJZBean.DataBean) item;
                TextView mtv_market = (TextView) helper.getView(R.id.mtv_market);
                StockQuoteFormatter.setMarketTag(dataBean.getMarket(), mtv_market);

                //股票名称
                helper.m(R.id.tv_stock_name, dataBean.getStockName());

                //条件单标签
                helper.m(R.id.tv_order_tips, dataBean.getStatusName());

                // This view is kept so the status check at the end of the method can recolor the
                // label after its text is set.
                TextView tv_order_tips = (TextView) helper.getView(R.id.tv_order_tips);

                //触发价
                helper.m(R.id.tv_trigger_price, dataBean.getTriggerPrice());

                //数量
                helper.m(R.id.tv_quantity, dataBean.getQuantity());

                //条件单类别
                //ConditionType=1为跟踪止损，其他为定点触发
                //OrderType=1为市价单，其他为限价单
                String format = String.format("%s%s", 1 == dataBean.getConditionType() ? "跟踪止损" : "定点触发", 1 == dataBean.getOrderType() ? "市价单" : "限价单");

                // For ConditionType 1 and OrderType 2 this text reads "跟踪止损限价单". Further down, the
                // label from buildOrderLabel replaces it, and that label is what the row ends up
                // showing.
                helper.m(R.id.tv_condition_type, format);

                //触发时间
                helper.m(R.id.mtv_trigger_time, dataBean.getTriggerTime());

                //触发险价
                helper.m(R.id.tv_trigger_tips, String.format("%s(触发条件)", dataBean.getTriggerTips()));

                //触发险价颜色
                helper.n(R.id.tv_trigger_tips, 1 == dataBean.getStatus() ?
                        x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.global_text_color : R.color.global_text_color_night)
                        : x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.c_333333 : R.color.colorCorversTitleDark));

                // 更新描述
                helper.m(R.id.tv_condition_type, orderService.buildOrderLabel(dataBean.getConditionType(), dataBean.getOrderType()));

                // Status 1 colors the status label red and status 2 green. Any other value gets
                // the current theme's plain text color. The same status 1 check also chose the
                // trigger condition's color above.
                if (1 == dataBean.getStatus()) {
                    //成功
                    tv_order_tips.setTextColor(x.getResources().getColor(R.color.redPrimary));

                } else if (2 == dataBean.getStatus()) {
                    //失败
                    tv_order_tips.setTextColor(x.getResources().getColor(R.color.greenPrimary));

                } else {
                    //其他
                    tv_order_tips.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.global_text_color : R.color.global_text_color_night));

                }

                helper.c(R.id.view_bottom);
                helper.c(R.id.tv_stock_name);

        }


    }
}
