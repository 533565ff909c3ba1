package com.priroren.stock.fragment.trade.quick_trade;

import android.widget.EditText;

import com.priroren.stock.tool.ListenerNotifier;
import com.priroren.stock.tool.InputListener;

/**
 * Input callback for the TJZ fragment. Only the no-argument success callback triggers a data
 * reload; every other event goes to the shared ListenerNotifier handling.
 */
public final class TjzRefreshListener implements InputListener {
    public final CommonQuickTradeTJZFragment fragment;

    public TjzRefreshListener(CommonQuickTradeTJZFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onInput(EditText firstEdit, EditText secondEdit) {
        ListenerNotifier.onInput(this, firstEdit, secondEdit);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onCancel() {
        ListenerNotifier.onCancel(this);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onDismiss() {
        ListenerNotifier.onDismiss(this);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onError() {
        ListenerNotifier.onError(this);
    }

    /**
     * A plain success reloads the fragment's data. The success callback that carries a result
     * string does not.
     */
    @Override // com.priroren.stock.tool.InputListener
    public final void onSuccess() {
        this.fragment.requestData();
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onSuccess(String result) {
        ListenerNotifier.onSuccess(this, result);
    }
}
