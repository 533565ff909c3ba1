/*
 * Offers the same order form as the A-share trade screen, on the same layout, for simulated
 * trading, with account data fetched in the background. onCreate copies the arguments into fields,
 * onViewCreated fills the form and wires the buttons and watchers, and each edit recomputes the
 * trade amount and button states. On resume and after each price edit, loadAccountInfo runs an
 * AsyncTask whose result sets the quantity hint to the maximum buy or sell size and shows
 * available funds. The confirmation panel is inflated from a ViewStub once and reused, and
 * panelState drives the toggle icon, which also switches back when the panel is hidden.
 */
package com.priroren.stock.fragment.all;

import com.priroren.stock.R;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.priroren.stock.data.entity.SimTradeInfo;
import com.priroren.stock.image.basic.ColorUtil;

/**
 * 模拟交易
 */

public class SimTradeFragment extends Fragment {

    private ImageView closeImage;
    private TextView stockNameText;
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
    private ImageView arrowIcon;  // 上滑箭头图标

    /**
     * Set by whichever trade button was tapped and passed to placeOrder by the confirm button.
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
    private int buySellType;
    private int statType;
    /**
     * Holds the last non-null account result delivered by loadAccountInfo; a null result leaves it
     * unchanged.
     */
    private SimTradeInfo tradeInfo;

    /**
     * Holds the price step for the plus and minus buttons, which in this form only read the price
     * text.
     */
    private float priceStep = 0.01F;
    /**
     * Sets both the decimal cut-off in limitDecimal and the formatting of the trade amount.
     */
    private int decimalDigits = 2;    //默认小数点位数

