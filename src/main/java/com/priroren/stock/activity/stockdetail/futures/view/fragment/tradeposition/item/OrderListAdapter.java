/*
 * Binds each order of the position data's order list to a futures_entrust_adapter_item row through
 * BaseQuickAdapter's convert callback. Labels and colours are chosen from the order's isDlp,
 * isShort, isFinishOrder and isCanceling fields. The finished and unfinished branches pass their
 * own button flags and their own day or night colours.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.tradeposition.item;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;
import com.priroren.stock.image.basic.FormatUtil;
import com.priroren.stock.tool.CommonUtils;

public class OrderListAdapter extends BaseQuickAdapter<FuturesQuoteTradePositionData.DataBean.OrderListBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.futures_entrust_adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuturesQuoteTradePositionData.DataBean.OrderListBean item) {

        // isDlp equal to 1 selects the day-margin label here and the day-margin direction name
        // below. Any other value uses the ordinary-trade names.
        helper.m(R.id.trade_type_value, 1 == item.getIsDlp()
                ? "日内融" : "普通交易");
        helper.m(R.id.commission_price_value, item.getPrice());
        // Shows filled over total, so 3 filled of 10 gives "3/10".
        helper.m(R.id.transactions_entrust_number_value, item.getFilledQty() + "/" + item.getQuantity());
        helper.m(R.id.trade_direction_value, 1 == item.getIsDlp()
                ? item.getDlpBsName() :item.getBsName());
        // The direction colour comes from isShort: blue for 1, standard red otherwise.
        helper.n(R.id.trade_direction_value, ContextCompat.getColor(x, 1 == item.getIsShort()?R.color.color_blue_main : R.color.color_standard_red ));
        helper.m(R.id.averageTransactionPriceValue, FormatUtil.dashIfEmpty(item.getExePrice()));
        helper.m(R.id.sureMoneyValue, item.getSureMoney());

        if (item.isFinishOrder()) {
            helper.i(R.id.withdrawalBtn, false);
            helper.i(R.id.refresh_btn, false);
            helper.i(R.id.deleteSBtn, true);
            // A null note or status becomes an empty string first, because %s would otherwise
            // print "null".
            String reason = item.getNote() == null ? "" : item.getNote();
            String statusName = item.getStatusName() == null ? "" : item.getStatusName();
            // The colon goes in only when both parts are non-empty. Status 已撤单 with note 超时 gives
            // "已撤单：超时", and an empty note gives just "已撤单".
            String content = String.format("%s%s%s", statusName, CommonUtils.isEmpty(reason) || CommonUtils.isEmpty(statusName) ? "" : "：", reason);
            helper.m(R.id.TipTxt, content);
            // Finished orders pass colour ints parsed from fixed hex strings, while the other
            // branch passes colour resource ids.
            helper.g(R.id.allClayout, Color.parseColor(MyApplicationLike.isDayMode() ? "#F7F7F9" : "#0D1520"));
            helper.g(R.id.line2, Color.parseColor(MyApplicationLike.isDayMode() ? "#E9EDF3" : "#191F28"));
            helper.g(R.id.line1, Color.parseColor(MyApplicationLike.isDayMode() ? "#E9EDF3" : "#191F28"));
        } else {
            // 此处区分“正在撤单中”和“可以撤单的单”
            helper.i(R.id.withdrawalBtn, !"1".equals(item.getIsCanceling()));
            helper.i(R.id.refresh_btn, true);
            helper.i(R.id.deleteSBtn, false);
            helper.m(R.id.TipTxt, item.getStatusName());

            helper.h(R.id.allClayout, MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night);
            helper.h(R.id.line2, MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night);
            helper.h(R.id.line1, MyApplicationLike.isDayMode() ? R.color.C909 : R.color.C909_night);
        }

        helper.c(R.id.refresh_btn);
        helper.c(R.id.withdrawalBtn);
        helper.c(R.id.deleteSBtn);
    }
}
