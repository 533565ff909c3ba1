/*
 * Declares the callbacks through which parsed stock detail data reaches the screen: trade and
 * order book rows as TradePositionData lists, the snapshot bean, quotation marks, and BS points
 * with their broker type as a string. showError3 receives the request code and an error code.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.contract;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.SnapShotDataBean;
import com.priroren.stock.data.entity.TradePositionData;

import java.util.List;

public interface DetailView {
    void showTradeList(List<TradePositionData> tradeList);

    void showQuotationMarks(List<QuotationMarkBean.DataBean.ListBean> bsPointBeanList);

    void showOrderBook(List<TradePositionData> orderBookList, String bidRatio, String askRatio);

    void showSnapshot(SnapShotDataBean.DataBean dataBean);

    void showBsPoints(List<BSPointBean.DataBean> bsPointBeanList, String brokerType);

    void showError3(int requestCode, int errorCode);
}
