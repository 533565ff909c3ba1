package com.priroren.stock.mytab.activity;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Stateless singleton passed where an OpenAccountListener is needed. Only onDataLoaded has specific
 * behaviour; the other callbacks use the shared defaults.
 */
public final class CodeLoginRetryListener implements OpenAccountListener {
    public static final CodeLoginRetryListener INSTANCE = new CodeLoginRetryListener();

    private CodeLoginRetryListener() {
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onDataLoaded() {
        // Loaded account data is forwarded to VerificationCodeLoginFragment.resetInputValidator, so no
        // fragment instance is held here.
        VerificationCodeLoginFragment.resetInputValidator();
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
        // Account data gets the default handling from AccountCallbackHelper, with this listener
        // passed as the source.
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
