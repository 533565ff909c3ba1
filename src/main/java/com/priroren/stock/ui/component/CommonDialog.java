/*
 * Builds a rounded white alert dialog entirely in code and keeps track of the one shown last in
 * static state. Builder collects the title, the message or a custom view, button texts with their
 * handlers, the cancel flag and the corner radius. create() turns these into a vertical
 * LinearLayout holding the title, the body and a row of buttons, and sizes the window to four
 * fifths of the screen width. show() records the dialog as current and raises both static flags.
 * dismiss() lowers them only while that dialog is still current, and dismissShowing() closes the
 * current dialog from anywhere.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;

/**
 * Alert dialog with an optional title, a message or a custom content view, and one or two
 * buttons, built through {@link Builder}. The dialog on screen is kept so it can be closed from
 * elsewhere ({@link #dismissShowing()}).
 */
public class CommonDialog extends Dialog {

    /** True while a CommonDialog is on screen. */
    public static boolean showing = false;
    /** Same flag as {@link #showing}, under the name some screens read. */
    public static boolean isShowing = false;
    /**
     * The dialog whose show() ran last, or null. Only one dialog is tracked: showing a second one
     * replaces the first here, while the first stays on screen.
     */
    private static CommonDialog current;

    /** Button handler that tells whether the dialog should close. */
    public interface ButtonCallback {
        /**
         * Returning true closes the dialog; returning false keeps it open.
         */
        boolean onClick();
    }

    /**
     * Protected, so instances come from Builder.newDialog or from subclasses.
     */
    protected CommonDialog(@NonNull Context context) {
        super(context);
        // This has to run before a content view is set, which create() does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // The static state changes only after super.show() returns, so a failed show leaves it as
        // it was.
        super.show();
        current = this;
        showing = true;
        isShowing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This keeps a newer dialog's state intact. For example, if A is shown and then B, current
        // is B, and dismissing A leaves current and both flags on B.
        if (current == this) {
            current = null;
            showing = false;
            isShowing = false;
        }
    }

    /** Closes the CommonDialog on screen, if any. */
    public static void dismissShowing() {
        // isShowing() here is Dialog's method, not the static field of the same name. dismiss()
        // clears the state through its own check.
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // The reset repeats unconditionally, so the flags drop even when current was null or
        // already off screen.
        current = null;
        showing = false;
        isShowing = false;
    }

    /**
     * Only one dialog is tracked, so this closes only the current one.
     */
    public static void dismissAll() {
        dismissShowing();
    }

    /**
     * Setters store values and return this. Each create() call builds a new dialog and new views
     * from the same settings.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private boolean hideTitle;
        private CharSequence message;
        private View contentView;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private ButtonCallback positiveCallback;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private ButtonCallback negativeCallback;
        private boolean singleButton;
        /**
         * One flag drives both back-key cancelling and touch-outside cancelling in create().
         */
        private boolean cancelable = true;
        /**
         * This value is in dp and is converted to pixels only in create().
         */
        private float radiusDp = 8f;
        /** Extra space between message lines, in dp. */
        protected float lineSpacingDp = 4f;

        public Builder(Context context) {
            this.context = context;
        }

