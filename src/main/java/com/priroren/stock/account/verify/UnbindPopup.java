/*
 * Shows one centered confirmation popup over an AccountAndSafeActivity, dims that activity's
 * window while the popup is open, and forwards the two button taps to a registered UnbindListener.
 * One shared instance keeps the context, parent and popup from the latest show call until reset
 * clears them. The context given to show must be an AccountAndSafeActivity, because the dimming
 * code casts it.
 */
package com.priroren.stock.account.verify;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.mytab.activity.accountsafe.view.AccountAndSafeActivity;

public class UnbindPopup {

    private static UnbindPopup instance;
    private PopupWindow popupWindow;
    private Context context;
    private ViewGroup parent;
    private UnbindListener listener;

    private UnbindPopup() {
    }

    public static UnbindPopup getInstance() {
        if (instance == null) {
            synchronized (UnbindPopup.class) {
                if (instance == null) {
                    instance = new UnbindPopup();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the button with id confirm_ok_btn. It closes the popup first, which runs onDismiss
     * and restores full opacity, and then reports onCancel to the listener.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Bound to the button with id confirm_cancel_btn. It reports onConfirm and leaves the popup
     * open, so closing it is up to the listener calling dismiss.
     */
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onDismiss() {
        setWindowAlpha(1);
    }

    //设置窗口背景透明度
    private void setWindowAlpha(float f) {
        // Both alpha and dimAmount take f. show passes 0.6 for a translucent, dimmed window, and
        // onDismiss passes 1, which also clears the dim flag.
        WindowManager.LayoutParams params = ((AccountAndSafeActivity) context).getWindow().getAttributes();
        params.alpha = f;
        params.dimAmount = f;
        if (f == 1) {
            ((AccountAndSafeActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((AccountAndSafeActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((AccountAndSafeActivity) context).getWindow().setAttributes(params);
    }

    /**
     * Drops the references without dismissing. Call dismiss first, because once popupWindow is
     * null, dismiss can no longer close a popup that is still showing.
     */
    public void reset() {
        context = null;
        popupWindow = null;
        parent = null;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        }
    }

    public void show(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        View view = LayoutInflater.from(context).inflate(R.layout.account_confrim_dialog, null);
        TextView tv_cancel = view.findViewById(R.id.confirm_ok_btn);
        TextView tv_confirm = view.findViewById(R.id.confirm_cancel_btn);
        tv_cancel.setOnClickListener(v -> onConfirmClick(v));
        tv_confirm.setOnClickListener(v -> onCancelClick(v));

        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Every way the popup closes runs onDismiss, which undoes the 0.6 dimming applied on the
        // next line.
        popupWindow.setOnDismissListener(() -> onDismiss());
        setWindowAlpha(0.6f);

    }

    public void setOnUnBingClickListener(UnbindListener listener) {
        this.listener = listener;
    }

    public interface UnbindListener {
        void onConfirm();

        void onCancel();
    }
}
