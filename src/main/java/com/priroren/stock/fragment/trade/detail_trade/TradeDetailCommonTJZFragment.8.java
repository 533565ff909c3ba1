package com.priroren.stock.fragment.trade.detail_trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R2;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.b.d_2;

import com.priroren.stock.di.ServiceLocator;

import io.reactivex.i;

// Fragment that drives the trade order form: price and quantity steps,
// stop-loss and take-profit sections, and order submission.
public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {

    protected SystemBasicSubActivity activity;
    private TradeForeignBuyActivity tradeActivity;
    private boolean hasHkShares;
    private boolean hasUsShares;

    private TradeKeyboardEditText orderPriceEdit;             //委托价格
    private String entrustPrice;

    private TradeKeyboardEditText quantityEdit;

    private RadioButton marketPriceRb;

    //卖出可用
    @BindView(R2.id.positionCanSellNum_title)
    TextView positionCanSellNumTitle;
    @BindView(R2.id.positionCanSellNum_tv)
    TextView positionCanSellNum;


    private int tradeDirection; //交易方向：（0 买入、1卖出）
    private int conditionType;
    private String conditionDateValue;
    private int modeIndex;
    private String orderNoteC;
    private String specifiedOrderNote;
    private StepRepeater amountWatcher;
    private TradeStepAdjuster amountHelper;
    private String buySellButtonText;

    //追价价格
    private TradeKeyboardEditText limitPriceEdit;

    private String lastInputAmount;
    private String lastStockCode;

    private TextWatcher numWatcher;
    private int decimalDigits; //保留小数位, 默认2位
    private StepRepeater buyRepeater;
    private TestService testService = (TestService) ServiceLocator.get(TestService.class);
    private StockQuoteInfoData.DataBean quoteData; //行情
    private String addLossStep;
    private boolean financingConfirmed;
    private int additionalType;
    private String stockMarket, innerCode;
    private String stockCode;
    private final String sessionKey;
    private final String accountCode;
    private final String pageTag;
    private TjzTradeService tradeService;

    //委托金额 && 买入数量
    private TextView quantityAddTv;  //加减损步长
    private TextView amountStepTv;   //金额加减步长

    //触发价格
    private TextView triggerPriceMinusTv;
    private TextView triggerPriceAddTv;

    private String alternateEntrustPrice;

    private OnOrderSubmitListener orderSubmitListener;

    private RadioGroup tradeTypeGroup;

    private TradeStepAdjuster orderStepOne;
    private TradeStepAdjuster orderStepTwo;

    private int entrustPriceStep;
    private int alternatePriceStep;

    private View conditionView;

    @BindView(R2.id.short_reference_rate_title_tv)
    TextView shortReferenceRateTitleTv;
    @BindView(R2.id.short_reference_rate_value_tv)
    TextView shortReferenceRateValueTv;
    @BindView(R2.id.short_sale_quantity_title_tv)
    TextView shortSaleQuantityTitleTv;
    @BindView(R2.id.short_sale_quantity_value_tv)
    TextView shortSaleQuantityValueTv;
    @BindView(R2.id.short_position_title_tv)
    TextView shortPositionTitleTv;
    @BindView(R2.id.short_position_value_tv)
    TextView shortPositionValueTv;


    private String accountName;
    private boolean isConditionOrder;

    private ItemAdditionalOrderMainOrderBinding mainOrderBinding; // 追单主单布局Binding
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding; // 追单止盈布局Binding
    private ItemAdditionalOrderStopLossBinding stopLossBinding; // 追单止损布局Binding
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding; // 追单止盈止损布局Binding

    private TradeKeyboardEditText triggerPriceEdit; // 触损/触盈价格
    private TextView tailAfterMinusTv; // 追价价格-
    private TextView tailAfterAddTv; // 追价价格+
    private TextView orderPriceMinusLossTv; // 委托价格-
    private TextView orderPriceAddLossTv; // 委托价格+

    private TradeDetailLossStepTJZ lossStepConfig;

    //根据价格的小数位数更新保留小数位
    private void updateDecimalDigits(String str) {
        // Reset to 2 on every call, so an empty, null or dot-free price falls back to two decimals
        // rather than keeping the previous stock's digit count.
        decimalDigits = 2;
        //计算小数点位数
        if (!StockCommonUtils.isNullOrEmpty(str)) {
            if (str.contains(".")) {//1.12
                int pointIndex = str.lastIndexOf(".");//表示2个小数位； 8.对应的是0个小数位
                if (pointIndex > -1) {
                    // Counts characters after the last dot: "1.125" gives 3. A trailing dot such
                    // as "8." yields 0, which the next check ignores, so the default of 2 stays.
                    int code2 = str.substring(pointIndex + 1).length();//获取小数位
                    if (code2 > 0) {
                        decimalDigits = code2;
                    }
                }
            }
        }
    }

    /**
     * 输入变化后刷新对应输入框的加减步长
     *
     * @param et              哪个控件
     * @param isClearPendkgAt 是否重新计算金额
     * @param isNumber        是否为数量输入
     */
    private void updateStepValues(final EditText et, boolean isClearPendkgAt, boolean isNumber) {
        try {
            boolean isNotInput = false;
            // A Boolean true tag on the field marks text set by code rather than typed, and such
            // changes are skipped entirely; a tag that is not a Boolean throws and is swallowed by
            // the catch below.
            if (et.getTag() != null) {
                isNotInput = (boolean) et.getTag();
            }
            if (isNotInput) {
                return;
            }
            // Sign characters are stripped so the step calculation sees only the magnitude of the
            // typed value.
            String lastStr = et.getText().toString().replace("+", "").replace("-", "");
            if (!StockCommonUtils.isNullOrEmpty(lastStr) && lastStr.length() >= 1) {
                // Keeps the cursor at the end so appended digits and step buttons act on the whole
                // value.
                et.setSelection(et.length()); //让光标永远在最后
            }
            // Clears the skip flag after one pass, so only the change right after a programmatic
            // set is ignored.
            et.setTag(false);

            if (quantityEdit != null) {
                if (quantityEdit.getId() == et.getId()) {
                    //修改数量的时候，按委托数量调整数量步长
                    if (isNumber && ("US".equals(stockMarket) || 2 == StockMarketUtil.getMarketType(stockMarket))) {
                        if (!StockCommonUtils.isNullOrEmpty(quantityEdit.getText().toString())) {
                            // Integer.parseInt throws on a decimal or oversized quantity; the
                            // catch below swallows it and every later step in this method is then
                            // skipped for this change.
                            final int num = Integer.parseInt(quantityEdit.getText().toString());
                            if (quantityAddTv != null) {
                                //委托数量不小于300时 步长为100
                                if (num >= 300) {
                                    quantityAddTv.setText("100");
                                    // amountStepTv is written without a null check, so it must be
                                    // bound whenever quantityAddTv is.
                                    amountStepTv.setText("100");
                                } else if (num >= 30) {
                                    // 委托数量大于29时  步长为10
                                    quantityAddTv.setText("10");
                                    amountStepTv.setText("10");
                                } else {
                                    quantityAddTv.setText("1");
                                    amountStepTv.setText("1");
                                }
                            }
                        }
                    }
                }
            }
            // Available quantity is recalculated only when a price-type field (not quantity)
            // changes, on the buy side, and when hasHkShares is false.
            if (isClearPendkgAt && !isNumber) {
                if (tradeDirection == 0 && !hasHkShares) {
                    calcSellQuantityNoMargin();
                }
            }
            if (isClearPendkgAt) {
                // The order amount is refreshed after the quantity steps and available quantity
                // above, so it uses the updated values.
                updateOrderMoneyFromSecond();
            }
            //触发价格
            if (triggerPriceEdit != null && triggerPriceEdit.getId() == et.getId()) {
                // For every price field, the step is computed twice from the typed price: false
                // for the minus button and true for the plus button, since the two can differ at a
                // tick boundary.
                lossStepConfig.triggerPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.triggerPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                triggerPriceMinusTv.setText(lossStepConfig.triggerPriceMinusLossStep);
                triggerPriceAddTv.setText(lossStepConfig.triggerPriceAddLossStep);
            }
            //委托价格
            if (orderPriceEdit != null && orderPriceEdit.getId() == et.getId()) {
                lossStepConfig.orderPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.orderPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                orderPriceMinusLossTv.setText(lossStepConfig.orderPriceMinusLossStep);
                orderPriceAddLossTv.setText(lossStepConfig.orderPriceAddLossStep);
            }
            //追价价格
            if (limitPriceEdit != null && limitPriceEdit.getId() == et.getId()) {
                lossStepConfig.tailAfterPriceMinusLossStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.tailAfterPriceAddLossStep = calcPriceStep(lastStr, stockMarket, true);
                tailAfterMinusTv.setText(lossStepConfig.tailAfterPriceMinusLossStep);
                tailAfterAddTv.setText(lossStepConfig.tailAfterPriceAddLossStep);
            }

            // The bindings from here down are dereferenced without null checks; if one is not yet
            // inflated the NullPointerException is caught and the remaining fields are not
            // updated.
            if (mainOrderBinding.etAdditionalOrderPrice.getId() == et.getId()) {
                lossStepConfig.addtionalPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig._addtionalPriceStep = calcPriceStep(lastStr, stockMarket, true);
                // In this block the minus label takes the step computed with true and the plus
                // label the one with false, the reverse of the other price fields.
                mainOrderBinding.tvReducePricePer.setText(lossStepConfig._addtionalPriceStep);
                mainOrderBinding.tvAddPricePer.setText(lossStepConfig.addtionalPriceStep);
            }

            if (stopProfitBinding.etStopProfitPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitBinding.tvStopProfitReducePricePer.setText(lossStepConfig._addtionalStopProfitPriceStep);
                stopProfitBinding.tvStopProfitAddPricePer.setText(lossStepConfig.addtionalStopProfitPriceStep);
            }

            if (stopProfitBinding.etStopProfitTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitBinding.tvStopProfitTrigReducePer.setText(lossStepConfig._addtionalStopProfitTrigPriceStep);
                stopProfitBinding.tvStopProfitTrigAddPer.setText(lossStepConfig.addtionalStopProfitTrigPriceStep);
            }

            if (stopLossBinding.etStopLossPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopLossBinding.tvStopLossReducePer.setText(lossStepConfig._addtionalStopLossPriceStep);
                stopLossBinding.tvStopLossAddPricePer.setText(lossStepConfig.addtionalStopLossPriceStep);
            }

            if (stopLossBinding.etStopLossTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopLossBinding.tvStopLossTrigReducePer.setText(lossStepConfig._addtionalStopLossTrigPriceStep);
                stopLossBinding.tvStopLossTrigAddPricePer.setText(lossStepConfig.addtionalStopLossTrigPriceStep);
            }

            // The combined stop-profit/stop-loss layout writes to the same lossStepConfig fields
            // as the separate stop-profit and stop-loss layouts, so whichever was edited last sets
            // the shared step.
            if (stopProfitLossBinding.etStopProfitPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopProfitReducePer.setText(lossStepConfig._addtionalStopProfitPriceStep);
                stopProfitLossBinding.tvStopProfitAddPricePer.setText(lossStepConfig.addtionalStopProfitPriceStep);
            }

            if (stopProfitLossBinding.etStopProfitTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopProfitTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopProfitTrigReducePer.setText(lossStepConfig._addtionalStopProfitTrigPriceStep);
                stopProfitLossBinding.tvStopProfitTrigAddPricePer.setText(lossStepConfig.addtionalStopProfitTrigPriceStep);
            }

            if (stopProfitLossBinding.etStopLossPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopLossReducePer.setText(lossStepConfig._addtionalStopLossPriceStep);
                stopProfitLossBinding.tvStopLossAddPricePer.setText(lossStepConfig.addtionalStopLossPriceStep);
            }

            if (stopProfitLossBinding.etStopLossTrigPrice.getId() == et.getId()) {
                lossStepConfig._addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, false);
                lossStepConfig.addtionalStopLossTrigPriceStep = calcPriceStep(lastStr, stockMarket, true);
                stopProfitLossBinding.tvStopLossTrigReducePer.setText(lossStepConfig._addtionalStopLossTrigPriceStep);
                stopProfitLossBinding.tvStopLossTrigAddPricePer.setText(lossStepConfig.addtionalStopLossTrigPriceStep);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onSubmitClicked(View v) {
        tradeService.showExtConditionTip(tradePageData);
    }

    /**
     * 设置“卖出可用”的显示隐藏
     */
    private void setPositionCanSellVisible(boolean visible) {
        positionCanSellNumTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        positionCanSellNum.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private TJZTradePageData.DataBean tradePageData;

    //下单交易
    private void placeOrder2() {
        showLoading();
        String token = StockUtils.getTradeToken();
        int operationType;
        String processType;
        if (tradeDirection == 0) {//买入
            // The operation type flag comes from hasHkShares on the buy side and hasUsShares on
            // the sell side; any direction other than 0 or 1 sends an empty process type and
            // operation 0.
            operationType = hasHkShares ? 1 : 0;
            processType = "B";
        } else if (1 == tradeDirection) {//卖出
            operationType = hasUsShares ? 1 : 0;
            processType = "S";
        } else {
            processType = "";
            operationType = 0;
        }


        String t_order_mode_note;
        String order_mode_notec;
        // Only the note belonging to the selected mode is sent; the other is blanked, and both are
        // blank for an unknown mode.
        if (modeIndex == 0) {
            t_order_mode_note = orderNoteC;
            order_mode_notec = "";
        } else if (1 == modeIndex) {
            order_mode_notec = specifiedOrderNote;
            t_order_mode_note = "";
        } else {
            t_order_mode_note = "";
            order_mode_notec = "";
        }

        String customPrice;
        String customAddPer;
        // Condition type 0 sends the entrust price with its step, type 1 sends the alternate price
        // with its step, and any other type sends both empty.
        if (conditionType == 0) {
            customPrice = entrustPrice;
            customAddPer = String.valueOf(entrustPriceStep);
        } else if (1 == conditionType) {
            customPrice = alternateEntrustPrice;
            customAddPer = String.valueOf(alternatePriceStep);
        } else {
            customPrice = "";
            customAddPer = "";
        }

        // Country stays empty for markets that are not mainland, Hong Kong or US.
        String country = "";
        if (StockMarketUtil.isMainlandMarket(stockMarket)) {
            country = StockUtils.getMainlandCountry();
        } else if (StockMarketUtil.isHongKongMarket(stockMarket)) {
            country = StockUtils.getHongKongCountry();
        } else if (StockMarketUtil.isUsMarket(stockMarket)) {
            country = StockUtils.getUsCountry();
        }
        i orderPlaceRx = ServiceFactory.getSettingService().placeConditionOrder(TradeRequestBodies.buildConditionOrderBody
                (UserSession.getUserTokenOrDeviceToken(),
                token,
                country,
                StockCommonUtils.toMarketCode(stockMarket),
                stockCode,
                processType,
                String.valueOf(operationType),
                String.valueOf(conditionType),
                conditionDateValue,
                String.valueOf(modeIndex),
                t_order_mode_note,
                order_mode_notec,
                lastStockCode,
                lastInputAmount,
                customPrice,
                customAddPer,
                String.valueOf(additionalType)));
        // A null request observable means nothing is sent, and the loading indicator shown above
        // is never hidden on that path.
        if (orderPlaceRx != null) {
            orderPlaceRx
                    .j(RxSchedulers.ioToMain())
                    .a(new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String res) {
                            // Loading is hidden and the page refreshed on every response, before
                            // the result code is checked.
                            hideLoading();
                            autoRefresh();
                            PlaceOrderResultTJZData dto = CommonDataParser.fromJson2(res, PlaceOrderResultTJZData.class);
                            if (dto != null && dto.getCode() == 0) {
                                ToastTool.showToast(dto.getMessage());
                                // A successful condition order keeps the page open; any other
                                // successful order closes the activity.
                                if (!isConditionOrder) {
                                    baseActivity.finish();
                                }
                            } else if (dto != null && -2 == dto.getCode()) {
                                // 登录交易后重新下单
                                TradeDialogs2.startTradeLogin(baseActivity, () -> placeOrder2());
                            } else if (dto != null && -3 == dto.getCode()) {
                                new CommonDialog.Builder(baseActivity)
                                        .setTitle(dto.getMessage())
                                        .setSingleButton()
                                        .setRadius(8.0F)
                                        .setRightButton("确认", () -> {
                                            // Returning true from the button callback lets the
                                            // dialog close.
                                            return true;
                                        })
                                        .build().show();

                            } else {
                                // A null parse result falls back to the generic failure text
                                // instead of the server message.
                                ToastTool.showToast(dto == null ? "下单失败，请重试，或联系客服" : dto.getMessage());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                            hideLoading();
                            autoRefresh();
                            ToastTool.showToast("下单失败，请重试，或联系客服");
                        }
                    });
        }


    }

    private void applyTradeType(TjzTradeViewModel.TradeType tradeType2) {
        String tradeText = tradeType2.getTradeTypeText();
        // The stop-profit and combined stop-profit/stop-loss layouts are kept in step: both always
        // get the same text, radio choice and price-row visibility.
        stopProfitBinding.tvTradeType.setText(tradeText);
        stopProfitLossBinding.tvStopProfitTradeType.setText(tradeText);
        switch (tradeType2) {
            case HkHsLimitPrice:
                stopProfitBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                break;

            case UsLimitPrice:
                stopProfitBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitLimitPrice.setChecked(true);
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.VISIBLE);
                break;

            case UsMarketPrice:
                stopProfitBinding.rbStopProfitMarketPrice.setChecked(true);
                stopProfitLossBinding.rbStopProfitMarketPrice.setChecked(true);
                // A market-price type hides the price row in both layouts, since no limit price is
                // entered for it.
                stopProfitLossBinding.clStopProfitPrice.setVisibility(View.GONE);
                stopProfitBinding.clStopProfitPrice.setVisibility(View.GONE);
                break;

            // Trade types not listed keep the current radio choice and visibility, with only the
            // text updated.
            default:
                break;
        }
    }

    /**
     * 设置卖空相关控件的显示隐藏
     */
    private void setShortViewsVisible(boolean visible) {
        shortReferenceRateTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortReferenceRateValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortSaleQuantityTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortSaleQuantityValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortPositionTitleTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        shortPositionValueTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showMarginTip() {
        // The financing dialog shows only when quote data exists and carries a non-empty margin
        // tip; otherwise submitWithFinancing is never called from here.
        if (quoteData != null && !StockCommonUtils.isNullOrEmpty(quoteData.getMarginTip())) {
            DialogTool.showAgreementCheckDialog(baseActivity, quoteData.getMarginTip(), new DialogTool.CheckedCallback() {
                @Override
                public void onChecked(boolean isChecked) {
                    submitWithFinancing(isChecked);
                }
            });
        }
    }

    //切换股票后重新加载
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 marks a stock switch; data is read without a null check, so any result
        // returning 2 must carry an Intent.
        if (resultCode == 2) {
            String code2 = data.getStringExtra("stockCode");
            String market = data.getStringExtra("stockMarket");
            String innerCodeTemp = data.getStringExtra("innerCode");
            // An empty stock code leaves the current stock and form untouched.
            if (!StockCommonUtils.isNullOrEmpty(code2)) {
                showLoading("切换中");
                stockCode = code2;
                stockMarket = market;
                innerCode = innerCodeTemp;

                // The form is reset before buttons and quotes are refreshed, so new quote data is
                // not overwritten by old input.
                resetOrderForm();
                updateButtonBackgrounds();
                requestStockQuote();
                // tradeActivity is set only when the host is TradeForeignBuyActivity; under any
                // other host this call throws.
                tradeActivity.updateTitle("港美股实盘交易");
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SystemBasicSubActivity and throws ClassCastException
        // otherwise.
        this.activity = (SystemBasicSubActivity) getActivity();
        if (getActivity() instanceof TradeForeignBuyActivity) {
            this.tradeActivity = (TradeForeignBuyActivity) getActivity();
        }
        if (tradeActivity != null) {
            // The submit listener is set only for a TradeForeignBuyActivity host; under other
            // hosts it stays null.
            orderSubmitListener = tradeActivity;
        }
    }
}
