/*
 * Shows a full-screen dialog, pinned to the bottom, with an avatar loaded through Glide, a title,
 * a message, an action button and a close image. The constructor sets the layout, finds the views,
 * attaches click handling and sizes the window, in that order. Callers then fill it through
 * setContent and can recolour it with setHighlighted. Taps on the action button go to the
 * registered Listener, while the close image dismisses the dialog itself.
 */
package com.priroren.stock.ui.component.dialog.misc;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.util.StockUtils;

public class ImageTipDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that setContent can pass it to Glide.with when it loads the avatar.
     */
    private Context context;
    private CircleImageView avatarView;
    private TextView titleView;
    private SuperButton actionButton;
    private TextView messageView;
    private ImageView closeView;

    private boolean highlighted;
    private Listener listener;


    public ImageTipDialog(@NonNull Context context) {
        super(context, R.style.common_share_style);
        this.context = context;
        // The layout must be set before findViews, because findViewById only searches the content
        // view.
        setContentView(R.layout.dialog_live_new_subscribe);

        findViews();
        // setListeners dereferences closeView and actionButton, so it has to run after findViews
        // has assigned them.
        setListeners();
        configureWindow();
    }

    private void setListeners() {
        closeView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    private void findViews() {
        avatarView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title_view);
        actionButton = findViewById(R.id.btn_operation);
        messageView = findViewById(R.id.message_view);
        closeView = findViewById(R.id.close_image);
    }


    /**
     * Does nothing if the dialog has no window. Otherwise it dims the backdrop to half and clears
     * the decor padding so that MATCH_PARENT reaches the screen edges. Bottom gravity anchors the
     * content, and the style supplies the enter and exit animation.
     */
    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.5f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.live_share_dialog_animaion);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Each view is updated only if findViews found it. The avatar is filled by Glide, so it can
     * appear after the text.
     */
    public void setContent(String iconUrl, String title, String message) {
        if (titleView != null) {
            titleView.setText(title);
        }
        if (avatarView != null) {
            Glide.with(context).load(iconUrl).into(avatarView);
        }
        if (messageView != null) {
            messageView.setText(message);
        }
    }


    /**
     * The message text and the button get the same colour: subscribe_vip_bg_color when
     * highlighted, C901 otherwise. A dialog that is not highlighted therefore shows both in C901.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (messageView != null) {
            messageView.setTextColor(highlighted ? StockUtils.getColorById(R.color.subscribe_vip_bg_color)
                    : StockUtils.getColorById(R.color.C901));
        }
        if (actionButton != null) {
            actionButton
                    .n(this.highlighted ? StockUtils.getColorById(R.color.subscribe_vip_bg_color) : StockUtils.getColorById(R.color.C901))
                    .q();
        }
    }

    /**
     * The close image dismisses the dialog. The action button only notifies the listener and
     * leaves the dialog open, so the listener must call dismiss if the dialog should close. With
     * no listener set, a tap on the button does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                dismiss();
                break;
            case R.id.btn_operation:
                if (listener != null) {
                    listener.onButtonClick();
                }

            default:
                break;
        }
    }

    /**
     * Callback for taps on the action button.
     */
    public interface Listener {
        void onButtonClick();
    }

}
