package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * Result of a futures day-trade order check: a title and an action button by state (0 none,
 * 1 funds too low, 2 failed with {@link #errorMessage}, 3 submitted). The action button reports
 * the state to the listener.
 */
public class FuturesDayCheckStateView extends LinearLayout {

    /** Told of a tap on the action button, with the current state. */
    public interface OnBtnClickListener {
        void onBtnClick(int type);
    }

    /** The failure text shown in state 2. */
    public String errorMessage;
    private int state;
    private final TextView titleText;
    private final TextView actionButton;
    private OnBtnClickListener listener;

    public FuturesDayCheckStateView(Context context) {
        this(context, null);
    }

    public FuturesDayCheckStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setGravity(Gravity.CENTER);
        addView(titleText);
        actionButton = new TextView(context);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        actionButton.setPadding(pad * 4, pad, pad * 4, pad);
        addView(actionButton);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick(state);
                }
            }
        });
    }

    public void setOnBtnClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** Shows the state; the overfund text, when given, is hidden, and "B"/"S" colour the button. */
    public void showResult(int state, TextView overfundText, ImageView contentButton, String bsType) {
        this.state = state;
        if (overfundText != null) {
            overfundText.setVisibility(GONE);
        }
        switch (state) {
            case 1:
                titleText.setText("可用资金不足");
                actionButton.setText("立即入金");
                break;
            case 2:
                titleText.setText(errorMessage);
                actionButton.setText("重新下单");
                break;
            case 3:
                titleText.setText("委托已提交");
                actionButton.setText("查看委托");
                break;
            default:
                titleText.setText("");
                actionButton.setText("下单");
                break;
        }
        if (contentButton != null) {
            contentButton.setImageDrawable(null);
        }
        if ("B".equals(bsType)) {
            actionButton.setBackgroundResource(R.drawable.shape_btn_buy_day_check_round);
        } else if ("S".equals(bsType)) {
            actionButton.setBackgroundResource(R.drawable.shape_btn_sell_day_check_round);
        }
    }
}
