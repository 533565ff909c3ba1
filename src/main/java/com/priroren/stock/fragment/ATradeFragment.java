/*
 * Shows a single buy or sell order form for one stock, plus a confirmation panel for it. onCreate
 * copies the stock and side from the arguments, and onViewCreated binds the widgets and listeners.
 * The text watchers keep the price to two decimals and keep the estimated amount and button states
 * current. The two order buttons open the confirmation panel, and through panelState the
 * activity's back image becomes a close-or-go-back control. Confirming only validates the inputs
 * and logs them. getArguments must be non-null, and onActivityCreated must have found the back
 * image before a button is pressed.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.ColorUtil;

public class ATradeFragment extends Fragment {

    private boolean tradeMode;

    private String stockName;
    private String stockCode;
    private String market;
    private String priceText;
    private String upPriceText;
    private String downPriceText;
    private String markUp;
    /**
     * 0 means buy and 1 means sell; it drives button colors, labels and whether the sum row is
     * visible.
     */
    private int buySellType;
    private String innerCode;
    private int statType;
    /**
     * True when the market-price button opened the confirmation panel, so the panel shows no price
     * and submitTrade accepts an empty price.
     */
    private boolean marketPrice = false;
    private ImageView brokerImage;
    private TextView brokerName, brokerAccount, changeBroker, consume, sum, newPrice, upPrice, downPrice, sumLabel;
    private EditText priceInput, countInput;
    private Button buyButton, marketBuyButton, addCountButton, subCountButton, addPriceButton, subPriceButton;
    private View confirmPanel, panelFooter;
    private TextView panelTitle, panelPrice, panelCount, panelAmount;
    private Button confirmButton;
    private ImageView backImage, closeImage;
    private boolean confirmShown = false;
    private boolean openSelect = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every value comes from the arguments bundle, so the fragment must be created with
        // arguments; a missing string key gives null and a missing int key gives 0, which means
        // buy.
        stockName = getArguments().getString("stockName");
        stockCode = getArguments().getString("stockCode");
        market = getArguments().getString("market");
        priceText = getArguments().getString("newPrice");
        upPriceText = getArguments().getString("upPrice");
        downPriceText = getArguments().getString("downPrice");
        markUp = getArguments().getString("markUp");
        buySellType = getArguments().getInt("buySellType");
        innerCode = getArguments().getString("innerCode");
        statType = getArguments().getInt("statType");
        // An absent key yields true.
        openSelect = getArguments().getBoolean("isOpenSelect", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_trade_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        brokerImage = (ImageView) view.findViewById(R.id.imgBroker);
        brokerName = (TextView) view.findViewById(R.id.brokerNameTv);
        brokerAccount = (TextView) view.findViewById(R.id.brokerAccountTv);
        changeBroker = (TextView) view.findViewById(R.id.changeBrokerTv);

        priceInput = (EditText) view.findViewById(R.id.priceTv);
        countInput = (EditText) view.findViewById(R.id.countTv);
        consume = (TextView) view.findViewById(R.id.consumeTv);
        sum = (TextView) view.findViewById(R.id.sumTv);
        sumLabel = (TextView) view.findViewById(R.id.sumTvLabel);
        newPrice = (TextView) view.findViewById(R.id.newTv);
        upPrice = (TextView) view.findViewById(R.id.upTv);
        downPrice = (TextView) view.findViewById(R.id.downTv);
        buyButton = (Button) view.findViewById(R.id.button1);
        marketBuyButton = (Button) view.findViewById(R.id.button2);

        addCountButton = (Button) view.findViewById(R.id.addMount);
        subCountButton = (Button) view.findViewById(R.id.subMount);
        addPriceButton = (Button) view.findViewById(R.id.addPrice);
        subPriceButton = (Button) view.findViewById(R.id.subPrice);
        // The order-type row and its divider are always hidden in this form.
        View layoutType = view.findViewById(R.id.layoutType);
        layoutType.setVisibility(View.GONE);
        View layoutTypeDivider = view.findViewById(R.id.layoutTypeDivider);
        layoutTypeDivider.setVisibility(View.GONE);
        // The sum row is shown only for buys; INVISIBLE keeps its space, so the layout does not
        // shift for sells.
        if (buySellType == 0) {
            sumLabel.setVisibility(View.VISIBLE);
            sum.setVisibility(View.VISIBLE);
        } else {
            sumLabel.setVisibility(View.INVISIBLE);
            sum.setVisibility(View.INVISIBLE);
        }

        // markUp is a color string handed to ColorUtil for the latest-price text.
        newPrice.setTextColor(ColorUtil.parseColor(markUp));
        newPrice.setText(priceText);
        upPrice.setText(upPriceText);
        downPrice.setText(downPriceText);
        // The price box starts at the latest price; this runs before the watchers are attached
        // below, so it triggers no trimming or amount update.
        priceInput.setText(priceText);

        setBuySellType(buySellType);

        // Limit order: hides the keyboard first, then clears marketPrice so the panel shows the
        // typed price and the computed amount.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                marketPrice = false;
                showConfirmPanel();
            }
        });
        // Market order: sets marketPrice so the panel shows the market label and no amount; the
        // keyboard is left as it is.
        marketBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marketPrice = true;
                showConfirmPanel();
            }
        });
        addPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceInputEditable = priceInput.getText().toString();//输入框内的变量
                try {
                    if (priceStep + 0 < 0) {
                        return;
                    }

                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
        // Lowers the price by priceStep, treating an empty box as 0 and ignoring any result below
        // zero: 10.00 becomes 9.99, but 0.00 stays. The new text passes through priceWatcher, and
        // a non-numeric box ends in the catch.
        subPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String priceInputEditable = priceInput.getText().toString();
                if (TextUtils.isEmpty(priceInputEditable)) {
                    priceInputEditable = "0";
                }
                try {
                    if ((Float.valueOf(priceInputEditable) - priceStep) < 0) {
                        return;
                    }
                    priceInput.setText(String.format("%." + decimals + "f", Float.valueOf(priceInputEditable) - priceStep));
                    // Keeps the cursor after the last digit so further typing appends.
                    priceInput.setSelection(priceInput.length());//光标移至字符串末尾
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });

        // Attached last so the setup text above does not fire them.
        priceInput.addTextChangedListener(priceWatcher);
        countInput.addTextChangedListener(countWatcher);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up in the host activity rather than this fragment's view, so either may be null
        // if the activity lacks them; showConfirmPanel checks backImage for that.
        backImage = (ImageView) getActivity().findViewById(R.id.backImg);
        closeImage = (ImageView) getActivity().findViewById(R.id.closeImg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Colors and labels both buttons by side: 0 gives red buy labels and 1 gives blue sell labels,
     * while any other value leaves the layout defaults.
     */
    private void setBuySellType(int buySellType) {
        if (buySellType == 0) {
            buyButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            marketBuyButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            buyButton.setText("买入");
            marketBuyButton.setText("市价买入");
        } else if (buySellType == 1) {
            buyButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            marketBuyButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            buyButton.setText("卖出");
            marketBuyButton.setText("市价卖出");
        }
    }

    /**
     * 0 means no confirmation panel is open and 1 means one is; setTradeMode picks the back icon
     * from it, and the back click handler reads it at click time.
     */
    private int panelState = 0;                                                 //0:终止界面 1:界面Button确认买入

    /**
     * Sets panelState before setTradeMode, so the back image shows the go-back icon and a back
     * press hides the panel. The ViewStub is inflated only on the first call and its views are
     * cached for later calls. On each call the confirm button is re-enabled and its listener
     * replaced, so one open panel allows one submission.
     */
    private void showConfirmPanel() {
        panelState = 1;

        setTradeMode(true);

        confirmShown = true;
        if (backImage != null)
            backImage.setVisibility(View.VISIBLE);

        if (confirmPanel == null) {
            confirmPanel = ((ViewStub) getView().findViewById(R.id.viewStub1)).inflate();

            panelTitle = (TextView) confirmPanel.findViewById(R.id.text1);
            panelPrice = (TextView) confirmPanel.findViewById(R.id.text2);
            panelCount = (TextView) confirmPanel.findViewById(R.id.text3);
            panelAmount = (TextView) confirmPanel.findViewById(R.id.text4);
            confirmButton = (Button) confirmPanel.findViewById(R.id.button1);
        }

        confirmPanel.setVisibility(View.VISIBLE);

        if (buySellType == 0) {
            confirmButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            confirmButton.setText("确认买入");
        } else if (buySellType == 1) {
            confirmButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            confirmButton.setText("确认卖出");
        }
        // Clicking confirm disables the button until the panel is opened again, which stops a
        // second submission from the same panel.
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButton.setEnabled(false);
                submitTrade();
            }
        });

        panelTitle.setText(stockName + "(" + stockCode + ")");
        if (!marketPrice) {
            panelPrice.setText(priceInput.getText().toString());
            panelCount.setText(countInput.getText().toString());
            try {
                // The amount is price times count with two decimals, so 10.50 and 200 give
                // 2100.00; an empty or non-numeric box lands in the catch and shows 0.00.
                panelAmount.setText(String.format("%.2f", Float.parseFloat(priceInput.getText().toString()) * Integer.parseInt(countInput.getText().toString())));
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
                panelAmount.setText("0.00");
            }
        } else {
            // Market orders have no known price, so the amount is shown as two dashes.
            panelPrice.setText("市价");
            panelCount.setText(countInput.getText().toString());
            panelAmount.setText("--");
        }

    }

    /**
     * Returns early when a limit order has no price or any order has no count; otherwise it only
     * writes the stock code, price and market to the debug log.
     */
    void submitTrade() {
        String price = priceInput.getText().toString();

        if (!marketPrice && TextUtils.isEmpty(price)) {
            return;
        }

        String count = countInput.getText().toString();
        if (TextUtils.isEmpty(count)) {
            return;
        }
        Log.d("trade", "-----------------------trade\nstockCode = " + stockCode + "\nprice = " + price + "\nmarket = " + market);
    }


    /**
     * Stores the mode; false stops there and leaves the back image as it was. True sets the icon
     * from panelState and installs a click handler. With no panel open, the handler clicks
     * closeImage if present and tells the parent that a trade was requested, so the parent
     * fragment must be a TradeFragment. With a panel open, it hides the panel. backImage must be
     * non-null here.
     */
    public void setTradeMode(boolean tradeMode) {
        this.tradeMode = tradeMode;

        if (tradeMode == false) return;

        if (tradeMode) {
            if (panelState == 0) {
                backImage.setImageResource(R.drawable.market_buy_full);
            } else {
                backImage.setImageResource(R.drawable.market_buy_back);
            }
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (panelState == 0) {
                        if (closeImage != null) {
                            closeImage.callOnClick();
                        }
                        ((TradeFragment) getParentFragment()).notifyTradeRequested();
                    } else {
                        hideConfirmPanel();
                    }
                }
            });
        }
    }

    /**
     * Marks the panel closed so the next back click goes to the parent; INVISIBLE keeps the
     * panel's layout space, and the back icon is not changed here.
     */
    public void hideConfirmPanel() {
        panelState = 0;
        if (confirmPanel != null) confirmPanel.setVisibility(View.INVISIBLE);
        if (panelFooter != null) panelFooter.setVisibility(View.INVISIBLE);
    }

    /**
     * Amount the price step buttons add or remove.
     */
    private float priceStep = 0.01f;
    private TextWatcher priceWatcher = new TextWatcher() {
        //beforeTextChanged：对TextView内容改变前的回调方法，参数的含义：s：改变前的字符串，start：被改变的起始位置，count：改变的字符
        // 的个数（删除时count为删除的字符长度，为0）,after：替换的字符串长度（删除时改变后的长度为0）
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        //onTextChanged:对TextView内容改变时的作用方法，参数的含义：s：改变后的字符串，start：被改变的起始位置，count：改变的字符串
        // 的长度（添加为增加的字符的长度，删除时后的字符串的长度
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        //afterTextChange:对TextView内容改变后的作用方法，这个方法是在beforeTextChanged和onTextChange后继执行
        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming runs first so the amount and price checks read the shortened text. The
            // delete inside trimDecimals fires this watcher again, and the second pass finds
            // nothing left to trim.
            trimDecimals(editable);
            updateConsume();
            checkPrice();
        }
    };

    /**
     * Cuts the text to at most decimals digits after the first point. For 12.345 the point is at 2
     * and the digits start at 3, so the delete from 5 leaves 12.34. For 12.34 the delete covers an
     * empty range, and 12. or text with no point returns at once. Any exception is only logged.
     */
    private void trimDecimals(Editable s) {
        try {
            String number = s.toString().trim();
            int index = number.indexOf(".");
            if (index == -1)
                return;

            if (++index < number.length() && number.substring(index, number.length()).length() >= decimals) {
                s.delete(index + decimals, number.length());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Recomputes the estimated amount as count times price and sets the buttons. An empty box
     * disables buy and enables market only when a count exists, since market orders need no price.
     * A count of zero or less disables both, and a price of zero or less disables buy and leaves
     * market as it was. For 300 and 12.5 it shows 3750.00. A non-numeric box shows 0.00 and leaves
     * both buttons as they were.
     */
    private void updateConsume() {
        String count = countInput.getText().toString();
        String price = priceInput.getText().toString();

        if ((TextUtils.isEmpty(count) || TextUtils.isEmpty(price))) {

            buyButton.setEnabled(false);
            marketBuyButton.setEnabled(!TextUtils.isEmpty(count));
            consume.setText(String.format("%." + decimals + "f", 0.00));
            return;
        }

        try {
            long mount = Long.valueOf(count);
            if (mount <= 0) {
                buyButton.setEnabled(false);
                marketBuyButton.setEnabled(false);
                consume.setText(String.format("%." + decimals + "f", 0.00));
                return;
            }

            float money = Float.valueOf(price);
            if (money <= 0) {
                buyButton.setEnabled(false);
                consume.setText(String.format("%." + decimals + "f", 0.00));
                return;
            }

            // A long times a float gives a float, so very large products lose precision before
            // formatting.
            consume.setText(String.format("%." + decimals + "f", mount * money));
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            consume.setText(String.format("%." + decimals + "f", 0.00));
            return;
        }

        buyButton.setEnabled(true);
        marketBuyButton.setEnabled(true);
    }

    /**
     * Count edits only recompute the amount; counts are not trimmed.
     */
    private TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConsume();
        }
    };


    /**
     * Digits kept after the point, both when trimming the price and when formatting amounts.
     */
    private int decimals = 2;

    private void checkPrice() {
        String price = priceInput.getText().toString();
        if (TextUtils.isEmpty(price)) return;

        float money = 0;
        try {
            money = Float.valueOf(price);
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (money <= 0) return;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; getContext needs the
     * fragment to be attached.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
