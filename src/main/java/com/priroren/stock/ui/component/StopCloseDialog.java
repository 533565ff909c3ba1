/*
 * Builds the close-position dialog in code: a summary of the position, a market/limit choice and
 * cancel/confirm buttons. The radio listener shows the price field only for a limit order. Confirm
 * checks that a limit order has a price, closes the dialog and then calls the listener set with
 * setStopCloseListener. With no listener, confirm just closes the dialog.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Closing a day-trade position: the position (direction, name, quantity, forced close note), a
 * choice between a market order (type 0, no price) and a limit order (type 1, with the price
 * typed in), and a confirm button that hands both to the listener.
 */
public class StopCloseDialog extends Dialog {

    /**
     * These values are passed to StopCloseListener.onConfirm as orderType.
     */
    public static final int ORDER_TYPE_MARKET = 0;
    public static final int ORDER_TYPE_LIMIT = 1;

    /** Told of the order type and price chosen (price empty for a market order). */
    public interface StopCloseListener {
        void onConfirm(int orderType, String price);
    }

    private StopCloseListener listener;

    /**
     * An isShort of "1" labels the position as short; any other value, null included, labels it as
     * a buy. quantity is shown as given.
     */
    public StopCloseDialog(Context context, String isShort, String stockName, String quantity, String deadPriceTxt) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        TextView title = text(context, "平仓", 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        root.addView(text(context, ("1".equals(isShort) ? "卖空 " : "买入 ") + stockName + "  " + quantity + "股", 15));
        // The forced-close note gets a line only when it is non-empty.
        if (!TextUtils.isEmpty(deadPriceTxt)) {
            root.addView(text(context, deadPriceTxt, 13));
        }
        final RadioGroup typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        final RadioButton market = new RadioButton(context);
        // RadioGroup tracks the checked button by id, so each button needs a unique id for the
        // choices to exclude each other.
        market.setId(View.generateViewId());
        market.setText("市价");
        final RadioButton limit = new RadioButton(context);
        limit.setId(View.generateViewId());
        limit.setText("限价");
        typeGroup.addView(market);
        typeGroup.addView(limit);
        root.addView(typeGroup);
        final EditText priceInput = new EditText(context);
        priceInput.setHint("请输入价格");
        // Number input with decimals allowed gives a numeric keyboard but does not check the
        // value's range.
        priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceInput.setVisibility(View.GONE);
        root.addView(priceInput);
        // The listener is attached before market is checked, so the first check already runs it
        // and the price field starts hidden.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                priceInput.setVisibility(checkedId == limit.getId() ? View.VISIBLE : View.GONE);
            }
        });
        // Market is the default choice, so confirming without touching the choice sends type 0
        // with an empty price.
        market.setChecked(true);

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        TextView cancel = text(context, "取消", 16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        TextView confirm = text(context, "确定", 16);
        confirm.setTextColor(Color.parseColor("#4289F7"));
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is read from the limit button itself, so any state other than limit
                // counts as a market order.
                boolean isLimit = limit.isChecked();
                String price = isLimit ? priceInput.getText().toString().trim() : "";
                // A limit order with a blank or whitespace-only price keeps the dialog open and
                // shows an error on the field.
                if (isLimit && price.isEmpty()) {
                    priceInput.setError("请输入价格");
                    return;
                }
                // The dialog closes before the listener runs, so the listener can open another
                // dialog without this one in the way.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(isLimit ? ORDER_TYPE_LIMIT : ORDER_TYPE_MARKET, price);
                }
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog is 4/5 of the screen width; a 1080 px wide screen gives 864 px.
            getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setStopCloseListener(StopCloseListener listener) {
        this.listener = listener;
    }

    private static int dp(Context context, float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Builds a body-text line with the given text, size in sp, dark grey colour and 4 dp vertical
     * padding.
     */
    private static TextView text(Context context, String s, float sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(0, dp(context, 4), 0, dp(context, 4));
        return tv;
    }
}
