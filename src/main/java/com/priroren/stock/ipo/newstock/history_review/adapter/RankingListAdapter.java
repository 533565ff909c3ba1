/*
 * Binds the profit-ranking list. Each row shows a stock's name, its code joined to a market suffix
 * shared by all rows, a colored profit value, a rank border that cycles gold, silver and copper,
 * and an expandable section holding a nested list of broker results. Expansion state lives in each
 * RankingListsBean's isExpand, and the nested list gets a fresh BrokerProfitAdapter and layout
 * manager on each bind.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.StockUtils;

import java.util.List;

/**
 * @description : (收益排行列表 的 适配器)
 */
public class RankingListAdapter extends BaseQuickAdapter<HistoryReviewBean.DataBean.RankingListsBean, BaseViewHolder> {

    /**
     * Appended after a dot to every stock code; with the default empty string a code such as
     * 600000 shows as "600000.".
     */
    private String marketSuffix = "";

    public RankingListAdapter(@Nullable List<HistoryReviewBean.DataBean.RankingListsBean> data) {
        super(R.layout.fg_rv_history_review_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryReviewBean.DataBean.RankingListsBean item) {
        TextView tv_profit = helper.getView(R.id.tv_profit);
        ExpandableLayout el = helper.getView(R.id.expand_layout);
        // The listener is replaced on each bind, so a recycled layout only updates the arrow of
        // the row it now shows: a fraction of exactly 0 gives ic_his_rev_up, and any other
        // fraction gives ic_his_rev_down.
        el.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction) {
                tv_profit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, expansionFraction == 0 ?
                        R.drawable.ic_his_rev_up : R.drawable.ic_his_rev_down, 0);
            }
        });
        // Collapse is applied for false as well, so a recycled layout does not stay open from an
        // earlier row.
        if (item.isExpand()) {
            el.expand();
        } else {
            el.collapse();
        }

        int LogoRes;
        // Position 4 gives 4 % 3 = 1, silver, while positions 0, 3 and 6 get gold. The default
        // branch is reached only by a negative position such as -1, whose Java remainder is -1,
        // and it also uses gold.
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                LogoRes = R.drawable.ic_border_gold;
                break;
            case 1:
                LogoRes = R.drawable.ic_border_sil;
                break;
            case 2:
                LogoRes = R.drawable.ic_border_copper;
                break;
            default:
                LogoRes = R.drawable.ic_border_gold;
                break;
        }
        // 设置名次
        helper.j(R.id.iv_error_item, LogoRes);

        // An exception here skips the remaining text and color steps, but the broker list below is
        // still set.
        try {
            helper.m(R.id.tv_name, item.getStockName());
            helper.m(R.id.tv_code, String.format("%s.%s", item.getStockCode(), marketSuffix));
            tv_profit.setText(item.getProfitValue());
            tv_profit.setTextColor(
                    StockQuoteFormatter.getValueColor(StockUtils.parseLeadingDouble(item.getProfitValue())));
        } catch (Exception e) {
            // 显示数据出现异常就不设置了
        }

        // 券商信息
        RecyclerView rv_broker = helper.getView(R.id.rv_broker);
        if (!StringUtil.isListEmpty(item.getBrokerProfits())) {
            BrokerProfitAdapter adapter = new BrokerProfitAdapter(item.getBrokerProfits());
            rv_broker.setLayoutManager(new LinearLayoutManager(mContext));
            rv_broker.setAdapter(adapter);
        } else {
            // An empty broker list resets the nested list, so a recycled view does not keep the
            // previous item's adapter.
            rv_broker.setAdapter(null);
        }
    }

    public void setMarketSuffix(String suffix) {
        marketSuffix = suffix;
    }

}
