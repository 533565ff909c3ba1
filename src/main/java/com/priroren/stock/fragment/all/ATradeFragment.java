/*
 * Shows an order form for one stock and lets the user enter a price and a share count, then opens
 * a confirmation panel before a limit or market order is placed. onCreate copies the fragment
 * arguments into fields, and onViewCreated uses them to fill the quote labels, preset the price
 * and style the buttons for buy or sell. Two TextWatchers recompute the trade amount on every
 * edit, and that step also enables or disables the two trade buttons. The confirmation panel is
 * inflated from a ViewStub on first use and reused afterwards. panelState records whether it is
 * open, and the toggle icon taken from the host activity either closes it or asks the parent
 * TradeFragment to act.
 */
package com.priroren.stock.fragment.all;

import com.priroren.stock.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priroren.stock.image.basic.ColorUtil;

/**
 *描述： A股交易
 */

public class ATradeFragment extends Fragment {

    private ImageView closeImage;
    private TextView stockNameText;
    private TextView stockCodeText;
    private TextView changePriceText;
    private EditText priceInput;
    private EditText amountInput;
    private TextView tradeAmountText;
    private TextView availableAmountText;
    private TextView newPriceText;
    private TextView upLimitText;
    private TextView downLimitText;
    private Button limitTradeButton;
    private Button marketTradeButton;
    private View confirmView;
    private View extraView;
    private TextView confirmStockText;   // 股票名和代码
    private TextView confirmPriceText;   // 委托价格
    private TextView confirmNumberText;   // 委托股数
    private TextView confirmAmountText;   // 委托金额
    private android.widget.Button confirmButton;   //确认买入按钮
    private TextView positionAmountText;
    private Button pricePlusButton;
    private Button priceMinusButton;
    private Button fab;
    private Button secondFab;
    private ImageView toggleIcon;
    private ImageView arrowIcon; // 上滑箭头图标

    /**
     * Set by whichever trade button was tapped. showConfirmPanel and placeOrder read it to choose
     * between the limit and market paths.
     */
    private boolean isMarketTrade = false;    // 是否市价交易
    private boolean isAtTop = false;    // 交易界面是否去到顶部
    private boolean toggleEnabled;      // 是否启用切换图标
    private String stockName;
    private String stockCode;
    private String market;
    private String newPrice;
    private String upPrice;
    private String downPrice;
    private String markUp;
    private String innerCode;// 内盘代码
    private int statType;
    // 0: 买入, 1: 卖出
    private int buySellType;
    /**
     * Step taken off the price by the minus button; with 2 decimals, "10.00" becomes "9.99".
     */
    private  float priceStep = 0.01F;
    /**
     * Shared by limitDecimal, which cuts the price to this many decimals, and by
     * updateTradeAmount, which formats the amount with it.
     */
    private int decimalDigits = 2;    //默认小数点位数
    /**
     * 确认弹框状态：0 隐藏，1 显示
     */
    private int panelState = 0;

