package com.priroren.stock.mytab.activity;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Stateless singleton passed where an OpenAccountListener is needed. Only onRetry has specific
 * behaviour; the other callbacks use the shared defaults.
 */
public final class CodeLoginRetryListener implements OpenAccountListener {
    public static final CodeLoginRetryListener INSTANCE = new CodeLoginRetryListener();

    private CodeLoginRetryListener() {
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onRetry() {
        // A retry is forwarded to a static accessor on VerificationCodeLoginFragment, so no
        // fragment instance is held here.
        VerificationCodeLoginFragment.access$10500();
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onAccountData(OpenAccountBaseData openAccountBaseData) {
        // Account data gets the default handling from AccountCallbackHelper, with this listener
        // passed as the source.
        AccountCallbackHelper.defaultOnAccountData(this, openAccountBaseData);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onTimeout() {
        AccountCallbackHelper.defaultOnTimeout(this);
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onDismiss() {
        AccountCallbackHelper.defaultOnDismiss(this);
    }
}
