/*
 * Declares both sides of the US account presenter: request methods called from the screen, and
 * success or failure callbacks that the model invokes with the raw response string or the error.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.contract;

public interface UsAccountPresenter {
    /**
     * 请求账户模块列表
     */
    void requestAccountModule();

    /**
     * 请求持仓信息
     */
    void requestPosition(String url);

    /**
     * 请求账户资产信息
     */
    void requestAsset();

    void onAccountModuleSuccess(String responseBody);

    void onPositionSuccess(String responseBody);

    void onAssetSuccess(String responseBody);

    void onAccountModuleFailure(Throwable e);

    void onPositionFailure(Throwable e);

    void onAssetFailure(Throwable e);

    void cancelRequest();
}
