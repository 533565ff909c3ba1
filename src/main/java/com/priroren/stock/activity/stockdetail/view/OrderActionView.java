package com.priroren.stock.activity.stockdetail.view;

import com.priroren.stock.data.entity.IEntityData;

/**
 * 订单操作视图接口
 */
public interface OrderActionView {
    /**
     * 显示Toast信息
     */
    void showToast(String message);
    
    /**
     * 显示数据
     */
    void showData(IEntityData data);
    
    /**
     * 显示空数据视图
     */
    void showEmpty();
    
    /**
     * 隐藏加载进度
     */
    void hideProgress();
    
    /**
     * 设置分页状态
     */
    void setPageState(int page, int sizeBase, boolean isLast);
    
    /**
     * 显示订单操作结果
     */
    void showOrderResult(String title, String message);
    
    /**
     * 显示确认对话框
     */
    void showConfirmDialog(String message, String orderId, boolean isContract);
}
