/*
 * Shows a full-width confirmation popup for a trade action. The constructor stores the action
 * text, the detail text and the long flag, then builds the content view, whose labels and button
 * visibility depend on those three values. Clicking the confirm box or the cancel button reports
 * the long flag to an optional TradeConfirmListener and then dismisses. The close image, the
 * background view and a finger lifted above the content view's top dismiss without any callback.
 * The listener can be set after construction because the click handlers read the field only when
 * clicked.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;

public class TradeConfirmPopup extends PopupWindow {

    private String actionText;
    private String detailText;
    private boolean isLong;

    private TradeConfirmListener listener;

    public TradeConfirmPopup(Context context, String actionText, String detailText, boolean isLong) {
        super(context);
        // Assigned before createContentView runs, because that method reads all three values to
        // fill the labels and choose what is visible.
        this.actionText = actionText;
        this.detailText = detailText;
        this.isLong = isLong;
        View contentView = createContentView(context);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key events such as back while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.hy_submit_order_animation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Closes the popup when a finger is lifted at a y above contentView's top. contentView is
        // the inflated root, so getTop is its offset inside its parent. Returning true consumes
        // every touch the children leave unhandled.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hy_layout_trade_confirm
                , null, false);

        View box = contentView.findViewById(R.id.confirm_buy_sell_des);
        TextView tipsView = contentView.findViewById(R.id.tv_tips);
        TextView buySellView = contentView.findViewById(R.id.tv_buy_sell);
        TextView confirmLong = contentView.findViewById(R.id.tv_confirm_long);
        TextView confirmShort = contentView.findViewById(R.id.tv_confirm_short);
        View tvCancelBtn = contentView.findViewById(R.id.tv_cancel);

        buySellView.setText(actionText);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(detailText);

        // An empty detail text hides the cancel button, leaving only the confirm box; the tips
        // view stays visible either way.
        if (StringUtil.isEmpty(detailText)) {
            tvCancelBtn.setVisibility(View.GONE);
        } else {
            tvCancelBtn.setVisibility(View.VISIBLE);
        }

        // The two single-character labels are overridden only when the texts match these exact
        // literals; any other text leaves the values set in the layout.
        if (isLong) {
            if ("做多".equals(actionText)) {
                confirmLong.setText("多");
            }
            if ("做空".equals(detailText)) {
                confirmShort.setText("空");
            }
        } else {
            if ("沽空".equals(detailText)) {
                confirmShort.setText("沽");
            }
            if ("平仓".equals(actionText)) {
                confirmLong.setText("平");
            }
        }

        final View transparentSpace = contentView.findViewById(R.id.space_transparent);
        final View iv = contentView.findViewById(R.id.image_close);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // The background view reuses the close image's handler, so both paths dismiss the same
        // way.
        contentView.findViewById(R.id.view_bg_tran).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv.performClick();
            }
        });

        // Confirm and cancel both notify the listener before dismissing; with no listener set they
        // only dismiss.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(isLong);
                }
                dismiss();
            }
        });

        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel(isLong);
                }
                dismiss();
            }
        });

        transparentSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes the click so it does not reach the views below
            }
        });
        return contentView;
    }

    public void setListener(TradeConfirmListener listener) {
        this.listener = listener;
    }

    public interface TradeConfirmListener {
        void onCancel(boolean isLong);

        void onConfirm(boolean isLong);
    }
}