    /**
     * Read from the arguments; it stays true when the key is absent.
     */
    private boolean isOpenSelect = true;

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Truncation runs first so that the amount computed next uses the cut-down price text.
            // The delete inside limitDecimal edits the Editable, so this watcher fires again on
            // the shortened text.
            limitDecimal(s);
            updateTradeAmount();
            checkPrice();
        }
    };

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Share counts get no decimal limiting; only the amount and the button states are
            // refreshed.
            updateTradeAmount();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both icons belong to the host activity's layout, not this fragment's view, so they are
        // looked up through getActivity once the activity exists.
        toggleIcon = (ImageView) getActivity().findViewById(2131296743);
        arrowIcon = (ImageView) getActivity().findViewById(R.id.cl_stock_finance_top_bg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, because the next line dereferences the
        // bundle. A missing int key gives 0, so buySellType then means buy.
        Bundle bundle = getArguments();
        stockName = bundle.getString("stockName");
        stockCode = bundle.getString("stockCode");
        market = bundle.getString("market");
        newPrice = bundle.getString("newPrice");
        upPrice = bundle.getString("upPrice");
        downPrice = bundle.getString("downPrice");
        markUp = bundle.getString("markUp");
        buySellType = bundle.getInt("buySellType");
        innerCode = bundle.getString("innerCode");
        statType = bundle.getInt("statType");
        isOpenSelect = bundle.getBoolean("isOpenSelect" , true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_trade_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage = view.findViewById(2131298829);
        stockNameText = view.findViewById(2131296915);
        stockCodeText = view.findViewById(2131296909);
        changePriceText = view.findViewById(2131297167);
        priceInput = view.findViewById(R.id.outline);
        amountInput = view.findViewById(R.id.content_view);
        tradeAmountText = view.findViewById(R.id.conditionEffectiveDateRGroup); // 交易金额
        availableAmountText = view.findViewById(2131301805); // 可用资金
        positionAmountText = view.findViewById(2131301806);  // 持仓股数
        newPriceText = view.findViewById(2131300120);
        upLimitText = view.findViewById(2131304169);
        downLimitText = view.findViewById(R.id.disableScroll);
        limitTradeButton = view.findViewById(2131296995);
        marketTradeButton = view.findViewById(R.id.business_recyclerview);
        fab = view.findViewById(R.id.addNumPer);
        secondFab = view.findViewById(2131301750);
        pricePlusButton = view.findViewById(R.id.addUserBtn);
        priceMinusButton = view.findViewById(2131301754);

        View toleranceHint = view.findViewById(2131299483);
        View buyInput = view.findViewById(2131299484);
        // GONE removes these two sections from the layout entirely, so they take no space.
        toleranceHint.setVisibility(View.GONE);
        buyInput.setVisibility(View.GONE);


        // Only a buy shows available funds and position. INVISIBLE keeps their space so the rest
        // of the form does not shift.
        if (buySellType == 0) {
            positionAmountText.setVisibility(View.VISIBLE);
            availableAmountText.setVisibility(View.VISIBLE);
        } else {
            positionAmountText.setVisibility(View.INVISIBLE);
            availableAmountText.setVisibility(View.INVISIBLE);
        }
        newPriceText.setTextColor(ColorUtil.getMarkUpColor(markUp));
        newPriceText.setText(newPrice);   //当前价格
        upLimitText.setText(upPrice);  //涨停
        downLimitText.setText(downPrice);  //跌停
        // This runs before the watchers are attached further down, so it does not trigger
        // updateTradeAmount, and the buttons keep their layout defaults until the first edit.
        priceInput.setText(newPrice);     // 默认输入框为最新价格

        setTradeButtons(buySellType);   // buySellType == 0 ---->买入

        limitTradeButton.setOnClickListener(new View.OnClickListener() {    // 限价交易
            @Override
            public void onClick(View view) {
                // Only the limit path hides the keyboard; the market path goes straight to the
                // panel.
                hideKeyboard(view);  // 隐藏键盘
                isMarketTrade = false;  // 限价交易
                showConfirmPanel();
            }
        });

        // 市价交易
        marketTradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMarketTrade = true;
                showConfirmPanel();
            }
        });


        pricePlusButton.setOnClickListener(new View.OnClickListener() { // 价格加法
            @Override
            public void onClick(View view) {
                priceInput.getText().toString();
                try {
                    float result = priceStep + 0.0F;
                    if (result < 0) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        priceMinusButton.setOnClickListener(new View.OnClickListener() { // 价格减法
            @Override
            public void onClick(View view) {
                String string = priceInput.getText().toString();
                // An empty field counts as "0". Then 0 - 0.01 falls below zero, so the method
                // returns and leaves the text as it is.
                String price = TextUtils.isEmpty(string) ? "0" : string;
                try {
                    // Non-numeric text makes Float.valueOf throw NumberFormatException, which is
                    // caught and only logged.
                    float result = Float.valueOf(price) - priceStep;
                    if (result < 0) {
                        return;
                    }
                    // Rewriting the text fires priceWatcher, so the amount and the buttons follow
                    // the new price. Moving the cursor to the end keeps further typing appending.
                    priceInput.setText(String.format("%." + decimalDigits + "f", result));
                    priceInput.setSelection(priceInput.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        priceInput.addTextChangedListener(priceWatcher); // 价格输入框
        amountInput.addTextChangedListener(amountWatcher); // 股数

    }

    /**
     * Returns on an empty price. Unparsable text is caught and logged.
     */
    private void checkPrice() {
        String priceStr = priceInput.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            return;
        }
        float priceFloat = 0.0F;
        try {
            priceFloat = Float.valueOf(priceStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard(View view) {    // 隐藏键盘
        // The keyboard is dismissed through the window token of the view that was tapped.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showConfirmPanel() {    // 显示弹框
        // panelState is set before updateToggleIcon so that the icon gets the panel-open image and
        // its tap closes the panel.
        panelState = 1;
        updateToggleIcon(true);

        isAtTop = true;
        if (this.toggleIcon != null) {
            this.toggleIcon.setVisibility(View.VISIBLE);
        }
        // Load the ViewStub
        if (confirmView == null) {
            confirmView = ((ViewStub) getView().findViewById(R.id.usMarketAccountOpenTxt)).inflate();

            confirmStockText = confirmView.findViewById(2131301973);
            confirmPriceText = confirmView.findViewById(com.priroren.stock.R.id.text2);
            confirmNumberText = confirmView.findViewById(2131301980);
            confirmAmountText = confirmView.findViewById(2131301981);
            confirmButton = confirmView.findViewById(2131296995);
        }
        confirmView.setVisibility(View.VISIBLE);  // 设置为显示

        // 设置下单按钮的背景颜色和文字
        if (buySellType == 0) {
            confirmButton.setBackgroundResource(2131231997);
            confirmButton.setText("确认买入");
        } else if (buySellType == 1) {
            confirmButton.setBackgroundResource(2131231986);
            confirmButton.setText("确认卖出");
        }

        // Each time the panel opens, the confirm button is re-enabled. A tap disables it before
        // placeOrder runs, so repeated taps within one opening place only one order.
        confirmButton.setEnabled(true);  // 可点击
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButton.setEnabled(false);  // 不可点击
                placeOrder();
            }
        });

        confirmStockText.setText(stockName + "(" + stockCode + ")");  // 股票名和代码

        //限价交易
        if (!isMarketTrade) {

            confirmPriceText.setText(priceInput.getText().toString()); // 显示委托价格
            confirmNumberText.setText(amountInput.getText().toString());   // 显示委托股数
            try {
                // 委托金额计算
                confirmAmountText.setText(String.format("%.2f", Float.parseFloat(priceInput.getText().toString()) * Integer.parseInt(amountInput.getText().toString())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                confirmAmountText.setText("0.00");
            }
        } else {    // 市价交易

            // A market order has no fixed price, so a label stands in for the price and the amount
            // shows "--".
            confirmPriceText.setText("市价");
            confirmNumberText.setText(amountInput.getText().toString());   // 显示委托股数
            confirmAmountText.setText("--");
        }
    }

    /**
     * With decimalDigits 2, "12.3456" has its dot at 2 and four digits after it, so characters 5
     * to 7 are deleted, leaving "12.34". A trailing dot with no digits after it is left alone by
     * the length check.
     */
    private void limitDecimal(Editable editable) {
        try {
            String temp = editable.toString().trim();
            int posDot = temp.indexOf(".");
            if (posDot != -1) {
                // 判断小数点后面的长度
                if (posDot + 1 < temp.length()) {
                    int length = temp.substring(posDot + 1, temp.length()).length();
                    if (length >= decimalDigits) {
                        editable.delete(posDot + 1 + decimalDigits, temp.length());//删除多余输入的字
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types other than 0 and 1 leave both buttons as the layout defines them.
     */
    private void setTradeButtons(int type) {
        if (type == 0) {
            limitTradeButton.setBackgroundResource(2131231997);
            marketTradeButton.setBackgroundResource(2131231997);
            limitTradeButton.setText("买入");
            marketTradeButton.setText("市价买入");
        } else if (type == 1) {
            limitTradeButton.setBackgroundResource(2131231986);
            marketTradeButton.setBackgroundResource(2131231986);
            limitTradeButton.setText("卖出");
            marketTradeButton.setText("市价卖出");
        }

    }

    /**
     * With "100" shares at "12.5" the amount is "1250.00" and both buttons are enabled. An empty
     * field disables limit trading, and market trading stays enabled as long as a quantity is
     * present, since it needs no price.
     */
    private void updateTradeAmount() {
        String numberStr = amountInput.getText().toString();
        String priceStr = priceInput.getText().toString();

        if (TextUtils.isEmpty(numberStr) || TextUtils.isEmpty(priceStr)) {
            limitTradeButton.setEnabled(false);
            marketTradeButton.setEnabled(!TextUtils.isEmpty(numberStr));
            String str = String.format("%." + decimalDigits + "f", 0.0);
            tradeAmountText.setText(str);
            return;
        }
        try {
            long number = Long.valueOf(numberStr);
            // A zero or negative quantity disables both trade types.
            if (number <= 0) {
                limitTradeButton.setEnabled(false);
                marketTradeButton.setEnabled(false);
                String str = String.format("%." + decimalDigits + "f", 0.0);
                tradeAmountText.setText(str);
                return;
            }
            float price = Float.valueOf(priceStr);
            // A price of zero or below disables only limit trading; the market button keeps
            // whatever state it had.
            if (price <= 0) {
                limitTradeButton.setEnabled(false);
                String str = String.format("%." + decimalDigits + "f", 0.0);
                tradeAmountText.setText(str);
                return;
            }
            String s = String.format("%." + decimalDigits + "f", number * price);
            tradeAmountText.setText(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            String str = String.format("%." + decimalDigits + "f", 0.0);
            tradeAmountText.setText(str);
            return;
        }

        limitTradeButton.setEnabled(true);
        marketTradeButton.setEnabled(true);
    }


    /**
     * 隐藏交易弹框
     */
    public void hideConfirmPanel() {
        panelState = 0;
        if (confirmView != null) {
            confirmView.setVisibility(View.INVISIBLE);
        }
        if (extraView != null) {
            extraView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 按弹框状态设置切换图标及其点击事件
     */
    public void updateToggleIcon(boolean enable) {
        // With enable false, only the flag is recorded; the icon image and its listener stay as
        // they were.
        toggleEnabled = enable;
        if (!enable) {
            return;
        } else {
            if (toggleEnabled) {
                // The image reflects panelState at the time of the call. It changes only when this
                // method runs again.
                if (panelState == 0) {
                    toggleIcon.setImageResource(2131231994);
                } else {
                    toggleIcon.setImageResource(2131231984);
                }
                toggleIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Panel closed: the arrow's click is replayed and the parent is told to
                        // act. The parent must be a TradeFragment, or the cast throws
                        // ClassCastException. Panel open: the tap closes it.
                        if (panelState == 0) {
                            if (arrowIcon != null) {
                                arrowIcon.callOnClick();
                            }
                            TradeFragment fragment = (TradeFragment) getParentFragment();
                            fragment.notifyBuySellType();
                        } else {
                            hideConfirmPanel();
                        }
                    }
                });
            }
        }
    }


    /**
     * 下单
     */
    void placeOrder() {
        String priceStr = priceInput.getText().toString();
        if (!isMarketTrade) {
            if (TextUtils.isEmpty(priceStr)) { // 限价交易且价格为空
                return;
            }
        }
        String numberStr = amountInput.getText().toString();
        if (TextUtils.isEmpty(numberStr)) {
            return;
        }

        Log.d("trade", "-----------------------trade\nstockCode = " + stockCode + "\nprice = " + priceStr + "\nmarket = " + market);

    }

}
