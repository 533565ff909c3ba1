/*
 * Receives risk results; RiskRequestImpl calls only the submit and fetch methods, never
 * onSaveSuccess or onCheckSuccess.
 */
package com.priroren.stock.activity.main.fragment.risk.contract;

public interface RiskRequestCallback {
    void onSaveSuccess(String result);

    void onSubmitSuccess(String result);

    void onFetchSuccess(String result);

    void onCheckSuccess(String result);

    void onSubmitError(Throwable e);

    void onFetchError(Throwable e);
}
