package com.priroren.stock.fragment.mystock;

import com.priroren.stock.data.entity.OpenAccountBaseData;

/**
 * Implementers receive four callbacks; onOpenAccountResult carries the OpenAccountBaseData.
 * ScreenRouter calls onDataLoaded then onOpenAccountResult on success, onNoAccountData when the
 * server answers 4002, and onRequestFailed when the request fails.
 */
public interface OpenAccountListener {
    void onDataLoaded();

    default void onOpenAccountResult(OpenAccountBaseData data) {
        AccountCallbackHelper.onOpenAccountResult(this, data);
    }

    default void onNoAccountData() {
        AccountCallbackHelper.onNoAccountData(this);
    }

    default void onRequestFailed() {
        AccountCallbackHelper.onRequestFailed(this);
    }
}
