/*
 * Routes input callbacks for CommonQuickTradeTJZFragment. A plain success makes the fragment
 * request its data again. Input changes, cancel, dismiss, error and success with a result are
 * forwarded to ListenerNotifier together with this listener.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import android.widget.EditText;

import com.priroren.stock.tool.ListenerNotifier;
import com.priroren.stock.tool.InputListener;

public final class TjzRefreshListener implements InputListener {
    /**
     * The fragment that is reloaded on success; it is held for the listener's whole life.
     */
    public final CommonQuickTradeTJZFragment fragment;

    public TjzRefreshListener(CommonQuickTradeTJZFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onInputChanged(EditText firstEdit, EditText secondEdit) {
        ListenerNotifier.notifyInput(this, firstEdit, secondEdit);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onCancel() {
        ListenerNotifier.notifyCancel(this);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onDismiss() {
        ListenerNotifier.notifyDismiss(this);
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onError() {
        ListenerNotifier.notifyError(this);
    }

    @Override // com.priroren.stock.tool.InputListener
    public final void onSuccess() {
        // Only the no-argument success triggers the reload; onSuccess(String) does not call
        // requestData.
        this.fragment.requestData();
    }

    @Override // com.priroren.stock.tool.InputListener
    public void onSuccess(String result) {
        ListenerNotifier.notifySuccess(this, result);
    }
}
