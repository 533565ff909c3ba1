/*
 * Stateless shared OpenAccountListener that ignores every result except onDataLoaded, where it
 * clears the one-key login session value through OneKeyLoginCallback.resetSession.
 */
package com.priroren.stock.login.onekey;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * 登录状态变化监听器
 */
public final class LoginStateListener implements OpenAccountListener {
    /**
     * Passed to ScreenRouter.loadOpenAccountInfo after a one-key login succeeds.
     */
    public static final LoginStateListener INSTANCE = new LoginStateListener();

    private LoginStateListener() {
        // 私有构造函数
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData data) {
    }

    @Override
    public void onNoAccountData() {
    }

    @Override
    public final void onDataLoaded() {
        OneKeyLoginCallback.resetSession();
    }
}
