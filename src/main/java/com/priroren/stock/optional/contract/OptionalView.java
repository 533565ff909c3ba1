/*
 * View contract for the optional-stock screen: status messages, stock data and group details keyed
 * by request id or group id, plus group change notices, typed messages and request errors.
 */
package com.priroren.stock.optional.contract;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.fragment.optionalstock.bean.OptionalStockBean;

public interface OptionalView {
    void showStatus(String message, int requestId);
    void showStock(OptionalStockBean data, int requestId);
    void showGroupDetail(OptionalGroupDetailBean.DataBean data, int groupId);
    void showGroupChange(int groupId, int type);
    void showMessage(String message, int type);
    void showError4(int requestId, Throwable error);
}
