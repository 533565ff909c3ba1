/*
 * Shows a bottom popup offering the customer-service number. The constructor inflates the layout,
 * wires each button and sets window options. show places the popup at the bottom of a parent and
 * dims the host activity, and the overridden dismiss restores full opacity. Buttons either dial
 * the number and close, or notify an optional ConfirmListener and close. When the number is empty,
 * show only displays a toast.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priroren.stock.R;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;

/**
 * <p>客服电话拨打弹窗</p>
 */
public class CustomerServicePopup extends PopupWindow {

    /**
     * Used for inflating, dialing and dimming; dimming happens only when it is an
     * AppCompatActivity.
     */
    private Context context;
    private ImageView closeIcon;
    private TextView callButton;
    private TextView messageText;
    private TextView copyButton;
    private ImageView copyIcon;

    private String title;
    private String servicePhone;
    /**
     * Optional; if it is left null, the copy buttons just close the popup.
     */
    private ConfirmListener confirmListener;

    public CustomerServicePopup(Context context, String title, String servicePhone, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.servicePhone = servicePhone;
        View view = createContentView(context);
        // messageText is assigned inside createContentView, so the message can only be applied
        // after that call; a null message keeps the layout's own text.
        if (message != null) {
            messageText.setText(message);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popanimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true marks every touch that reaches the root view as handled.
                return true;
            }
        });
    }

    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_service_popup, null, false);
        closeIcon = (ImageView) view.findViewById(R.id.close_button);
        callButton = (TextView) view.findViewById(R.id.call_text);
        messageText = (TextView) view.findViewById(R.id.message_text);
        copyButton = (TextView) view.findViewById(R.id.copy_text);
        copyIcon = (ImageView) view.findViewById(R.id.copy_icon);
        closeIcon.setOnClickListener(this::onCloseIconClick);
        callButton.setOnClickListener(this::onCallClick);
        messageText.setOnClickListener(this::onMessageClick);
        copyIcon.setOnClickListener(this::onCopyIconClick);
        // The copy text and the copy icon both run confirmAndDismiss; the call text and the
        // message text both dial.
        copyButton.setOnClickListener(this::onCopyClick);
        TextView cancelButton = view.findViewById(R.id.cancel_text);
        cancelButton.setOnClickListener(this::onCancelClick);
        setOnDismissListener(this::dismiss);
        return view;
    }

    public void show(View parent) {
        // With no number the popup never opens, so the window is not dimmed and no later dismiss
        // is needed.
        if (StringUtil.isEmpty(servicePhone)) {
            ToastTool.showToast("获取客服电话信息失败，请下拉重试");
            return;
        }
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dimming follows showAtLocation; dismiss undoes it by setting alpha back to 1.
        setWindowAlpha(0.5f);
    }


    private void onCopyClick(View view) {
        confirmAndDismiss();
    }

    private void onMessageClick(View view) {
        dialPhone();
    }

    private void onCopyIconClick(View view) {
        confirmAndDismiss();
    }

    private void onCloseIconClick(View view) {
        dialPhone();
    }

    private void onCallClick(View view) {
        dialPhone();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The listener runs before the popup closes and the window brightens.
     */
    private void confirmAndDismiss() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // Dismissing after dialing also restores the host window's alpha through the overridden
        // dismiss.
        LocalDataHelper.dialPhone(context, servicePhone);
        dismiss();
    }

    /**
     * 设置窗口的透明度。
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not the popup; with any other context
        // type the call does nothing.
        if (context instanceof AppCompatActivity) {
            WindowManager.LayoutParams lp = ((AppCompatActivity)context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((AppCompatActivity)context).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Cancel, dialing, confirm and the touch handler all close through here, so opacity
        // returns to 1 on each of those paths.
        super.dismiss();
        setWindowAlpha(1f);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