    /**
     * 确认弹框状态：0 隐藏，1 显示
     */
    private int panelState = 0;
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The price is truncated first, so the amount and the account request both see the
            // cut-down text. Each price edit can start a new background request.
            limitDecimal(s);
            updateTradeAmount();
            loadAccountInfo();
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
            // Quantity edits only refresh the amount and buttons; they do not refetch account
            // data.
            updateTradeAmount();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The icons live in the host activity's layout, so they are looked up through getActivity.
        // updateToggleIcon checks toggleIcon for null.
        toggleIcon = getActivity().findViewById(2131296743);
        arrowIcon = getActivity().findViewById(R.id.cl_stock_finance_top_bg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments, because the bundle is dereferenced straight
        // away. A missing int key leaves buySellType at 0, which means buy.
        Bundle bundle = getArguments();
        stockName = bundle.getString("stockName");
        stockCode = bundle.getString("stockCode");
        market = bundle.getString("market");
        newPrice = bundle.getString("newPrice");
        upPrice = bundle.getString("upPrice");
        downPrice = bundle.getString("downPrice");
        markUp = bundle.getString("markUp");
        buySellType = bundle.getInt("buySellType");
        statType = bundle.getInt("statType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_trade_fragment, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The price is already preset by onViewCreated, so the first resume fetches account data
        // for the latest price. Every later resume refreshes it.
        loadAccountInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage = view.findViewById(2131298829);
        stockNameText = view.findViewById(2131296915);
        changePriceText = view.findViewById(2131297167);
        priceInput = view.findViewById(R.id.outline);
        amountInput = view.findViewById(R.id.content_view);
        tradeAmountText = view.findViewById(R.id.conditionEffectiveDateRGroup); // 交易金额
        availableAmountText = view.findViewById(2131301805); // 可用资金
        newPriceText = view.findViewById(2131300120);
        upLimitText = view.findViewById(2131304169);
        downLimitText = view.findViewById(R.id.disableScroll);
        limitTradeButton = view.findViewById(2131296995);
        marketTradeButton = view.findViewById(R.id.business_recyclerview);
        fab = view.findViewById(R.id.addNumPer);
        secondFab = view.findViewById(2131301750);
        pricePlusButton = view.findViewById(R.id.addUserBtn);
        priceMinusButton = view.findViewById(2131301754);
        positionAmountText = view.findViewById(2131301806);
        // 隐藏
        View lLhangqingShow = view.findViewById(2131299480);
        // These two sections are GONE, so they take no space. Unlike the A-share form, this hides
        // the quote row as well.
        lLhangqingShow.setVisibility(View.GONE);
        View lLtolerance = view.findViewById(2131299484);
        lLtolerance.setVisibility(View.GONE);


        // Only a buy shows available funds and position. INVISIBLE keeps the layout from shifting.
        if (buySellType == 0) {
            positionAmountText.setVisibility(View.VISIBLE);
            availableAmountText.setVisibility(View.VISIBLE);
        } else {
            positionAmountText.setVisibility(View.INVISIBLE);
            availableAmountText.setVisibility(View.INVISIBLE);
        }
        newPriceText.setTextColor(ColorUtil.getMarkUpColor(markUp));
        newPriceText.setText(newPrice);
        upLimitText.setText(upPrice);
        downLimitText.setText(downPrice);
        // The watchers are not attached yet, so this initial text triggers neither the amount
        // calculation nor a fetch.
        priceInput.setText(newPrice);     // 默认输入框为最新价格

        setTradeButtons(buySellType);   // buySellType == 0 ---->买入

        limitTradeButton.setOnClickListener(new View.OnClickListener() {    // 限价交易
            @Override
            public void onClick(View view) {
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


        pricePlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceInput.getText().toString();
            }
        });

        priceMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextUtils.isEmpty(priceInput.getText().toString());
            }
        });

        priceInput.addTextChangedListener(priceWatcher); // 价格输入框
        amountInput.addTextChangedListener(amountWatcher); // 股数

    }

    // 获取模拟交易账户信息
    private void loadAccountInfo() {
        // The text is read on the main thread and captured as a final local, because
        // doInBackground runs on a worker thread and must not touch the views.
        final String price = priceInput.getText().toString(); // 委托价格
        if (TextUtils.isEmpty(price)) {
            return;
        }
        float priceFloat = 0.0F;
        try {
            priceFloat = Float.valueOf(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // An empty, unparsable, zero or negative price ends the method here, so no request is
        // made.
        if (priceFloat <= 0) {
            return;
        }
        (new AsyncTask<String, Integer, SimTradeInfo>() {
            @Override
            protected SimTradeInfo doInBackground(String... strings) {
                return requestTradeInfo(price, stockCode);
            }

            @Override
            protected void onPostExecute(SimTradeInfo simTradeInfo) {
                // onPostExecute runs on the main thread. A null result keeps the previous hint and
                // funds text.
                if (simTradeInfo == null) {
                    return;
                }
                tradeInfo = simTradeInfo;
                if (buySellType == 0) {
                    // A buy shows the maximum buyable size as the quantity hint, and a sell shows
                    // the maximum sellable size.
                    amountInput.setHint("最大可买" + simTradeInfo.getMaxBuy() + "股");
                } else {
                    amountInput.setHint("最大可卖" + simTradeInfo.getMaxSell() + "股");
                }
                availableAmountText.setText(simTradeInfo.getAvaliable());

            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

    }

    private void hideKeyboard(View view) {    // 隐藏键盘
        // The keyboard is dismissed through the window token of the view that was tapped.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showConfirmPanel() {    // 显示弹框
        // panelState is set first so that updateToggleIcon shows the panel-open image and wires
        // the tap to close the panel.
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

        // Re-enabled on every opening; a tap disables it before the order call, so one opening
        // sends at most one order.
        confirmButton.setEnabled(true);  // 可点击
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButton.setEnabled(false);  // 不可点击
                placeOrder(isMarketTrade);
            }
        });

        confirmStockText.setText(stockName + "(" + stockCode + ")");  // 股票名和代码

        //限价交易
        if (!isMarketTrade) {
            confirmPriceText.setText(priceInput.getText().toString()); // 显示委托价格
            confirmNumberText.setText(amountInput.getText().toString());   // 显示委托股数
            try {
                // 委托金额计算
                float priceFloat = Float.parseFloat(priceInput.getText().toString());
                int volume = Integer.parseInt(amountInput.getText().toString());
                float amount = priceFloat * volume;
                confirmAmountText.setText(String.format("%.2f", amount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                confirmAmountText.setText("0.00");
            }
        } else {    // 市价交易
            // A market order shows a label in place of the price and "--" for the amount, since
            // the fill price is not known yet.
            confirmPriceText.setText("市价");
            confirmNumberText.setText(amountInput.getText().toString());   // 显示委托股数
            confirmAmountText.setText("--");
        }
    }

    /**
     * With 2 decimals, "5.678" has its dot at 1, so characters from index 4 are deleted, leaving
     * "5.67". "5." is kept, since no digit follows the dot.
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
     * Types other than 0 and 1 leave the buttons as the layout defines them.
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
     * An empty field disables limit trading, and market trading stays enabled whenever a quantity
     * is present. "100" shares at "3.2" give "320.00" and enable both buttons.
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
            // A price of zero or below disables limit trading only; the market button keeps its
            // current state.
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
        // panelState is cleared before the icon is refreshed, so the icon switches to the
        // panel-closed image if it was enabled.
        panelState = 0;
        updateToggleIcon(toggleEnabled);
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
        // The icon is updated only if enable is true and the activity had an icon view. Otherwise
        // only the flag changes.
        toggleEnabled = enable;
        if (enable && toggleIcon != null) {
            if (toggleEnabled) {
                if (panelState == 0) {
                    toggleIcon.setImageResource(2131231994);
                } else {
                    toggleIcon.setImageResource(2131231984);
                }
                toggleIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Panel closed: the arrow's click is replayed and the parent, which must
                        // be a TradeFragment, is notified. Panel open: the tap hides it.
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
    private void placeOrder(boolean isMarket) {
    }

    /**
     * Called from doInBackground on a worker thread. A null return makes onPostExecute leave the
     * hint and funds untouched.
     */
    private SimTradeInfo requestTradeInfo(String price, String code) {
        return null;
    }


}
