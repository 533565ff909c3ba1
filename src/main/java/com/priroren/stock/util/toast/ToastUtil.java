package com.priroren.stock.util.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.priroren.stock.activity.pager.MyApplicationLike;

/**
 * Plain system toasts, used where the app's own toast view cannot be shown.
 */
public class ToastUtil {

    /** A short toast; empty text shows nothing. */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(String message) {
        showToast(MyApplicationLike.getInstance().getContext(), message);
    }
}
