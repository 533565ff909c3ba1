package com.priroren.stock.fragment.trade.detail_trade;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.ui.component.EditTextWatcherAdapter;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    /**
     * Resolved once when the fragment is constructed, so every binding in initView goes through
     * this single service instance.
     */
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private YlTradeViewModel tradeViewModel;
    private TextView priceLabel;
    private TextView stockNameText;
    private TextView hintText;
    private TextView quantityLabel;
    private TextView expandTitleText;
    private ImageView arrowIcon;
    private TextView amountText;
    private TextView borrowHintText;
    private TextView buyingPowerText;
    private TextView cashAvailableText;
    private TextView marginAvailableText;
    private TextView changeRateText;
    private TextView changeAmountText;
    private TextView tradeSwitchText;
    private TextView tradeAccountText;
    private TextView marketText;
    private TextView numUnitText;
    private TextView tradeSellText;
    private TextView tradeNameText;
    private TextView cashLabelText;
    private TextView marginLabelText;
    private TextView holdingSellableLabel;
    private TextView holdingSellableValue;
    private TextView holdingSellableHint;
    private TextView ownedQtyText;
    private TextView priceText;
    private TextView orderTypeValue;
    private TextView warningText;
    private TextView conditionAmtTipText;
    private TextView expireHintText;
    private TextView backButton;
    private TextView closeButton;
    private TextView cashInput;
    private TextView quantityValue;
    private TextView hintText2;
    private TextView askPriceText;
    private ImageView helpIcon;
    private ImageView tradeSwitchIcon;
    private ImageView tradeOrderMoreIcon;
    private ImageView priceTypeMoreIcon;
    private ImageView helpIcon2;
    private ImageView helpIcon3;
    private TradeKeyboardEditText priceInput;
    private TradeKeyboardEditText amountInput;
    private TradeKeyboardEditText triggerPriceInput;
    private Button btnBuy;
    private Button actionButton;
    private Button btnSubmit;
    private Button btnCancel;
    private Button addButton;
    private Button btnReset;
    private RadioGroup quantityRadioGroup;
    private RadioButton buyPriceRadio;
    private RadioButton loanRadio;
    private View divider2;
    private RadioGroup orderTypeGroup;
    private RadioGroup directionRadioGroup;
    private RadioGroup durationRadioGroup;
    private RadioButton buyRadio;
    private RadioButton modeRadioButton;
    private RadioButton sellRadio;
    private View tradeDivider;
    private View footerDivider;
    private View stopContentView;
    private View normalOrderView;
    private LinearLayout container;
    private LinearLayout llNumLimitRow;
    private LinearLayout llNumRow;
    private LinearLayout llOrderPanel;
    private LinearLayout llTradeHeader;
    private LinearLayout llMainHeader;
    private RelativeLayout headerLayout;
    private RelativeLayout bottomArea;
    private RelativeLayout conditionTipLayout;
    private LinearLayout bottomBar2;
    private RelativeLayout rlPriceRow;
    private LinearLayout conditionContainer;
    private LinearLayout llTypeGroup;
    private LinearLayout buyLayout;
    private LinearLayout holdingSellableLayout;
    private LinearLayout bottomRowLayout;
    private CustomGroup priceTypeGroup;
    private View rootView;

    /**
     * Order value used before anything else has been entered, kept as text to match the edit
     * fields.
     */
    private String defaultOrderValue = "0";
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionOrderBinding;
    private View additionalOrderLayout;
    private View bottomBar;
    private QuoteDetailsBuySellInfoView buySellInfoView;
    private ForeignStepAdjuster mainOrderSelector;
    private ForeignStepAdjuster repeatAdjuster;
    private ForeignStepAdjuster percentAddWatcher;
    private ForeignStepAdjuster percentMinusWatcher;
    private TextWatcher priceWatcher;
    private TextWatcher numWatcher;
    private TextWatcher triggerPriceWatcher;
    private OrderPanelHelper orderPanelHelper;
    private OrderPanelHelper mainOrderHelper;
    private OrderPanelHelper conditionHelper;
    private OrderPanelHelper effectiveTimeHelper;
    private OrderPanelHelper stopLossHelper;
    private OrderPanelHelper stopProfitHelper;
    private OrderPanelHelper priceTypeHelper;
    boolean pageLoaded;
    private String selectedValue;
    private Handler handler;
    Handler uiHandler;



    /**
     * Runs only after rootView is inflated and tradeViewModel is assigned, because every lookup
     * and observer below dereferences both.
     */
    private void initView() {
        // The five section bindings are created first because the observers, listeners and
        // steppers further down all reach into them.
        mainOrderBinding = ItemAdditionalOrderMainOrderBinding.bind(rootView.findViewById(R.id.layout_main_order_info));
        stopLossBinding = ItemAdditionalOrderStopLossBinding.bind(rootView.findViewById(R.id.layout_stop_loss_info));
        stopProfitBinding = ItemAdditionalOrderStopProfitBinding.bind(rootView.findViewById(R.id.layout_stop_profit_info));
        stopProfitLossBinding = ItemAdditionalOrderStopProfitLossBinding.bind(rootView.findViewById(R.id.layout_stop_profit_stop_loss_info));
        conditionOrderBinding = ItemAdditionalConditionOrderBuysellInfoBinding.bind(rootView.findViewById(R.id.layout_condition_order_info));
        additionalOrderLayout = $(R.id.layout_additional_order, rootView);
        bottomBar = $(R.id.bottom_bar);
        // Observers registered with getViewLifecycleOwner are removed when the view is destroyed,
        // so a recreated view registers a fresh set without duplicates.
        tradeViewModel.getStockNameLiveData().observe(getViewLifecycleOwner(), text -> setStockName(text));
        tradeViewModel.getOrderTextLiveData().observe(getViewLifecycleOwner(), text -> setPriceTypeLabel(text));
        tradeViewModel.getConditionEnabledLiveData().observe(getViewLifecycleOwner(), enabled -> updateDirectionViews(enabled));
        tradeViewModel.getConditionTipLiveData().observe(getViewLifecycleOwner(), text -> setAllPriceTicks(text));
        // This and the title observer both call setAdditionalOrderPrice, one with a pair and one
        // with text, so both sources write to the same price display.
        tradeViewModel.getPriceRangeLiveData().observe(getViewLifecycleOwner(), pair -> setAdditionalOrderPrice(pair));
        tradeViewModel.getDirectionLiveData().observe(getViewLifecycleOwner(), dir -> setTrigDirectionText(dir));
        tradeViewModel.getLoanAdditionConditionLiveData().observe(getViewLifecycleOwner(), flag -> showLoanMessage(flag));
        tradeViewModel.getExpireTextLiveData().observe(getViewLifecycleOwner(), text -> setExpireTimeMessage(text));
        // These four observers use the fragment itself as owner, not the view lifecycle. They stay
        // registered while the fragment lives, and each further call of initView adds another
        // copy.
        tradeViewModel.getTotalAmountLiveData().observe(this, amt -> setAmountText(amt));
        tradeViewModel.getCanBuyNumByCashLiveData().observe(this, num -> setCashCanBuy(num));
        tradeViewModel.getCanBuyNumByLoanLiveData().observe(this, num -> setCanBuyText(num));
        tradeViewModel.getTrigDirectionLiveData().observe(this, dir -> setHoldingNumText(dir));
        tradeViewModel.getOrderTypeLiveData().observe(getViewLifecycleOwner(), type -> updateViewsForOrderType(type));
        tradeViewModel.getTitleLiveData().observe(getViewLifecycleOwner(), text -> setAdditionalOrderPrice(text));
        tradeViewModel.getVolumeLiveData().observe(getViewLifecycleOwner(), text -> setStopProfitPrices(text));
        tradeViewModel.getPriceLiveData().observe(getViewLifecycleOwner(), text -> setStopLossPrices(text));
        tradeViewModel.getAdditionalOrderTypeLiveData().observe(getViewLifecycleOwner(), type -> showAdditionalOrder(type));
        tradeViewModel.getTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateMainOrderType(type));
        tradeViewModel.getMarketTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateStopProfitType(type));
        tradeViewModel.getStopTradeTypeLiveData().observe(getViewLifecycleOwner(), type -> updateStopLossType(type));
        tradeViewModel.getCountLiveData().observe(getViewLifecycleOwner(), count -> setAddReduceNumPer(count));
        tradeViewModel.getExpireTimeLiveData().observe(getViewLifecycleOwner(), expireTime -> setEffectiveTime(expireTime));
        // Keyboard shortcut keys 1-4 trigger the matching position-ratio buttons
        mainOrderBinding.etAdditionalOrderNum.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                // Any other option position falls through with no effect.
                switch (position) {
                    case 1:
                        mainOrderBinding.btnAll.performClick();
                        break;
                    case 2:
                        mainOrderBinding.btnPerTwo.performClick();
                        break;
                    case 3:
                        mainOrderBinding.btnPerThree.performClick();
                        break;
                    case 4:
                        mainOrderBinding.btnPerFour.performClick();
                        break;
                }
            }
        });

        // Tapping the deposit text in the condition order section opens the deposit page.
        conditionOrderBinding.tvDeposit.setOnClickListener(v -> ScreenRouter.openDepositPage());
        stopProfitLossBinding.ivType.setOnClickListener(v -> showOrderTypePicker(v));
        stopLossBinding.ivType.setOnClickListener(v -> showMainOrderTypePicker(v));
        stopProfitBinding.ivType.setOnClickListener(v -> showStopProfitTypePicker(v));
        // One listener is shared by the three stop sections so their help icons behave the same;
        // the main order icon queries fund info instead.
        View.OnClickListener openQuestion = v -> queryPositionInfo(v);
        stopProfitLossBinding.ivQuestion.setOnClickListener(openQuestion);
        stopProfitBinding.ivQuestion.setOnClickListener(openQuestion);
        stopLossBinding.ivQuestion.setOnClickListener(openQuestion);
        mainOrderBinding.ivQuestion.setOnClickListener(v -> queryFundInfo(v));
        // Each edit of the main order price is pushed to the cash amount state, so values derived
        // from it follow keystrokes rather than waiting for submit.
        mainOrderBinding.etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderPrice) {
            @Override
            public void onTextChanged(EditText editText, Editable editable) {
                tradeViewModel.getCashAmountState().update(editable.toString());
            }
        });

        // Each edit of the main order quantity goes to the loan amount state, not the cash one, so
        // the two states are fed by different fields.
        mainOrderBinding.etAdditionalOrderNum.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderNum) {
            @Override
            public void onTextChanged(EditText editText, Editable editable) {
                tradeViewModel.getLoanAmountState().update(editable.toString());
            }
        });
        // The four ratio buttons fill the quantity with all, half, a third or a quarter of the
        // position.
        mainOrderBinding.btnAll.setOnClickListener(v -> fillAllPositionNum(v));
        mainOrderBinding.btnPerTwo.setOnClickListener(v -> fillHalfPositionNum(v));
        mainOrderBinding.btnPerThree.setOnClickListener(v -> fillThirdPositionNum(v));
        mainOrderBinding.btnPerFour.setOnClickListener(v -> fillQuarterPositionNum(v));
        // Both quantity steppers share the count live data, true stepping up and false stepping
        // down, so they stay in sync with the count observer above.
        tradeService.bindIntegerStepper(mainOrderBinding.vAddNum, mainOrderBinding.etAdditionalOrderNum, tradeViewModel.getCountLiveData(), true);
        tradeService.bindIntegerStepper(mainOrderBinding.vNumReduce, mainOrderBinding.etAdditionalOrderNum, tradeViewModel.getCountLiveData(), false);
        // Price steps are passed as suppliers and not as values, so each tap reads the step for
        // the current price instead of the one present at setup.
        tradeService.bindDecimalStepper(mainOrderBinding.vAddPrice, mainOrderBinding.etAdditionalOrderPrice, () -> getPriceStep(), true);
        tradeService.bindDecimalStepper(mainOrderBinding.vPriceReduce, mainOrderBinding.etAdditionalOrderPrice, () -> getAddPriceStep(), false);
        // Each stop section has its own price and trigger price fields with separate up and down
        // step suppliers; changing one pair leaves the others unchanged.
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossAddPrice, stopLossBinding.etStopLossPrice, () -> getStopLossPriceStep(), true);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossReduce, stopLossBinding.etStopLossPrice, () -> getStopLossPriceStep2(), false);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossTrigAddPrice, stopLossBinding.etStopLossTrigPrice, () -> getStopLossTrigPriceStep(), true);
        tradeService.bindDecimalStepper(stopLossBinding.vStopLossTrigReduce, stopLossBinding.etStopLossTrigPrice, () -> getStopLossTrigPriceStep2(), false);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitAddPrice, stopProfitBinding.etStopProfitPrice, () -> getStopProfitPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitPriceReduce, stopProfitBinding.etStopProfitPrice, () -> getStopProfitPriceStep2(), false);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitTrigPriceAdd, stopProfitBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitBinding.vStopProfitTrigPriceReduce, stopProfitBinding.etStopProfitTrigPrice, () -> getStopProfitTrigStep(), false);
        // The combined stop profit and stop loss section uses its own binding, so its steppers act
        // on fields apart from the single stop loss and stop profit sections.
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossAddPrice, stopProfitLossBinding.etStopLossPrice, () -> getProfitLossStopLossPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossReduce, stopProfitLossBinding.etStopLossPrice, () -> getStopLossPriceStepValue(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossTrigAddPrice, stopProfitLossBinding.etStopLossTrigPrice, () -> getAdditionalStopLossTriggerStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopLossTrigReduce, stopProfitLossBinding.etStopLossTrigPrice, () -> getStopLossTriggerStepRaw(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitAddPrice, stopProfitLossBinding.etStopProfitPrice, () -> getAdditionalStopProfitPriceStep(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitPriceReduce, stopProfitLossBinding.etStopProfitPrice, () -> getAdditionalStopProfitStep(), false);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitTrigAddPrice, stopProfitLossBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceStep2(), true);
        tradeService.bindDecimalStepper(stopProfitLossBinding.vStopProfitTrigReduce, stopProfitLossBinding.etStopProfitTrigPrice, () -> getStopProfitTrigPriceDisplayStep(), false);
        // Text listeners let later steps and derived prices follow each edit of the price fields,
        // including edits made by the steppers above.
        tradeService.addTextChangeListener(mainOrderBinding.etAdditionalOrderPrice, text -> updateAdditionalPriceStep(text));
        tradeService.addTextChangeListener(stopProfitBinding.etStopProfitPrice, text -> updateStopProfitPrices(text));
        tradeService.addTextChangeListener(stopProfitBinding.etStopProfitTrigPrice, text -> updateStopProfitTrigPrices(text));
        tradeService.addTextChangeListener(stopLossBinding.etStopLossPrice, text -> updateStopLossPrices(text));
        tradeService.addTextChangeListener(stopLossBinding.etStopLossTrigPrice, text -> updateStopLossTrigPrices(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopProfitPrice, text -> updateStopProfitDisplay(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopProfitTrigPrice, text -> updateStopProfitTrig(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopLossPrice, text -> updateStopLoss(text));
        tradeService.addTextChangeListener(stopProfitLossBinding.etStopLossTrigPrice, text -> updateStopLossTrig(text));
        // Each section's trade type and effective time groups have their own handler, so a
        // selection in one section does not change another.
        mainOrderBinding.rgMainOrderTradeType.setOnCheckedChangeListener((group, checkedId) -> onTradeTypeChanged(group, checkedId));
        stopLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, checkedId) -> onStopLossTradeTypeChanged(group, checkedId));
        stopProfitLossBinding.rgStopLossTradeType.setOnCheckedChangeListener((group, checkedId) -> selectStopLossTradeType(group, checkedId));
        stopProfitBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, checkedId) -> selectStopProfitTradeType(group, checkedId));
        stopProfitLossBinding.rgStopProfitTradeType.setOnCheckedChangeListener((group, checkedId) -> onTradeTypeChecked(group, checkedId));
        stopProfitLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onStopProfitExpireChecked(group, checkedId));
        stopProfitBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onTriggerExpireChecked(group, checkedId));
        stopLossBinding.rgEffectiveTime.setOnCheckedChangeListener((group, checkedId) -> onStopLossExpireChecked(group, checkedId));
        // The remaining fields are looked up inside rootView; the skin update at the end relies on
        // them being assigned.
        this.stockNameText = (TextView) this.$(R.id.tvOrderStockName, this.rootView);
        this.quantityLabel = (TextView) this.$(R.id.tvOrderStockCode, this.rootView);
        this.arrowIcon = (ImageView) this.$(R.id.ivOrderCollect, this.rootView);
        this.buyingPowerText = (TextView) this.$(R.id.tvCapital, this.rootView);
        this.changeRateText = (TextView) this.$(R.id.tvPriceRate, this.rootView);
        this.changeAmountText = (TextView) this.$(R.id.tvPriceRise, this.rootView);
        this.tradeSwitchText = (TextView) this.$(R.id.tvTradeSwitch, this.rootView);
        this.tradeSwitchIcon = (ImageView) this.$(R.id.ivTradeSwitch, this.rootView);
        this.tradeAccountText = (TextView) this.$(R.id.tvTradeAccount, this.rootView);
        this.closeButton = (TextView) this.$(R.id.ivOrderClose, this.rootView);
        this.helpIcon = (ImageView) this.$(R.id.ivOrderQuestion, this.rootView);
        this.normalOrderView = (View) this.$(R.id.layoutTradeNormal, this.rootView);
        this.llMainHeader = (LinearLayout) this.$(R.id.llOrderPlain, this.rootView);
        this.llTradeHeader = (LinearLayout) this.$(R.id.llTradeHead, this.rootView);
        this.headerLayout = (RelativeLayout) this.$(R.id.rlBackCommandHead, this.rootView);
        this.tradeDivider = (View) this.$(R.id.viewU_1, this.rootView);
        this.bottomArea = (RelativeLayout) this.$(R.id.rlTradeBottomHead, this.rootView);
        this.buyLayout = (LinearLayout) this.$(R.id.llOrderBuy, this.rootView);
        this.priceLabel = (TextView) this.$(R.id.tvPriceUnit, this.rootView);
        this.llNumRow = (LinearLayout) this.$(R.id.llNumPer, this.rootView);
        this.container = (LinearLayout) this.$(R.id.llOrderBuyBottom, this.rootView);
        this.llNumLimitRow = (LinearLayout) this.$(R.id.llNum, this.rootView);
        this.hintText = (TextView) this.$(R.id.tvUnit, this.rootView);
        this.expandTitleText = (TextView) this.$(R.id.tvNum, this.rootView);
        this.numUnitText = (TextView) this.$(R.id.tvNumUnit, this.rootView);
        this.priceText = (TextView) this.$(R.id.tvPrice, this.rootView);
        this.priceInput = (TradeKeyboardEditText) this.$(R.id.etPrice, this.rootView);
        this.amountInput = (TradeKeyboardEditText) this.$(R.id.etNum, this.rootView);
        this.llOrderPanel = (LinearLayout) this.$(R.id.llOrder, this.rootView);
        this.btnBuy = (Button) this.$(R.id.btnBuy, this.rootView);
        this.actionButton = (Button) this.$(R.id.btnHoldBuy, this.rootView);
        this.btnSubmit = (Button) this.$(R.id.btnRevoke, this.rootView);
        this.btnCancel = (Button) this.$(R.id.btnSell, this.rootView);
        this.tradeSellText = (TextView) this.$(R.id.tvTradeSell, this.rootView);
        this.quantityValue = (TextView) this.$(R.id.tvNumPer, this.rootView);
        // These three lookups use the single-argument form of the lookup, unlike the
        // rootView-scoped ones around them.
        this.durationRadioGroup = (RadioGroup) this.$(R.id.btnPer);
        this.buyRadio = (RadioButton) this.$(R.id.btnPerTwo);
        this.modeRadioButton = (RadioButton) this.$(R.id.btnAll);
        this.backButton = (TextView) this.$(R.id.etTitle, this.rootView);
        this.amountText = (TextView) this.$(R.id.tvMarketValue, this.rootView);
        this.borrowHintText = (TextView) this.$(R.id.tvMarketValueTip, this.rootView);
        this.cashAvailableText = (TextView) this.$(R.id.tvCashMax, this.rootView);
        this.marginAvailableText = (TextView) this.$(R.id.tvCreditMax, this.rootView);
        this.marketText = (TextView) this.$(R.id.tvMarket, this.rootView);
        this.cashLabelText = (TextView) this.$(R.id.tvCash, this.rootView);
        this.bottomBar2 = (LinearLayout) this.$(R.id.llTradeBottom, this.rootView);
        this.marginLabelText = (TextView) this.$(R.id.tvCredit, this.rootView);
        this.holdingSellableLayout = (LinearLayout) this.$(R.id.llPosition, this.rootView);
        this.holdingSellableLabel = (TextView) this.$(R.id.tvPosition, this.rootView);
        this.holdingSellableValue = (TextView) this.$(R.id.tvPositionNum, this.rootView);
        this.bottomRowLayout = (LinearLayout) this.$(R.id.llTradeOrderBottom, this.rootView);
        this.ownedQtyText = (TextView) this.$(R.id.tvTotalNum, this.rootView);
        this.holdingSellableHint = (TextView) this.$(R.id.tvCanSell, this.rootView);
        this.rlPriceRow = (RelativeLayout) this.$(R.id.rlPriceType, this.rootView);
        this.conditionContainer = (LinearLayout) this.$(R.id.llPriceType, this.rootView);
        this.orderTypeValue = (TextView) this.$(R.id.tvPriceType, this.rootView);
        this.tradeOrderMoreIcon = (ImageView) this.$(R.id.ivTradeOrderMore, this.rootView);
        this.priceTypeMoreIcon = (ImageView) this.$(R.id.ivPriceTypeMore, this.rootView);
        this.addButton = (Button) this.$(R.id.btnConditionRevoke, this.rootView);
        this.btnReset = (Button) this.$(R.id.btnOrderRevoke, this.rootView);
        this.buySellInfoView = (QuoteDetailsBuySellInfoView) this.$(R.id.btnSubmit, this.rootView);
        this.llTypeGroup = (LinearLayout) this.$(R.id.llBuySell, this.rootView);
        this.quantityRadioGroup = (RadioGroup) this.$(R.id.btnBuySell, this.rootView);
        this.buyPriceRadio = (RadioButton) this.$(R.id.btnBuyPrice, this.rootView);
        this.loanRadio = (RadioButton) this.$(R.id.btnLoan, this.rootView);
        this.divider2 = (View) this.$(R.id.btnPerThree, this.rootView);
        this.warningText = (TextView) this.$(R.id.tvOrderBottomHint, this.rootView);
        this.conditionAmtTipText = (TextView) this.$(R.id.tvLeverage, this.rootView);
        this.conditionTipLayout = (RelativeLayout) this.$(R.id.rlLeverage, this.rootView);
        this.directionRadioGroup = (RadioGroup) this.$(R.id.rlEffectiveStopProfit, this.rootView);
        this.expireHintText = (TextView) this.$(R.id.tvEffectiveStopProfit, this.rootView);
        this.helpIcon2 = (ImageView) this.$(R.id.ivEffectiveStopProfit, this.rootView);
        // Called last so the skin update can reach every view assigned above.
        this.updateSkinBackground();
    }


    /**
     * Reports a change of condition as type, value, venue and an integer direction.
     */
    public interface OnConditionChangeListener {
        void onConditionChanged(String type, String value, String venue, int direction);
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    protected void onLoadMoreData() {

    }

    /**
     * Receiving page data has no effect while this body is empty.
     */
    private void onForeignBuyPageLoaded(ForeignBuyPageData data) {
    }
}