        /** Clears everything set before, for reusing the builder. */
        public Builder reset() {
            // radiusDp and lineSpacingDp are not touched here and keep their last values.
            title = null;
            hideTitle = false;
            message = null;
            contentView = null;
            positiveText = null;
            positiveListener = null;
            positiveCallback = null;
            negativeText = null;
            negativeListener = null;
            negativeCallback = null;
            singleButton = false;
            cancelable = true;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder hideTitle() {
            this.hideTitle = true;
            return this;
        }

        public Builder noTitle() {
            return hideTitle();
        }

        public Builder setNoTitle() {
            return hideTitle();
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContent(CharSequence message) {
            return setMessage(message);
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * With this listener the dialog is not dismissed on click; the listener gets the dialog
         * and BUTTON_POSITIVE and has to close it itself. Clearing the callback leaves exactly one
         * handler in effect.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            this.positiveCallback = null;
            return this;
        }

        /**
         * The callback's return value decides whether the click closes the dialog. Clearing the
         * listener matters because create() checks the listener first.
         */
        public Builder setPositiveButton(String text, ButtonCallback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            this.positiveListener = null;
            return this;
        }

        public Builder setRightButton(String text, ButtonCallback callback) {
            return setPositiveButton(text, callback);
        }

        public Builder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setConfirmButton(String text, ButtonCallback callback) {
            return setPositiveButton(text, callback);
        }

        /** A single button with the given handler. */
        public Builder setButton(String text, DialogInterface.OnClickListener listener) {
            // The single-button flag is set as well, so any negative button is left out.
            return setPositiveButton(text, listener).setSingleButton();
        }

        /** Extra space between the message lines, in dp. */
        public Builder setLineSpacing(float spacingDp) {
            this.lineSpacingDp = spacingDp;
            return this;
        }

        /** A negative button that only closes the dialog. */
        public Builder setNegativeButton(String text) {
            // With both handlers null, a click reaches the callback == null branch in create() and
            // just dismisses.
            this.negativeText = text;
            this.negativeListener = null;
            this.negativeCallback = null;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            this.negativeCallback = null;
            return this;
        }

        public Builder setNegativeButton(String text, ButtonCallback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            this.negativeListener = null;
            return this;
        }

        /**
         * This hides the negative button in create() even when negative text is set, whatever
         * order the calls came in.
         */
        public Builder setSingleButton() {
            this.singleButton = true;
            return this;
        }

        public Builder singleButton() {
            return setSingleButton();
        }

        public Builder hideNegativeButton() {
            return setSingleButton();
        }

        public Builder hideCancel() {
            return setSingleButton();
        }

        public Builder hideCancelButton() {
            return setSingleButton();
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelable() {
            return setCancelable(true);
        }

        /**
         * This turns cancelling on, which also enables touch-outside cancelling, through the same
         * flag.
         */
        public Builder setCanceledOnTouchOutside() {
            return setCancelable(true);
        }

        public Builder setCornerRadius(float radiusDp) {
            this.radiusDp = radiusDp;
            return this;
        }

        public Builder setRadius(float radiusDp) {
            return setCornerRadius(radiusDp);
        }

        /** The default look: the builder's defaults already are it, so these only keep the chain. */
        public Builder setup() {
            return this;
        }

        public Builder setupButtons() {
            return this;
        }

        public Builder setupLayout() {
            return this;
        }

        public Builder init() {
            return this;
        }

        public Builder initView() {
            return this;
        }

        public Builder applyStyle() {
            return this;
        }

        public Builder applyDefaults() {
            return this;
        }

        public Builder setDefaultStyle() {
            return this;
        }

        public Builder useDefaultStyle() {
            return this;
        }

        public Builder withDefaultStyle() {
            return this;
        }

        public Builder setDefaults() {
            return this;
        }

        public Builder withDefaults() {
            return this;
        }

        /** The dialog instance that {@link #create()} fills; subclasses make their own type. */
        protected CommonDialog newDialog(Context context) {
            return new CommonDialog(context);
        }

        /**
         * The result is rounded to whole pixels. For example, 20 dp at density 2.75 gives 55 px.
         */
        private int dp(float value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }

        /**
         * A content view is moved into the newest dialog each time this is called.
         */
        public CommonDialog create() {
            final CommonDialog dialog = newDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(radiusDp));
            root.setBackground(bg);
            // There is no bottom padding because the 48 dp button row closes the card.
            root.setPadding(dp(20), dp(20), dp(20), 0);

            // hideTitle wins over setTitle. A null or empty title also leaves the title out.
            if (!hideTitle && !TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A content view takes precedence over the message; when both are set, the message is
            // not shown.
            if (contentView != null) {
                // A View can have only one parent, and addView throws if it already has one, so
                // the view is detached first.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            } else if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setTextColor(Color.parseColor("#666666"));
                // The extra spacing is added per line with a multiplier of 1. For example, 4 dp at
                // density 3 adds 12 px.
                messageView.setLineSpacing(dp(lineSpacingDp), 1f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(12);
                root.addView(messageView, lp);
            }

            // The button row is always added: 48 dp high and 16 dp below the content.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            blp.topMargin = dp(16);
            root.addView(buttons, blp);

            // The negative button appears only when it has text and single-button mode is off.
            if (!singleButton && negativeText != null) {
                TextView negative = button(negativeText, Color.parseColor("#666666"));
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener takes precedence and does not dismiss. Otherwise a missing
                        // callback, or one returning true, closes the dialog.
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else if (negativeCallback == null || negativeCallback.onClick()) {
                            dialog.dismiss();
                        }
                    }
                });
                // Width 0 with weight 1 makes two buttons split the row equally and lets a lone
                // button fill it.
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            // The positive button is always present; null or empty text falls back to the built-in
            // label.
            TextView positive = button(TextUtils.isEmpty(positiveText) ? "确定" : positiveText,
                    Color.parseColor("#4289F7"));
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else if (positiveCallback == null || positiveCallback.onClick()) {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

            dialog.setContentView(root);
            // Touch-outside cancelling follows the same flag on the next line.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the rounded white card visible,
                // without the default frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Integer arithmetic: 1080 px × 4 / 5 gives 864 px wide, with the height following
                // the content.
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public CommonDialog build() {
            return create();
        }

        /** Creates the dialog and shows it. */
        public CommonDialog show() {
            // This goes through CommonDialog.show(), so the static state records the new dialog.
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Makes a centered 16 sp label in the given colour; the caller adds click handling and
         * layout params.
         */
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
