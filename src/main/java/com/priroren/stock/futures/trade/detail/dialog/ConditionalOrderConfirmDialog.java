/*
 * Shows a modal confirmation for a futures order and reports the user's choice to a Handler as an
 * empty message. The constructor only stores the order values and computes the width. onCreate
 * inflates the layout, then bindViews looks up the views, bindData fills them and toggles the
 * optional rows, and bindListeners wires the buttons. orderMode picks the variant: modes 0 and 1
 * may show attached stop-profit and stop-loss rows chosen by stopMode, while modes 2 and 3 show a
 * trigger price instead. Cancelling sends -1, and confirming sends 3, 2 or 1 depending on
 * orderMode.
 */
package com.priroren.stock.futures.trade.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;

/**
 * Every value to display is kept in a field, because onCreate runs after the constructor and reads
 * the values there.
 */
public class ConditionalOrderConfirmDialog extends Dialog {

    private Context context;
    /**
     * Gets -1 for cancel or Back and 1, 2 or 3 for confirm. The button and cancel callbacks call
     * it without a null check, so it must be set for them.
     */
    private Handler handler;

    private String contractCode;
    private String price;
    private String orderType;
    private String quantity;
    private String validity;

    private String orderTime;

    private TextView contractView;
    private TextView priceView;
    private TextView orderTypeView;
    private TextView quantityView;
    private TextView validityView;
    private TextView timeView;
    private RelativeLayout cancelButton;
    private RelativeLayout confirmButton;
    /**
     * Applied to the window in onCreate so the dialog does not span the full screen.
     */
    private int dialogWidth;

    /**
     * Chooses the layout variant in bindData and the message that confirm sends.
     */
    private int orderMode;
    private TextView titleView;

    private String sourceTag;
    /**
     * Read only when orderMode is 0 or 1. 0 shows no attached-order rows, 1 shows the first and
     * second rows, 2 the first and third, and 3 all three.
     */
    private int stopMode;
    private int validityType;
    /**
     * Together with autoFlag equal to "1", switches the title to the coloured version and shows
     * the remark.
     */
    private int conditionFlag;

    private String autoFlag;
    private String remark;
    private TextView remarkView;

    private LinearLayout firstRowLayout;
    private LinearLayout secondRowLayout;
    private LinearLayout thirdRowLayout;

    private TextView attachedOrderView;

    private TextView stopProfitPriceView;
    private TextView stopProfitQtyView;

    private TextView stopLossPriceView;
    private TextView stopLossQtyView;

    private TextView triggerLabelView;
    private TextView triggerPriceView;
    private TextView triggerHintView;


    private TextView statusView;
    private String stopProfitQty;
    private String stopProfitPrice;
    private String stopLossPrice;
    private String stopLossQty;


    public ConditionalOrderConfirmDialog(Context context, Handler handler, String code, String orderPrice, String type, String quantity, String orderTime, String orderFlag, String validity, int mOrderMode, String mSourceTag, int mStopMode, String stopProfitPrice, String stopProfitQty, String stopLossPrice, String stopLossQty, int validityType, int conditionFlag, String remark) {
        super(context, R.style.dialog);
        this.context = context;
        this.handler = handler;

        this.contractCode = code;
        this.price = orderPrice;
        this.orderType = type;
        this.quantity = quantity;
        this.orderTime = orderTime;
        this.autoFlag = orderFlag;
        this.validity = validity;


        this.orderMode = mOrderMode;
        this.sourceTag = mSourceTag;
        this.stopMode = mStopMode;

        this.stopProfitQty = stopProfitQty;
        this.stopProfitPrice = stopProfitPrice;

        this.stopLossPrice = stopLossPrice;
        this.stopLossQty = stopLossQty;

        this.validityType = validityType;
        this.conditionFlag = conditionFlag;
        this.remark = remark;


        // 85% of the screen width in pixels, truncated by the int cast. For example, a 1080 px
        // wide screen gives 918.
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }


    private void bindViews() {
        contractView = (TextView) findViewById(R.id.contract);
        priceView = (TextView) findViewById(R.id.price);
        orderTypeView = (TextView) findViewById(R.id.order_type);
        quantityView = (TextView) findViewById(R.id.quantity);
        validityView = (TextView) findViewById(R.id.validity);
        timeView = (TextView) findViewById(R.id.order_time);

        cancelButton = (RelativeLayout) findViewById(R.id.cancel);
        confirmButton = (RelativeLayout) findViewById(R.id.confirm);

        titleView = (TextView) findViewById(R.id.header);

        remarkView = (TextView) findViewById(R.id.remark);
        firstRowLayout = (LinearLayout) findViewById(R.id.first_row);
        secondRowLayout = (LinearLayout) findViewById(R.id.stop_profit_info);
        thirdRowLayout = (LinearLayout) findViewById(R.id.stop_profit_qty_info);

        attachedOrderView = (TextView) findViewById(R.id.attached);

        stopProfitPriceView = (TextView) findViewById(R.id.stop_profit);
        stopProfitQtyView = (TextView) findViewById(R.id.stop_profit_qty);

        stopLossPriceView = (TextView) findViewById(R.id.stop_loss);
        stopLossQtyView = (TextView) findViewById(R.id.stop_loss_qty);

        triggerLabelView = (TextView) findViewById(R.id.trigger_information);
        triggerPriceView = (TextView) findViewById(R.id.trigger_price);
        triggerHintView = (TextView) findViewById(R.id.trigger);

        statusView = (TextView) findViewById(R.id.order_status);
    }

