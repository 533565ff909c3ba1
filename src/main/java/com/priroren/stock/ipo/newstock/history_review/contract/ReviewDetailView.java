/*
 * Callbacks a history-review screen implements to receive results: history data, the authorization
 * list, profit details with market labels, the empty state, the no-account case of an asset query,
 * and errors tagged by request type and code.
 */
package com.priroren.stock.ipo.newstock.history_review.contract;

import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.ipo.newstock.history_review.bean.ProfitDetailBean;

import java.util.List;

public interface ReviewDetailView {
    //显示数据
    void showHistory(HistoryReviewBean.DataBean data);

    //显示是否授权
    void showAuthList(List<AuthListBean.DataBean> list);

    //显示收益明细
    void showDetails(List<ProfitDetailBean.DataBean.DetailsBean> details, String market,String detailedMarket);

    //显示空数据
    void showEmpty();

    //资产查询返回 -2 时回调
    void onNoAccount();

    //显示错误信息
    void onError(int type, int code);
}
