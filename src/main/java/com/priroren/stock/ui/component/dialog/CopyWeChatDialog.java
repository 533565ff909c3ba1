/*
 * Plain Dialog with two layouts chosen by setMode. One layout shows a left button, close icon,
 * second text and divider beside the copy button. The other shows only a full-width button with a
 * fixed title. The constructor inflates the layout, sizes the window, binds views and listeners,
 * then applies mode 50, so callers only call setMode to switch layouts. The copy button dismisses,
 * passes the stored weChatNumber to StringUtil.copyText and shows a toast unless the button
 * carries the label set by layoutKnown; the left button only dismisses.
 */
package com.priroren.stock.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CopyWeChatDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView leftButton;
    private TextView confirmText;
    private TextView secondText;
    private ImageView closeIcon;
    private View contentContainer;
    private View leftDivider;
    /**
     * Empty until setWeChatNumber is called; the copy button passes whatever is stored at click
     * time.
     */
    private String weChatNumber = "";
    /**
     * Kept from the constructor so each layout method can resize the window after construction.
     */
    private Window window;

    // region 生命周期函数

    public CopyWeChatDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_copy_wechat);

        window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // This 400 dp height lasts only until setMode(50) below, which sets the window to 280
            // by 228 dp.
            windowParams.width = DensityUtil.dp2px(280.0F);
            windowParams.height = DensityUtil.dp2px(400.0F);

            window.setAttributes(windowParams);
        }
        bindViews();
        bindListeners();
        // Mode 50 is the default; a caller wanting the other layout calls setMode(52) after
        // construction.
        setMode(50);
    }

    // endregion

    // region 创建和绑定元素

    private void bindListeners() {
        leftButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    /**
     * 绑定需要操作的view
     */
    private void bindViews() {
        titleView = findViewById(R.id.tv_copy_title);
        leftButton = findViewById(R.id.left);
        confirmText = findViewById(R.id.btn_copy);
        secondText = findViewById(R.id.second);
        closeIcon = findViewById(R.id.iv_close_copy);
        contentContainer = findViewById(R.id.view_bg);
        leftDivider = findViewById(R.id.btn_divider);
    }

    // endregion

    // region 内容设置

    private void layoutWithWeChat() {
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = DensityUtil.dp2px(280.0F);
            windowParams.height = DensityUtil.dp2px(228.0F);
            window.setAttributes(windowParams);
        }

        // If these views were not found, the method returns after the window resize but before any
        // view change.
        if (leftButton == null || confirmText == null || contentContainer == null) {
            return;
        }
        leftButton.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
        secondText.setVisibility(View.VISIBLE);
        leftDivider.setVisibility(View.VISIBLE);
        setConfirmText("复制微信号");
        ConstraintLayout.LayoutParams contentParam = (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
        contentParam.height = DensityUtil.dp2px(188.0F);
        contentContainer.setLayoutParams(contentParam);

        ConstraintLayout.LayoutParams leftParam = (ConstraintLayout.LayoutParams) leftButton.getLayoutParams();
        // A width of 0 plus start and end constraints makes each button fill the space between its
        // constraints. The left button spans from the container start to the copy button, and the
        // copy button spans from the left button to the container end, so the two share the width
        // side by side.
        leftParam.width = 0;
        leftParam.startToStart = R.id.view_bg;
        leftParam.endToStart = R.id.btn_copy;
        leftButton.setLayoutParams(leftParam);

        ConstraintLayout.LayoutParams rightParam = (ConstraintLayout.LayoutParams) confirmText.getLayoutParams();
        rightParam.width = 0;
        rightParam.endToEnd = R.id.view_bg;
        rightParam.startToEnd = R.id.left;
        confirmText.setLayoutParams(rightParam);
    }

    private void layoutKnown() {

        if(window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = DensityUtil.dp2px(280.0F);
            windowParams.height = DensityUtil.dp2px(142.0F);
            window.setAttributes(windowParams);
        }

        if (confirmText == null) {
            return;
        }

        // GONE rather than INVISIBLE, so the hidden views take up no space and the single button
        // can span the container.
        leftButton.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        secondText.setVisibility(View.GONE);
        leftDivider.setVisibility(View.GONE);
        setTitleText("您的权限发生变化，请重新进入直播间");
        setConfirmText("我知道了");
        ConstraintLayout.LayoutParams contentParam = (ConstraintLayout.LayoutParams) contentContainer.getLayoutParams();
        contentParam.height = DensityUtil.dp2px(142.0F);
        contentContainer.setLayoutParams(contentParam);

        ConstraintLayout.LayoutParams rightParam = (ConstraintLayout.LayoutParams) confirmText.getLayoutParams();
        // With zero width and constraints to both container edges, the lone button stretches
        // across the full width.
        rightParam.width = 0;
        rightParam.startToStart = R.id.view_bg;
        rightParam.endToEnd = R.id.view_bg;
        confirmText.setLayoutParams(rightParam);
    }

    /**
     * @param mode 50 复制微信号布局，52 权限变化提示布局
     */
    public void setMode(int mode) {
        // Any value other than 50 or 52 leaves the current layout and window size unchanged.
        switch (mode) {
            case 50:
                layoutWithWeChat();
                break;
            case 52:
                layoutKnown();
                break;
        }
    }

    public void setConfirmText(String text) {
        if (confirmText != null) {
            confirmText.setText(text);
        }
    }

    public void setSecondText(String text) {
        if (secondText != null) {
            secondText.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setWeChatNumber(String text) {
        this.weChatNumber = text;
    }

    // endregion

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                // Dismissed first; the copy and the toast still run because they use the clicked
                // view's context and the stored fields.
                dismiss();
                StringUtil.copyText(v.getContext(), weChatNumber);
                // The layout from layoutKnown sets this exact label, so that button still copies
                // weChatNumber but shows no toast. Any other label, including one set through
                // setConfirmText, shows the toast.
                if (!TextUtils.equals(confirmText.getText().toString(), "我知道了")) {
                    ToastTool.showToast("成功复制微信号");
                }

                break;
            case R.id.left:
                dismiss();
                break;
        }
    }


}
