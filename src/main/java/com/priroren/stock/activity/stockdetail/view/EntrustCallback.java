package com.priroren.stock.activity.stockdetail.view;

/**
 * 委托回调接口
 */
public interface EntrustCallback {
    /**
     * 显示消息对话框
     *
     * @param message 消息内容
     */
    void showMessageDialog(String message);

    /**
     * 显示成功结果
     *
     * @param message 成功消息
     */
    void showSuccess(String message);

    /**
     * 显示失败结果
     *
     * @param message 失败消息
     */
    void showFailure(String message);

    /**
     * 取消请求
     */
    void cancelRequest();
}
