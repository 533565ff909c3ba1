/*
 * Builds its whole view in the constructor, so each instance is laid out once from its arguments;
 * only the confirm listener can be set afterwards. Each button dismisses the dialog first, then
 * posts an empty message to the handler. Confirm then also calls the listener directly. Title,
 * message and detail appear only when non-empty, and blank button texts fall back to built-in
 * labels.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a confirm button and, when twoButtons is set, a cancel button. Confirming
 * sends message 0 to the handler, cancelling sends 1; an OnConfirmListener is told of the confirm
 * too.
 */
public class ConfirmDialog extends Dialog {

    /**
     * These are the message `what` values sent to the handler.
     */
    public static final int MSG_CONFIRM = 0;
    public static final int MSG_CANCEL = 1;

    /** Told when the confirm button is pressed. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * May be null; clicks then only dismiss, and confirm still notifies the listener.
     */
    private final Handler handler;
    private OnConfirmListener onConfirmListener;

    /** A dialog with the given theme (0 for the default). */
    public ConfirmDialog(Context context, int theme, Handler handler, boolean twoButtons, String title,
                         String message) {
        // Empty detail and button texts mean no detail line and the default button labels.
        this(context, theme, handler, twoButtons, title, message, "", "", "");
    }

    public ConfirmDialog(Context context, Handler handler, boolean twoButtons, String title, String message,
                         String detail, String confirmText, String cancelText) {
        // A theme of 0 makes Dialog use its default theme.
        this(context, 0, handler, twoButtons, title, message, detail, confirmText, cancelText);
    }

    private ConfirmDialog(Context context, int theme, Handler handler, boolean twoButtons, String title,
                          String message, String detail, String confirmText, String cancelText) {
        super(context, theme);
        this.handler = handler;
        // This has to precede setContentView, which buildView calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildView(context, twoButtons, title, message, detail, confirmText, cancelText);
    }

    /**
     * The click reads this field when it happens, so setting it any time before a click works.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Uses the dialog's own context. For example, 8 dp at density 2 gives 16 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    private void buildView(Context context, boolean twoButtons, String title, String message, String detail,
                           String confirmText, String cancelText) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // No bottom padding, since the 48 dp button row ends the card.
        root.setPadding(dp(20), dp(20), dp(20), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        // Each of the three text lines is added only when its string is non-empty.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, Color.parseColor("#333333"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(context, message, 15, Color.parseColor("#666666"));
            messageView.setPadding(0, dp(10), 0, 0);
            root.addView(messageView);
        }
        if (!TextUtils.isEmpty(detail)) {
            TextView detailView = text(context, detail, 13, Color.parseColor("#999999"));
            detailView.setPadding(0, dp(6), 0, 0);
            root.addView(detailView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        blp.topMargin = dp(16);
        root.addView(buttons, blp);
        // Cancel is added first, so it sits left of confirm in the row.
        if (twoButtons) {
            TextView cancel = text(context, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 16,
                    Color.parseColor("#666666"));
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message only reaches the handler's queue, so it is handled after the
                    // dialog has already closed.
                    dismiss();
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_CANCEL);
                    }
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        TextView confirm = text(context, TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 16,
                Color.parseColor("#4289F7"));
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so on the same looper it runs before the queued
                // confirm message is handled.
                dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_CONFIRM);
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        // With weight 1 each, two buttons share the row equally and a lone confirm fills it.
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Window width is four fifths of the screen, e.g. 1080 px gives 864 px.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String s, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }
}
