/*
 * Shows a modal confirmation of a conditional order before it is placed, and reports the user's
 * choice through ConfirmCallback. The constructor only stores the display strings and the window
 * width. onCreate inflates the layout, sizes the window, and then binds the views, fills them and
 * attaches the listeners, in that order. The buttons and the dismiss listener share the
 * clickHandled flag: the confirm button leads to onConfirm, and the cancel button or any other
 * dismissal leads to cancel.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.yl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.Objects;

public class ConditionOrderConfirmDialog extends Dialog {
    private Context context;
    private TextView titleText;
    private TextView directionText;
    private TextView validityText;
    private TextView noticeText;
    private TextView tipText;
    private TextView cancelButton;
    private TextView confirmButton;
    private boolean isModify;
    private String market;
    private String direction;
    private String stockCode;
    private String price;
    private String quantity;
    private String amount;
    private TextView stockText;
    private TextView orderTypeText;
    private TextView triggerText;
    private TextView priceText;
    private TextView quantityText;
    private TextView amountText;
    private String validity;
    private String notice;
    private String tip;
    private boolean showExtra;
    private String tipDetail;
    private String orderType;
    private String trigger;
    private String extraInfo;
    private TextView remarkSubText;
    private TextView remarkText;
    /**
     * Receives the user's choice and may be null, in which case the buttons and dismissal only
     * close the dialog.
     */
    ConfirmCallback callback;
    private int dialogWidth;
    /**
     * A button click sets this before calling dismiss(), so onDismissed, which runs for every
     * dismissal, can tell a button close from any other. onDismissed clears it again.
     */
    private boolean clickHandled;

    public ConditionOrderConfirmDialog(Context context, boolean isModify, String market, String direction,
                                       String stockCode, String price, String quantity, String amount,
                                       String notice, String extraInfo, String tip, String tipDetail,
                                       boolean showExtra, String orderType, String trigger, String validity,
                                       ConfirmCallback callback) {
        super(context, R.style.dialog_border);
        this.context = context;
        this.isModify = isModify;
        this.market = market;
        this.direction = direction;
        this.stockCode = stockCode;
        this.price = price;
        this.quantity = quantity;
        this.amount = amount;
        this.notice = notice;
        this.extraInfo = extraInfo;
        this.tip = tip;
        this.tipDetail = tipDetail;
        this.showExtra = showExtra;
        this.orderType = orderType;
        this.trigger = trigger;
        this.validity = validity;
        this.callback = callback;
        // Fixed at construction at 85% of the screen width, for example a 1080 px wide screen
        // gives (int) 918.0 = 918. onCreate applies it to the window.
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    /**
     * Writes the stored strings into the views, so bindViews must have run first. The title names
     * "A股" when StockMarketUtil reports a mainland market and "港美股" otherwise, and only the modify
     * variant adds the direction.
     */
    private void fillViews() {
        if (isModify) {
            titleText.setText(String.format("%s修改条件单-%s单确认",
                    !StockMarketUtil.isMainlandMarket(market) ? "港美股" : "A股", direction));
        } else {
            titleText.setText(String.format("%s实盘-条件单确认",
                    !StockMarketUtil.isMainlandMarket(market) ? "港美股" : "A股"));
        }
        directionText.setText(String.format("方向：%s", direction));
        stockText.setText(String.format("股票：%s", stockCode));
        orderTypeText.setText(String.format("订单类型：%s", orderType));
        triggerText.setText(String.format("触发条件：%s", trigger));
        priceText.setText(String.format("价格：%s", price));
        quantityText.setText(String.format("数量：%s", quantity));
        amountText.setText(String.format("金额：%s", amount));
        // The amount, remark, notice and tip rows collapse to GONE when their text is empty, so
        // the wrap-content window shrinks to the rows that have content.
        amountText.setVisibility(StockCommonUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
        validityText.setText(String.format("有效期：%s", validity));
        remarkText.setText(tipDetail);
        remarkText.setVisibility(StockCommonUtils.isEmpty(tipDetail) ? View.GONE : View.VISIBLE);
        remarkSubText.setText(extraInfo);
        // The sub remark needs both the showExtra switch and non-empty text, unlike the other
        // optional rows, which depend on their text alone.
        remarkSubText.setVisibility(showExtra && !StockCommonUtils.isEmpty(extraInfo) ? View.VISIBLE : View.GONE);
        noticeText.setText(notice);
        noticeText.setVisibility(StockCommonUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        tipText.setText(tip);
        tipText.setVisibility(StockCommonUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    /**
     * Looks up each view in the inflated layout. Field names differ from the layout ids: the
     * quantity row is tv_amount, the amount row is tv_total_amount and validity is
     * tv_withhold_stock_active.
     */
    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        directionText = findViewById(R.id.tv_compact_type);
        stockText = findViewById(R.id.tv_trade_name);
        orderTypeText = findViewById(R.id.tv_order_nature);
        triggerText = findViewById(R.id.tv_trigger_condition);
        priceText = findViewById(R.id.tv_price);
        quantityText = findViewById(R.id.tv_amount);
        amountText = findViewById(R.id.tv_total_amount);
        validityText = findViewById(R.id.tv_withhold_stock_active);
        remarkText = findViewById(R.id.tv_tips);
        remarkSubText = findViewById(R.id.tv_tips_detail);
        noticeText = findViewById(R.id.tv_order_confirm_notice);
        tipText = findViewById(R.id.tv_order_confirm_turn);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_sure);
    }

    /**
     * The click is marked as handled, so onDismissed does not report cancel() a second time.
     */
    private void onCancelClick(View view) {
        clickHandled = true;
        dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * The click is marked as handled, so the dismiss listener does not call cancel() on this path.
     */
    private void onConfirmClick(View view) {
        clickHandled = true;
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Runs for every dismissal, including those started by the buttons. It counts as a cancel only
     * when no button click set clickHandled.
     */
    private void onDismissed(DialogInterface dialog) {
        if (!clickHandled && callback != null) {
            callback.cancel();
        }
        clickHandled = false;
    }

    private void setListeners() {
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        setOnDismissListener(dialog -> onDismissed(dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_liang_condition_order_confirm, null));
        Window window = getWindow();
        // Fails fast if the dialog has no window, since the size below is set on it.
        Objects.requireNonNull(window);
        // The height follows the content. The layout must be set before the
        // window size, and the views bound before they are filled.
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
        fillViews();
        setListeners();
    }

    /**
     * Implemented by the caller that opens the dialog. onConfirm follows the confirm button only.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void cancel();
    }
}