    /**
     * Maps 1 and 2 to fixed labels. Any other code gives an empty string, so the attached-order
     * heading then shows empty parentheses.
     */
    private String describeValidity(int code) {
        if (1 == code) {
            return "当日有效";
        }

        if (2 == code) {
            return "30日有效";
        }

        return "";
    }

    private void bindData() {

        contractView.setText(contractCode);
        priceView.setText(price);

        orderTypeView.setText(orderType);
        quantityView.setText(quantity);
        validityView.setText(validity);
        timeView.setText(orderTime);

        titleView.setText("期货普通交易-" + contractCode + "单确认");
        // Both strings hold the same text. spannableString stays plain, condOrderHint gets the red
        // span, and whichever is set on titleView last is shown.
        SpannableString spannableString = new SpannableString("期货普通交易-" + contractCode + "单确认");
        SpannableString condOrderHint = new SpannableString("期货普通交易-" + contractCode + "单确认");
        // The span runs from index 6 up to three characters before the end. The prefix before the
        // code is seven characters, so it starts at the hyphen and stops before the three trailing
        // characters. For contract AB1234 the text has 16 characters and indices 6 to 12 turn red.
        condOrderHint.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_red)), 6,
                spannableString.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleView.setText(spannableString);

        // autoFlag is compared as the string "1", so a null or any other value keeps the plain
        // title and leaves the remark at its layout visibility.
        if (1 == conditionFlag && "1".equals(autoFlag)) {
            titleView.setText(condOrderHint);
            remarkView.setText(remark);
            remarkView.setVisibility(View.VISIBLE);
        }

        // A stopMode above 3 still fills the attached-order texts below, but makes no row visible.
        if ((0 == orderMode || 1 == orderMode) && 0 != stopMode) {
            if (1 == stopMode) {
                firstRowLayout.setVisibility(View.VISIBLE);
                secondRowLayout.setVisibility(View.VISIBLE);
            } else if (2 == stopMode) {
                firstRowLayout.setVisibility(View.VISIBLE);
                thirdRowLayout.setVisibility(View.VISIBLE);
            } else if (3 == stopMode) {
                firstRowLayout.setVisibility(View.VISIBLE);
                secondRowLayout.setVisibility(View.VISIBLE);
                thirdRowLayout.setVisibility(View.VISIBLE);
            }

            // For example, validityType 1 gives "*附加订单 (当日有效)".
            attachedOrderView.setText("*附加订单 (" + describeValidity(validityType) + ")");

            stopProfitPriceView.setText("止盈价： " + stopProfitPrice);
            stopProfitQtyView.setText("止盈数量： " + stopProfitQty);
            // The quantity lines get their text but are hidden, so only the prices show inside the
            // visible rows.
            stopProfitQtyView.setVisibility(View.GONE);

            stopLossPriceView.setText("止损价： " + stopLossPrice);
            stopLossQtyView.setText("止损数量： " + stopLossQty);
            stopLossQtyView.setVisibility(View.GONE);
        } else if (2 == orderMode || 3 == orderMode) {
            triggerLabelView.setVisibility(View.VISIBLE);
            triggerPriceView.setVisibility(View.VISIBLE);

            triggerHintView.setText("触发价格:");
            // orderType holds the order's price, which for a triggered order is its trigger price.
            triggerPriceView.setText(orderType);
            titleView.setText("期货普通交易-条件单确认");
        }


        // Long prices shrink so they fit. A 20-character string gets 11sp and "3500.0" gets 15sp.
        // A null or empty price keeps the layout's size.
        if (!StringUtil.isEmpty(price)) {
            if (price.length() >= 20) {
                priceView.setTextSize(11);
            } else {
                priceView.setTextSize(15);
            }
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss does not fire the cancel listener, so this click sends -1 only once.
                handler.sendEmptyMessage(-1);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                // Modes 0, 1 and any unknown value all fall to the last branch and send 1.
                if (3 == orderMode) {
                    handler.sendEmptyMessage(3);
                } else if (2 == orderMode) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        });

        // Fires only when the dialog is cancelled rather than dismissed, such as through a
        // cancel() call, and sends the same -1 as the cancel button.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                handler.sendEmptyMessage(-1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.dialog_futures_trade_order_confirm;

        // The content must be set before bindViews, or its findViewById calls find nothing. The
        // window then gets the computed width, with its height wrapping the content.
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        bindViews();
        // bindData and bindListeners both rely on the fields that bindViews filled.
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and the dialog dismissed, so onCancel does not send -1 again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Without a handler, Back falls through to the default key handling.
            if (handler != null) {
                handler.sendEmptyMessage(-1);
                dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
