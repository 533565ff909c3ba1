/*
 * RecyclerView adapter for a sectioned list of condition orders with two kinds of section: type 0
 * headers with type 1 order rows, and type 2 headers with type 3 rows. The constructor maps each
 * type to its layout. convert checks each item's class before casting, so an item whose type and
 * class disagree gets no binding. Each header wires a click handler that reads the header's
 * expanded flag and passes the current adapter position to t or C. Order rows fill name, prices,
 * quantity, direction, status and market tag from their bean.
 */
package com.priroren.stock.ui.adapter;

import com.priroren.stock.R;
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
     * Resolved from the ServiceLocator once per adapter and used only to build the type label of
     * type 1 rows.
     */
    private AdditionalConditionOrderService orderService = ServiceLocator.get(AdditionalConditionOrderService.class);

    public ConditionOrderAdapter(List<MultiItemEntity> data) {
        super(data);
        // A failure while registering types is printed and swallowed, leaving any types registered
        // before it in place.
        try {
            // These type ids must match getItemType of the beans in the list and the cases in
            // convert.
            addItemType(1, R.layout.stock_new_condition_item);
            addItemType(3, R.layout.stock_old_condition_item);
            addItemType(0, R.layout.stock_new_condition_title_skin);
            addItemType(2, R.layout.stock_old_condition_title_skin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Without this guard the cast below could fail; with it, a type 0 item of another
                // class is left unbound.
                if (item instanceof NewConditionStockTitleBean) {
                    final NewConditionStockTitleBean growStockTitle = (NewConditionStockTitleBean) item;
                    helper.i(2131297994, true);
                    helper.m(R.id.title1, "名称/方向");
                    helper.m(R.id.title2, "订单价/数量");
                    helper.m(2131302283, "");
                    helper.m(R.id.title4, "类型/有效时间");
                    helper.m(2131297994, growStockTitle.getTitle());
                    helper.i(2131299096,growStockTitle.isExpanded());
                    helper.j(2131299463, growStockTitle.isExpanded() ? 2131233616 :  2131233615);

                    // The lambda captures this holder and header; the position is read at click
                    // time through getAdapterPosition, not at bind time.
                    helper.l(2131297177, v -> onNewTitleClick(helper,growStockTitle,v));
                }
                break;

            case 3: {
                if (item instanceof ConditionStock) {
                    final ConditionStock bean = (ConditionStock) item;
                    // Every optional indicator is reset first because rows are recycled; otherwise
                    // a row could keep an indicator that a previous bean turned on.
                    helper.i(R.id.positionTag, false);
                    helper.i(R.id.tvEffectTag, false);
                    helper.i(R.id.lineHistory, false);
                    helper.i(2131302393, false);
                    helper.m(2131302393, "");

                    // dataType picks one indicator: 0 the position tag, 1 the effect tag, and 2
                    // the history line plus the count text. Any other value leaves all of them
                    // hidden.
                    if (bean.getDataType() == 0) {
                        helper.i(R.id.positionTag, true);
                    } else if (1 == bean.getDataType()) {
                        helper.i(R.id.tvEffectTag, true);
                    } else if (2 == bean.getDataType()) { //历史次数
                        helper.i(R.id.lineHistory, true);
                        helper.i(2131302393, true);
                        helper.m(2131302393, bean.getHisCountTxt());
                    }

                    TextView tvName = helper.getView(R.id.marketType);
                    StockQuoteFormatter.setMarketTag(bean.getMarket(), tvName);
                    bean.getDataType();
                    // The market tag is filled and then hidden, so on type 3 rows it stays hidden
                    // after binding, unlike on type 1 rows.
                    tvName.setVisibility(View.GONE);

                    TextView tvNameGv = helper.getView(R.id.stockNameTv);
                    // Text size is chosen by StockQuoteFormatter from the name's length, with 16
                    // passed as the base value.
                    tvNameGv.setTextSize(StockQuoteFormatter.getTextSizeByLength(bean.getStockName(), 16));
                    tvNameGv.setText(bean.getStockName());
                    //最新价
                    helper.n(R.id.priceTv, StockQuoteFormatter.getColorForText(bean.getNowprice()));
                    // The colour is chosen from the raw price string, while the text shown goes
                    // through stripSignOrDash.
                    helper.m(R.id.priceTv, StockQuoteFormatter.stripSignOrDash(bean.getNowprice()));
                    helper.m(R.id.tri_type, bean.getPriceType());
                    helper.m(R.id.numTv, bean.getConditionQty());
                    helper.m(R.id.tri_price, bean.getConditionPrice());
                    helper.n(R.id.directionTv, StockQuoteFormatter.getMarketColor(x, bean.getBstype()));
                    helper.m(R.id.directionTv, bean.getBsname());
                    //status
                    helper.m(R.id.statusName, bean.getConditionStatusName());
                    //buttons
                    helper.c(R.id.cancelTv);
                    helper.c(2131302393);
                }
                break;
            }
            case 2:
                if (item instanceof OldConditionStockTitleBean) {
                    final OldConditionStockTitleBean oldStockTitle = (OldConditionStockTitleBean) item;
                    helper.i(2131297994, true);
                    // Type 2 headers set their own column labels, including a non-empty value for
                    // the view that type 0 headers set to an empty string.
                    helper.m(R.id.title1, "名称/价格");
                    helper.m(R.id.title2, "数量/触发价格");
                    helper.m(2131302283, "触发类型");
                    helper.m(R.id.title4, "方向/状态");

                    helper.m(2131297994, oldStockTitle.getTitle());
                    helper.i(2131299096,oldStockTitle.isExpanded());
                    helper.j(2131299463, oldStockTitle.isExpanded() ? 2131233616 :  2131233615);
                    helper.l(2131297177, v -> onOldTitleClick(helper,oldStockTitle,v));
                }
                break;

            case 1:
                if (item instanceof ConditionRecordAccountYLBean.DataBean.OrderBean) {
                    ConditionRecordAccountYLBean.DataBean.OrderBean yl = (ConditionRecordAccountYLBean.DataBean.OrderBean) item;
                    // Same reset-then-set pattern as type 3 rows, for the same recycling reason.
                    helper.i(R.id.positionTag, false);
                    helper.i(R.id.tvEffectTag, false);
                    helper.i(R.id.lineHistory, false);
                    helper.i(2131302393, false);
                    helper.m(2131302393, "");

                    if (yl.getDataType() == 0) {
                        helper.i(R.id.positionTag, true);
                    } else if (1 == yl.getDataType()) {
                        helper.i(R.id.tvEffectTag, true);
                    } else if (2 == yl.getDataType()) { //历史次数
                        helper.i(R.id.lineHistory, true);
                        helper.i(2131302393, true);
                        helper.m(2131302393, yl.getHisCountTxt());
                    }

                    TextView mLvYlTvStockName = helper.getView(R.id.marketType);
                    StockQuoteFormatter.setMarketTag(yl.getMarket(), mLvYlTvStockName);

                    // Type 1 rows set the name directly, without the length-based sizing used for
                    // type 3 names.
                    helper.m(R.id.stockNameTv, yl.getStockName());

                    helper.m(R.id.bsNameTv, yl.getBsName());
                    helper.n(R.id.bsNameTv, StockQuoteFormatter.getMarketColor(x, yl.getBsType()));

                    helper.m(R.id.tri_price, yl.getOrderPriceName());
                    //设置价格不同长度的字体大小
                    TextView orderPrice = helper.getView(R.id.tri_price);
                    // The same price text that was just shown is passed with six sizes, and the
                    // chosen size is applied in sp units.
                    int textSize = StockQuoteFormatter.pickSizeByWidth(yl.getOrderPriceName(),10,12,14,12,10,8);
                    orderPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);

                    helper.m(R.id.tri_qty, yl.getQuantity());

                    int conditionType = yl.getConditionType();
                    int orderType = yl.getOrderType();
                    // The type label is built by the order service from condition type and order
                    // type, not read from a bean field.
                    helper.m(R.id.tri_type, orderService.buildOrderLabel(conditionType, orderType));
                    helper.m(R.id.tri_end_time, yl.getEndTime());

                    helper.m(R.id.tips_tv, yl.getTriggerTips());

                    helper.c(R.id.updateTv);
                    helper.c(R.id.cancelTv);
                    helper.c(R.id.detailTv);
                    helper.c(2131302393);
                }
                break;
        }
    }

    /**
     * The branch depends only on the expanded flag stored in the bean. The position can be
     * RecyclerView.NO_POSITION if the holder is no longer attached when clicked.
     */
    private void onNewTitleClick( BaseViewHolder helper, NewConditionStockTitleBean data, View view) {
        int position = helper.getAdapterPosition();
        if (data.isExpanded()) {
            helper.i(2131299096,true);
            t(position);
        } else {
            helper.i(2131299096,false);
            C(position);
        }
    }

    /**
     * Same logic as onNewTitleClick, for OldConditionStockTitleBean headers.
     */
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
