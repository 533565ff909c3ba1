/*
 * Drives a simulated buy or sell order screen. The arguments bundle supplies the stock, the quote
 * prices and whether the order is a buy (0) or a sell (1), and onViewCreated styles the buttons
 * and puts the latest price in the price field. Each price edit trims extra decimals, recomputes
 * the consumed amount and starts a background lookup whose result sets the count hint and the
 * available amount, while count edits only recompute the amount. Either order button opens a
 * confirmation overlay that is inflated from a ViewStub on first use. overlayMode and the
 * activity's back icon work together, so the back icon closes an open overlay and otherwise closes
 * the screen.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.os.AsyncTaskCompat;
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

import com.priroren.stock.R;
import com.priroren.stock.data.entity.SimTradeInfo;
import com.priroren.stock.image.basic.ColorUtil;

/**
 * 买卖Fragment
 */
public class SimTradeFragment extends Fragment {
    /**
     * Records whether the activity's back icon is in back mode. It is set on every updateBackImage
     * call and read when the confirmation overlay is hidden.
     */
    private boolean backImageMode;
    private ImageView brokerImg;
    private TextView brokerNameView;
    private TextView changeBrokerView;
    private EditText priceEdit;
    private EditText countEdit;
    private TextView consumeView;
    private TextView sumView;
    private TextView newPriceView;
    private TextView upPriceView;
    private TextView downPriceView;
    private Button primaryButton;
    private Button marketButton;
    private View overlayView;
    private View secondaryOverlay;
    private TextView confirmStockText;
    private TextView confirmPriceText;
    private TextView confirmCountText;
    private TextView confirmTotalText;
    private Button confirmButton;
    private TextView sumLabel;
    private Button addPriceButton;
    private Button subPriceButton;
    private Button addCountButton;
    private Button subCountButton;
    private String stockName;
    private String stockCode;
    private String market;
    private String newPrice;
    private String upPrice;
    private String downPrice;
    private String markUpColor;
    private SimTradeInfo tradeInfo;
    /**
     * Set by whichever order button was pressed. It decides whether the overlay shows the typed
     * price and total or the market placeholders, and it is passed to submitOrder when the order
     * is confirmed.
     */
    private boolean marketPrice = false;
    private boolean overlayShown = false;
    private float priceStep = 0.01f;
    /**
     * Number of fraction digits that trimDecimals keeps in the price field, also used to build the
     * amount format: 2 gives "%.2f".
     */
    private int decimalPlaces = 2;
    //buySellType是买卖类型，0为买，1为卖;statType是交易状态
    private int buySellType,statType;
    /**
     * 0 while the order form is showing and 1 while the confirmation overlay is up; it picks the
     * back icon's image and decides what a click on that icon does.
     */
    private int overlayMode = 0;
    private ImageView backImage;
    private ImageView closeImage;
    /**
     * Trimming runs first so the amount and the lookup see the shortened price. A deletion made
     * inside trimDecimals fires this watcher again with the trimmed text, so the nested pass
     * repeats the refresh and the lookup on that value.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            trimDecimals(s);
            refreshConsume();
            loadTradeInfo();
        }
    };

    /**
     * Only the amount and the button states depend on the count; the trade-info lookup is keyed on
     * price alone, so it is not restarted here.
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
            refreshConsume();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; a missing int key reads as 0, so buySellType then means a
        // buy.
        stockName = getArguments().getString("stockName");
        stockCode = getArguments().getString("stockCode");
        market = getArguments().getString("market");
        newPrice = getArguments().getString("newPrice");
        upPrice = getArguments().getString("upPrice");
        downPrice = getArguments().getString("downPrice");
        markUpColor = getArguments().getString("markUp");
        buySellType = getArguments().getInt("buySellType");
        statType = getArguments().getInt("statType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_trade_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        brokerImg = view.findViewById(R.id.imgBroker);
        brokerNameView = view.findViewById(R.id.brokerNameTv);
        changeBrokerView = view.findViewById(R.id.changeBrokerTv);
        priceEdit = view.findViewById(R.id.priceTv);
        countEdit = view.findViewById(R.id.countTv);
        consumeView = view.findViewById(R.id.consumeTv);
        sumView = view.findViewById(R.id.sumTv);
        newPriceView = view.findViewById(R.id.newTv);
        upPriceView = view.findViewById(R.id.upTv);
        downPriceView = view.findViewById(R.id.downTv);
        primaryButton = view.findViewById(R.id.button1);
        marketButton = view.findViewById(R.id.button2);
        addCountButton = view.findViewById(R.id.addMount);
        subCountButton = view.findViewById(R.id.subMount);
        addPriceButton = view.findViewById(R.id.addPrice);
        subPriceButton = view.findViewById(R.id.subPrice);
        sumLabel = view.findViewById(R.id.sumTvLabel);
        // The broker row and its divider are hidden, so the broker views found above stay off
        // screen.
        view.findViewById(R.id.layoutBroker).setVisibility(View.GONE);
        view.findViewById(R.id.layoutTypeDivider).setVisibility(View.GONE);
        // The available-amount label and value are shown only for buys; INVISIBLE keeps their
        // space so the layout does not shift.
        if (buySellType == 0) {
            sumLabel.setVisibility(View.VISIBLE);
            sumView.setVisibility(View.VISIBLE);
        } else {
            sumLabel.setVisibility(View.INVISIBLE);
            sumView.setVisibility(View.INVISIBLE);
        }
        newPriceView.setTextColor(ColorUtil.toColor(markUpColor));
        newPriceView.setText(newPrice);
        upPriceView.setText(upPrice);
        downPriceView.setText(downPrice);
        // The price is filled in before the watchers are added below, so this text fires no
        // refresh; the first lookup for it runs from onResume.
        priceEdit.setText(newPrice);
        applyBuySellStyle(buySellType);


        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                marketPrice = false;
                showConfirmOverlay();
            }
        });
        marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marketPrice = true;
                showConfirmOverlay();
            }
        });
        addPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceEdit.getText().toString();

            }
        });
        subPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceEdit.getText().toString();
                if (TextUtils.isEmpty(price)) {

                }
            }
        });

        priceEdit.addTextChangedListener(priceWatcher);
        countEdit.addTextChangedListener(countWatcher);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        backImage = getActivity().findViewById(R.id.backImg);
        closeImage = getActivity().findViewById(R.id.closeImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the count hint and available amount each time the fragment resumes, which also
        // covers the price filled in by onViewCreated.
        loadTradeInfo();
    }

    /**
     * Buy uses the red selector and sell the blue one; any other value leaves the layout's own
     * button styling.
     */
    private void applyBuySellStyle(int buySellType) {
        if (buySellType == 0) {
            primaryButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            marketButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            primaryButton.setText("买入");
            marketButton.setText("市价买入");
        } else if (buySellType == 1) {
            primaryButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            marketButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            primaryButton.setText("卖出");
            marketButton.setText("市价卖出");
        }
    }

