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

/**
 * Binds one futures order per row; rows for finished orders and still-open orders use different
 * control visibility and background colors.
 */
public class OrderListAdapter extends BaseQuickAdapter<FuturesQuoteTradePositionData.DataBean.OrderListBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(2131493626);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuturesQuoteTradePositionData.DataBean.OrderListBean item) {

        // isDlp equal to 1 picks the intraday-margin label and, below, the intraday side name; any
        // other value is treated as a normal trade.
        helper.m(2131302618, 1 == item.getIsDlp()
                ? "日内融" : "普通交易");
        helper.m(2131297479, item.getPrice());
        helper.m(2131302630, item.getFilledQty() + "/" + item.getQuantity());
        helper.m(2131302610, 1 == item.getIsDlp()
                ? item.getDlpBsName() :item.getBsName());
        helper.n(2131302610, ContextCompat.getColor(x, 1 == item.getIsShort()?2131099976 : 2131100054 ));
        helper.m(2131296736, FormatUtil.dashIfEmpty(item.getExePrice()));
        helper.m(2131302013, item.getSureMoney());

        // Finished orders hide the two action controls, show the third, and append the note to the
        // status name.
        if (item.isFinishOrder()) {
            helper.i(2131305093, false);
            helper.i(2131301089, false);
            helper.i(2131297750, true);
            String reason = item.getNote() == null ? "" : item.getNote();
            String statusName = item.getStatusName() == null ? "" : item.getStatusName();
            // The full-width colon only appears when both the note and status name are non-empty.
            // For example, status "已撤单" with note "超时" gives "已撤单：超时".
            String content = String.format("%s%s%s", statusName, CommonUtils.isEmpty(reason) || CommonUtils.isEmpty(statusName) ? "" : "：", reason);
            helper.m(2131296377, content);
            // Finished rows set literal parsed colors per day/night mode, while open rows set
            // color resources instead.
            helper.g(2131296593, Color.parseColor(MyApplicationLike.isDayMode() ? "#F7F7F9" : "#0D1520"));
            helper.g(2131299710, Color.parseColor(MyApplicationLike.isDayMode() ? "#E9EDF3" : "#191F28"));
            helper.g(R.id.line1, Color.parseColor(MyApplicationLike.isDayMode() ? "#E9EDF3" : "#191F28"));
        } else {
            // 此处区分“正在撤单中”和“可以撤单的单”
            helper.i(2131305093, !"1".equals(item.getIsCanceling()));
            helper.i(2131301089, true);
            helper.i(2131297750, false);
            helper.m(2131296377, item.getStatusName());

            helper.h(2131296593, MyApplicationLike.isDayMode() ? 2131099745 : 2131099746);
            helper.h(2131299710, MyApplicationLike.isDayMode() ? 2131099738 : 2131099739);
            helper.h(R.id.line1, MyApplicationLike.isDayMode() ? 2131099738 : 2131099739);
        }

        // Click handling is registered for all three controls on every bind, whichever ones are
        // visible.
        helper.c(2131301089);
        helper.c(2131305093);
        helper.c(2131297750);
    }
}
