package com.priroren.stock.mytab.activity;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Stateless singleton listener, so it holds no fragment reference and one shared instance serves
 * every caller. Only onRetry is specific to this class.
 */
public final class CodeLoginDismissListener implements OpenAccountListener {
    public static final CodeLoginDismissListener INSTANCE = new CodeLoginDismissListener();

    private CodeLoginDismissListener() {
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public final void onRetry() {
        // A retry calls the fragment's static retryOpenAccount. No instance state is needed.
        VerificationCodeLoginFragment.retryOpenAccount();
    }

    @Override // com.priroren.stock.fragment.mystock.OpenAccountListener
    public void onAccountData(OpenAccountBaseData openAccountBaseData) {
        // Account data, timeouts and dismissals all use the shared default handling from
        // AccountCallbackHelper.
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