    private void showConfirmOverlay() {
        // overlayMode must be 1 before updateBackImage runs so the icon gets the back image and
        // its click closes the overlay. updateBackImage uses backImage directly, so
        // onActivityCreated must have run first.
        overlayMode = 1;
        updateBackImage(true);
        overlayShown = true;
        if (backImage != null){
            backImage.setVisibility(View.VISIBLE);
        }
        // A ViewStub inflates only once and then leaves the hierarchy, so later opens reuse the
        // cached overlay view instead of finding the stub again.
        if (overlayView == null) {
            overlayView = ((ViewStub) getView().findViewById(R.id.viewStub1)).inflate();
            confirmStockText = overlayView.findViewById(R.id.text1);
            confirmPriceText = overlayView.findViewById(R.id.text2);
            confirmCountText = overlayView.findViewById(R.id.text3);
            confirmTotalText = overlayView.findViewById(R.id.text4);
            confirmButton = overlayView.findViewById(R.id.button1);
        }
        overlayView.setVisibility(View.VISIBLE);
        if (buySellType == 0) {
            confirmButton.setBackgroundResource(R.drawable.market_buy_red_selector);
            confirmButton.setText("确认买入");
        } else if (buySellType == 1) {
            confirmButton.setBackgroundResource(R.drawable.market_buy_blue_selector);
            confirmButton.setText("确认卖出");
        }
        // Re-enabled on each open because the click below disables it, so a second tap in the same
        // session sends no second order.
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmButton.setEnabled(false);
                submitOrder(marketPrice);
            }
        });
        confirmStockText.setText(this.stockName + "(" + stockCode + ")");
        if (!marketPrice) {
            confirmPriceText.setText(priceEdit.getText().toString());
            confirmCountText.setText(countEdit.getText().toString());
            // Total is price times count with two decimals, for example "10.5" and "200" give
            // "2100.00". An empty or non-numeric value in either field shows "0.00".
            try {
                confirmTotalText.setText(String.format("%.2f", Float.parseFloat(priceEdit.getText().toString()) * Integer.parseInt(countEdit.getText().toString())));
            } catch (NumberFormatException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                confirmTotalText.setText("0.00");
            }
        } else {
            // A market order has no fixed price, so the price reads as the market label and the
            // total as "--".
            confirmPriceText.setText("市价");
            confirmCountText.setText(countEdit.getText().toString());
            confirmTotalText.setText("--");
        }
    }

    private void submitOrder(boolean isMarketPrice) {
    }

    /**
     * Records the mode for hideConfirmOverlay. When backMode is true, it shows the full image on
     * the form and the back image on the overlay. The click listener reads overlayMode at click
     * time, so it stays correct after the mode changes. A false mode only records the value.
     */
    public void updateBackImage(boolean backMode) {
        backImageMode = backMode;
        if (backMode) {
            if (overlayMode == 0) {
                backImage.setImageResource(R.drawable.market_buy_full);
            } else {
                backImage.setImageResource(R.drawable.market_buy_back);
            }

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (overlayMode == 0) {
                        if (closeImage != null) {
                            // On the form, the close icon's own click action runs first and then
                            // the parent is told a trade was requested; the cast requires this
                            // fragment to be nested in a TradeFragment.
                            closeImage.callOnClick();
                        }
                        ((TradeFragment)getParentFragment()).notifyTradeRequested();
                    } else {
                        hideConfirmOverlay();
                    }
                }
            });
        }
    }

    public void hideConfirmOverlay() {
        // The mode is reset before updateBackImage is re-applied with the last recorded mode, so
        // the icon switches back to the form image and form behaviour.
        this.overlayMode = 0;
        updateBackImage(backImageMode);

        if (overlayView != null) {
            overlayView.setVisibility(View.INVISIBLE);
        }

        if (secondaryOverlay != null) {
            secondaryOverlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps at most decimalPlaces digits after the first dot. For "12.345" with 2 places, the dot
     * is at 2 and the fraction starts at 3, and the fraction "345" has 3 digits, so characters
     * from 5 on are deleted, leaving "12.34". Text that ends in a dot, or has no dot, is left
     * alone.
     */
    private void trimDecimals(Editable s) {
        try {
            String text = s.toString().trim();
            int index = text.indexOf(".");
            if (index != -1) {
                index++;
                if (index < text.length()) {
                    if (text.substring(index, text.length()).length() >= decimalPlaces) {
                        s.delete(index + decimalPlaces, text.length());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the text is left as typed.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sets the amount and button states. If either field is empty, the limit button is off and the
     * market button is on only when a count is present. A count of 0 or less turns both off. A
     * price of 0 or less turns only the limit button off. Otherwise the amount is count times
     * price, for example 100 and 9.87 give "987.00", and both buttons are on.
     */
    private void refreshConsume() {
        String count = countEdit.getText().toString();
        String price = priceEdit.getText().toString();

        if (TextUtils.isEmpty(count) || TextUtils.isEmpty(price)) {
            primaryButton.setEnabled(false);
            marketButton.setEnabled(!TextUtils.isEmpty(count));
            // Zero is shown with decimalPlaces digits, for example "0.00".
            consumeView.setText(String.format("%." + decimalPlaces + "f", 0.00));
        } else {
            try {
                // A non-integer or out-of-range count throws NumberFormatException. The catch
                // below then disables the limit button and returns before the final setEnabled
                // calls, leaving the market button as it was.
                long countValue = Long.valueOf(count);
                if (countValue <= 0) {
                    primaryButton.setEnabled(false);
                    marketButton.setEnabled(false);
                    consumeView.setText(String.format("%." + decimalPlaces + "f", 0.00));
                    return;
                }
                float priceValue = Float.valueOf(price);
                // The market button keeps its state because a market order does not use the typed
                // price.
                if (priceValue <= 0) {
                    primaryButton.setEnabled(false);
                    consumeView.setText(String.format("%." + decimalPlaces + "f", 0.00));
                    return;
                }
                consumeView.setText(String.format("%." + decimalPlaces + "f", countValue * priceValue));
            } catch (NumberFormatException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                primaryButton.setEnabled(false);
                consumeView.setText(String.format("%." + decimalPlaces + "f", 0.00));
                return;
            }

            primaryButton.setEnabled(true);
            marketButton.setEnabled(true);
        }
    }

    /**
     * Skips empty, unparsable or non-positive prices. The price text is captured as final so the
     * background task queries the exact value that started it.
     */
    private void loadTradeInfo() {
        final String priceTv = this.priceEdit.getText().toString();
        if (TextUtils.isEmpty(priceTv)) {
            return;
        }
        float price;
        try {
            price = Float.valueOf(priceTv);
        } catch (NumberFormatException e) {
            return;
        }
        if (price <= 0) {
            return;
        }
        // Each edit starts its own task on the parallel executor, so tasks can finish in any order
        // and the last one to finish sets the hint.
        AsyncTaskCompat.executeParallel(new AsyncTask<String, Void, SimTradeInfo>() {
            @Override
            protected SimTradeInfo doInBackground(String[] objects) {
                // No parameters are passed to the task; query uses the captured price and
                // stockCode instead.
                return query(objects);
            }

            @Override
            protected void onPostExecute(SimTradeInfo simTradeInfo) {
                showInfo(simTradeInfo);
            }

            protected SimTradeInfo query(final String... arguments) {

                return queryTradeInfo(priceTv, stockCode);
            }

            protected void showInfo(SimTradeInfo simTradeInfo) {
                // A null result leaves the previous hint, available amount and cached tradeInfo in
                // place.
                if (simTradeInfo == null) {
                    return;
                }
                tradeInfo = simTradeInfo;

                if (buySellType == 0) {
                    countEdit.setHint("最大可买" + simTradeInfo.getMaxBuy() + "股");
                } else {
                    countEdit.setHint("最大可卖" + simTradeInfo.getMaxSell() + "股");
                }
                sumView.setText(simTradeInfo.getAvaliable());
            }
        });
    }

    private void hideKeyboard(View view) {
        // Uses the clicked view's window token to close the soft keyboard.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private SimTradeInfo queryTradeInfo(String price, String code) {
        return null;
    }
}
