/*
 * Shows a confirmation dialog that sums up a condition order, either a new one or a modification,
 * before it is sent. The constructor only stores the order values and works out the dialog width.
 * Views are looked up, filled and wired in onCreate, in that order, so the view fields stay null
 * until the dialog is first shown. Each optional row is hidden when its text is empty. The caller
 * learns the result through ConfirmCallback: the confirm button gives onConfirm, and the cancel
 * button or any other way of closing gives cancel, while closedByButton keeps the dismiss listener
 * from adding a second report after a button press.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StringUtil;

import java.util.Objects;

public class ConditionOrderConfirmDialog extends Dialog {

    private Context context;
    private TextView titleText;
    private TextView directionText;
    private TextView stockText;
    private TextView orderTypeText;
    private TextView triggerText;
    private TextView priceText;
    private TextView quantityText;
    private TextView amountText;
    private TextView validityText;
    private TextView remarkTextView;
    private TextView extraText;
    private TextView noteTextView;
    private TextView tipText;
    private TextView cancelButton;
    private TextView confirmButton;
    ConfirmCallback callback;
    private boolean isModify;
    private String market;
    private String direction;
    private String stockName;
    private String price;
    private String quantity;
    private String amount;
    private String noteText;
    private String extraInfo;
    private String feeText;
    private String remarkText;

    private boolean showExtra;
    private String orderType;
    private String triggerCondition;
    private String validity;
    /**
     * Window width in pixels, fixed at construction as 85% of the screen width and applied in
     * onCreate.
     */
    private int dialogWidth;
    /**
     * Set by both buttons before they dismiss and cleared by onDismissed, which skips its cancel
     * report while the flag is set.
     */
    private boolean closedByButton;

    public ConditionOrderConfirmDialog(Context context, boolean isModify, String market, String direction,
                                       String stockName, String price, String quantity, String amount, String noteText,
                                       String extraInfo, String feeText, String remarkText, boolean showExtra, String orderType, String triggerCondition, String validity, ConditionOrderConfirmDialog.ConfirmCallback callback) {
        super(context, R.style.dialog);
        this.context = context;
        this.isModify = isModify;
        this.market = market;
        this.direction = direction;
        this.stockName = stockName;
        this.price = price;
        this.quantity = quantity;
        this.amount = amount;
        this.noteText = noteText;
        this.extraInfo = extraInfo;
        this.feeText = feeText;
        this.remarkText = remarkText;
        this.showExtra = showExtra;
        this.orderType = orderType;
        this.triggerCondition = triggerCondition;
        this.validity = validity;

        this.callback = callback;
        // The cast truncates: a 1080 px wide screen gives 918.0, so 918, and a 1440 px screen
        // gives 1224.
        this.dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    private void bindData() {
        if (isModify) {
            // The market label depends only on whether the market is mainland, and every other
            // market gets the Hong Kong and US label. Modify titles also name the direction, but
            // new-order titles do not.
            titleText.setText(String.format("%s修改条件单-%s单确认", !StockMarketUtil.isMainlandMarket(market) ? "港美股" : "A股", direction));
        } else {
            titleText.setText(String.format("%s实盘-条件单确认", !StockMarketUtil.isMainlandMarket(market) ? "港美股" : "A股"));
        }
        directionText.setText(String.format("方向：%s", direction));
        stockText.setText(String.format("股票：%s", stockName));
        orderTypeText.setText(String.format("订单类型：%s", orderType));
        triggerText.setText(String.format("触发条件：%s", triggerCondition));
        priceText.setText(String.format("价格：%s", price));
        quantityText.setText(String.format("数量：%s", quantity));
        amountText.setText(String.format("金额：%s", amount));
        // The amount label is always set, but the row is hidden when the amount is empty.
        amountText.setVisibility(StringUtil.isEmpty(amount) ? View.GONE : View.VISIBLE);
        validityText.setText(String.format("有效期：%s", validity));
        // The remark, note and fee rows show the raw text with no label, and each one is shown
        // only when its text is non-empty.
        remarkTextView.setText(remarkText);
        remarkTextView.setVisibility(StringUtil.isEmpty(remarkText) ? View.GONE : View.VISIBLE);
        extraText.setText(extraInfo);
        // The extra row needs both the showExtra flag and non-empty text, so showExtra set to true
        // with empty text still hides it.
        extraText.setVisibility((showExtra && !StringUtil.isEmpty(extraInfo)) ? View.VISIBLE : View.GONE);
        noteTextView.setText(noteText);
        noteTextView.setVisibility(StringUtil.isEmpty(noteText) ? View.GONE : View.VISIBLE);
        tipText.setText(feeText);
        tipText.setVisibility(StringUtil.isEmpty(feeText) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only valid after setContentView in onCreate, because before that the lookups return null.
     */
    private void findViews() {
        titleText = findViewById(R.id.operate_dialog_title);
        directionText = findViewById(R.id.tv_trade_detail_confirm_direction);
        stockText = findViewById(R.id.tv_trade_detail_confirm_stock);
        orderTypeText = findViewById(R.id.tv_trade_detail_confirm_order_type);
        triggerText = findViewById(R.id.tv_trade_detail_confirm_trigger_condition);
        priceText = findViewById(R.id.tv_trade_detail_confirm_price);
        quantityText = findViewById(R.id.tv_trade_detail_confirm_quantity);
        amountText = findViewById(R.id.tv_trade_detail_confirm_amount);
        validityText = findViewById(R.id.tv_trade_detail_confirm_validity);
        remarkTextView = findViewById(R.id.tv_operate_dialog_remark);
        extraText = findViewById(R.id.tv_extra_operate_dialog_remark);
        noteTextView = findViewById(R.id.tv_operate_dialog_note);
        tipText = findViewById(R.id.tv_operate_dialog_tip);
        cancelButton = findViewById(R.id.tv_operate_dialog_cancle);
        confirmButton = findViewById(R.id.tv_operate_dialog_confirm);
    }

    /**
     * The flag stops onDismissed from reporting, so cancel() reaches the callback once on this path.
     */
    private void onCancelClick(View view) {
        closedByButton = true;
        dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * dismiss() runs first, and the flag stops onDismissed from reporting, so only onConfirm is
     * invoked.
     */
    private void onConfirmClick(View view) {
        closedByButton = true;
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * This covers every other close, including back press and outside touch, so each one reports
     * cancel.
     */
    private void onDismissed(DialogInterface dialog) {
        // Resetting the flag lets a later close of the same dialog report cancel again.
        if (closedByButton) {
            closedByButton = false;
            return;
        }
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * Needs findViews first, since the button fields are null until then.
     */
    private void setListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        setOnDismissListener(this::onDismissed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the window size is set explicitly on the
        // next line.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_condition_order_confirm, null));
        // requireNonNull throws if the dialog has no window. The height follows the content.
        Objects.requireNonNull(getWindow()).setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        findViews();
        bindData();
        setListeners();
    }

    /**
     * Implemented by whoever opens the dialog. cancel covers both the cancel button and any other
     * dismissal, while onConfirm comes only from the confirm button.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void cancel();
    }
}
