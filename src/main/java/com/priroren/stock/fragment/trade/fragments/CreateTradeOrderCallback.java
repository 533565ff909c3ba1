/*
 * Adapts InputListener for CreateTradeOderTJZActivity. Five callbacks are handed to
 * ListenerNotifier together with this instance, while the no-argument success calls the activity's
 * InputResultHandler directly.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.widget.EditText;

import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.ListenerNotifier;

/**
 * 下单页面回调处理
 */
public final class CreateTradeOrderCallback implements InputListener {
    public final CreateTradeOderTJZActivity.InputResultHandler listener;

    public CreateTradeOrderCallback(CreateTradeOderTJZActivity.InputResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onInputChanged(EditText editText, EditText adjacentEditText) {
        ListenerNotifier.notifyInput(this, editText, adjacentEditText);
    }

    @Override
    public void onCancel() {
        ListenerNotifier.notifyCancel(this);
    }

    @Override
    public void onDismiss() {
        ListenerNotifier.notifyDismiss(this);
    }

    @Override
    public void onError() {
        ListenerNotifier.notifyError(this);
    }

    @Override
    public void onSuccess(String value) {
        ListenerNotifier.notifySuccess(this, value);
    }

    @Override
    public final void onSuccess() {
        listener.onInputSuccess();
    }
}
