package com.priroren.stock.mytab.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * The confirm layer shown before unbinding WeChat: cancel keeps the binding, confirm goes on with
 * the unbinding; one layer at a time.
 */
public class WeChatUnbindManager {

    /** The user's answer on the layer. */
    public interface OnUnbindClickListener {
        void onCancel();

        void onConfirm();
    }

    private static WeChatUnbindManager instance;

    private OnUnbindClickListener listener;
    private AlertDialog dialog;

    public static synchronized WeChatUnbindManager getInstance() {
        if (instance == null) {
            instance = new WeChatUnbindManager();
        }
        return instance;
    }

    public void setOnUnBingClickListener(OnUnbindClickListener listener) {
        this.listener = listener;
    }

    /** Shows the layer over the given screen (anchor: the screen's root view). */
    public void show(Activity activity, View anchor) {
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setMessage("确定解除微信绑定？")
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Drops the layer and its listener when the screen goes away. */
    public void release() {
        dismiss();
        listener = null;
    }
}
