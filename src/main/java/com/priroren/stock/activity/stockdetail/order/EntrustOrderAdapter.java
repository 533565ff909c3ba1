/*
 * Fills one order row of the item_stock_detail_of_current_commission_tjz layout for either of two
 * order bean types, picked by instanceof checks in convert. Both branches read the same price,
 * quantity, fill and direction fields and pass them to the holder under the same view ids. They
 * differ only in how the stateText, tv_cancel, tv_reason and ll_sellagain views are switched. An
 * item of any other type goes through convert without any holder call.
 */
package com.priroren.stock.activity.stockdetail.order;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionEntrustBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;

public class EntrustOrderAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public EntrustOrderAdapter() {
        super(R.layout.item_stock_detail_of_current_commission_tjz);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        // For position-entrust orders the state views depend on getIsCanceling and statusName, not
        // on getOrderStatus.
        if (item instanceof TjzPositionEntrustBean.DataBean.OrderBean) {
            TjzPositionEntrustBean.DataBean.OrderBean order = (TjzPositionEntrustBean.DataBean.OrderBean) item;
            String stockPrice = order.getPrice();
            //委托方向
            String entrust_type = order.getBsName();
            //成交价格
            String stock_cjprice = order.getExecPrice();
            String oStatus = order.getOrderStatus();
            String note = order.getNote();
            String statusName = order.getStatusName();
            //委托数量
            String stock_wtcount = order.getQuantity();
            int isShort = order.getIsShort();
            //成交数量
            String cjcount = order.getFilled();
            // orderRelation gets the fixed label 普通交易 in both branches.
            helper.m(R.id.orderRelation, "普通交易");
            helper.m(R.id.orderPrice, stockPrice);
            helper.m(R.id.orderCount, String.valueOf(stock_wtcount));
            helper.m(R.id.entrustType, entrust_type);
            // isShort of 1 picks color_blue_main and any other value picks color_standard_red,
            // resolved against the adapter's mContext.
            helper.n(R.id.entrustType, ContextCompat.getColor(mContext, 1 == isShort ? R.color.color_blue_main : R.color.color_standard_red));
            helper.m(R.id.cjPrice, StockQuoteFormatter.dashIfEmpty(stock_cjprice));
            helper.m(R.id.cjCount, String.valueOf(cjcount));
            // The flag is true unless getIsCanceling returns exactly "1", so a null value also
            // gives true.
            helper.i(R.id.stateText, !"1".equals(order.getIsCanceling()));
            helper.i(R.id.tv_cancel, true);
            helper.i(R.id.ll_sellagain, false);
            helper.m(R.id.tv_reason, statusName);
            // The flag is true only when statusName is non-empty by StringUtil.isEmpty, so an
            // empty status hides nothing extra.
            helper.i(R.id.tv_reason, !StringUtil.isEmpty(statusName));
            // Both divider lines get C909 in day mode and C909_night otherwise; line1 writes the
            // condition negated but ends up with the same choice.
            helper.h(R.id.line, MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night);
            helper.h(R.id.line1, !MyApplicationLike.isDayMode() ? R.color.C909_night : R.color.C909);
            helper.c(R.id.tv_cancel);
            helper.c(R.id.stateText);
        }

        // Here getQuantity and getFilled go through String.valueOf before display, because this
        // bean's getters are not handed over as they are.
        if (item instanceof TjzEntrustBean.DataBean) {
            TjzEntrustBean.DataBean order = (TjzEntrustBean.DataBean) item;
            String stockPrice = order.getPrice();
            //委托方向
            String entrust_type = order.getBsName();
            //成交价格
            String stock_cjprice = order.getExecPrice();
            String oStatus = order.getOrderStatus();
            String note = order.getNote();
            String statusName = order.getStatusName();
            //委托数量
            String stock_wtcount = String.valueOf(order.getQuantity());
            int isShort = order.getIsShort();
            //成交数量
            String cjcount = String.valueOf(order.getFilled());
            helper.m(R.id.orderRelation, "普通交易");
            helper.m(R.id.orderPrice, stockPrice);
            helper.m(R.id.orderCount, String.valueOf(stock_wtcount));
            helper.m(R.id.entrustType, entrust_type);
            helper.n(R.id.entrustType, ContextCompat.getColor(mContext, 1 == isShort ? R.color.color_blue_main : R.color.color_standard_red));
            helper.m(R.id.cjPrice, StockQuoteFormatter.dashIfEmpty(stock_cjprice));
            helper.m(R.id.cjCount, String.valueOf(cjcount));

            // Status "6" passes false for stateText and tv_cancel and true for tv_reason and
            // ll_sellagain, and also writes statusName to tv_reason. Any other status, null
            // included, passes the reverse four flags and leaves tv_reason's text unchanged.
            if ("6".equals(oStatus)) {
                helper.o(R.id.stateText, false);
                helper.o(R.id.tv_cancel, false);
                helper.o(R.id.tv_reason, true);
                helper.o(R.id.ll_sellagain, true);
                helper.m(R.id.tv_reason, statusName);

            } else {
                helper.o(R.id.stateText, true);
                helper.o(R.id.tv_cancel, true);
                helper.o(R.id.tv_reason, false);
                helper.o(R.id.ll_sellagain, false);
            }
            // Both branches end by passing the tv_cancel and stateText ids to c.
            helper.c(R.id.tv_cancel);
            helper.c(R.id.stateText);
        }
    }
}
