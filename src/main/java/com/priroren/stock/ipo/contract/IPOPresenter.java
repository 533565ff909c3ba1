/*
 * Lets the view start loads, and the model report each raw response string or failure back for
 * parsing.
 */
package com.priroren.stock.ipo.contract;

public interface IPOPresenter {

    void loadFinance(String code);

    void loadDetail(String code, int type);

    void loadOptionalWarn(String recid);

    void onFinanceLoaded(String response);

    void onDetailLoaded(String response);

    void onOptionalWarnLoaded(String response);

    void onFinanceError(Throwable e);

    void onDetailError(Throwable e);

    void onOptionalWarnError(Throwable e);

}
