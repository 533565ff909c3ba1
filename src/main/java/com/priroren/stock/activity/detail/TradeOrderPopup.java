package com.priroren.stock.activity.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup of a quote page's trade button: a buy and a sell button with the texts the page
 * gives, and, where the page allows it, a box to trade on margin. A click closes the popup and
 * tells the listener which button was pressed and whether the box was ticked.
 */
public class TradeOrderPopup extends PopupWindow {

    public interface TradeOrderListener {
        void onBuyClick(boolean checked);

        void onSellClick(boolean checked);
    }

    private TradeOrderListener tradeOrderListener;
    private final CheckBox optionBox;

    public TradeOrderPopup(Context context, String buyText, String sellText, boolean showOption) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        optionBox = new CheckBox(context);
        optionBox.setText("融资");
        optionBox.setVisibility(showOption ? android.view.View.VISIBLE : android.view.View.GONE);
        root.addView(optionBox);

        root.addView(createButton(context, buyText, true));
        root.addView(createButton(context, sellText, false));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createButton(Context context, String text, boolean buy) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            dismiss();
            if (tradeOrderListener == null) {
                return;
            }
            boolean checked = optionBox.getVisibility() == android.view.View.VISIBLE && optionBox.isChecked();
            if (buy) {
                tradeOrderListener.onBuyClick(checked);
            } else {
                tradeOrderListener.onSellClick(checked);
            }
        });
        return button;
    }

    public void setTradeOrderListener(TradeOrderListener tradeOrderListener) {
        this.tradeOrderListener = tradeOrderListener;
    }
}
