package com.priroren.stock.futures.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;

/**
 * Confirms closing an intraday futures position: shows the contract, its direction, the quantity
 * and the forced-close price note, and lets the user close at market (order type 1, no price) or
 * at a limit price (order type 0, the price typed in). The listener hears only a confirmation.
 */
public class OrderConfirmDialog extends Dialog {

    public interface OrderConfirmListener {
        void onConfirm(String dayOrderId, String price, int orderType);
    }

    private final String dayOrderId;
    private final String isShort;
    private final String contractName;
    private final String quantity;
    private final String deadPriceTxt;
    private OrderConfirmListener listener;
    private int orderType = 1;

    public OrderConfirmDialog(Context context, String dayOrderId, String isShort, String contractName,
                              String quantity, String deadPriceTxt) {
        super(context);
        this.dayOrderId = dayOrderId;
        this.isShort = isShort;
        this.contractName = contractName;
        this.quantity = quantity;
        this.deadPriceTxt = deadPriceTxt;
    }

    public void setListener(OrderConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_futures_close_confirm);
        ((TextView) findViewById(R.id.close_confirm_name)).setText(StringUtil.nullToEmpty(contractName));
        // isShort "1" is a short (buy-down) position; anything else a long one.
        ((TextView) findViewById(R.id.close_confirm_direction)).setText("1".equals(isShort) ? "买跌" : "买涨");
        ((TextView) findViewById(R.id.close_confirm_quantity)).setText(StringUtil.nullToEmpty(quantity));
        ((TextView) findViewById(R.id.close_confirm_dead_price)).setText(StringUtil.nullToEmpty(deadPriceTxt));
        final EditText priceEdit = findViewById(R.id.close_confirm_price);
        priceEdit.setVisibility(View.GONE);
        RadioGroup typeGroup = findViewById(R.id.close_confirm_type_group);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            orderType = checkedId == R.id.close_confirm_limit_radio ? 0 : 1;
            priceEdit.setVisibility(orderType == 0 ? View.VISIBLE : View.GONE);
        });
        findViewById(R.id.close_confirm_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.close_confirm_ok).setOnClickListener(v -> {
            String price = orderType == 0 ? priceEdit.getText().toString().trim() : "";
            dismiss();
            if (listener != null) {
                listener.onConfirm(dayOrderId, price, orderType);
            }
        });
    }
}
