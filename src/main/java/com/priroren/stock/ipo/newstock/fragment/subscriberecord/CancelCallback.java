/*
 * Receives the result of a cancel trade query started by SubscribeRecordTJZFragment.doCancel and
 * turns it into UI on that fragment. showMessage parses the reply. Code 0 resets the fragment's
 * retry counter and shows a success dialog that reloads the list. Code -2 starts a trade login
 * whose success retries the same cancel through CancelRetryListener. showToast handles a network
 * failure, and the remaining view methods are handed unchanged to DayTradeViewDispatcher.
 */
package com.priroren.stock.ipo.newstock.fragment.subscriberecord;

import com.priroren.stock.data.entity.ResultData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.ipo.newstock.bean.SubscribeRecordData;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;

class CancelCallback implements DayTradeView {
    /**
     * The fragment and record are kept so that a retry after login cancels the same record again.
     */
    final SubscribeRecordTJZFragment fragment;
    final SubscribeRecordData.DataBean.RecordListBean bean;

    CancelCallback(SubscribeRecordTJZFragment f, SubscribeRecordData.DataBean.RecordListBean b) {
        fragment = f;
        bean = b;
    }

    private void refreshData() {
        this.fragment.requestData();
    }

    @Override
    public void showToast(String message) {
        this.fragment.hideLoading();
        // The incoming message is not shown; a fixed network-failure text is used in every case.
        ToastTool.showToast("网络异常，撤销失败请重试或联系客服");
    }

    @Override
    public void showMessage(String message) {
        this.fragment.hideLoading();
        ResultData resultData = CommonDataParser.fromJson2(message, ResultData.class);
        if (resultData != null) {
            // Hiding the loading first means it ends on every path, whatever the reply.
            if (resultData.getRes() == 0) {
                this.fragment.retryCount = 0;
                this.fragment.showSuccessDialog(resultData.getMessage(), () -> refreshData());
                return;
            } else if (-2 == resultData.getRes()) {
                TradeDialogs2.startTradeLogin(this.fragment.baseActivity, new CancelRetryListener(this));
            }
        }
        // Reached on a null parse, on -2 and on any other code; only a null parse uses the fixed
        // fallback text.
        ToastTool.showToast(resultData != null ? resultData.getMessage() : "撤销失败请重试或联系客服");
    }

    @Override
    public void showLoading() {
        DayTradeViewDispatcher.dispatchShowLoading(this);
    }

    @Override
    public void hideLoading() {
        DayTradeViewDispatcher.dispatchHideLoading(this);
    }

    @Override
    public void showConfirmDialog(String title, String message, boolean showCancel) {
        DayTradeViewDispatcher.dispatchShowConfirmDialog(this, title, message, showCancel);
    }

    @Override
    public void showResult(boolean success, String title, String message, String positionNo) {
        DayTradeViewDispatcher.dispatchShowResult(this, success, title, message, positionNo);
    }

    @Override
    public void showError(Throwable th) {
        DayTradeViewDispatcher.dispatchShowError(this, th);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        DayTradeViewDispatcher.dispatchSetRefreshing(this, refreshing);
    }

    @Override
    public void showData(Object data) {
        DayTradeViewDispatcher.dispatchShowData(this, data);
    }
}
