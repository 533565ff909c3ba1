/*
 * Two-stage dialog for closing a position. The user first picks market or limit price and may type
 * a limit price; submit then shows a colored summary to confirm, and the confirm button hands the
 * result to an OrderConfirmListener. onCreate must set the content view before initViews looks up
 * the widgets, and bindListeners runs last so the listeners attach to views already found.
 * priceType and limitPrice are the shared state: the radio handler and priceWatcher update them,
 * showConfirm checks and displays them, and onConfirmClick passes both to the listener.
 */
package com.priroren.stock.ui.component;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.SpanTextUtils;

public class TradeConfirmDialog extends Dialog {

    private Context context;
    private String direction;
    private String quantity;
    private String stockName;
    private String warningMessage;
    private int dialogWidth;

    private Button submitButton;
    private Button cancelButton;
    private LinearLayout inputLayout;
    private RadioGroup priceTypeGroup;
    private RadioButton marketPriceRadio;
    private RadioButton limitPriceRadio;
    private EditText priceInput;
    private LinearLayout confirmLayout;
    private TextView confirmText;
    private TextView warningText;
    private Button confirmButton;
    private ImageView closeButton;

    // 平仓价格类型：0限价 1市价
    private int priceType = 1;
    // 限价
    private String limitPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_trade_quick_order, null);
        setContentView(layout);
        // The window width is fixed to the value computed in the constructor, and the height wraps
        // the content.
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        initViews();
        initData();
        bindListeners();
    }

    public TradeConfirmDialog(Context context, String direction, String stockName, String quantity, String warningMessage) {
        super(context, R.style.dialog);
        this.context = context;
        this.direction = direction;
        this.quantity = quantity;
        this.stockName = stockName;
        this.warningMessage = warningMessage;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide gives a dialog 918 px wide.
        dialogWidth = (int) (metrics.widthPixels * 0.85);
    }

    private void initViews() {
        submitButton = (Button) findViewById(R.id.sure);
        cancelButton = (Button) findViewById(R.id.cancel);
        inputLayout = (LinearLayout) findViewById(2131298977);
        priceTypeGroup = (RadioGroup) findViewById(2131300535);
        marketPriceRadio = (RadioButton) findViewById(2131300537);
        limitPriceRadio = (RadioButton) findViewById(2131300552);
        priceInput = (EditText) findViewById(2131300547);
        confirmLayout = (LinearLayout) findViewById(R.id.ensureLlayout);
        confirmText = (TextView) findViewById(R.id.ensureInfo);
        warningText = (TextView) findViewById(2131300053);
        confirmButton = (Button) findViewById(R.id.ensureBtn);
        closeButton = (ImageView) findViewById(R.id.closeImg);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void initData() {
    }

    private void bindListeners() {
        priceTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onPriceTypeChanged(group, checkedId));
        priceInput.addTextChangedListener(priceWatcher);
        submitButton.setOnClickListener(view -> showConfirm(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void onPriceTypeChanged(RadioGroup group, int checkedId) {
        // The id matched here is the one looked up as marketPriceRadio. The typed text is saved
        // into limitPrice before the box is cleared, so switching back to limit can restore it.
        if (2131300537 == checkedId) {
            if (!StockCommonUtils.isEmpty(priceInput.getText().toString()))
                limitPrice = priceInput.getText().toString();
            priceType = 1;
            priceInput.setEnabled(false);
            // The watcher is detached while clearing so the saved limitPrice is not overwritten.
            priceInput.removeTextChangedListener(priceWatcher);
            priceInput.setText("");
            priceInput.addTextChangedListener(priceWatcher);
            priceInput.setHint("市价");
        } else if (2131300552 == checkedId) {
            // Restoring the text runs priceWatcher, which sets limitPrice to the same value again.
            if (!StockCommonUtils.isEmpty(limitPrice))
                priceInput.setText(limitPrice);
            priceType = 0;
            priceInput.setEnabled(true);
            priceInput.setHint("请输入平仓价格");
        }
    }

    private void showConfirm (View view) {
        try {
            // For limit orders the price must be non-empty and parse to a non-zero number, so 0.00
            // is rejected. Text that does not parse throws, the catch below logs it, and the
            // dialog stays on the input stage.
            if (priceType == 0) {
                if (StockCommonUtils.isEmpty(limitPrice)) {
                    ToastTool.showToast("平仓价不能为空");
                    return;
                } else if (0 == Double.valueOf(Double.parseDouble(limitPrice))) {
                    ToastTool.showToast("平仓价不能为0");
                    return;
                }
            }
            String tradePrice = "";
            String tradeState = "";
            // Market orders show the market label and no state; limit orders show the typed price
            // with the limit label.
            if (1 == priceType) {
                tradePrice = "市价";
                tradeState = "";
            } else {
                tradePrice = tradePrice + limitPrice;
                tradeState = "限价";
            }

            String bs = "";
            int bsColor = 0;
            //做空
            if ("1".equals(direction)) {
                bs = "做空";
                bsColor = context.getResources().getColor(R.color.C901);
            } else//做多
                if ("0".equals(direction)) {
                    bs = "做多";
                    bsColor = context.getResources().getColor(R.color.C902);
                }

            // Switches to the confirm stage by hiding the input section and showing the summary in
            // its place.
            inputLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            confirmText.setText(SpanTextUtils.newBuilder("请确认以")
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .append(tradeState)
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .append(tradePrice)
                    .separator()
                    .color(context.getResources().getColor(R.color.C902))
                    .append("平仓")
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .append(quantity)
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .separator()
                    .append("股的")
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .append(stockName)
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .separator()
                    .append("日内融")
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .append(bs)
                    .separator()
                    .color(bsColor)
                    .append("订单")
                    .color(context.getResources().getColor(MyApplicationLike.isDayMode()?R.color.C905:R.color.C905_night))
                    .build());
            // The warning appears only for limit orders and only when a non-empty message was
            // passed in.
            if ( priceType == 0 && !StockCommonUtils.isEmpty(warningMessage)) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(warningMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConfirmClick(View view) {
        // Without a listener the click does nothing and the dialog stays open. For market orders
        // limitPrice still holds the last typed limit value, so the receiver has to go by
        // priceType.
        if (listener != null) {
            listener.onConfirm(priceType, limitPrice);
            dismiss();
        }
    }

    private TextWatcher priceWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence c, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        // Normalizes the price text and mirrors it into limitPrice. Edits made to editable here
        // run this watcher again, so each nested pass sees the text as already changed.
        public void afterTextChanged(Editable editable) {
            try {
                boolean addZero = false;
                String s = editable.toString();
                //空格处理
                if (StockCommonUtils.containsWhitespace(s)) {
                    // Removes the first whitespace character; the nested pass handles the rest.
                    int ws = StockCommonUtils.firstWhitespaceIndex(s);
                    editable.delete(ws, ws + 1);
                    // The return leaves the limitPrice update to the nested pass, and the toast
                    // shows once for each removed character.
                    ToastTool.showToast("不可输入空格");
                    return;
                }
                //首位是小数点时前面补0
                if (s.indexOf(".") == 0) {
                    addZero = true;
                    s = "0" + s;
                }
                // Example: typing .5 gives 0.5. clear runs a nested pass on the emptied text,
                // append runs another that sets limitPrice to 0.5, and the line below sets 0.5
                // again.
                if (addZero) {
                    editable.clear();
                    if (!StockCommonUtils.isEmpty(s)) {
                        editable.append(s);
                    }
                }
                limitPrice = editable.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private OrderConfirmListener listener;

    /**
     * The listener is read only when the confirm button is clicked, so it can be set at any time
     * before that.
     */
    public void setOnOrderConfirmListener(OrderConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * priceType is 1 for market and 0 for limit; limitPrice is the last text accepted by
     * priceWatcher.
     */
    public interface OrderConfirmListener {
        void onConfirm(int priceType, String limitPrice);
    }
}
