/*
 * Binds one broker's result inside an expanded ranking row, where each BrokerProfitsBean gives a
 * profit string, a broker name, a share count and two logo URLs. RankingListAdapter builds one of
 * these adapters per ranking row from that row's brokerProfits list, and convert fills the fixed
 * row layout for each entry.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

/**
 * @description : (排行项中各券商收益 的 适配器)
 */

public class BrokerProfitAdapter extends BaseQuickAdapter<HistoryReviewBean.DataBean.RankingListsBean.BrokerProfitsBean, BaseViewHolder> {

    public BrokerProfitAdapter(@Nullable List<HistoryReviewBean.DataBean.RankingListsBean.BrokerProfitsBean> data) {
        super(R.layout.fg_rv_his_rev_second_item_broker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryReviewBean.DataBean.RankingListsBean.BrokerProfitsBean item) {
        // Any exception in these steps is swallowed, so the steps after the failing one, down to
        // the logo load, are skipped for that row without notice. The share label is built with
        // String.format, so a winNumber of 200 reads 中签200股 and a null one reads 中签null股.
        try {
            // 收益
            helper.m(R.id.tv_profit_broker, item.getProfitStr());
            // 券商名称
            helper.m(R.id.tv_name_broker, item.getBrokerName());
            // 中签
            helper.m(R.id.tv_win_number_broker, String.format("中签%s股", item.getWinNumber()));
            // 收益字体颜色
            helper.n(R.id.tv_profit_broker,
                    StockQuoteFormatter.getValueColor(StockUtils.parseLeadingDouble(item.getProfitStr())));

            // 券商logo
            ImageView logo = helper.getView(R.id.imgv_logo_broker);
            // The day-mode flag picks the URL: brokerLogo in day mode, brokerLogoBlack otherwise;
            // mContext is the context BaseQuickAdapter keeps for this adapter.
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(MyApplicationLike.isDayMode() ? item.getBrokerLogo() : item.getBrokerLogoBlack())
                    .imageView(logo)
                    .build());

        } catch (Exception e) {
            // 若数据异常，不管
        }

    }
}
