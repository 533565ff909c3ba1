package com.priroren.stock.fragment.trade.detail_trade;

import com.priroren.stock.tool.InputListener;

/**
 * Trade-login callback for the Taojin order page: once the login succeeds the page reloads its
 * data; the other events keep InputListener's shared handling.
 */
public final class TjzRefreshCallbackAdapter implements InputListener {
    public final TradeDetailCommonTJZFragment fragment;

    public TjzRefreshCallbackAdapter(TradeDetailCommonTJZFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onSuccess() {
        this.fragment.requestData();
    }
}
