package com.priroren.stock.activity.stockdetail.view;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    /**
     * 显示文本
     */
    void showText(String text);
    
    /**
     * 重置状态
     */
    void reset();
}
