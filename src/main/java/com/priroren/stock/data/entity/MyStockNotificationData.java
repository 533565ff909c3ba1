/*
 * Public mutable string fields for one notification, where update and defaultTab start as "0".
 */
package com.priroren.stock.data.entity;

public class MyStockNotificationData {
    public String noticeSummary;//提示内容
    public String content;  // 自选股的字符串
    public String update = "0"; // 是否有更新
    public String contentid; // 情报进入具体页面参数
    public String defaultTab = "0"; // 默认需要打开的页面
}
