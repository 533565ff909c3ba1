/*
 * Wraps the trade password dialog and two notice dialogs for the trade screens. The login methods
 * need a SystemBasicActivity that is not finishing and return null otherwise. showTradeLoginDialog
 * turns a Runnable into a listener. Each notice joins its texts with line breaks into one
 * AlertDialog whose single button reaches the callback.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.SystemBasicActivity;

/**
 * The trade login and trade notice dialogs of the trade screens.
 */
public class TradeDialogs2 {

    /**
     * The trade password dialog (see {@link TradeDialogs#showPasswordDialog}); its events go to the
     * listener.
     */
    public static Dialog startTradeLogin(Activity activity, InputListener listener) {
        // Any other activity type, or one that is finishing, gets no dialog, and callers must
        // expect the null return.
        if (!(activity instanceof SystemBasicActivity) || activity.isFinishing()) {
            return null;
        }
        return TradeDialogs.showPasswordDialog((SystemBasicActivity) activity, listener);
    }

    public static Dialog showAccountLoginDialog(Activity activity, InputListener listener) {
        return startTradeLogin(activity, listener);
    }

    public static Dialog showTradePasswordDialog(Activity activity, InputListener listener) {
        return startTradeLogin(activity, listener);
    }

    /** The trade login; once it succeeds the action runs. */
    public static Dialog showTradeLoginDialog(Activity activity, Runnable onSuccess) {
        // Only the no-argument onSuccess is overridden. The default onSuccess(String) forwards to
        // it through ListenerNotifier, so the action runs whichever form the dialog calls.
        return startTradeLogin(activity, new InputListener() {
            @Override
            public void onSuccess() {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        });
    }

    /** A notice before a trade, e.g. of a condition order's term, confirmed by the user. */
    public static Dialog showConfirmDialog(Activity activity, String title, String content, String note,
                                           TradeNavigator.DialogClickCallback callback) {
        // A null content becomes empty. The note goes on its own line only when it has text, so
        // content "A" and note "B" give "A\nB".
        StringBuilder message = new StringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(note)) {
            message.append("\n").append(note);
        }
        return show(activity, title, message.toString(), callback);
    }

    /** The three notes on day trading, confirmed by the user. */
    public static Dialog showDayTradeDialog(Activity activity, String text1, String text2, String text3,
                                            TradeNavigator.DialogClickCallback callback) {
        StringBuilder message = new StringBuilder();
        // Empty or null texts are skipped, and a line break goes only between kept texts, so "A",
        // "" and "C" give "A\nC" with no blank line.
        for (String text : new String[]{text1, text2, text3}) {
            if (!TextUtils.isEmpty(text)) {
                if (message.length() > 0) {
                    message.append("\n");
                }
                message.append(text);
            }
        }
        return show(activity, null, message.toString(), callback);
    }

    private static Dialog show(Activity activity, String title, String message, TradeNavigator.DialogClickCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // This is the only button; closing the dialog another way, such as with a back press, does
        // not call the callback.
        builder.setPositiveButton("我知道了", (dialog, which) -> {
            if (callback != null) {
                callback.onDialogClick();
            }
        });
        return builder.show();
    }
}
