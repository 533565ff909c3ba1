package com.priroren.stock.fragment.trade.detail_trade;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {

    public static final String TAG = TradeDetailCommonFragment.class.getName();

    private TradeKeyboardEditText quantityInput;
    private TradeKeyboardEditText orderPriceEdit;
    private TradeKeyboardEditText quantityEdit;
    private TradeKeyboardEditText stopLossInput;
    private TradeKeyboardEditText priceSpreadInput;
    private TradeKeyboardEditText cashInput;
    private YlTradeService tradeService = IocJavaBridge.getService(YlTradeService.class);
    private String businessType;
    private String stockCode;
    private String currencyCode;
    private String shortFlag = "";
    private boolean hasLoadedCondition;
    String currentExchange;
    private ForeignBuyPageData pageData;
    private TradeDetailLossStep lossStep;
    private YlTradeViewModel tradeViewModel;
    private int bsType = -1;
    private int selectedTypeIndex = 0;
    private boolean isMarginMode;
    private boolean isFromDayTrade;
    private ConditionRecordDetailYLBean.DataBean conditionRecord;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private View additionalOrderView;
    private TextView quantityAddStepText;
    private View trackAddView;
    private TextView errorText;
    private RadioButton sellRadio;
    private RadioButton conditionRadioButton;
    protected SystemBasicSubActivity hostActivity;
    private CustomGroup customGroup;
    private ImageView helpIcon3;
    private ImageView helpIcon2;
    private LinearLayout container;
    private View divider;
    private TextView bottomTipView;
    private Group rateGroup;
    private RadioGroup channelRadioGroup;
    private RadioGroup pricingRadioGroup;
    private ConstraintLayout trackContainer;
    private View quantityAddView;
    private View trackMinusView;
    private ConstraintLayout conditionContainer2;
    private RadioGroup orderTypeGroup;
    private Group conditionGroup;
    private CustomGroup quantityGroup;
    private TextView quantityMinusStepText;
    private RadioGroup quantityRadioGroup;
    private RadioGroup conditionTypeGroup;
    private TextView conditionTypeLabel;
    private Button actionButton;
    private View rootView;
    private RadioGroup directionRadioGroup;
    private TextView warningText;
    private Button btnBuy;
    private Button btnSubmit;
    private TextView priceDiffStepText;
    private TextView feeValue;
    private TextView orderAddStepText;
    private TextView hintText2;
    private TextView orderMinusStepText;
    private TextView expandTitleText;
    private View triggerMinusView;
    private TextView triggerMinusStepText;
    private TextView commissionText;
    private View quantityMinusView;
    private View bottomDivider;
    private ImageView minusButtonImage;
    private View bottomDivider2;
    private View orderMinusView;
    private View rateAddView;
    private TextView rateAddStepText;
    private Button btnCancel;
    private ImageView addButtonImage;
    private RadioGroup durationRadioGroup;

    private ForeignStepAdjuster mainOrderSelector;
    private ForeignStepAdjuster triggerAddStepper;
    private ForeignStepAdjuster orderMinusWatcher;
    private ForeignStepAdjuster orderAddWatcher;
    private ForeignStepAdjuster percentMinusWatcher;
    private ForeignStepAdjuster percentAddWatcher;
    private ForeignStepAdjuster orderPriceStepper;
    private ForeignStepAdjuster trackAddStepper;
    private ForeignStepAdjuster rateMinusStepper;
    private ForeignStepAdjuster rateAddStepper;

    private String getAdditionalStopLossTriggerStep() {
        return lossStep.addtionalStopLossTrigPriceStep;
    }

    private String getStopLossTriggerStepRaw() {
        return lossStep._addtionalStopLossTrigPriceStep;
    }

    private String getAdditionalStopProfitStep() {
        return lossStep._addtionalStopProfitPriceStep;
    }

    private String getAdditionalStopProfitPriceStep() {
        return lossStep.addtionalStopProfitPriceStep;
    }

    private void initAdditionalOrderViews() {
        // Any exception thrown while building or filling these views is only printed, so the panel
        // may be left half set up without further notice.
        try {
            // The stub is inflated and its listeners are bound only once; later calls skip to
            // refreshing the step labels and visibility below.
            if (additionalOrderView == null) {
                ViewStub expandableViewStub = rootView.findViewById(R.id.iMain4);
                View inflatedView = expandableViewStub.inflate();
                additionalOrderView = inflatedView.findViewById(R.id.iMain4);
                conditionTypeGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgConditionType);
                conditionTypeLabel = (TextView) additionalOrderView.findViewById(R.id.tvConditionTitle);
                conditionRadioButton = (RadioButton) additionalOrderView.findViewById(R.id.radioConditionQuantity);
                minusButtonImage = (ImageView) additionalOrderView.findViewById(R.id.ivConditionPriceMinus);
                conditionContainer2 = (ConstraintLayout) additionalOrderView.findViewById(R.id.constraintLayout8);
                orderTypeGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgPositionType);
                quantityGroup = (CustomGroup) additionalOrderView.findViewById(R.id.customGroup);
                quantityInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etPositionQuantity);
                orderPriceEdit = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.orderPriceEdit);
                quantityEdit = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.edTriggerPrice);
                triggerMinusView = additionalOrderView.findViewById(R.id.diverder);
                triggerMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityMinusValue);
                bottomDivider = additionalOrderView.findViewById(R.id.diverder2);
                commissionText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityPlusValue);
                orderMinusView = additionalOrderView.findViewById(R.id.diverder3);
                orderMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityMinusStep);
                divider = additionalOrderView.findViewById(R.id.diverder4);
                orderAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvPositionQuantityPlusStep);
                quantityMinusView = additionalOrderView.findViewById(R.id.diverder5);
                quantityMinusStepText = (TextView) additionalOrderView.findViewById(R.id.tvBuyMinusStep);
                quantityAddView = additionalOrderView.findViewById(R.id.diverder6);
                quantityAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvBuyPlusStep);
                trackContainer = (ConstraintLayout) additionalOrderView.findViewById(R.id.constraintLayout);
                pricingRadioGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgPriceType);
                channelRadioGroup = (RadioGroup) additionalOrderView.findViewById(R.id.rgChannelType);
                priceDiffStepText = (TextView) additionalOrderView.findViewById(R.id.tvPriceDiffMinusStep);
                customGroup = (CustomGroup) additionalOrderView.findViewById(R.id.customGroup2);
                stopLossInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etStopPrice);
                addButtonImage = (ImageView) additionalOrderView.findViewById(R.id.ivConditionPricePlus);
                priceSpreadInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.etPriceDiff);
                helpIcon3 = (ImageView) additionalOrderView.findViewById(R.id.ivQuestion);
                conditionGroup = (Group) additionalOrderView.findViewById(R.id.group);
                rateGroup = (Group) additionalOrderView.findViewById(R.id.group2);
                cashInput = (TradeKeyboardEditText) additionalOrderView.findViewById(R.id.editRate);
                bottomDivider2 = additionalOrderView.findViewById(R.id.diverderX);
                hintText2 = (TextView) additionalOrderView.findViewById(R.id.tvPercentHint);
                rateAddView = additionalOrderView.findViewById(R.id.diverder9);
                rateAddStepText = (TextView) additionalOrderView.findViewById(R.id.tvMinusPercent);
                trackMinusView = additionalOrderView.findViewById(R.id.diverder10);
                trackAddView = additionalOrderView.findViewById(R.id.diverder11);
                bottomTipView = (TextView) additionalOrderView.findViewById(R.id.tvStopSpreadHint);
                feeValue = (TextView) additionalOrderView.findViewById(R.id.tvMinusSpread);
                minusButtonImage.setOnClickListener(this);
                addButtonImage.setOnClickListener(this);
                helpIcon3.setOnClickListener(this);
                triggerMinusView.setOnClickListener(this);
                triggerMinusView.setOnLongClickListener(this);
                triggerMinusView.setOnTouchListener(this);
                // Each stepper pair shares one input and its two step labels; the boolean picks
                // the direction, false for the minus button and true for the plus button.
                mainOrderSelector = new ForeignStepAdjuster(
                        quantityInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        triggerMinusStepText,
                        commissionText);
                bottomDivider.setOnClickListener(this);
                bottomDivider.setOnLongClickListener(this);
                bottomDivider.setOnTouchListener(this);
                triggerAddStepper = new ForeignStepAdjuster(
                        quantityInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        triggerMinusStepText,
                        commissionText
                );
                orderMinusView.setOnClickListener(this);
                orderMinusView.setOnLongClickListener(this);
                orderMinusView.setOnTouchListener(this);
                orderMinusWatcher = new ForeignStepAdjuster(
                        orderPriceEdit,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        orderMinusStepText,
                        orderAddStepText);
                divider.setOnClickListener(this);
                divider.setOnLongClickListener(this);
                divider.setOnTouchListener(this);
                orderAddWatcher = new ForeignStepAdjuster(
                        orderPriceEdit,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        orderMinusStepText,
                        orderAddStepText
                );
                quantityMinusView.setOnClickListener(this);
                quantityMinusView.setOnLongClickListener(this);
                quantityMinusView.setOnTouchListener(this);
                // This pair works on the second input argument, quantityEdit, and leaves the first
                // one null.
                percentMinusWatcher = new ForeignStepAdjuster(
                        null,
                        quantityEdit,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        quantityMinusStepText,
                        quantityAddStepText);
                quantityAddView.setOnClickListener(this);
                quantityAddView.setOnLongClickListener(this);
                quantityAddView.setOnTouchListener(this);
                percentAddWatcher = new ForeignStepAdjuster(
                        null,
                        quantityEdit,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        quantityMinusStepText,
                        quantityAddStepText);
                trackMinusView.setOnClickListener(this);
                trackMinusView.setOnLongClickListener(this);
                trackMinusView.setOnTouchListener(this);
                orderPriceStepper = new ForeignStepAdjuster(
                        stopLossInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        bottomTipView,
                        feeValue);
                trackAddView.setOnClickListener(this);
                trackAddView.setOnLongClickListener(this);
                trackAddView.setOnTouchListener(this);
                trackAddStepper = new ForeignStepAdjuster(
                        stopLossInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        bottomTipView,
                        feeValue
                );
                bottomDivider2.setOnClickListener(this);
                bottomDivider2.setOnLongClickListener(this);
                bottomDivider2.setOnTouchListener(this);
                rateMinusStepper = new ForeignStepAdjuster(
                        cashInput,
                        null,
                        false,
                        pageData,
                        businessType,
                        lossStep,
                        hintText2,
                        rateAddStepText);
                rateAddView.setOnClickListener(this);
                rateAddView.setOnLongClickListener(this);
                rateAddView.setOnTouchListener(this);
                rateAddStepper = new ForeignStepAdjuster(
                        cashInput,
                        null,
                        true,
                        pageData,
                        businessType,
                        lossStep,
                        hintText2,
                        rateAddStepText
                );
                conditionTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onTradeTypeChecked2(group, checkedId));
                // This is checked after its listener is set, so onTradeTypeChecked2 runs once at
                // startup with the trigger-order type.
                conditionTypeGroup.check(R.id.rbTriggerOrder);
                orderTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onPositionModeChecked(group, checkedId));
                pricingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onStopModeChecked(group, checkedId));
                channelRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onChannelChecked(group, checkedId));
                quantityInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each change to a price field is run back through the step check. The two
                        // price inputs pass false as the last argument, while the quantity and
                        // stop-loss inputs pass true.
                        applyPriceStepToInput(quantityInput, true, false);
                    }
                });
                orderPriceEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPriceStepToInput(orderPriceEdit, true, false);
                    }
                });
                quantityEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPriceStepToInput(quantityEdit, true, true);
                    }
                });
                stopLossInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        applyPriceStepToInput(stopLossInput, true, true);
                    }
                });
                //百分比输入框输入判断要规范%,不能手动输入百分比
                cashInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Rewrites the percentage field so a '%' always follows the number and
                        // cannot be typed by hand; setText below fires this watcher again, and on
                        // that pass isChange stays false, so the recursion stops after one round.
                        String inputContent = s.toString();
                        String editContent = inputContent;
                        boolean isChange = false;
                        //判断开头第一个是否为小数点
                        if (editContent.indexOf(".") == 0) {
                            editContent = "0" + editContent;
                            isChange = true;
                        }
                        //检测是否包含百分比
                        if (!StockCommonUtils.isEmpty(editContent) && editContent.contains("%") && inputContent.length() == 1) {
                            editContent = "";
                            isChange = true;
                        } else if (!StockCommonUtils.isEmpty(inputContent) && inputContent.length() >= 1 && !editContent.contains("%")) {
                            //添加百分比
                            editContent = editContent + "%";
                            isChange = true;
                        }
                        //校验百分比是否在数字后面，避免百分比位置错乱
                        if (!StockCommonUtils.isEmpty(editContent) && editContent.indexOf("%") == editContent.length() - 2) {
                            editContent = editContent.substring(0, editContent.length() - 2);
                            isChange = true;
                        }

                        // Only non-empty input is rewritten, so clearing the field by hand leaves
                        // it empty and adds no '%'.
                        if (isChange && !StockCommonUtils.isEmpty(inputContent) && inputContent.length() >= 1) {
                            cashInput.setText(editContent);
                            // 设置光标的位置，如果有百分比符号，光标放于百分比符号之前
                            cashInput.setSelection(Math.max((cashInput.length() - 1), 0));
                        }
                    }
                });
            }
            // Step labels are reset from lossStep on every call, so a lossStep that has changed
            // since the first inflation shows up here.
            triggerMinusStepText.setText(lossStep.triggerPriceMinusLossStep);
            commissionText.setText(lossStep.triggerPriceAddLossStep);
            orderMinusStepText.setText(lossStep.orderPriceMinusLossStep);
            orderAddStepText.setText(lossStep.orderPriceAddLossStep);
            bottomTipView.setText(lossStep.tailAfterPriceMinusLossStep);
            feeValue.setText(lossStep.tailAfterPriceAddLossStep);
            if (pageData != null && !StockCommonUtils.isEmpty(pageData.getLots())) {
                // The lot size fills the quantity step labels only while they are empty, so a
                // value that is already set is kept.
                if (StockCommonUtils.isEmpty(quantityMinusStepText.getText().toString())) {
                    quantityMinusStepText.setText(pageData.getLots());
                }
                if (StockCommonUtils.isEmpty(quantityAddStepText.getText().toString())) {
                    quantityAddStepText.setText(pageData.getLots());
                }
            }
            additionalOrderView.setVisibility(View.VISIBLE);
            // The condition-quantity option shows only for bsType 0 with shortFlag "1", or bsType
            // 1 with any other shortFlag; in every other case it is hidden.
            if ((bsType == 0 && "1".equals(shortFlag)) || (1 == bsType && !"1".equals(shortFlag))) {
                conditionRadioButton.setVisibility(View.VISIBLE);
            } else {
                conditionRadioButton.setVisibility(View.GONE);
            }
            // An existing condition record is copied into the inputs only once. After that,
            // hasLoadedCondition keeps later calls from overwriting what the user has edited.
            if (conditionRecord != null && !hasLoadedCondition) {
                // With a record loaded, the type cannot be switched: the radio group is hidden and
                // a fixed label shows the type instead.
                conditionTypeGroup.setVisibility(View.GONE);
                conditionTypeLabel.setVisibility(View.VISIBLE);
                // A condition type of 1 fills the trailing stop fields. Any other value falls to
                // the fixed-trigger branch below.
                if (1 == conditionRecord.getConditionType()) {
                    conditionTypeGroup.check(R.id.radioConditionQuantity);
                    conditionTypeLabel.setText("跟踪止损");
                    // A track type of 1 means a percentage trail, filled into the percentage
                    // field; 0 means an amount trail. Other values leave the pricing choice as it
                    // was.
                    if (1 == conditionRecord.getTrackType()) {
                        pricingRadioGroup.check(R.id.rb_percentage);
                        cashInput.setText(conditionRecord.getTrackRate());
                        conditionGroup.setVisibility(View.GONE);
                        rateGroup.setVisibility(View.VISIBLE);
                    } else if (conditionRecord.getTrackType() == 0) {
                        pricingRadioGroup.check(R.id.rb_price);
                        stopLossInput.setText(conditionRecord.getTrackAmt());
                        conditionGroup.setVisibility(View.VISIBLE);
                        rateGroup.setVisibility(View.GONE);
                    }
                    // An order type of 1 is a market order, which has no price spread; 0 is a
                    // limit order and brings back the stored spread.
                    if (1 == conditionRecord.getOrderType()) {
                        channelRadioGroup.check(R.id.rb_market_order);
                        priceSpreadInput.setText("");
                    } else if (conditionRecord.getOrderType() == 0) {
                        channelRadioGroup.check(R.id.rb_limit_order);
                        priceSpreadInput.setText(conditionRecord.getTradePriceSpread());
                    }
                    quantityEdit.setText(conditionRecord.getQuantity());
                } else {
                    conditionTypeGroup.check(R.id.rbTriggerOrder);
                    conditionTypeLabel.setText("定点触发");
                    // In this branch any order type other than 1 is treated as a limit order and
                    // fills in the stored order price.
                    if (1 == conditionRecord.getOrderType()) {
                        orderTypeGroup.check(R.id.rgPositionType2);
                        orderPriceEdit.setText("");
                    } else {
                        orderTypeGroup.check(R.id.rgPositionType2_1);
                        orderPriceEdit.setText(conditionRecord.getOrderPrice());
                    }
                    // quantityInput holds the trigger price here, despite its name.
                    quantityInput.setText(conditionRecord.getTriggerPrice());
                    quantityEdit.setText(conditionRecord.getQuantity());
                }
                // An expiry type of 1 and 0 each select a radio button; other values leave
                // directionRadioGroup unchanged.
                if (1 == conditionRecord.getExpireTimeType()) {
                    directionRadioGroup.check(R.id.rgR1);
                } else if (conditionRecord.getExpireTimeType() == 0) {
                    directionRadioGroup.check(R.id.rbR1SpecifiedDate);
                }
                hasLoadedCondition = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three additional-order bindings show the same expiry message, so every one of them must
     * already be inflated before this is called.
     */
    private void setExpireTimeMessage(String str) {
        stopProfitLossBinding.tvExpireTimeMessage.setText(str);
        stopProfitBinding.tvExpireTimeMessage.setText(str);
        stopLossBinding.tvExpireTimeMessage.setText(str);
    }

    /**
     * 处理选择框逻辑
     */
    private void setupSelectionListeners() {
        // Runs before the listeners below are attached, so it does not trigger their callbacks.
        refreshIfVisible();

        // 设置选择监听器
        quantityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int checkedIndex = group.getCheckedRadioButtonId();
                // Selecting by cash sets index 0 and selecting by quantity sets index 1.
                // onInputFocusChanged receives true only for the cash option.
                if (R.id.rb_by_cash == checkedIndex) {
                    selectedTypeIndex = 0;
                    onInputFocusChanged(true);
                } else if (R.id.rb_by_quantity == checkedIndex) {
                    selectedTypeIndex = 1;
                    onInputFocusChanged(false);
                }

            }
        });

        // The initial side is checked before the listener is attached, so no reload is triggered
        // at startup.
        if (bsType == 0) {
            durationRadioGroup.check(R.id.rb_sell);
        } else if (1 == bsType) {
            durationRadioGroup.check(R.id.rb_buy);
        }

        durationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Side changes are ignored until a stock code is known; the radio button still
                // changes, but bsType and the view model keep their old values.
                if (StockCommonUtils.isEmpty(stockCode)) {
                    return;
                }
                int checkedIndex = group.getCheckedRadioButtonId();
                if (R.id.rb_sell == checkedIndex) {
                    bsType = 0;
                    tradeViewModel.getSideState().setSide(bsType);
                } else if (R.id.rb_buy == checkedIndex) {
                    bsType = 1;
                    tradeViewModel.getSideState().setSide(bsType);
                }
                reloadContent();
            }
        });

        // Day-trade and margin modes hide some views and refresh the rest before the help icon is
        // wired.
        if (isFromDayTrade || isMarginMode) {
            hideViewsForMode();
            refreshViews();
        }

        helpIcon2.setOnClickListener(this);
    }

    /**
     * The same step number is shown on both the add label and the reduce label.
     */
    private void setAddReduceNumPer(Integer num) {
        mainOrderBinding.tvAddNumPer.setText("" + num);
        mainOrderBinding.tvReduceNumPer.setText("" + num);
    }

    private void setAmountText(String currencyCode) {
        conditionOrderBinding.tvHkAmount.setText(currencyCode);
        conditionOrderBinding.tvUsAmount.setText(currencyCode);
    }

    /**
     * Exchange codes are mapped to market numbers: US→7, SZ→2, SH→1, HK→5. Unknown codes are
     * returned unchanged, and an empty code gives null.
     */
    private String mapMarketCode(String exchangeType) {
        if (StockCommonUtils.isEmpty(exchangeType)) return null;
        switch (exchangeType) {
            case "US":
                return "7";
            case "SZ":
                return "2";
            case "SH":
                return "1";
            case "HK":
                return "5";
            default:
                return exchangeType;
        }
    }

    /**
     * Each group is checked only when its selection differs, which avoids firing change listeners
     * again and looping through the LiveData. Expire-time values other than Today and Day30 change
     * nothing.
     */
    private void setEffectiveTime(YlTradeViewModel.ExpireTime expiredTime) {
        switch (expiredTime) {
            case Today:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_day2) {
                    stopLossBinding.rgEffectiveTime.check(R.id.rb_day2);
                }
                break;
            case Day30:
                if (stopProfitLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopProfitLossBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                if (stopProfitBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopProfitBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                if (stopLossBinding.rgEffectiveTime.getCheckedRadioButtonId() != R.id.rb_days30) {
                    stopLossBinding.rgEffectiveTime.check(R.id.rb_days30);
                }
                break;
        }
    }

    private void postMessageText(String message) {
        // The message is passed through the token encoder and then sent as view-data type 232.
        updateViewData(232, TokenJsonBuilder.encodeToken(message), TAG);
    }

    /**
     * 更新皮肤背景
     */
    private void updateSkinBackground() {
        // SKIN_MODE 1 picks the night button background; every other value picks the alternative
        // one.
        if (MyApplicationLike.SKIN_MODE == 1) {
            btnCancel.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            btnSubmit.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            actionButton.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
            btnBuy.setBackgroundResource(R.drawable.multiple_bg_yellow_night);
        } else {
            btnCancel.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            btnSubmit.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            actionButton.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
            btnBuy.setBackgroundResource(R.drawable.multiple_bg_yellow_night_1);
        }
    }

    private boolean isSpecialMarket() {
        return "4".equals(businessType);
    }

    private void showOrderTypePicker(View anchor) {
        tradeService.showOrderTypeDialog(
                anchor,
                stopProfitLossBinding.ivType,
                hostActivity.getWindow(),
                tradeViewModel.getAdditionalOrderTypeLiveData().getValue(),
                new JavaContinutation<YlTradeViewModel.AdditonalOrderType>() {
                    @Override
                    public void success(YlTradeViewModel.AdditonalOrderType additonalOrderType) {
                        // A null result from the dialog is ignored, so the current order type is
                        // kept.
                        if (additonalOrderType == null) return;
                        tradeViewModel.getAdditionalOrderTypeLiveData().setValue(additonalOrderType);
                    }
                });
    }

}
