/*
 * Shows a full-screen dialog with no dim that slides in from the right with a screenshot preview.
 * Its day or night styling is chosen when the views are bound. The caller passes a Handler to the
 * constructor and the bitmap through setBitmap. When a handler is present, tapping the title or
 * the preview cancels pending message 1027 on that handler and closes the dialog; if a bitmap was
 * set, it then sends message 1028 carrying a logo bitmap resized to the screen width. Tapping the
 * background only closes the dialog.
 */
package com.priroren.stock.ui.component.dialog.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;

/**
 * 截屏弹框
 */
public class ScreenshotDialog extends Dialog implements View.OnClickListener {

    private ConstraintLayout rootLayout;
    private View backgroundView;
    private TextView titleText;
    private ImageView previewImage;

    private Context context;
    /**
     * Owned by the caller. onClick removes this handler's pending 1027 messages and sends 1028 to
     * it; when it is null, taps on the title and preview do nothing.
     */
    private Handler handler;
    /**
     * Only whether this is null is checked. Message 1028 carries the resized logo, not this
     * bitmap.
     */
    private Bitmap bitmap;

    /**
     * setContentView runs before bindViews so the ids resolve. isDayMode is read only inside
     * bindViews, so the colours and icons stay as they were when the dialog was built.
     */
    public ScreenshotDialog(@NonNull Context context, Handler handler) {
        super(context, R.style.dialog_bottom_bottom);
        setContentView(R.layout.dialog_screenshot);
        this.context = context;
        this.handler = handler;
        bindViews();
        bindListeners();
    }

    private void bindListeners() {
        rootLayout.setOnClickListener(this);
        titleText.setOnClickListener(this);
        previewImage.setOnClickListener(this);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.screenshot_root_layout);
        backgroundView = findViewById(R.id.view_background);
        titleText = findViewById(R.id.tv_title);
        previewImage = findViewById(R.id.img_preview);
        backgroundView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.dialog_top_radius_bg_n : R.drawable.dialog_top_radius_bg_s);
        titleText.setText("截屏分享");
        titleText.setTextColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_333333 : R.color.white));
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(MyApplicationLike.isDayMode() ? R.drawable.ic_close_n : R.drawable.ic_close_s, 0, 0, 0);
    }


    /**
     * Window setup runs in onCreate, so it takes effect on first show. A dim of 0 leaves the
     * screen behind fully visible, and right gravity with the right-in-out animation makes the
     * dialog slide from the edge.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attrs);
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.dialog_right_in_out);
        }
    }

    /**
     * The field is always overwritten, but only a non-null bitmap is drawn. A null argument
     * therefore clears the stored bitmap while the old preview stays on screen.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (previewImage != null && bitmap != null) {
            previewImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.img_preview:
                if (null != handler) {
                    // Pending 1027 messages are cancelled and the dialog is closed whether or not
                    // a bitmap is present.
                    handler.removeMessages(1027);
                    this.dismiss();
                    if (null != bitmap) {
                        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), MyApplicationLike.isDayMode() ? R.drawable.ic_lshare_logo_n : R.drawable.ic_lshare_logo_s);
                        // The logo variant follows day or night mode. It is resized using the
                        // screen width and the logo's own height, so only its width changes to fit
                        // the screen.
                        Bitmap bitmap2 = BitmapUtil.resize(bitmap1, ScreenUtils.getScreenWidth(), bitmap1.getHeight());
                        handler.obtainMessage(1028, bitmap2).sendToTarget();
                    }
                }
                break;
            case R.id.screenshot_root_layout:
                this.dismiss();
                break;
        }
    }
}
