package com.priroren.stock.fragment.trade.detail_trade;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.EditTextWatcherAdapter;
import com.priroren.stock.util.CustomGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {
    private static final String FINANCING_ACCOUNT_KEY = "ACCOUNT_financing";
    private static final String ORDER_TYPE_CONDITION = "C";
    private static final String ORDER_TYPE_DIRECT = "D";
    private static final int DEFAULT_DECIMAL_PLACES = 0;
    private static final int DEFAULT_LOT_SIZE = 0;

    private String stockCode;
    String orderTypeKey;
    private boolean isConditionOrder;
    private boolean autoSubmit;
    private ConditionRecordDetailTJZBean.DataBean conditionData;
    private boolean isConditionBound;
    private TradeDetailLossStepTJZ lossStepConfig;
    private int tradeDirection;
    private String accountType;
    private String lastStockCode;
    private TradeStepAdjuster buyPriceMinusRepeater;
    private TradeStepAdjuster rateCalc;
    private TradeStepAdjuster amountCalc;
    private TradeStepAdjuster numCalc;
    private TradeStepAdjuster amountHelper;
    private TradeStepAdjuster sellQtyPlusRepeater;
    private TradeStepAdjuster sellQtyMinusRepeater;
    private TradeStepAdjuster condPriceMinusRepeater;
    private TradeStepAdjuster condPriceAddRepeater;
    private TradeStepAdjuster maxFeeCalc;
    private View conditionView;
    private TextView conditionTipView;
    private int conditionType;
    private int displayMode;
    private int decimalPlaces;
    private int lotSize;
    private String lastInputAmount;
    double askValue;
    private View orderDetailView;
    private TextView conditionTypeTv;
    @BindView(R.id.changeStockImg)
    ImageView changeStockImg;
    @BindView(R.id.orderTypeValueTV)
    TextView orderTypeValueTV;
    @BindView(R.id.radioButton_buy)
    RadioGroup buyOrSellGroup;
    @BindView(R.id.condition_effective_date_rGroup)
    RadioGroup conditionEffectiveDateRGroup;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private TjzTradeViewModel viewModel;
    private boolean hasHkShares;
    private boolean hasUsShares;
    private TjzTradeService tradeService;
    private boolean financingConfirmed;

    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;

    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;

    private ItemAdditionalOrderStopLossBinding stopLossBinding;

    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private int additionalType;
    private RadioGroup conditionRadioGroup;
    private RadioButton marketPriceRb;
    private ImageView helpImgCondition;
    private ConstraintLayout additionalOrderLayout;
    private RadioGroup effectiveDateGroup;
    private RadioGroup mainTradeTypeGroup;
    private Group limitPriceGroup;
    private ImageView helpImgTrack;
    private ImageView orderTypeGroup;
    private Group marketGroup;
    private ConstraintLayout constraintLayout;
    private RadioGroup tradeTypeGroup;
    private CustomGroup customGroup;
    private CustomGroup customGroup2;
    //追价股价差
    private TradeKeyboardEditText diffPriceEdit;
    private TextView textView13;
    private TextView minusPriceView;
    private View addPriceView;
    private TextView minusNumView;
    private View addNumView;
    private TextView orderPriceAddLossTv;
    private View numTipView;
    private View quantityAddView;
    private TextView quantityAddTv;
    private View trackRateMinusView;
    private View trackRateAddView;
    private TextView textView8;
    private TextView textView9;
    private TextView pendingTextView;
    private View tailAfterMinusView;
    private View tailAfterAddView;
    private TextView tailAfterAddTv;
    private TradeKeyboardEditText ratioEdit;
    //触发价格
    private TradeKeyboardEditText triggerPriceEdit;
    private TradeKeyboardEditText orderPriceEdit;
    private TradeKeyboardEditText limitPriceEdit;
    private TradeKeyboardEditText quantityEdit;
    private TextView stopLossValueView;
    private View triggerMinusView;

    /**
     * Inflates the condition-order stub once, caches every child view in fields, then on every
     * call re-attaches listeners, rebuilds the step adjusters and, only the first time condition
     * data is present, fills the form from it. Any exception is printed and swallowed, so a partly
     * set-up form is possible.
     */
    private void initConditionViews() {
        try {
            // ViewStub.inflate may only be called once; the null check keeps later calls on the
            // already inflated views.
            if (orderDetailView == null) {
                ViewStub orderDetailStub = rootView.findViewById(R.id.conditionOrderView);
                View inflatedView = orderDetailStub.inflate();
                orderDetailView = inflatedView.findViewById(R.id.conditionOrderView);
                conditionTypeTv = orderDetailView.findViewById(R.id.tv_condition_type);
                conditionRadioGroup = orderDetailView.findViewById(R.id.radioGroup_used_condition);
                marketPriceRb = orderDetailView.findViewById(R.id.radioBtn_track);
                helpImgCondition = orderDetailView.findViewById(R.id.iv_condition_help);
                constraintLayout = orderDetailView.findViewById(R.id.container_condition_settings_track);
                tradeTypeGroup = orderDetailView.findViewById(R.id.radioGroup_condition_trade_type);
                customGroup2 = orderDetailView.findViewById(R.id.cg_track_settings);
                triggerPriceEdit = orderDetailView.findViewById(R.id.etTriggerPrice);
                orderPriceEdit = orderDetailView.findViewById(R.id.etEntrustPrice);
                quantityEdit = orderDetailView.findViewById(R.id.etQuantity);
                triggerMinusView = orderDetailView.findViewById(R.id.iv_trigger_minus);
                textView13 = orderDetailView.findViewById(R.id.trigger_price_add_loss);
                conditionView = orderDetailView.findViewById(R.id.iv_trigger_plus);
                minusPriceView = orderDetailView.findViewById(R.id.tv_trigger_price_add_loss);
                addPriceView = orderDetailView.findViewById(R.id.iv_entrust_minus);
                minusNumView = orderDetailView.findViewById(R.id.entrust_price_add_loss);
                addNumView = orderDetailView.findViewById(R.id.iv_quantity_minus);
                orderPriceAddLossTv = orderDetailView.findViewById(R.id.tv_quantity_step);
                numTipView = orderDetailView.findViewById(R.id.iv_quantity_plus);
                conditionTipView = orderDetailView.findViewById(R.id.tv_quantity_plus_loss);
                quantityAddView = orderDetailView.findViewById(R.id.iv_quantity_plus_1);
                quantityAddTv = orderDetailView.findViewById(R.id.tv_quantity_plus);
                additionalOrderLayout = orderDetailView.findViewById(R.id.clAdditionalConditionMain);
                effectiveDateGroup = orderDetailView.findViewById(R.id.radioGroupAdditionalEffectiveDate);
                mainTradeTypeGroup = orderDetailView.findViewById(R.id.radioGroupAdditionalMainTradeType);
                stopLossValueView = orderDetailView.findViewById(R.id.tv_tail_after_price_tips);
                customGroup = orderDetailView.findViewById(R.id.cgAdditionalConditionSettings1);
                limitPriceEdit = orderDetailView.findViewById(R.id.etAdditionalConditionLimitPrice);
                helpImgTrack = orderDetailView.findViewById(R.id.ivAdditionalConditionHelp);
                diffPriceEdit = orderDetailView.findViewById(R.id.etAdditionalConditionPriceDiff);
                orderTypeGroup = orderDetailView.findViewById(R.id.ivAdditionalConditionControlType);
                marketGroup = orderDetailView.findViewById(R.id.gAdditionalConditionOrderPrice);
                limitPriceGroup = orderDetailView.findViewById(R.id.gAdditionalConditionTrackingParameters);
                ratioEdit = orderDetailView.findViewById(R.id.etAdditionalConditionTrackRatio);
                trackRateMinusView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackRatioMinus);
                textView8 = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackRatioStep);
                trackRateAddView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackRatioPlus);
                textView9 = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackRatioStep1);
                tailAfterMinusView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackAmountMinus);
                tailAfterAddView = orderDetailView.findViewById(R.id.ivAdditionalConditionTrackAmountPlus);
                pendingTextView = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackAmountStep);
                tailAfterAddTv = orderDetailView.findViewById(R.id.tvAdditionalConditionTrackAmountStep1);
            }

            helpImgCondition.setOnClickListener(this);
            helpImgTrack.setOnClickListener(this);
            orderTypeGroup.setOnClickListener(this);
            //触发价格相关
            triggerMinusView.setOnClickListener(this);
            triggerMinusView.setOnLongClickListener(this);
            triggerMinusView.setOnTouchListener(this);
            // Each minus/plus button pair shares one edit field and the same two step labels; the
            // boolean picks the direction. The adjusters are recreated on each call so they pick
            // up the current lossStepConfig.
            sellQtyMinusRepeater = new TradeStepAdjuster(triggerPriceEdit, null, false, lossStepConfig, textView13, minusPriceView);

            conditionView.setOnClickListener(this);
            conditionView.setOnLongClickListener(this);
            conditionView.setOnTouchListener(this);
            sellQtyPlusRepeater = new TradeStepAdjuster(triggerPriceEdit, null, true, lossStepConfig, textView13, minusPriceView);

            //委托价格相关
            addPriceView.setOnClickListener(this);
            addPriceView.setOnLongClickListener(this);
            addPriceView.setOnTouchListener(this);
            condPriceMinusRepeater = new TradeStepAdjuster(orderPriceEdit, null, false, lossStepConfig, minusNumView, orderPriceAddLossTv);

            addNumView.setOnClickListener(this);
            addNumView.setOnLongClickListener(this);
            addNumView.setOnTouchListener(this);
            condPriceAddRepeater = new TradeStepAdjuster(orderPriceEdit, null, true, lossStepConfig, minusNumView, orderPriceAddLossTv);
            //委托数量相关
            numTipView.setOnClickListener(this);
            numTipView.setOnLongClickListener(this);
            numTipView.setOnTouchListener(this);
            // Quantity adjusters pass the field as the second argument and null as the first,
            // unlike the price adjusters, which pass the field first.
            amountCalc = new TradeStepAdjuster(null, quantityEdit, false, lossStepConfig, conditionTipView, quantityAddTv);

            quantityAddView.setOnClickListener(this);
            quantityAddView.setOnLongClickListener(this);
            quantityAddView.setOnTouchListener(this);
            amountHelper = new TradeStepAdjuster(null, quantityEdit, true, lossStepConfig, conditionTipView, quantityAddTv);

            //跟踪金额
            tailAfterMinusView.setOnClickListener(this);
            tailAfterMinusView.setOnLongClickListener(this);
            tailAfterMinusView.setOnTouchListener(this);
            buyPriceMinusRepeater = new TradeStepAdjuster(limitPriceEdit, null, false, lossStepConfig, pendingTextView, tailAfterAddTv);

            tailAfterAddView.setOnClickListener(this);
            tailAfterAddView.setOnLongClickListener(this);
            tailAfterAddView.setOnTouchListener(this);
            rateCalc = new TradeStepAdjuster(limitPriceEdit, null, true, lossStepConfig, pendingTextView, tailAfterAddTv);
            //跟踪比例
            trackRateMinusView.setOnClickListener(this);
            trackRateMinusView.setOnLongClickListener(this);
            trackRateMinusView.setOnTouchListener(this);
            maxFeeCalc = new TradeStepAdjuster(ratioEdit, null, false, lossStepConfig, textView8, textView9);

            trackRateAddView.setOnClickListener(this);
            trackRateAddView.setOnLongClickListener(this);
            trackRateAddView.setOnTouchListener(this);
            numCalc = new TradeStepAdjuster(ratioEdit, null, true, lossStepConfig, textView8, textView9);

            //条件单类型
            conditionRadioGroup.setOnCheckedChangeListener(
                    this::onStopTypeChecked
            );
            //限价单和市价单
            tradeTypeGroup.setOnCheckedChangeListener(
                    this::onSubOrderTypeChanged
            );
            effectiveDateGroup.setOnCheckedChangeListener(
                    this::onOrderModeChanged
            );
            mainTradeTypeGroup.setOnCheckedChangeListener(
                    this::onProfitModeChanged
            );

            // Each price and quantity watcher recomputes the step values after every edit, so the
            // step labels follow the current input.
            triggerPriceEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateStepValues(triggerPriceEdit, true, false);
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
                    updateStepValues(orderPriceEdit, true, false);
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
                    updateStepValues(quantityEdit, true, true);
                }
            });

            // The binding-based fields below are read through mainOrderBinding, stopProfitBinding,
            // stopLossBinding and stopProfitLossBinding; all four must be set before this method
            // runs or the resulting exception aborts the rest of the setup.
            mainOrderBinding.etAdditionalOrderPrice.addTextChangedListener(new EditTextWatcherAdapter(mainOrderBinding.etAdditionalOrderPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitBinding.etStopProfitPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitBinding.etStopProfitPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitBinding.etStopProfitTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitBinding.etStopProfitTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopLossBinding.etStopLossPrice.addTextChangedListener(new EditTextWatcherAdapter(stopLossBinding.etStopLossPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopLossBinding.etStopLossTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopLossBinding.etStopLossTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitLossBinding.etStopProfitPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopProfitPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitLossBinding.etStopProfitTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopProfitTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            stopProfitLossBinding.etStopLossPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopLossPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });
            stopProfitLossBinding.etStopLossTrigPrice.addTextChangedListener(new EditTextWatcherAdapter(stopProfitLossBinding.etStopLossTrigPrice) {

                @Override
                public void afterTextChanged(EditText editText, Editable s) {
                    updateStepValues(editText, true, true);
                }
            });

            limitPriceEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateStepValues(limitPriceEdit, true, true);
                }
            });

            // 跟踪比例输入时自动补全或移除百分号
            ratioEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rewrites the track-ratio text so a non-empty value always ends in a single
                    // "%": a leading "." gets a "0" prefix (".5" becomes "0.5%"), a lone "%" is
                    // cleared, and a value without "%" gets one appended.
                    String tmp = s.toString();
                    boolean changed = false;
                    if (tmp.indexOf(".") == 0) {
                        tmp = "0" + tmp;
                        changed = true;
                    }
                    if (!StringUtil.isEmpty(tmp) && tmp.contains("%") && s.length() == 1) {
                        tmp = "";
                        changed = true;
                    } else if (!StringUtil.isEmpty(s.toString()) && s.length() >= 1 && !tmp.contains("%")) {
                        tmp += "%";
                        changed = true;
                    }
                    // When "%" sits second from the end, the user has typed a character after the
                    // sign; the last two characters are dropped, so "5%3" becomes "5" and the sign
                    // is re-added on the next pass through this watcher.
                    if (!StringUtil.isEmpty(tmp) && tmp.indexOf("%") == tmp.length() - 2) {
                        tmp = tmp.substring(0, tmp.length() - 2);
                        changed = true;
                    }
                    // setText re-enters this watcher; the guard on "changed" stops the loop once
                    // the text is already in normalized form, and an empty field is never
                    // rewritten.
                    if (changed && !StringUtil.isEmpty(s.toString()) && s.length() >= 1) {
                        ratioEdit.setText(tmp);
                        // The cursor goes just before the trailing "%" so further typing lands in
                        // the number, not after the sign; Math.max keeps the index at 0 for an
                        // empty field.
                        ratioEdit.setSelection(Math.max(ratioEdit.length() - 1, 0));
                    }
                }
            });


            // lossStepConfig must be non-null here; a null value throws and the catch block skips
            // the remaining setup, including making the view visible.
            textView13.setText(lossStepConfig.triggerPriceMinusLossStep);
            minusPriceView.setText(lossStepConfig.triggerPriceAddLossStep);
            minusNumView.setText(lossStepConfig.orderPriceMinusLossStep);
            orderPriceAddLossTv.setText(lossStepConfig.orderPriceAddLossStep);
            pendingTextView.setText(lossStepConfig.tailAfterPriceMinusLossStep);
            tailAfterAddTv.setText(lossStepConfig.tailAfterPriceAddLossStep);
            // Quantity step labels default to the lot size only when lotSize is known (non-zero)
            // and the label is still empty, so a step already shown is kept.
            if (lotSize != DEFAULT_LOT_SIZE) {
                if (StringUtil.isEmpty(conditionTipView.getText().toString())) {
                    conditionTipView.setText(String.valueOf(lotSize));
                }
                if (StringUtil.isEmpty(quantityAddTv.getText().toString())) {
                    quantityAddTv.setText(String.valueOf(lotSize));
                }
            }
            orderDetailView.setVisibility(View.VISIBLE);
            // The market-price option shows for direction 0 with HK shares, or direction 1 without
            // US shares; every other case hides it.
            if ((tradeDirection == 0 && hasHkShares) || (1 == tradeDirection && !hasUsShares)) {
                marketPriceRb.setVisibility(View.VISIBLE);
            } else {
                marketPriceRb.setVisibility(View.GONE);
            }
            // Existing condition data is copied into the form once only: isConditionBound is set
            // at the end, so later calls do not overwrite what the user has edited. In this mode
            // the type selector is hidden and replaced by a read-only label.
            if (conditionData != null && !isConditionBound) {
                conditionRadioGroup.setVisibility(View.GONE);
                conditionTypeTv.setVisibility(View.VISIBLE);

                //条件单类型 0 = 定点触发，1 = 跟踪止损
                if (1 == conditionData.getConditionType()) {
                    conditionRadioGroup.check(R.id.radioBtn_track);
                    conditionTypeTv.setText("跟踪止损");
                    //跟踪金额或跟踪比例 1 = 跟踪比例，0 = 跟踪金额
                    if (1 == conditionData.getTrackType()) {
                        effectiveDateGroup.check(R.id.radioBtn_track_rate_condition);
                        ratioEdit.setText(conditionData.getTrackRate());
                        marketGroup.setVisibility(View.GONE);
                        limitPriceGroup.setVisibility(View.VISIBLE);
                    } else if (conditionData.getTrackType() == 0) {
                        effectiveDateGroup.check(R.id.radioBtn_track_money_condition);
                        limitPriceEdit.setText(conditionData.getTrackAmt());
                        marketGroup.setVisibility(View.VISIBLE);
                        limitPriceGroup.setVisibility(View.GONE);
                    }
                    //tradeType (1 = 市价,0 = 限价)
                    if (1 == (conditionData.getOrderType())) {
                        mainTradeTypeGroup.check(R.id.radioBtn_denominate_in_market_value);
                        diffPriceEdit.setText("");
                    } else if (conditionData.getOrderType() == 0) {
                        mainTradeTypeGroup.check(R.id.radioBtn_denominate_in_shares);
                        diffPriceEdit.setText(conditionData.getTradePriceSpread());
                    }
                    quantityEdit.setText(conditionData.getQuantity());
                } else {
                    conditionRadioGroup.check(R.id.radioBtn_fixed_point_trigger_condition);
                    conditionTypeTv.setText("定点触发");
                    //订单类型 1 = 市价,0 = 限价
                    if (1 == (conditionData.getOrderType())) {
                        tradeTypeGroup.check(R.id.radioBtn_condition_market);
                        orderPriceEdit.setText("");
                    } else {
                        tradeTypeGroup.check(R.id.radioBtn_condition_limit);
                        orderPriceEdit.setText(conditionData.getOrderPrice());
                    }
                    triggerPriceEdit.setText(conditionData.getTriggerPrice());
                    quantityEdit.setText(conditionData.getQuantity());
                }
                //订单有效期
                if (1 == conditionData.getExpireTimeType()) {
                    conditionEffectiveDateRGroup.check(R.id.rb_effective_date_one);
                } else if (conditionData.getExpireTimeType() == 0) {
                    conditionEffectiveDateRGroup.check(R.id.rb_effective_date_forever);
                }
                isConditionBound = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When opened as a condition order or with autoSubmit set, the order type label is locked to
     * the condition text and the change-stock icon is hidden. Direction 1 preselects the sell tab
     * before the change listener is attached, so that preset does not fire onSideChanged.
     */
    private void setupViews() {
        smartRefresh.d(false);
        smartRefresh.k(this);

        if (1 == tradeDirection) {
            buyOrSellGroup.check(R.id.tabButton_trade_type_sell);
        }
        updateStockNameTipVisibility();
        orderTypeValueTV.setText(isConditionOrder || autoSubmit ? "条件单" : "限价单");
        if (isConditionOrder || autoSubmit) {
            updateOrderViews();
        }
        changeStockImg.setVisibility(isConditionOrder || autoSubmit ? View.GONE : View.VISIBLE);
        buyOrSellGroup.setOnCheckedChangeListener(
                this::onSideChanged
        );
        updateButtonBackgrounds();
    }

    private String getAdditionalPriceStep2() {
        return lossStepConfig._addtionalPriceStep;
    }

    private void onBuyTypeChecked(RadioGroup group, int checkedId) {
        // An id the trade service cannot resolve for this account type returns null and leaves the
        // flow untouched.
        TjzTradeViewModel.TradeType tradeType = tradeService.resolveTradeTypeById(checkedId, accountType);
        if (tradeType != null) {
            viewModel.getLimitTradeTypeFlow().setValue(tradeType);
        }
    }

    private boolean isDirectTrade() {
        return ORDER_TYPE_DIRECT.equals(orderTypeKey);
    }

    private String getAdditionalStopLossPriceStep() {
        return lossStepConfig.addtionalStopLossPriceStep;
    }

    private void onSellGroupTypeChecked(RadioGroup group, int checkedId) {
        TjzTradeViewModel.TradeType tradeType = tradeService.resolveTradeTypeById(checkedId, accountType);
        if (tradeType != null) {
            viewModel.getMarketTradeTypeFlow().setValue(tradeType);
        }
    }

    private boolean isConditionTrade() {
        // True for an explicit condition order key as well as when the fragment was opened as a
        // condition order or with autoSubmit set.
        return ORDER_TYPE_CONDITION.equals(orderTypeKey) || isConditionOrder || autoSubmit;
    }

    /**
     * Financing is offered only when the direction is not 1, decimalPlaces is non-zero, the
     * current user id is not in the stored financing preference string, and the user has not yet
     * confirmed it. The check is a substring match on that stored string.
     */
    private boolean canUseFinancing() {
        return 1 != tradeDirection
                && DEFAULT_DECIMAL_PLACES != decimalPlaces
                && !PreferenceStore.getStringValueOrEmpty(getContext(), FINANCING_ACCOUNT_KEY).contains(UserSession.getUserId())
                && !financingConfirmed;
    }

    private String getAdditionalStopLossPriceStepRaw() {
        return lossStepConfig._addtionalStopLossPriceStep;
    }

    /**
     * The same trigger-direction text is written to all three sub-order layouts so they always
     * match; all three bindings must be non-null.
     */
    private void setSubOrderTrigDirection(String str) {
        stopProfitLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
        stopProfitBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
        stopLossBinding.tvAdditionalConditionSubOrderTrigDirection.setText(str);
    }

    /**
     * Only applies while conditionType is 0; for any other type, or a displayMode other than 0 or
     * 1, the track settings visibility is left unchanged.
     */
    private void updateTrackSettingVisibility() {
        if (conditionType == 0) {
            if (displayMode == 0) {
                customGroup2.setVisibility(View.VISIBLE);
            } else if (1 == displayMode) {
                customGroup2.setVisibility(View.GONE);
            }
        }
    }

    private String getAdditionalStopLossTrigPriceStep() {
        return lossStepConfig.addtionalStopLossTrigPriceStep;
    }

    private void onSellTypeChecked(RadioGroup radioGroup, int i) {
        TjzTradeViewModel.TradeType marketTradeType = tradeService.resolveTradeTypeById(i, accountType);
        if (null != marketTradeType) {
            viewModel.getMarketTradeTypeFlow().setValue(marketTradeType);
        }
    }

    /**
     * Reads the checked id from the group rather than the callback argument; an unknown id keeps
     * the previous additionalType, but the tip is refreshed either way.
     */
    private void onExpireTypeChanged(RadioGroup radioGroup, int i) {
        int id = radioGroup.getCheckedRadioButtonId();
        if (R.id.rb_effective_date_forever == id) {
            additionalType = 0;
        } else if (R.id.rb_effective_date_one == id) {
            additionalType = 1;
        }
        updateEffectiveDateTip();
    }

    private String getAdditionalStopLossTrigPriceStepRaw() {
        return lossStepConfig._addtionalStopLossTrigPriceStep;
    }

    /**
     * Ids other than the two listed leave the expire-time flow unchanged.
     */
    private void onExpireTimeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_may_expire_30:
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Day30);
                break;
            case R.id.rb_on_the_same_day:
                viewModel.getExpireTimeFlow().setValue(TjzTradeViewModel.ExpireTime.Today);
                break;
        }
    }
}
