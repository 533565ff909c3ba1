package com.priroren.stock.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordAccountYLBean;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.NewConditionStockTitleBean;
import com.priroren.stock.data.entity.OldConditionStockTitleBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

/**
 * 触发委托adapter
 **/
public class ConditionOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Multi-type adapter for trigger orders: types 0 and 2 are new and old section titles, and 3
     * and 1 are their rows.
     */
    private AdditionalConditionOrderService orderService = ServiceLocator.get(AdditionalConditionOrderService.class);

    public ConditionOrderAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            // Each item type is mapped to its own layout; any type without a mapping falls outside
            // every case in w and is left unbound.
            addItemType(1, 2131494785);
            addItemType(3, 2131494796);
            addItemType(0, 2131494786);
            addItemType(2, 2131494797);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // The instanceof guard leaves a mismatched item unbound rather than throwing.
                if (item instanceof NewConditionStockTitleBean) {
                    final NewConditionStockTitleBean growStockTitle = (NewConditionStockTitleBean) item;
                    helper.i(2131297994, true);
                    helper.m(2131302272, "名称/方向");
                    helper.m(2131302278, "订单价/数量");
                    helper.m(2131302283, "");
                    helper.m(2131302290, "类型/有效时间");
                    helper.m(2131297994, growStockTitle.getTitle());
                    helper.i(2131299096,growStockTitle.isExpanded());
                    helper.j(2131299463, growStockTitle.isExpanded() ? 2131233616 :  2131233615);

                    helper.l(2131297177, v -> onNewTitleClick(helper,growStockTitle,v));
                }
                break;

            case 3: {
                if (item instanceof ConditionStock) {
                    final ConditionStock bean = (ConditionStock) item;
                    // Rows are recycled, so all three marker views and the history count are reset
                    // before one is shown again for this dataType.
                    helper.i(2131300727, false);
                    helper.i(2131302750, false);
                    helper.i(2131299720, false);
                    helper.i(2131302393, false);
                    helper.m(2131302393, "");

                    // dataType 0, 1 and 2 each show a different marker; any other value leaves all
                    // of them hidden.
                    if (bean.getDataType() == 0) {
                        helper.i(2131300727, true);
                    } else if (1 == bean.getDataType()) {
                        helper.i(2131302750, true);
                    } else if (2 == bean.getDataType()) { //历史次数
                        helper.i(2131299720, true);
                        helper.i(2131302393, true);
                        helper.m(2131302393, bean.getHisCountTxt());
                    }

                    TextView tvName = helper.getView(2131300079);
                    StockQuoteFormatter.setMarketTag(bean.getMarket(), tvName);
                    bean.getDataType();
                    // The market tag is set and then the view is hidden at once, so in this row
                    // type the tag is never visible.
                    tvName.setVisibility(View.GONE);

                    TextView tvNameGv = helper.getView(2131301795);
                    // The text size shrinks as the stock name gets longer, starting from 16 as the
                    // base.
                    tvNameGv.setTextSize(StockQuoteFormatter.getTextSizeByLength(bean.getStockName(), 16));
                    tvNameGv.setText(bean.getStockName());
                    //最新价
                    helper.n(2131300785, StockQuoteFormatter.getColorForText(bean.getNowprice()));
                    helper.m(2131300785, StockQuoteFormatter.stripSignOrDash(bean.getNowprice()));
                    helper.m(2131302679, bean.getPriceType());
                    helper.m(2131300462, bean.getConditionQty());
                    helper.m(2131302670, bean.getConditionPrice());
                    helper.n(2131297810, StockQuoteFormatter.getMarketColor(x, bean.getBstype()));
                    helper.m(2131297810, bean.getBsname());
                    //status
                    helper.m(2131301746, bean.getConditionStatusName());
                    //buttons
                    helper.c(2131297101);
                    helper.c(2131302393);
                }
                break;
            }
            case 2:
                if (item instanceof OldConditionStockTitleBean) {
                    final OldConditionStockTitleBean oldStockTitle = (OldConditionStockTitleBean) item;
                    helper.i(2131297994, true);
                    helper.m(2131302272, "名称/价格");
                    helper.m(2131302278, "数量/触发价格");
                    helper.m(2131302283, "触发类型");
                    helper.m(2131302290, "方向/状态");

                    helper.m(2131297994, oldStockTitle.getTitle());
                    helper.i(2131299096,oldStockTitle.isExpanded());
                    helper.j(2131299463, oldStockTitle.isExpanded() ? 2131233616 :  2131233615);
                    helper.l(2131297177, v -> onOldTitleClick(helper,oldStockTitle,v));
                }
                break;

            case 1:
                if (item instanceof ConditionRecordAccountYLBean.DataBean.OrderBean) {
                    ConditionRecordAccountYLBean.DataBean.OrderBean yl = (ConditionRecordAccountYLBean.DataBean.OrderBean) item;
                    // Same reset-then-show sequence as in type 3, needed because views are
                    // recycled.
                    helper.i(2131300727, false);
                    helper.i(2131302750, false);
                    helper.i(2131299720, false);
                    helper.i(2131302393, false);
                    helper.m(2131302393, "");

                    if (yl.getDataType() == 0) {
                        helper.i(2131300727, true);
                    } else if (1 == yl.getDataType()) {
                        helper.i(2131302750, true);
                    } else if (2 == yl.getDataType()) { //历史次数
                        helper.i(2131299720, true);
                        helper.i(2131302393, true);
                        helper.m(2131302393, yl.getHisCountTxt());
                    }

                    TextView mLvYlTvStockName = helper.getView(2131300079);
                    StockQuoteFormatter.setMarketTag(yl.getMarket(), mLvYlTvStockName);

                    helper.m(2131301795, yl.getStockName());

                    helper.m(2131296917, yl.getBsName());
                    helper.n(2131296917, StockQuoteFormatter.getMarketColor(x, yl.getBsType()));

                    helper.m(2131302670, yl.getOrderPriceName());
                    //设置价格不同长度的字体大小
                    TextView orderPrice = helper.getView(2131302670);
                    // The size is chosen by the width of the price text from the candidate sizes,
                    // so long prices render smaller.
                    int textSize = StockQuoteFormatter.pickSizeByWidth(yl.getOrderPriceName(),10,12,14,12,10,8);
                    orderPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

                    helper.m(2131302671, yl.getQuantity());

                    int conditionType = yl.getConditionType();
                    int orderType = yl.getOrderType();
                    helper.m(2131302679, orderService.buildOrderLabel(conditionType, orderType));
                    helper.m(2131302645, yl.getEndTime());

                    helper.m(2131302269, yl.getTriggerTips());

                    helper.c(2131304542);
                    helper.c(2131297101);
                    helper.c(2131297779);
                    helper.c(2131302393);
                }
                break;
        }
    }

    /**
     * Uses isExpanded as the state before the click; when expanded, t collapses the section at
     * this adapter position, otherwise C expands it.
     */
    private void onNewTitleClick( BaseViewHolder helper, NewConditionStockTitleBean data, View view) {
        // getAdapterPosition can be -1 while the layout is changing; that value is passed on
        // unchecked.
        int position = helper.getAdapterPosition();
        if (data.isExpanded()) {
            helper.i(2131299096,true);
            t(position);
        } else {
            helper.i(2131299096,false);
            C(position);
        }
    }

    private void onOldTitleClick(BaseViewHolder helper, OldConditionStockTitleBean data, View view) {
        int position = helper.getAdapterPosition();
        if (data.isExpanded()) {
            helper.i(2131299096,true);
            t(position);
        } else {
            helper.i(2131299096,false);
            C(position);
        }
    }
}
