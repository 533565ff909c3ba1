/*
 * Groups the app's dialog classes as nested types. ConfirmDialog is made only through its Builder,
 * whose build() assembles a new white card with rounded corners, an optional title, the optional
 * custom view and a row of two buttons, then sizes the window. The cancel button always dismisses.
 * The confirm button dismisses when it has no callback or its callback returns true. CommonDialog
 * and CopyEmailDialog pass their argument on to their parents, and CopyEmailDialog also sets its
 * title text.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's dialogs under their factory names: the common dialog, a confirm dialog with a title,
 * a custom view and a right (confirm) button, and the dialog that copies the service address.
 */
public class DialogFactory {

    /** The common dialog (its builder is CommonDialog.CommonDialogBuilder). */
    public static class CommonDialog extends com.priroren.stock.ui.component.dialog.common.CommonDialog {
        public CommonDialog(Context context) {
            super(context);
        }
    }

    /** Dialog with a title, a custom view and a cancel and a confirm button. */
    public static class ConfirmDialog extends android.app.Dialog {

        /** Button handler; returns whether the dialog should close. */
        public interface ButtonCallback {
            /**
             * Return false to keep the dialog open after the click.
             */
            boolean onClick();
        }

        /**
         * Private, so dialogs are only made through Builder.build().
         */
        private ConfirmDialog(Context context) {
            super(context);
            // Requested in the constructor because a window feature must be requested before
            // setContentView, which build() calls later.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public static class Builder {
            private final Context context;
            private String title;
            private boolean bold;
            private View customView;
            /**
             * Corner radius in dp, turned into pixels by dp() when the card is built.
             */
            private float radiusDp = 8f;
            private String rightText;
            private ButtonCallback rightCallback;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setTitle(String title, boolean bold) {
                this.title = title;
                this.bold = bold;
                return this;
            }

            public Builder setCustomView(View view) {
                this.customView = view;
                return this;
            }

            public Builder setRadius(float radiusDp) {
                this.radiusDp = radiusDp;
                return this;
            }

            public Builder setRightButton(String text, ButtonCallback callback) {
                this.rightText = text;
                this.rightCallback = callback;
                return this;
            }

            /**
             * Converts dp to whole pixels for the current screen: 20 dp at density 3 gives 60 px.
             */
            private int dp(float v) {
                return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                        context.getResources().getDisplayMetrics()));
            }

            public ConfirmDialog build() {
                final ConfirmDialog dialog = new ConfirmDialog(context);
                LinearLayout root = new LinearLayout(context);
                root.setOrientation(LinearLayout.VERTICAL);
                // No bottom padding, so the button row sits on the card's bottom edge.
                root.setPadding(dp(20), dp(20), dp(20), 0);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.WHITE);
                bg.setCornerRadius(dp(radiusDp));
                root.setBackground(bg);
                // An empty or null title adds no title view at all, so no gap is left for it.
                if (!TextUtils.isEmpty(title)) {
                    TextView titleView = new TextView(context);
                    titleView.setText(title);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    titleView.setTextColor(Color.parseColor("#333333"));
                    titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    root.addView(titleView);
                }
                if (customView != null) {
                    // A view can have only one parent, so detaching it first lets a later build()
                    // reuse the same custom view without addView throwing.
                    if (customView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) customView.getParent()).removeView(customView);
                    }
                    root.addView(customView);
                }
                LinearLayout buttons = new LinearLayout(context);
                // The button row is 48 dp tall, with 16 dp of space above it.
                LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
                blp.topMargin = dp(16);
                root.addView(buttons, blp);
                TextView cancel = button("取消", Color.parseColor("#666666"));
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Width 0 with weight 1 on each button splits the row into equal halves.
                buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                // An empty or unset right text falls back to the default confirm label.
                TextView confirm = button(TextUtils.isEmpty(rightText) ? "确定" : rightText, Color.parseColor("#4289F7"));
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No callback means a plain confirm that closes the dialog, while a
                        // callback returning false keeps the dialog up.
                        if (rightCallback == null || rightCallback.onClick()) {
                            dialog.dismiss();
                        }
                    }
                });
                buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                dialog.setContentView(root);
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the card's rounded corners show instead
                    // of the default frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The width is four fifths of the screen, so 1080 px gives 864 px, and the
                    // height follows the content.
                    dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                return dialog;
            }

            private TextView button(String text, int color) {
                TextView tv = new TextView(context);
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(color);
                return tv;
            }
        }
    }

    /** The copy dialog in its e-mail form. */
    public static class CopyEmailDialog extends CopyWeChatDialog {
        public CopyEmailDialog(Activity activity) {
            super(activity);
            // Reuses the parent dialog with a different title text.
            setTitleText("客服邮箱");
        }
    }
}
