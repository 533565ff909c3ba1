package com.priroren.stock.fragment.trade.detail_trade;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoView;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,SocketCallback {
    String accountCode;
    private boolean isSubmitting;
    private TextView closeButton;
    private ImageView helpIcon;
    private ForeignBuyPageData pageData;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private DetailFiveData detailFiveData;
    private LinearLayout conditionContainer;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private int conditionType;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private int expireType;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private int positionMode;
    private ImageView expandArrow;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private int stopMode;
    private View attachedOrderView;
    private int checkedTradeType;
    private YlTradeViewModel tradeViewModel;
    private View additionalOrderView;
    private TradeKeyboardEditText addPriceInput;
    private TextView conditionTypeLabel;
    private TradeKeyboardEditText addQuantityInput;
    private LinearLayout buyLayout;
    private LinearLayout llNumRow;
    private LinearLayout container;
    private CustomGroup conditionGroup;
    private LinearLayout llNumLimitRow;
    private int orderTypeFlag;
    private TradeKeyboardEditText conditionPriceInput;
    private int addOrderMode;
    protected SystemBasicSubActivity hostActivity;
    private TradeKeyboardEditText orderPriceEdit;
    private boolean isLoaded;
    private TradeKeyboardEditText quantityEdit;
    private TextView quantityTitle;
    private String innerCode;
    private String marketCode;
    private String stockCode;
    private boolean dialogShown;
    private TextView tipsText;
    private String fundAccount;
    private TextView statusText;
    private TextView formattedAmount;
    private View divider;
    private TradeKeyboardEditText priceInput;
    private String availableQty;
    private TextView extraInfoText;
    private TradeKeyboardEditText amountInput;
    private String availableLabel;
    private TextView stockNameText;
    private Button btnBuy;
    private TextView extraLabel;
    private TextView priceHintText;
    private Button actionButton;
    private ImageView arrowIcon;
    private Button btnSubmit;
    private String orderNo;
    private TextView quantityHintText;
    private Button btnCancel;
    private String accountNo;
    private Button addButton;
    private String addPriceText;
    private OnConditionChangeListener conditionListener;
    private RadioGroup pricingRadioGroup;
    private Button btnReset;
    private String addQuantityText;
    private RadioButton buyRadio;
    private Group stopPriceViews;
    private String conditionId;
    private String quantityText;
    private TradeKeyboardEditText stopLossInput;
    private TextView backButton;
    private RadioButton sellRadio;
    private String currentExchange;
    private TradeKeyboardEditText cashInput;
    private String numEditValue;
    private Group stopQuantityViews;
    private OrderPanelHelper buyWatcher;
    private OrderPanelHelper orderPanelHelper;
    private OrderPanelHelper sellAllWatcher;
    private OrderPanelHelper addWatcher;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class );
    private String shortFlag = "";
    private int bsType = -1;
    private int borrowFlag = 0;
    private String defaultOrderValue = "0";
    private boolean hasPendingUpdate = false;
    private boolean isConditionEnabled = false;
    private String defaultFlag = "0";
    private String defaultAskFlag = "0";
    private int lifeType = 1;
    private int selectedTypeIndex = 0;
    private int decimalDigits = 2;
    private ActivityRequestContext requestContext;
    public boolean visibleToUser;
    private String bidPrice;
    private String askPrice;
    private String availableQuantity;
    private String availableLots;
    private Double frozenCash;
    private Double frozenBuyingPower;
    private boolean isFirstLoad;
    private String businessType;
    private boolean isMarginMode;
    private boolean isFromDayTrade;
    @LayoutRes int layoutRes;
    double amount;
    private TradeDetailLossStep lossStep;
    private TextWatcher priceWatcher;
    private TextWatcher priceWatcherAlt;

    public interface OnConditionChangeListener {
        void onConditionChanged(String code, String market, String innerCode, int bsType);
    }

    private void updateAddOrderVisibility() {
        // Visibility changes only for expire type 0. For any other type the group keeps its
        // current state.
        if (expireType == 0) {
            if (positionMode == 0) {
                conditionGroup.setVisibility(View.VISIBLE);
            } else if (1 == positionMode) {
                conditionGroup.setVisibility(View.GONE);
            }
        }
    }

    private void reloadContent() {
        try {
            if (this.conditionListener != null) {
                // Listeners hear about the stock and direction before the panel is rebuilt.
                this.conditionListener.onConditionChanged(this.stockCode,this.marketCode,this.innerCode,this.bsType);
            }
            if (this.priceHintText != null) {
                this.priceHintText.setText(null);
            }
            if (this.quantityHintText != null) {
                this.quantityHintText.setText(null);
            }
            // The order matters here. The new layout replaces any existing child, then page data
            // is dropped and state is reset before views are rebuilt. Listeners are attached last,
            // so they only ever bind to the fresh views.
            View view = LayoutInflater.from(this.baseActivity).inflate(this.layoutRes, this.scrollView, false);
            if (this.nestedScrollView.getChildCount() > 0) {
                this.nestedScrollView.removeAllViews();
            }
            this.nestedScrollView.addView(view);
            this.nestedScrollView.setFillViewport(true);
            this.nestedScrollView.setBackgroundResource(R.color.trade_head_bg);
            this.pageData = null;
            this.resetState();
            // Any failure while rebuilding is caught and printed, so the panel may stay partly
            // built.
            this.initView();
            this.setupSelectionListeners();
            this.bindListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验订单及附加单的输入，不通过时返回 true
     */
    private boolean checkOrderValid() {
        // The check returns true when the order must not be sent. With no page data or no stock
        // code it always blocks, before any input is read.
        if (pageData == null || StringUtil.isEmpty(stockCode)) {
            return true;
        }
        // Attached orders are only checked for business types 0 and 1, and only when an
        // attached-order mode is chosen and its view exists. Type 0 reads the typed price and type
        // 1 reads the selected quote.
        if (("0".equals(businessType) || "1".equals(businessType)) && addOrderMode != 0 && attachedOrderView != null) {
            String tmpprice = null;
            if ("0".equals(businessType)){
                //手动输入的价格
                tmpprice = this.priceInput.getText().toString();
            }else if ("1".equals(businessType)){
                //选中的报价
                tmpprice = getCheckedPrice();
            }
            if (StringUtil.isEmpty(tmpprice)) {
                ToastTool.showToast("订单填写不完整");
                return true;
            }
            this.orderNo = this.addPriceInput.getText().toString();
            this.accountNo = this.amountInput.getText().toString();
            this.addPriceText = this.addQuantityInput.getText().toString();
            this.addQuantityText = this.amountInput.getText().toString();
            // Modes 1, 2 and 3 pick which attached legs are checked. Mode 1 checks the leg flagged
            // true, mode 2 the leg flagged false, and mode 3 needs both to pass. An empty field in
            // any leg the mode needs blocks with a toast before anything is parsed.
            if (1 == addOrderMode) {
                if (StringUtil.isEmpty(orderNo) || StringUtil.isEmpty(accountNo)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                if ((validateAdditionalOrder(Integer.parseInt(accountNo), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(this.orderNo), Double.parseDouble(tmpprice), true))) {
                    return true;

                }
            } else if (2 == addOrderMode) {
                if (StringUtil.isEmpty(this.addPriceText) || StringUtil.isEmpty(this.addQuantityText)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                if ((validateAdditionalOrder(Integer.parseInt(this.addQuantityText), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(tmpprice), Double.parseDouble(this.addPriceText), false))) {
                    return true;
                }
            } else if (3 == addOrderMode) {
                if (StringUtil.isEmpty(orderNo) || StringUtil.isEmpty(accountNo)
                        || StringUtil.isEmpty(this.addPriceText) || StringUtil.isEmpty(this.addQuantityText)) {
                    ToastTool.showToast("附加单填写不完整");
                    return true;
                }
                // With ||, the second check runs only if the first passes, so at most one failure
                // is reported.
                if ((validateAdditionalOrder(Integer.parseInt(accountNo), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(orderNo), Double.parseDouble(tmpprice), true))
                        ||
                        (validateAdditionalOrder(Integer.parseInt(this.addQuantityText), Integer.parseInt(this.amountInput.getText().toString()), Double.parseDouble(tmpprice), Double.parseDouble(this.addPriceText), false))
                ) {
                    return true;
                }
            }
        } else if ("2".equals(businessType) || isFromDayTrade || this.isMarginMode) {
            this.addPriceText = "";
            this.addQuantityText = "";
            this.orderNo = this.priceInput.getText().toString();
            this.accountNo = this.amountInput.getText().toString();
            if (StringUtil.isEmpty(this.orderNo) || StringUtil.isEmpty(this.accountNo) || "0".equals(this.orderNo) || "0".equals(this.accountNo)) {
                ToastTool.showToast("订单数据有误");
                return true;
            }
        }
        return false;
    }

    private void fillAllPositionNum(View additionalOrderView) {
        // A null result from the service leaves the field as it is. Otherwise the cursor goes to
        // the end of the new text. The half, third and quarter variants follow the same pattern.
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.All,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopProfitPrices(String price) {
        // The false step fills the decrease label and the true step fills the increase label. The
        // same pairing is used in every stop-price update below.
        lossStep._addtionalStopProfitPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitPriceStep = getPriceStep(price, marketCode, true);
        stopProfitBinding.tvStopProfitReducePricePer.setText(lossStep._addtionalStopProfitPriceStep);
        stopProfitBinding.tvStopProfitAddPricePer.setText(lossStep.addtionalStopProfitPriceStep);
    }

    /**
     * This puts every per-order field back to its start value. The trade type in the view model is
     * set to "0" to match businessType. A new loss-step holder replaces the old one so step texts
     * from the previous stock are not reused.
     */
    private void resetState() {
        this.shortFlag = "";
        this.borrowFlag = 0;
        additionalOrderView =null;
        conditionType = 0;
        expireType = 0;
        positionMode = 0;
        stopMode = 0;
        checkedTradeType = 0;
        defaultOrderValue = "0";
        hasPendingUpdate = false;
        businessType="0";
        tradeViewModel.setTradeType("0");
        orderTypeFlag = 0;
        addOrderMode = 0;
        isConditionEnabled = false;
        dialogShown = false;
        fundAccount = "";
        availableQty = "";
        availableLabel = "";
        defaultFlag = "0";
        defaultAskFlag = "0";
        orderNo= "";
        accountNo = "";
        addPriceText = "";
        addQuantityText = "";
        lifeType = 1;
        conditionId = "";
        quantityText = "";
        selectedTypeIndex = 0;
        currentExchange = "";
        numEditValue = "";
        decimalDigits = 2;
        isSubmitting=false;
        requestContext=null;
        detailFiveData = null;
        bidPrice="";
        askPrice="";
        // Available counts start as "0", not empty. The ratio fill then yields 0 instead of
        // returning early.
        availableQuantity="0";
        availableLots="0";
        frozenBuyingPower=frozenCash=0.0;
        attachedOrderView = null;
        isFirstLoad=true;
        isLoaded=false;
        lossStep = new TradeDetailLossStep();
    }

    private void onConditionTypeChecked(RadioGroup group, int checkedId) {
        final int selectedId = group.getCheckedRadioButtonId();
        if (R.id.take_profit == selectedId) {
            conditionType = 0;
        }else if (R.id.stop_loss == selectedId) {
            conditionType = 1;
        }
        updateConditionVisibility();
    }

    private void updateShortSellVisibility(Boolean isShortSell) {
        conditionOrderBinding.llBuy.setVisibility(isShortSell.booleanValue() ? View.GONE : View.VISIBLE);
        conditionOrderBinding.llShortSell.setVisibility(isShortSell.booleanValue() ? View.VISIBLE : View.GONE);
    }

    private void updateStopProfitTrigPrices(String price) {
        lossStep._addtionalStopProfitTrigPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitTrigPriceStep = getPriceStep(price, marketCode, true);
        stopProfitBinding.tvStopProfitTrigReducePer.setText(lossStep._addtionalStopProfitTrigPriceStep);
        stopProfitBinding.tvStopProfitTrigAddPer.setText(lossStep.addtionalStopProfitTrigPriceStep);
    }

    private void refreshIfVisible() {
        // Nothing loads while the account-open check returns true. Otherwise the fragment loads
        // only if it is visible to the user.
        if (checkAccountOpenStatus()) {
            return;
        }
        if (this.visibleToUser){
            this.loadContent();
        }
    }

    private void onPriceTypeChecked(RadioGroup group, int checkedId) {
        final int selectedId = group.getCheckedRadioButtonId();
        if (R.id.range == selectedId) {
            expireType = 0;
        } else if (R.id.single == selectedId) {
            expireType = 1;
        }
        updateExpireHint();
    }

    // 按可用数量的 1/ratio 填入数量
    private void applyQuantityRatio(int ratio) {
        if (this.isRestrictedMode()) {
            applyRatioToEditQuantity(ratio);
        } else {
            applyRatioToQuantity(ratio);
        }
    }

    private void fillHalfPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perTwo,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopLossPrices(String price) {
        lossStep._addtionalStopLossPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopLossPriceStep = getPriceStep(price, marketCode, true);
        stopLossBinding.tvStopLossReducePer.setText(lossStep._addtionalStopLossPriceStep);
        stopLossBinding.tvStopLossAddPricePer.setText(lossStep.addtionalStopLossPriceStep);
    }

    private void applyRatioToEditQuantity(int ratio) {
        if (pageData == null) {
            return;
        }
        try {
            String tmpAvbQty = this.availableQuantity.replace("股", "");
            String tmpAvbLotes = "";
            // Lots are read only for a buy that is not short, or a sell with the short flag set.
            // Otherwise the empty string makes the next step fall back to the share count.
            if ((bsType == 0 && !"1".equals(shortFlag)) || (1 == bsType && "1".equals(shortFlag))) {
                tmpAvbLotes = this.availableLots.replace("股", "");
            }

            if (pageData == null || StringUtil.isEmpty(tmpAvbQty)) {
                return;
            }
            int qty = Integer.parseInt(tmpAvbQty);
            // The available count is divided by the ratio using integer division. Lot-based
            // availability is used for a plain buy or a short-flagged sell. Everything else uses
            // the share count. Example: 1050 available with ratio 2 gives 525.
            int totalQuantity = (((bsType == 0 && !"1".equals(shortFlag)) || (bsType == 1 && "1".equals(shortFlag))) && !StringUtil.isEmpty(tmpAvbLotes) && !StringUtil.isEmpty(tmpAvbLotes.replace("股", "")) ?
                    Integer.parseInt(tmpAvbLotes) : qty) / ratio;
            // Except for business type 3, the result is rounded down to a whole number of lots.
            // Example: 525 with a lot size of 100 gives 500. A sell outside HK and US with ratio 1
            // keeps the exact count, so a full position with an odd lot can still be sold.
            if (!"3".equals(businessType)) {
                if (bsType == 0) {
                    totalQuantity -= totalQuantity % Integer.parseInt(pageData.getLots());
                } else if (bsType == 1) {
                    int lots = Integer.parseInt(pageData.getLots());
                    if ("HK".equals(marketCode) || "US".equals(marketCode)) {
                        totalQuantity -= totalQuantity % lots;
                    } else {
                        if (ratio != 1) {
                            totalQuantity -= totalQuantity % lots;
                        }
                    }
                }
            }
            String tmpString = totalQuantity + "";
            // The quantity field is written only in restricted mode. The cursor then moves to the
            // end so further typing appends.
            if (isRestrictedMode()) {
                quantityEdit.setText(tmpString);
                if (!StringUtil.isEmpty(tmpString) && tmpString.length() >= 1) {
                    int editStart = quantityEdit.getText().toString().length();
                    quantityEdit.setSelection(editStart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPositionModeChecked(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        // Trader mode clears the price field. Invest mode fills it with the account code, and then
        // the condition group is shown or hidden to match.
        if (R.id.trader == selectedId) {
            positionMode = 0;
            orderPriceEdit.setText("");
        } else if (R.id.invest == selectedId) {
            positionMode = 1;
            orderPriceEdit.setText(accountCode);
        }
        updateAddOrderVisibility();
    }

    private void applyRatioToQuantity(int ratio) {
        String tmpString = "";
        if (pageData == null) {
            return;
        }
        try {
            String tmpAvbQty = this.availableQuantity.replace("股", "");
            String tmpAvbLotes = "";
            if ((bsType == 0 && !"1".equals(shortFlag)) || (1 == bsType && "1".equals(shortFlag))) {
                tmpAvbLotes = this.availableLots.replace("股", "");
            }

            // This runs in the same steps as the restricted-mode version, but writes into the
            // amount field instead.
            if (pageData != null && !StringUtil.isEmpty(tmpAvbQty)) {
                int qty = Integer.parseInt(tmpAvbQty);
                int totalQuantity = (((bsType == 0 && !"1".equals(shortFlag)) || (bsType == 1 && "1".equals(shortFlag))) && !StringUtil.isEmpty(tmpAvbLotes) && !StringUtil.isEmpty(tmpAvbLotes.replace("股", "")) ?
                        Integer.parseInt(tmpAvbLotes) : qty) / ratio;
                if (!"3".equals(businessType)) {
                    if (bsType == 0) {
                        totalQuantity -= totalQuantity % Integer.parseInt(pageData.getLots());
                    } else if (bsType == 1) {
                        int lots = Integer.parseInt(pageData.getLots());
                        if ("HK".equals(marketCode) || "US".equals(marketCode)) {
                            totalQuantity -= totalQuantity % lots;
                        } else {
                            if (ratio != 1) {
                                totalQuantity -= totalQuantity % lots;
                            }
                        }
                    }
                }
                String quantityString = totalQuantity + "";
                amountInput.setText(quantityString);
                if (!StringUtil.isEmpty(quantityString) && quantityString.length() >= 1) {
                    int editStart = amountInput.getText().toString().length();
                    amountInput.setSelection(editStart);
                }
            }
            // The ratio maps to a stored option key in reverse order. Ratio 1 maps to "4", 2 to
            // "3", 3 to "2" and 4 to "1". Any other ratio leaves the key as the bare prefix.
            if (1 == ratio) {
                tmpString = "4";
            } else if (2 == ratio) {
                tmpString = "3";
            } else if (3 == ratio) {
                tmpString = "2";
            } else if (4 == ratio) {
                tmpString = "1";
            }
            MarketKeyUtil.clearStoredValue(this.hostActivity, "tradepage_option" + tmpString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillThirdPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perThree,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopLossTrigPrices(String price) {
        lossStep._addtionalStopLossTrigPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopLossTrigPriceStep = getPriceStep(price, marketCode, true);
        stopLossBinding.tvStopLossTrigReducePer.setText(lossStep._addtionalStopLossTrigPriceStep);
        stopLossBinding.tvStopLossTrigAddPricePer.setText(lossStep.addtionalStopLossTrigPriceStep);
    }

    private void refreshBrokerInfoView() {
        try {
            CheckedBrokerInfoView infoView = this.baseActivity.findViewById(R.id.checked_broker_info_layout);
            // Only-own-security mode is on for every market type except 1. If the view cannot be
            // found, nothing changes.
            infoView.setIsOnlyYingLuSecurity(1 != StockMarketUtil.getMarketType(marketCode));
        } catch (Exception e) {
        }
    }

    private void onStopModeChecked(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        if (R.id.stop_price == selectedId) {
            stopMode = 0;
        } else if (R.id.stop_quantity == selectedId) {
            stopMode = 1;
        }
        // Only one of the price and quantity groups is visible at a time. Both inputs are cleared
        // on every switch so a value typed for the other mode is not kept.
        if (stopMode == 0) {
            stopPriceViews.setVisibility(View.VISIBLE);
            stopQuantityViews.setVisibility(View.GONE);
        } else if (1 == stopMode) {
            stopPriceViews.setVisibility(View.GONE);
            stopQuantityViews.setVisibility(View.VISIBLE);
        }
        stopLossInput.setText("");
        cashInput.setText("");
    }

    private void fillQuarterPositionNum(View additionalOrderView) {
        String ret=tradeService.calcRatioQuantity(YlTradeService.PositionRatio.perFour,bsType,tradeViewModel.getQuantity(),marketCode,tradeViewModel.getCanBuyNumByLoanLiveData().getValue());
        if(ret==null) return;
        mainOrderBinding.etAdditionalOrderNum.setText(ret);
        tradeService.moveCursorToEnd(mainOrderBinding.etAdditionalOrderNum);
    }

    private void updateStopProfitDisplay(String price) {
        lossStep._addtionalStopProfitPriceStep = getPriceStep(price, marketCode, false);
        lossStep.addtionalStopProfitPriceStep = getPriceStep(price, marketCode, true);
        stopProfitLossBinding.tvStopProfitReducePer.setText(lossStep._addtionalStopProfitPriceStep);
        stopProfitLossBinding.tvStopProfitAddPricePer.setText(lossStep.addtionalStopProfitPriceStep);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        buyLayout.setOnLongClickListener(this);
        buyLayout.setOnTouchListener(this);
        // Four helpers share the same price and amount inputs. The boolean differs between them,
        // and two of them also update the title and formatted amount views.
        buyWatcher = new OrderPanelHelper(priceInput, amountInput, false);
        llNumRow.setOnClickListener(this);
        llNumRow.setOnLongClickListener(this);
        llNumRow.setOnTouchListener(this);
        orderPanelHelper = new OrderPanelHelper(priceInput, amountInput, true);
        container.setOnClickListener(this);
        container.setOnLongClickListener(this);
        container.setOnTouchListener(this);
        sellAllWatcher = new OrderPanelHelper(priceInput, amountInput, false);
        sellAllWatcher.setDisplayViews(quantityTitle, formattedAmount);
        llNumLimitRow.setOnClickListener(this);
        llNumLimitRow.setOnLongClickListener(this);
        llNumLimitRow.setOnTouchListener(this);
        addWatcher = new OrderPanelHelper(priceInput, amountInput, true);
        addWatcher.setDisplayViews(quantityTitle, formattedAmount);
        btnBuy.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Day-trade and margin orders cannot change the stock, so the name and arrow get no click
        // handler.
        if (!isFromDayTrade && !isMarginMode) {
            stockNameText.setOnClickListener(this);
            arrowIcon.setOnClickListener(this);
        }
        priceInput.addTextChangedListener(this.priceWatcher);
        amountInput.addTextChangedListener(this.priceWatcherAlt);
        // Choosing a quick-fill option passes its position straight in as the divisor ratio.
        amountInput.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                applyQuantityRatio(position);
            }
        });
        expandArrow.setOnClickListener(this);
        conditionContainer.setOnClickListener(this);
        addButton.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }
}
