package com.priroren.stock.activity.stockdetail.view;

import com.priroren.stock.futures.data.entity.FuturesQuoteTradePositionData;

/**
 * 期货持仓视图接口
 */
public interface FuturesPositionView {
    /**
     * 显示持仓详情
     */
    void showPositionDetail(FuturesQuoteTradePositionData.DataBean data);
    
    /**
     * 刷新列表数据
     */
    void refreshList();
    
    /**
     * 显示消息
     */
    void showMessage(String message);
    
    /**
     * 获取交易类型
     */
    int getTradeType();
}
