/*
 * Shows a confirmation dialog for a futures order built from caller-supplied strings and reports
 * the outcome to a Handler. The constructor stores the strings and computes the width. onCreate
 * inflates the layout, then looks up views, fills them and wires listeners, in that order. The
 * title gets a red span over its middle, the stop-profit line falls back to a fixed label when
 * empty, and a note appears only when text is given. Cancel and Back send -1, confirm sends 1, and
 * each button first clears a stored value through MarketKeyUtil.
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
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.tool.StringUtil;

public class OrderConfirmDialog extends Dialog {

    private Context context;
    private Handler handler;

    private String title;

    private String contractCode;
    private String price;
    private String orderType;
    private String quantity;
    private String validity;
    private String stopProfit;
    private TextView contractView;
    private TextView priceView;
    private TextView typeView;
    private TextView quantityView;
    private TextView validityView;
    private TextView stopProfitView;

    private LinearLayout detailLayout;
    private LinearLayout extraLayout;

    private TextView headerView;
    /**
     * These label views and the value strings below are package-private, so code in the same
     * package can reach them.
     */
    TextView firstLabelView;
    TextView secondLabelView;
    TextView thirdLabelView;
    TextView noteView;
    private RelativeLayout cancelButton;
    private RelativeLayout confirmButton;
    private int dialogWidth;
    private String typeLabel;

    /**
     * Shown as given in the three label views. Unlike noteValue, they are set even when empty.
     */
    String firstValue;
    String secondValue;
    String thirdValue;
    String noteValue;
    private String orderTime;

    /**
     * Parameter names differ from where the values end up: hintType becomes validity and is shown
     * in the stop_loss_qty view, and profitLabel becomes stopProfit in the stop_profit_qty view.
     */
    public OrderConfirmDialog(Context context, Handler h, String title, String code, String price, String type,
                              String qty, String hintType, String profitLabel, String f1, String f2,
                              String f3, String f4, String orderTime, String typeLabel) {
        super(context, R.style.dialog);
        this.context = context;
        this.handler = h;
        this.title = title;
        this.contractCode = code;
        this.price = price;
        this.orderType = type;
        this.quantity = qty;
        this.validity = hintType;
        this.stopProfit = profitLabel;
        this.firstValue = f1;
        this.secondValue = f2;
        this.thirdValue = f3;
        this.noteValue = f4;
        this.orderTime = orderTime;
        this.typeLabel = typeLabel;
        // 85% of the screen width, truncated by the cast. For example, a 720 px wide screen gives
        // 612.
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    private void bindViews() {
        contractView = (TextView) findViewById(R.id.contract);
        priceView = (TextView) findViewById(R.id.price);
        quantityView = (TextView) findViewById(R.id.quantity);
        firstLabelView = (TextView) findViewById(R.id.first_label);
        secondLabelView = (TextView) findViewById(R.id.second_label);
        thirdLabelView = (TextView) findViewById(R.id.third_label);
        noteView = (TextView) findViewById(R.id.note);
        cancelButton = (RelativeLayout) findViewById(R.id.cancel);
        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        headerView = (TextView) findViewById(R.id.header);

        typeView = (TextView) findViewById(R.id.type_label);
        // bindData makes detailLayout visible. extraLayout is looked up, but its visibility is
        // left as the layout defines it.
        detailLayout = (LinearLayout) findViewById(R.id.stop_profit_info);
        extraLayout = (LinearLayout) findViewById(R.id.stop_profit_qty_info);
        stopProfitView = (TextView) findViewById(R.id.stop_profit_qty);
        validityView = (TextView) findViewById(R.id.stop_loss_qty);

    }

    private void bindData() {
        SpannableString spannableString = new SpannableString(title);
        // Colours from index 3 up to four characters before the end, so a 12-character title turns
        // indices 3 to 7 red. A title shorter than seven characters puts the end before the start,
        // which setSpan rejects with an exception.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_red)), 3,
                spannableString.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerView.setText(spannableString);

        contractView.setText(contractCode);
        priceView.setText(price);
        quantityView.setText(quantity);
        typeView.setText(typeLabel);
        validityView.setText(validity);

        detailLayout.setVisibility(View.VISIBLE);

        // A null or empty stopProfit shows the fixed label instead of blank text.
        if (!StringUtil.isEmpty(stopProfit)) {
            stopProfitView.setText(stopProfit);
        } else {
            stopProfitView.setText("不止盈");
        }


        firstLabelView.setText(firstValue);
        secondLabelView.setText(secondValue);
        thirdLabelView.setText(thirdValue);

        // The note keeps the layout's visibility unless there is text to show.
        if (!StringUtil.isEmpty(noteValue)) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(noteValue);
        }

        // Same sizing rule as elsewhere: 20 or more characters use 11sp, and shorter non-empty
        // prices use 15sp.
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
                try {
                    // The stored value is cleared before dismissing. If that call throws, dismiss
                    // and the message are both skipped and only the stack trace is printed.
                    MarketKeyUtil.clearStoredValue(context, "margintrade.ordercancell");
                    dismiss();
                    handler.sendEmptyMessage(-1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Confirm sends 1 whatever values are shown, after clearing a different key
                    // than cancel does.
                    MarketKeyUtil.clearStoredValue(context, "margintrade.orderconfirm");
                    dismiss();
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Other ways of cancelling also reach the handler as -1. The buttons use dismiss, which
        // does not call this listener.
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
        int layoutId = R.layout.dialog_futures_day_order_confirm;

        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // bindViews must come first, because bindData and bindListeners use the fields it fills.
        bindViews();
        bindData();
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and dismisses without cancelling, so the handler receives -1 once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (handler != null) {
                handler.sendEmptyMessage(-1);
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
