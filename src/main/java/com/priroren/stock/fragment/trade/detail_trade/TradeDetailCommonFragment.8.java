package com.priroren.stock.fragment.trade.detail_trade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.entity.YLConditionTipsBean;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.ConditionTradeTipImgsActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {

    private ForeignBuyPageData pageData;
    private boolean isMarginMode;
    private boolean isFromDayTrade;
    protected SystemBasicSubActivity hostActivity;
    private String marketCode;
    private String shortFlag = "";
    //0 买入 1卖出
    private int bsType = -1;
    private int tradeTypeIndex;
    //下单价格
    private String defaultOrderValue = "0";
    private boolean hasPendingUpdate = false;

    private int decimalDigits = 2;//小数点后几位

    private View dividerView;
    private String defaultFlag = "0";

    private LinearLayout bottomRowLayout;

    /*订单类型赋值*/
    private String businessType;
    private RelativeLayout bottomArea;
    private LinearLayout llOrderPanel;
    private boolean isConditionEnabled;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private YLConditionTipsBean.DataBean.ConditionOrderImgsBean conditionOrderImgs;

    private TextView conditionAmtTipText;
    private TextView holdingSellableLabel;
    private TextView holdingSellableValue;
    private LinearLayout holdingSellableLayout;
    private TextView ownedQtyText;
    private TextView holdingSellableHint;
    private View normalOrderView;
    private int currentState;
    private View additionalOrderLayout;
    private View bottomBar;
    private YlTradeViewModel tradeViewModel;
    private View additionalOrderView;
    private RadioGroup optionRadioGroup;
    private TextView priceLabel;
    private CustomGroup customGroup;
    private TextView hintText;
    private TradeKeyboardEditText quantityEdit;
    private TextView expandTitleText;
    private TradeKeyboardEditText orderPriceEdit;
    private RelativeLayout conditionTipLayout;
    private RadioGroup directionRadioGroup;
    private TextView infoText;
    private TextView detailText;
    private TextView noteText;
    private TextView labelText;
    private TradeKeyboardEditText priceInput;
    private TextView tipText;
    private TradeKeyboardEditText amountInput;
    private TextView stockNameText;
    private TextView statusText;
    private TextView extraInfoText;
    private ImageView arrowIcon;
    private TextView buyingPowerText;
    private TextView changeRateText;
    private Button addButton;
    private TextView changeAmountText;
    private Button btnReset;
    private RadioButton modeRadioButton;
    private LinearLayout bottomBar2;
    private RelativeLayout headerLayout;
    private TextView amountText;
    private View headerDivider;
    private TextView borrowHintText;
    private LinearLayout llTypeGroup;
    private ImageView iconImage;
    private TextView cashAvailableText;
    private View extraView;
    private TextView cashLabelText;
    private TextView marginLabelText;
    private View divider2;
    private TextView summaryText;
    private TextView marginAvailableText;
    private TextView warningText;
    private Double frozenCash;
    private Double frozenBuyingPower;
    boolean hasShownData;
    double amount;
    double lastPrice;
    double extraFee;
    double highPrice;
    double minTax;
    double lossAmount;
    double lastPrice2;
    double minAmount;
    private TradeDetailLossStep lossStep;

    private String availableQuantity;
    private String getStopLossPriceStep2() {
        return lossStep._addtionalStopLossPriceStep;
    }

    /**
     * Shows the product of the two inputs with decimalDigits places, or "--" when the first input
     * is empty or either one does not parse. An empty second input counts as 0, so the total shows
     * 0 rather than "--".
     */
    private void updateAmountText() {
        String priceText = quantityEdit.getText().toString();
        String qtyText = orderPriceEdit.getText().toString();
        if (!StringUtil.isEmpty(priceText)) {
            try {
                double price = Double.parseDouble(priceText);
                if (StringUtil.isEmpty(qtyText)) {
                    qtyText = "0";
                }
                double qty = Double.parseDouble(qtyText);
                String totalText = StringUtil.formatDecimal("" + StringUtil.multiply2(price, qty), decimalDigits);
                amountText.setText(totalText);
                // The borrow hint is shown only when selling with shortFlag "1". The quantity is
                // cut to an int first, so 0.5 counts as zero and hides the hint.
                if (1 == bsType && "1".equals(shortFlag)) {
                    if ((int) qty > 0) {
                        borrowHintText.setVisibility(View.VISIBLE);
                    } else {
                        borrowHintText.setVisibility(View.GONE);
                    }
                }
                // The borrow check runs after every successful parse, including a quantity of 0.
                checkBorrowAmount(qtyText, 0);
            } catch (Exception e) {
                e.printStackTrace();
                amountText.setText("--");
            }
        } else {
            amountText.setText("--");
        }
    }

    private void setCanBuyText(String text) {
        conditionOrderBinding.tvLoadCanBuy.setText(text);
        conditionOrderBinding.tvCanShortSell.setText(text);
    }

    /**
     * Opens the condition-order tip images only when all four day-mode URLs are present. The
     * night-mode URLs are used in night mode but are not checked here.
     */
    private void showConditionTipImages(int orderType) {
        if (this.conditionOrderImgs != null
                && !StringUtil.isEmpty(this.conditionOrderImgs.fixedPointUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackTypeUrl)
                && !StringUtil.isEmpty(this.conditionOrderImgs.trackPriceDiffUrl)) {
            if (MyApplicationLike.isDayMode()) {
                ConditionTradeTipImgsActivity.start18(this.baseActivity, orderType, this.conditionOrderImgs.fixedPointUrl, this.conditionOrderImgs.trackUrl, this.conditionOrderImgs.trackTypeUrl, this.conditionOrderImgs.trackPriceDiffUrl);
            } else {
                ConditionTradeTipImgsActivity.start18(this.baseActivity, orderType, this.conditionOrderImgs.fixedPointUrl_black, this.conditionOrderImgs.trackUrl_black, this.conditionOrderImgs.trackTypeUrl_black, this.conditionOrderImgs.trackPriceDiffUrl_black);
            }
        }

    }
    /**
     * Estimates the order's charges from the price text and the quantity in input. Any parse
     * failure returns 0.0, because result is only replaced after every number has parsed.
     */
    private Double calcOrderAmount(String priceStr, EditText input) {
        Double result = 0.0;
        try {
            Double price;
            price = Double.parseDouble(priceStr);
            // For businessType "3" the price is replaced by pageData.getLots(). If lots does not
            // parse, the typed price is kept and the estimate goes on.
            try {
                if ("3".equals(businessType)) {
                    price = Double.parseDouble(pageData.getLots());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Double qty = Double.parseDouble(input.getText().toString());
            // Market type 2: qty*price*amount is capped at price*amount and floored at lastPrice,
            // then price*extraFee is added. Example: price 10, qty 100, amount 0.001, lastPrice 3
            // gives max(min(1.0, 0.01), 3) = 3, plus 10*extraFee.
            if (2 == MarketTypeChecker.getMarketType(marketCode)) {
                result = Math.max(Math.min(qty * price * this.amount, price * this.amount), this.lastPrice);
                result = result + price * this.extraFee;
            } else if (1 == MarketTypeChecker.getMarketType(marketCode)) {
                // part clamped between minTax and lossAmount
                double marketFee;
                // Market type 1: marketFee is price*qty*highPrice held between minTax and
                // lossAmount. When minTax exceeds lossAmount, the first test wins and minTax is
                // charged.
                if (price * qty * this.highPrice < this.minTax) {
                    marketFee = this.minTax;
                } else {
                    marketFee = price * qty * this.highPrice < lossAmount ? price * qty * this.highPrice : lossAmount;
                }
                // The base charge is price*qty*lastPrice2, but never below minAmount. Example:
                // price 10, qty 100, lastPrice2 0.001 gives 1.0, so a minAmount of 5 is used
                // instead.
                result = price * qty * this.lastPrice2 > this.minAmount ? price * qty * this.lastPrice2 : this.minAmount;
                result = result + marketFee;
            } else {
                // Other market types pay only the floored base charge, with no extra fee.
                result = price * qty * this.lastPrice2 > this.minAmount ? price * qty * this.lastPrice2 : this.minAmount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void setTrigDirectionText(String text) {
        stopProfitLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
        stopProfitBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
        stopLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(text);
    }

    /**
     * Sets up the condition views. A null pageData counts as an empty tip, which hides the tip
     * text.
     */
    private void initConditionViews() {
        directionRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onPriceTypeChecked(group, checkedId));
        String conditionAmtTip = pageData == null ? "" : pageData.getConditionAmtTip();
        conditionAmtTipText.setText(conditionAmtTip);
        conditionAmtTipText.setVisibility(StringUtil.isEmpty(conditionAmtTip) ? View.GONE : View.VISIBLE);
        updateExpireHint();
    }

    private void setHoldingNumText(String text) {
        conditionOrderBinding.tvHodingNum.setText(text);
    }
    /**
     * Clears pageData and returns every price and amount view to its blank text and neutral c6
     * color. The step hints go back to "0.01", matching two decimal places.
     */
    private void resetTradeInputs() {
        this.pageData = null;
        stockNameText.setText("");
        buyingPowerText.setText("--");
        changeRateText.setText("--");
        changeAmountText.setText("--");
        changeAmountText.setTextColor(hostActivity.getResColor(R.color.c6));
        changeRateText.setTextColor(hostActivity.getResColor(R.color.c6));
        buyingPowerText.setTextColor(hostActivity.getResColor(R.color.c6));
        amountText.setText("--");
        cashAvailableText.setText("--");
        priceInput.setText("");
        amountInput.setText("");
        hintText.setText("0.01");
        expandTitleText.setText("0.01");
    }
    /**
     * Works out how much can be traded and stores it as text in availableQuantity and
     * availableLots. Selling without shortFlag "1", or buying with it, takes the quantity straight
     * from pageData. Otherwise it is derived from funds divided by the entered price. Exceptions
     * are only logged, and the previous values stay.
     */
    private void calcMaxQuantity() {
        try {
            if (1 == this.bsType && this.pageData != null && (!"1".equals(this.shortFlag)) && (!StringUtil.isEmpty(this.pageData.getMaxQuantity()))) {
                // businessType "3" reads the odd-lot maximum, every other type the ordinary
                // maximum. The same split is used in the next branch.
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxOddQuantity());
                } else {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxQuantity());
                }
                updateAvailableQtyText();
            } else if (this.bsType == 0 && this.pageData != null && "1".equals(this.shortFlag)) {
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxOddQuantity());
                } else {
                    this.availableQuantity = String.valueOf(this.pageData.getMaxQuantity());
                }
                updateAvailableQtyText();
            } else if (this.pageData != null && this.priceInput != null && (!StringUtil.isEmpty(this.priceInput.getText().toString())) && this.pageData.getAf() != null && this.pageData.getCash() != null && this.pageData.getBuyingPower() != null) {
                Double availableFunds = Double.parseDouble(this.pageData.getAf());
                Double canUseFunds = Double.parseDouble(this.pageData.getCash());
                Double buyingPower = Double.parseDouble(this.pageData.getBuyingPower());
                Double afValue = Double.parseDouble(this.priceInput.getText().toString());
                // Usable cash is the smaller of af and cash. Any positive frozen amount is taken
                // off it, and frozenBuyingPower is taken off buying power under the same
                // frozenCash test.
                Double availableFundsReal = Double.valueOf(availableFunds < canUseFunds ? availableFunds : canUseFunds);
                Double availableFundsFreeze = Double.valueOf(this.frozenCash > 0.0d ? availableFundsReal - this.frozenCash : availableFundsReal);
                Double realBuyingPower = Double.valueOf(this.frozenCash > 0.0d ? buyingPower - this.frozenBuyingPower : buyingPower);
                // The int cast truncates toward zero. Example: 10000 / 3.2 = 3125 shares. A
                // negative remainder gives a negative count, and the clamps below turn it into 0.
                int availableQuantity = (int) (availableFundsFreeze / afValue);
                int availableQuantity2 = (int) (realBuyingPower / afValue);
                if (availableQuantity <= 0) {
                    availableQuantity = 0;
                }
                if (availableQuantity2 <= 0) {
                    availableQuantity2 = 0;
                }
                // For odd-lot orders a result of a full lot or more is capped at lots - 1.
                // Example: lots 500 and 3125 affordable gives "499".
                if ("3".equals(this.businessType)) {
                    this.availableQuantity = String.valueOf(availableQuantity);
                    this.availableLots = String.valueOf(availableQuantity2);
                    if (availableQuantity >= Integer.parseInt(this.pageData.getLots())) {
                        this.availableQuantity = String.valueOf(Integer.parseInt(this.pageData.getLots()) - 1);
                    }
                    if (availableQuantity2 >= Integer.parseInt(this.pageData.getLots())) {
                        this.availableLots = String.valueOf(Integer.parseInt(this.pageData.getLots()) - 1);
                    }
                } else {
                    int lotSize = Integer.parseInt(this.pageData.getLots());
                    // Board-lot orders round down to a whole multiple of the lot size, and less
                    // than one lot becomes 0. Example: 3125 with lots 500 gives 3125 - 125 = 3000.
                    int availableQuantity3 = availableQuantity >= lotSize ? availableQuantity - (availableQuantity % lotSize) : 0;
                    int availableQuantity4 = availableQuantity2 >= lotSize ? availableQuantity2 - (availableQuantity2 % lotSize) : 0;
                    // A price typed exactly as "0" forces both counts to "0". Other zero spellings
                    // such as "0.0" are not caught here.
                    if ("0".equals(this.priceInput.getText().toString())) {
                        this.availableQuantity = "0";
                        this.availableLots = "0";
                    } else {
                        this.availableQuantity = String.valueOf(availableQuantity3);
                        this.availableLots = String.valueOf(availableQuantity4);
                    }
                }
                // The frozen amounts are used for one calculation only. After data has been shown
                // they are reset to 0 and the flag is cleared, so the next pass uses the full
                // funds.
                if (hasShownData) {
                    this.frozenCash = 0.0;
                    this.frozenBuyingPower = 0.0;
                    this.hasShownData = false;
                    updateAvailableQtyText();
                } else {
                    updateStopProfitValues();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getStopLossTrigPriceStep() {
        return lossStep.addtionalStopLossTrigPriceStep;
    }

    private void onTradeTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_limit_price_type:
                tradeViewModel.getTradeTypeState().setValue(YlTradeViewModel.TradeType.LimitPrice);
                break;
            case R.id.rb_order_market_price_type:
                tradeViewModel.getTradeTypeState().setValue(YlTradeViewModel.TradeType.MarketPrice);
                break;
            default:
                break;
        }

    }

    /**
     * Swaps the price box between the typed price and the trade-type text as focus moves.
     * hasPendingUpdate makes each swap happen once per focus change, so repeated callbacks do not
     * overwrite the saved price.
     */
    private void onInputFocusChanged(boolean hasFocus) {
        if (hasFocus && this.hasPendingUpdate) {
            this.hasPendingUpdate = false;
            // A saved value of "0" is the default and means nothing was typed, so the box is left
            // as it is.
            if (!"0".equals(this.defaultOrderValue)) {
                priceInput.setText(this.defaultOrderValue);
            }
        } else if (!hasFocus && !this.hasPendingUpdate) {
            this.hasPendingUpdate = true;
            // On losing focus the typed price is stored in defaultOrderValue before
            // checkedTradeType() text replaces it. An empty box is not stored, so the earlier
            // value survives.
            if (!StringUtil.isEmpty(priceInput.getText().toString())) {
                this.defaultOrderValue = priceInput.getText().toString();
                priceInput.setText(checkedTradeType());
            }
        }
    }

    private String availableLots;
    /**
     * In an additional condition order the normal order panels, header and bottom bar are hidden,
     * and only the main-order and additional layouts stay visible.
     */
    private void updateViewsForOrderType(YlTradeViewModel.OrderType orderType) {
        if (orderType == YlTradeViewModel.OrderType.AdditionalConditionOrder) {
            initAdditionalOrderViews();
            additionalOrderLayout.setVisibility(View.VISIBLE);
            mainOrderBinding.getRoot().setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            if (this.pageData != null && !StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                warningText.setVisibility(View.GONE);
                warningText.setText(this.pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            normalOrderView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            llOrderPanel.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            if (!"1".equalsIgnoreCase(shortFlag)) {
                llOrderPanel.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            if (this.pageData != null && !StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                warningText.setVisibility(View.GONE);
                warningText.setText(this.pageData.getPrepostwarning());
            } else {
                warningText.setVisibility(View.GONE);
            }
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            headerLayout.setVisibility(View.GONE);
            llTypeGroup.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            if (additionalOrderView != null) {
                additionalOrderView.setVisibility(View.GONE);
            }
            if (conditionTipLayout != null) {
                conditionTipLayout.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the radio button's space in the layout when
            // shortFlag is not "1", so nearby views do not shift.
            if ("1".equals(shortFlag)) {
                modeRadioButton.setVisibility(View.VISIBLE);
            } else {
                modeRadioButton.setVisibility(View.INVISIBLE);
            }

        } else {
            additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            if (normalOrderView != null) {
                normalOrderView.setVisibility(View.VISIBLE);
            }
            bottomBar.setVisibility(View.VISIBLE);
            modeRadioButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the panel to a sell (bsType 1) and publishes it to the view model before the layout
     * changes. The branches below then run in order: businessType "2", day-trade or margin mode
     * first, then "3" or "1", then "0", then special markets.
     */
    private void resetToNormalView() {
        this.bsType = 1;
        tradeViewModel.getSideState().setValue(this.bsType);
        bottomRowLayout.setVisibility(View.VISIBLE);
        holdingSellableLayout.setVisibility(View.GONE);
        this.headerLayout.setVisibility(View.VISIBLE);
        headerDivider.setVisibility(View.VISIBLE);
        this.bottomArea.setVisibility(View.VISIBLE);
        this.llOrderPanel.setVisibility(View.VISIBLE);
        // The arrow is only made visible here, never hidden, so an earlier state can remain in
        // day-trade or margin mode.
        if (!this.isFromDayTrade && !this.isMarginMode) {
            arrowIcon.setVisibility(View.VISIBLE);
        }
        if ("2".equals(this.businessType) || this.isFromDayTrade || this.isMarginMode) {
            this.headerLayout.setVisibility(View.GONE);
            this.headerDivider.setVisibility(View.GONE);
            this.bottomArea.setVisibility(View.GONE);
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.VISIBLE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.VISIBLE);
            }
            // When short selling, the order panel stays hidden in the condition layout.
            if ("1".equalsIgnoreCase(this.shortFlag)) {
                this.llOrderPanel.setVisibility(View.GONE);
            }
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
        } else if ("3".equals(this.businessType) || "1".equals(this.businessType)) {
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            // Odd-lot orders ("3") show the odd-lot warning and market orders ("1") the
            // market-order warning. Either is hidden when its text is empty, and left unchanged
            // when pageData is null.
            if ("3".equals(this.businessType) && this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getOddwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getOddwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            } else if ("1".equals(this.businessType) && this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getMktordwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getMktordwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            }
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        } else if ("0".equals(this.businessType)) {
            this.additionalOrderLayout.setVisibility(View.GONE);
            mainOrderBinding.getRoot().setVisibility(View.GONE);
            this.priceLabel.setText("价       格");
            this.headerLayout.setVisibility(View.VISIBLE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            if (this.pageData != null) {
                if (!StringUtil.isEmpty(this.pageData.getPrepostwarning())) {
                    this.warningText.setVisibility(View.VISIBLE);
                    this.warningText.setText(this.pageData.getPrepostwarning());
                } else {
                    this.warningText.setVisibility(View.GONE);
                }
            }
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        } else if (isSpecialMarket()) {
            this.headerLayout.setVisibility(View.GONE);
            this.headerDivider.setVisibility(View.GONE);
            this.bottomArea.setVisibility(View.GONE);
            this.llOrderPanel.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.llTypeGroup.setVisibility(View.GONE);
            this.divider2.setVisibility(View.GONE);
            this.warningText.setVisibility(View.GONE);
            if (this.additionalOrderView != null) {
                this.additionalOrderView.setVisibility(View.GONE);
            }
            if (this.conditionTipLayout != null) {
                this.conditionTipLayout.setVisibility(View.GONE);
            }
        }
        // The bottom rows depend on shortFlag. "1" shows the short-sell bar, fee rate and short
        // position, and anything else shows the ordinary holding row.
        if (this.pageData != null) {
            if ("1".equals(this.shortFlag)) {
                this.bottomBar2.setVisibility(View.VISIBLE);
                bottomRowLayout.setVisibility(View.GONE);
                this.borrowHintText.setText("(正在进行沽空操作)");
                if (!StringUtil.isEmpty(this.pageData.getFeeRateTitle())&& !StringUtil.isEmpty(this.pageData.getFeeRateValue())) {
                    this.cashLabelText.setText(this.pageData.getFeeRateTitle() + "：");
                    this.cashAvailableText.setText(this.pageData.getFeeRateValue());
                }
                // The sellable label is shown when availableQuantity is set, but the shown figure
                // is availableLots. The two are filled together in calcMaxQuantity.
                if (!StringUtil.isEmpty(this.availableQuantity)) {
                    marginLabelText.setVisibility(View.VISIBLE);
                    marginAvailableText.setVisibility(View.VISIBLE);
                    this.marginLabelText.setText("可沽空：");
                    this.marginAvailableText.setText("" + this.availableLots);
                }else{
                    marginLabelText.setVisibility(View.GONE);
                    marginAvailableText.setVisibility(View.GONE);
                }
                // A short position of "0" or empty hides the holding row and clears its text.
                if (!StringUtil.isEmpty(this.pageData.getQty()) && !"0".equals(this.pageData.getQty())) {
                    holdingSellableLayout.setVisibility(View.VISIBLE);
                    this.ownedQtyText.setText("沽空持仓：" + this.pageData.getQty());
                } else {
                    holdingSellableLayout.setVisibility(View.GONE);
                    this.ownedQtyText.setText("");
                }
            } else {
                bottomRowLayout.setVisibility(View.VISIBLE);
                this.bottomBar2.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(this.availableQuantity)) {
                    this.holdingSellableLabel.setText("持仓可卖：");
                    this.holdingSellableValue.setText(this.availableQuantity);
                }
                this.holdingSellableHint.setVisibility(View.GONE);
                this.ownedQtyText.setVisibility(View.GONE);
                holdingSellableLayout.setVisibility(View.GONE);
            }
        }
        // The buttons and ratio selectors go back to their unselected look, and the lot text is
        // refreshed, whatever branch ran above.
        addButton.setBackgroundResource(R.drawable.trade_corner_round_white_bg);
        this.btnReset.setBackgroundResource(R.drawable.trade_corner_round_white_bg);
        resetRatioButtons(false);
        refreshLotsText();
    }

}
