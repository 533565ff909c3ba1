/*
 * Reacts to the trade-login dialog that CancelCallback opens for a -2 reply. A successful login
 * re-runs the cancel for the same record through the fragment's doCancel, bounded by the
 * fragment's retryCount. Every other login event is forwarded unchanged to ListenerNotifier.
 */
package com.priroren.stock.ipo.newstock.fragment.subscriberecord;

import android.widget.EditText;

import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.ListenerNotifier;
import com.priroren.stock.tool.ToastTool;

class CancelRetryListener implements InputListener {
    final CancelCallback owner;

    CancelRetryListener(CancelCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Gives up after more than three attempts and resets the counter
        if (owner.fragment.retryCount > 3) {
            ToastTool.showToast("网络错误多次,请重新进入页面!");
            owner.fragment.retryCount = 0;
            return;
        }
        // doCancel raises retryCount again, so starting from 0 the fourth -2 reply brings
        // onSuccess here with 4 and the branch above ends the loop.
        owner.fragment.doCancel(owner.bean);
    }

    @Override
    public void onInputViews(EditText text, EditText text1) {
        ListenerNotifier.notifyInputViews(this, text, text1);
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
    public void onSuccess(String s) {
        ListenerNotifier.notifySuccess(this, s);
    }
}
