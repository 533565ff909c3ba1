package com.priroren.stock.mytab.activity;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Stateless singleton listener, so it holds no fragment reference and one shared instance serves
 * every caller. Only onDataLoaded is specific to this class.
 */
public final class CodeLoginDismissListener implements OpenAccountListener {
    public static final CodeLoginDismissListener INSTANCE = new CodeLoginDismissListener();

    private CodeLoginDismissListener() {
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onDataLoaded() {
        // Loaded account data calls the fragment's static resetInputValidator. No instance state is needed.
        VerificationCodeLoginFragment.resetInputValidator();
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
        // Account data, timeouts and dismissals all use the shared default handling from
        // AccountCallbackHelper.
        AccountCallbackHelper.onOpenAccountResult(this, openAccountBaseData);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onNoAccountData() {
        AccountCallbackHelper.onNoAccountData(this);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onRequestFailed() {
        AccountCallbackHelper.onRequestFailed(this);
    }
}
