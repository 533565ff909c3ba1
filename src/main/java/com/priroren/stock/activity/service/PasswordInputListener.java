/*
 * Adapts the password dialog's input callbacks. Every InputListener callback except the
 * no-argument onSuccess is forwarded to ListenerNotifier, together with this listener. That
 * onSuccess overload instead passes the action stored at construction to ConditionOrderService.
 * The action is not checked for null here.
 */
package com.priroren.stock.activity.service;

import android.widget.EditText;

import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.ListenerNotifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordInputListener implements InputListener {
    public final Function0<Unit> onSuccessAction;

    public PasswordInputListener(Function0<Unit> onSuccessAction) {
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public void onInputChanged(EditText editText, EditText confirmEditText) {
        ListenerNotifier.notifyInput(this, editText, confirmEditText);
    }

    @Override
    public void onSuccess(String password) {
        ListenerNotifier.notifySuccess(this, password);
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

    /**
     * This overload differs from onSuccess(String). It is the only method that uses
     * onSuccessAction, which it passes to ConditionOrderService.callLogSuccess.
     */
    @Override
    public final void onSuccess() {
        ConditionOrderService.callLogSuccess(onSuccessAction);
    }
}
