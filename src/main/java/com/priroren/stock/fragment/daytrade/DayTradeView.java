package com.priroren.stock.fragment.daytrade;

/**
 * UI contract for the day trade screen.
 */
public interface DayTradeView {
    void showLoading();
    void hideLoading();
    void showError(Throwable throwable);
    void showMessage(String status);
    void showData(Object data);
    void setRefreshing(boolean refreshing);
    void showConfirmDialog(String title, String message, boolean showCancel);
    void showToast(String message);
    void showResult(boolean success, String title, String message, String positionNo);
}
