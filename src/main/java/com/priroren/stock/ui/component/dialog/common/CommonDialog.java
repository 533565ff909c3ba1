/*
 * Builds a themed alert with a title, an optional content view, close and confirm icons, and one
 * or two text buttons. Callers configure it through CommonDialogBuilder, whose build() creates the
 * dialog and pushes each stored setting into the private setters in turn; the dialog itself
 * exposes no public setters here. The constructor finds the views, wires the four clickable views
 * to onClick and applies the day or night colors. Each text button may carry a callback that
 * decides whether its tap closes the dialog.
 */
package com.priroren.stock.ui.component.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private SuperButton bottomButton;

    private ButtonCallback rightCallback;
    private ButtonCallback leftCallback;
    /**
     * Target of the close and confirm icons; when null, those icons just dismiss.
     */
    private DialogListener listener;

    private ConstraintLayout contentContainer;
    private TextView titleView;

    private ImageView confirmIcon;
    private ImageView closeIcon;

    private TextView leftButton;
    private TextView rightButton;
    private View topDivider;
    private View bottomDivider;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_common);
        findViews();
        setListeners();
        applyTheme();
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    private void setBold(boolean bold) {
        titleView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    private void setConfirmIconVisible(boolean visible) {
        confirmIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setCloseIconVisible(boolean visible) {
        closeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setSubtitle(String subtitle) {

    }

    private boolean hasListener() {
        return listener != null;
    }

    /**
     * Hides the content area when it holds no children, so a dialog built without a content view
     * shows no empty gap; build() calls it after setContent for that reason.
     */
    private void updateContentVisibility() {
        contentContainer.setVisibility(contentContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setContent(View contentView) {
        // A null view leaves any existing children in place; otherwise the container is emptied
        // first, so it never holds more than the one supplied view.
        if (contentView != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    /**
     * At construction, the dividers and the bottom button take light or dark colors from the
     * current mode.
     */
    private void applyTheme() {
        if (MyApplicationLike.isDayMode()) {
            topDivider.setBackgroundColor(StockUtils.getColorById(R.color.color_EEEEEE));
            bottomDivider.setBackgroundColor(StockUtils.getColorById(R.color.color_EEEEEE));
            bottomButton.n(StockUtils.getColorById(R.color.quota_Red)).q();
        } else {
            topDivider.setBackgroundColor(StockUtils.getColorById(R.color.color_444444));
            bottomDivider.setBackgroundColor(StockUtils.getColorById(R.color.color_444444));
            bottomButton.n(StockUtils.getColorById(R.color.quota_RedDown)).q();
        }
    }

    @Override
    public void show() {
        // The button color is applied again after super.show(), so a mode change between build and
        // show is picked up; the divider colors stay as set in the constructor.
        super.show();
        bottomButton.n(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.quota_Red : R.color.quota_RedDown)).q();
    }

    private void setListeners() {
        confirmIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void findViews() {
        bottomButton = findViewById(R.id.banner);
        titleView = findViewById(R.id.tv_title);
        confirmIcon = findViewById(R.id.iv_confirm);
        closeIcon = findViewById(R.id.iv_dialog_close);
        contentContainer = findViewById(R.id.ll_content);
        leftButton = findViewById(R.id.tv_button_left);
        rightButton = findViewById(R.id.tv_button_right);
        topDivider = findViewById(R.id.view_divider_top);
        bottomDivider = findViewById(R.id.view_divider_bottom);
    }

    private void setButtonMode(int buttonMode) {
        // Mode 1, set by setSingleButton, hides the left button together with its divider, leaving
        // only the right one; any other value, including the default 0, shows both.
        if (buttonMode == 1) {
            leftButton.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    private void setLeftButton(String leftText, ButtonCallback leftCallback) {
        // Empty or null text keeps the layout's own label, but the callback is always replaced, so
        // passing null clears an earlier one.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        this.leftCallback = leftCallback;
    }

    private void setLeftTextColor(int leftTextColor) {
        leftButton.setTextColor(leftTextColor);
    }

    private void setRightButton(String rightText, ButtonCallback rightCallback) {
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        this.rightCallback = rightCallback;
    }

    private void setRightTextColor(int rightTextColor) {
        rightButton.setTextColor(rightTextColor);
    }

    private void setButtonRadius(float radius) {
        bottomButton.k(radius).q();
    }

    @Override
    public void onClick(View view) {
        // Icon taps notify the listener, if any, and always close. For the text buttons, a
        // callback returning false keeps the dialog open, while a true result or a missing
        // callback closes it.
        int i = view.getId();
        if (i == R.id.iv_dialog_close) {
            if (hasListener()) listener.close();
            dismiss();
        } else if (i == R.id.iv_confirm) {
            if (hasListener()) listener.onConfirm();
            dismiss();
        } else if (i == R.id.tv_button_left) {
            if (leftCallback != null) {
                if (leftCallback.onClick()) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (i == R.id.tv_button_right) {
            if (rightCallback != null) {
                if (rightCallback.onClick()) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    public interface DialogListener {
        /**
         * 点击确定
         */
        void onConfirm();

        /**
         * 点击取消
         */
        void close();
    }

    public interface ButtonCallback {
        /**
         * 点击按钮
         *
         * @return 是否关闭
         */
        boolean onClick();
    }

    /**
     * Collects the settings as plain fields, so the order of the setter calls does not matter, and
     * each build() makes a new dialog.
     */
    public static class CommonDialogBuilder {

        private Context context;
        private String title;
        private View contentView;
        private boolean confirmIconVisible;
        private boolean closeIconVisible;
        private String leftText;
        private String rightText;
        private ButtonCallback leftCallback;
        private ButtonCallback rightCallback;
        /**
         * 0 shows two buttons; 1 shows only the right button.
         */
        private int buttonMode;
        private String subtitle;
        private boolean bold;
        private float radius;
        private int rightTextColor;
        private int leftTextColor;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public CommonDialogBuilder setSingleButton() {
            this.buttonMode = 1;
            return this;
        }

        public CommonDialogBuilder setLeftText(String leftText) {
            // Sets only the text; with no callback, a left tap simply closes the dialog.
            return setLeftButton(leftText, null);
        }

        public CommonDialogBuilder setLeftButton(String leftText, ButtonCallback leftCallback) {
            this.leftText = leftText;
            this.leftCallback = leftCallback;
            return this;
        }

        public CommonDialogBuilder setRightButton(String rightText, ButtonCallback rightCallback) {
            this.rightText = rightText;
            this.rightCallback = rightCallback;
            return this;
        }

        public CommonDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public CommonDialogBuilder withCloseIcon() {
            this.closeIconVisible = true;
            return this;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setTitle(String title, boolean bold) {
            this.title = title;
            this.bold = bold;
            return this;
        }

        public CommonDialog build() {
            // The constructor has already found and themed the views, so the setters below can use
            // them directly.
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(title);
            commonDialog.setBold(bold);
            if (contentView != null) commonDialog.setContent(contentView);
            commonDialog.setButtonMode(buttonMode);
            commonDialog.setLeftButton(leftText, leftCallback);
            commonDialog.setRightButton(rightText, rightCallback);
            commonDialog.setConfirmIconVisible(confirmIconVisible);
            commonDialog.setCloseIconVisible(closeIconVisible);
            commonDialog.setSubtitle(subtitle);
            // The radius is passed on even when never set, so the default 0f reaches the button.
            commonDialog.setButtonRadius(radius);
            // A color left at its int default, which equals Color.TRANSPARENT, or set to white is
            // ignored, and the button keeps the layout's text color.
            if (leftTextColor != Color.TRANSPARENT && leftTextColor != Color.WHITE) commonDialog.setLeftTextColor(leftTextColor);
            if (rightTextColor != Color.TRANSPARENT && rightTextColor != Color.WHITE) commonDialog.setRightTextColor(rightTextColor);
            commonDialog.updateContentVisibility();
            return commonDialog;
        }
    }

    /** The alert builder of the component CommonDialog, reachable under this dialog's name too. */
    public static class Builder extends com.priroren.stock.ui.component.CommonDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
