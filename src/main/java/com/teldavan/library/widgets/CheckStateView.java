/*
 * Shows the result of an order check as an icon, a message and one action button, and reports
 * button taps with the current state code. init inflates the layout into this view, and
 * onFinishInflate looks up the child views, so updateState works only after that has run.
 * updateState stores the state and repaints the views, and the click handler passes the stored
 * state to the listener.
 */
package com.teldavan.library.widgets;

import com.teldavan.library.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class CheckStateView extends LinearLayout {
    private ImageView stateIcon;
    private TextView stateText;
    private Button actionButton;
    /**
     * Last state passed to updateState and reported by the button's click handler; 0 until the
     * first update.
     */
    public int state;
    /**
     * Shown for state 2; it is read when updateState runs, so it must be set before that call.
     */
    public String failureMessage;
    String defaultMessage = "";
    /**
     * Button text for states 0 and 4, read at update time like failureMessage.
     */
    public String defaultButtonText;
    private Context context;
    private OnBtnClickListener listener;

    /**
     * Inflating in code does not trigger onFinishInflate, so this constructor calls it directly to
     * bind the child views; the XML constructor relies on the framework calling it after
     * inflation.
     */
    public CheckStateView(Context context) {
        super(context);
        init(context);
        onFinishInflate();
    }

    public CheckStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        LayoutInflater.from(context).inflate(R.layout.check_state_quick_save_dt,
                this, true);
    }

    /**
     * Codes 0 and 4 both show the default message and button text. 1 shows the funds prompt and is
     * the only code that gives progressBar an image. 2 shows failureMessage and 3 the submitted
     * state. Other codes still record the state and may set the button background, but leave the
     * texts and icons as they were. The background changes only for "B" or "S"; any other side
     * keeps the previous background.
     */
    public void updateState(int currentState,
                            TextView withdraw, ImageView progressBar, String buySellType) {
        state = currentState;
        if (currentState == 0) {
            stateText.setText(defaultMessage);
            actionButton.setText(defaultButtonText);
            stateIcon.setImageResource(R.drawable.rineibao_excalmatory);
            progressBar.setImageDrawable(null);
        } else if (1 == currentState) {
            stateText.setText("可用资金不足");// 可用资金不足
            actionButton.setText("立即入金");
            stateIcon.setImageResource(R.drawable.market_icon_fail);
            progressBar.setImageDrawable(getResources().getDrawable(
                    R.drawable.stock_back));
        } else if (2 == currentState) {
            stateText.setText(failureMessage);
            actionButton.setText("重新下单");// 重新下单
            stateIcon.setImageResource(R.drawable.market_icon_fail);
            progressBar.setImageDrawable(null);
        } else if (3 == currentState) {
            stateText.setText("委托已提交");// 委托已提交
            actionButton.setText("查看委托");// 查看委托
            stateIcon.setImageResource(R.drawable.market_buy_right);
            progressBar.setImageDrawable(null);
        } else if (4 == currentState) {
            stateText.setText(defaultMessage);
            actionButton.setText(defaultButtonText);
            stateIcon.setImageResource(R.drawable.rineibao_excalmatory);
            progressBar.setImageDrawable(null);
        }
        if ("B".equals(buySellType)) {
            actionButton
                    .setBackgroundResource(R.drawable.market_buy_red_hkus_dt);
        } else if ("S".equals(buySellType)) {
            actionButton
                    .setBackgroundResource(R.drawable.sell_btn_gradient_dt);

        }

    }

    @Override
	protected void onFinishInflate() {
        super.onFinishInflate();

        stateIcon = (ImageView) this.findViewById(R.id.stack_check_state_img);
        stateText = (TextView) this.findViewById(R.id.checking_state);
        actionButton = (Button) this.findViewById(R.id.btn);
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnBtnClick needs to have been called
                // before the first tap.
                listener.onStateClick(state);
            }

        });
    }

    public interface OnBtnClickListener {
        public void onStateClick(int state);

    }

    public void setOnBtnClick(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
