/*
 * Builds the order confirmation from values fixed at construction. The constructor stores the
 * texts and works out the dialog width. onCreate inflates the layout, sizes the window, fills the
 * title and the fixed rows, and hides the optional rows through showIfText. Either button
 * dismisses the dialog first and then calls the listener, if one was given.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StringUtil;

import java.util.Objects;

/**
 * Confirmation of a Taojin order before it is placed: direction, stock, account, price, quantity
 * and amount, with the risk tip, the close/short note and the contract line shown only when they
 * have text. Confirm reports onConfirm, the cancel button reports cancel.
 */
public class ConfirmOrderDialog extends Dialog {

    /**
     * Exactly one of these runs per button tap, after dismiss has been called.
     */
    public interface ConfirmOrderListener {
        void onConfirm();

        void cancel();
    }

    private final Context context;
    private final String market;
    private final String direction;
    private final String account;
    private final String price;
    private final String quantity;
    private final String amount;
    private final String remark;
    private final String riskTip;
    private final String note;
    private final String contractInfo;
    private final boolean showContract;
    private final ConfirmOrderListener listener;
    /**
     * Worked out once, in the constructor, from the screen width at that moment.
     */
    private final int dialogWidth;

    public ConfirmOrderDialog(Context context, String market, String direction, String account, String price,
                              String quantity, String amount, String remark, String riskTip, String note,
                              String contractInfo, boolean showContract, ConfirmOrderListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.market = market;
        this.direction = direction;
        this.account = account;
        this.price = price;
        this.quantity = quantity;
        this.amount = amount;
        this.remark = remark;
        this.riskTip = riskTip;
        this.note = note;
        this.contractInfo = contractInfo;
        this.showContract = showContract;
        this.listener = listener;
        // 85% of the screen width, cut down to a whole pixel: 1080 px gives 918, and 720 px gives
        // 612.
        this.dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_order_confirm_tjz, null));
        // requireNonNull makes a missing window fail at once with NullPointerException, instead of
        // later inside setLayout.
        Objects.requireNonNull(getWindow()).setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.operate_dialog_title)).setText(String.format("%s实盘-%s确认",
                !StockMarketUtil.isMainlandMarket(market) ? "港美股" : "A股", direction));
        ((TextView) findViewById(R.id.tv_trade_detail_confirm_direction)).setText(String.format("方向：%s", direction));
        ((TextView) findViewById(R.id.tv_trade_detail_confirm_stock)).setText(String.format("账户(股票)：%s", account));
        ((TextView) findViewById(R.id.tv_trade_detail_confirm_price)).setText(String.format("价格：%s", price));
        ((TextView) findViewById(R.id.tv_trade_detail_confirm_quantity)).setText(String.format("数量：%s", quantity));
        // The amount text is set even when the row is hidden; an empty or null amount hides the
        // row with GONE, so it takes no space.
        TextView amountText = findViewById(R.id.tv_trade_detail_confirm_amount);
        amountText.setText(String.format("金额：%s", amount));
        amountText.setVisibility(StringUtil.isEmpty(amount) ? View.GONE : View.VISIBLE);
        // Remark, risk tip and note pass true for allowed, so only whether they have text decides
        // if they show.
        showIfText(R.id.tv_operate_dialog_remark, remark, true);
        showIfText(R.id.tv_operate_dialog_tip, riskTip, true);
        showIfText(R.id.tv_operate_dialog_note, note, true);
        // The contract line needs both showContract and a non-empty contractInfo.
        showIfText(R.id.tv_extra_operate_dialog_remark, contractInfo, showContract);
        findViewById(R.id.tv_operate_dialog_cancle).setOnClickListener(v -> {
            // dismiss runs before the callback, so the dialog is already closing when the listener
            // acts.
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        findViewById(R.id.tv_operate_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    /**
     * Shows the view only when allowed is true and text is not empty. For example, ("", true) and
     * ("x", false) both give GONE, while ("x", true) gives VISIBLE.
     */
    private void showIfText(int id, String text, boolean allowed) {
        TextView view = findViewById(id);
        // The text is set even when the view ends up hidden.
        view.setText(text);
        view.setVisibility(allowed && !StringUtil.isEmpty(text) ? View.VISIBLE : View.GONE);
    }
}
