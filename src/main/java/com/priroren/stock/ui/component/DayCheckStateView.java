/*
 * Renders a check-result strip with an icon, a title and an action button, and updateState sets
 * their content from an integer state. The state is cached so the button's click listener can
 * report it back through OnActionClickListener. Child views are looked up in onFinishInflate,
 * which runs after XML inflation and which the one-argument constructor calls itself. updateState
 * and clicks need that lookup to have run first.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.R;

public class DayCheckStateView extends LinearLayout {

    private Context context;

    private ImageView stateIcon;
    private TextView titleText;
    private Button actionButton;

    private OnActionClickListener listener;

    /**
     * Last state passed to updateState; each button click sends this value to the listener.
     */
    public int state;
    String emptyText = "";
    public String defaultText;
    public String pendingText;

    public interface OnActionClickListener {
        void onActionClick(int state);
    }

    /**
     * States 0 and 4 show the same idle content: the emptyText title and the defaultText button.
     * State 1 shows a funds-shortage message with a deposit action and also sets a drawable on
     * contentButton. State 2 shows pendingText with a reorder action, and state 3 shows an
     * order-submitted message. Any other value keeps the previous texts and icon, but it is still
     * stored.
     */
    public void updateState(int state, TextView textOverfund, ImageView contentButton, String selectType) {

        this.state = state;

        if (state == 0) {
            titleText.setText(emptyText);
            actionButton.setText(defaultText);
            stateIcon.setImageResource(R.mipmap.ic_qz_check_btn_up);
            contentButton.setImageDrawable(null);
        } else if (1 == state) {
            titleText.setText("可用资金不足");
            actionButton.setText("立即入金");
            stateIcon.setImageResource(R.mipmap.ic_qz_check_state_fall);
            contentButton.setImageDrawable(getResources().getDrawable(R.drawable.market_img_qz_rjr_ckts));
        } else if (2 == state) {
            titleText.setText(pendingText);
            actionButton.setText("重新下单");
            stateIcon.setImageResource(R.mipmap.ic_qz_check_state_fall);
            contentButton.setImageDrawable(null);
        } else if (3 == state) {
            titleText.setText("委托已提交");
            actionButton.setText("查看委托");
            stateIcon.setImageResource(R.mipmap.ic_qz_check_state_right);
            contentButton.setImageDrawable(null);
        } else if (4 == state) {
            titleText.setText(emptyText);
            actionButton.setText(defaultText);
            stateIcon.setImageResource(R.mipmap.ic_qz_check_btn_up);
            contentButton.setImageDrawable(null);
        }

        // A selectType of "B" or "S" picks the buy or the sell button background. Any other value,
        // including null, leaves the current background.
        if ("B".equals(selectType)) {
            actionButton.setBackgroundResource(R.drawable.shape_btn_buy_day_check_round);
        } else if ("S".equals(selectType)) {
            actionButton.setBackgroundResource(R.drawable.shape_btn_sell_day_check_round);
        }
    }

    public DayCheckStateView(Context context) {
        super(context);
        initView(context);
        // No XML inflation happens on this path, so the framework will not call onFinishInflate;
        // it is called here to bind the child views and the click listener.
        onFinishInflate();
    }

    public DayCheckStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_daycheck_state, this, true);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stateIcon = findViewById(R.id.btn_drawable);
        titleText = findViewById(R.id.tv_state_text);
        actionButton = findViewById(R.id.btn_to_check);

        // The click passes the cached state, so the listener sees whatever updateState set last. A
        // listener must be registered through setOnBtnClick before the first click.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClick(state);
            }
        });
    }

    public void setOnBtnClick(OnActionClickListener listener) {
        this.listener = listener;
    }

}
