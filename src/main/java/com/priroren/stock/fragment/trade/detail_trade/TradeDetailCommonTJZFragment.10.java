package com.priroren.stock.fragment.trade.detail_trade;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;
import com.tendcloud.tenddata.TCAgent;

import com.priroren.stock.di.ServiceLocator;

import java.math.BigDecimal;
import java.util.List;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {
    private int alternatePriceStep;
    private CustomGroup customGroup2;
    private DetailFiveData fiveData;
    private int decimalDigits;
    private boolean isActive;

    public static final String TAG = TradeDetailCommonTJZFragment.class.getName();
    private List<io.reactivex.observers.b_2<String>> disposables;
    private String stockCode, stockCode2;
    private String innerCode;
    private String conditionDateValue;
    private int tradeDirection;
    private int lotSize;
    private StepRepeater buyRepeater;
    private StepRepeater amountWatcher;
    private String addLossStep;
    private String lowerPriceStep;
    private String bidPriceText;
    private String askPriceText;
    private TradeStepAdjuster numCalc;
    private TradeStepAdjuster buyPriceMinusRepeater;
    private String orderNoteC;
    private String entrustPrice;
    private String accountType;
    private String accountCode;
    private final String accountCode2;
    private final String accountName;
    private int displayMode;
    private int modeIndex;
    private TradeStepAdjuster amountCalc;
    private TradeStepAdjuster maxFeeCalc;
    private TradeStepAdjuster rateCalc;
    private TradeStepAdjuster orderStepOne;
    private TradeStepAdjuster amountHelper;
    private RadioButton marketPriceRb;
    private TradeStepAdjuster sellQtyMinusRepeater;
    private TradeStepAdjuster sellQtyPlusRepeater;
    private RadioGroup tradeTypeGroup;
    private TradeStepAdjuster condPriceMinusRepeater;
    private RadioGroup conditionRadioGroup;
    private TextView conditionTypeTv;
    private ConstraintLayout conditionLayout;
    protected SystemBasicSubActivity activity;
    private TradeForeignBuyActivity tradeActivity;
    private String lastStockCode;
    double pendingPrice;
    double pendingAmount;

    private TestService testService = (TestService) ServiceLocator.getService(TestService.class);

    private View rootView;

    // 分块 ViewBinding
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private ItemAdditionalConditionOrderBuysellInfoBinding conditionBuySellBinding;

    private TjzTradeViewModel viewModel;

    @BindView(R.id.tll_quote_order)
    QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;
    @BindView(R.id.getEntrustPrice)
    TradeKeyboardEditText priceEdit;

    public interface OnOrderSubmitListener {
        void onConditionChanged(String market, String entrustNature, String entrustPrice, int direction);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        disposeRequests();
        TCAgent.onPageEnd(requireActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshTradeContext();
        updateAccountTypeFlag();
        TCAgent.onPageStart(requireActivity().getApplicationContext(), this.getClass().getName());
        registerMarketListener();
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press clears skipRepeat on the matching adjuster and starts its repeating step.
        // onTouch sets skipRepeat again on release or cancel. Returning true consumes the long
        // click so no plain click fires on release.
        switch (v.getId()) {
            case R.id.getBuySellPriceMinus:
                buyPriceMinusRepeater.skipRepeat = false;
                buyPriceMinusRepeater.schedulePriceAdjust();
                return true;
            case R.id.getBuySellPricePlus:
                amountCalc.skipRepeat = false;
                amountCalc.schedulePriceAdjust();
                return true;
            case R.id.amountPlus:
                rateCalc.skipRepeat = false;
                rateCalc.schedulePriceAdjust();
                return true;
            case R.id.amountMinus:
                maxFeeCalc.skipRepeat = false;
                maxFeeCalc.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumMinus:
                amountHelper.skipRepeat = false;
                amountHelper.schedulePriceAdjust();
                return true;
            case R.id.amountPlus2:
                numCalc.skipRepeat = false;
                numCalc.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumPlus:
                // The two NumPlus buttons start the quantity loop; every other button here starts
                // the price loop.
                sellQtyPlusRepeater.skipRepeat = false;
                sellQtyPlusRepeater.scheduleQuantityAdjust();
                return true;
            case R.id.getBuySellNumMinus1:
                sellQtyMinusRepeater.skipRepeat = false;
                sellQtyMinusRepeater.schedulePriceAdjust();
                return true;
            case R.id.getBuySellNumPlus1:
                orderStepOne.skipRepeat = false;
                orderStepOne.scheduleQuantityAdjust();
                return true;
            case R.id.amountPlus3:
                condPriceMinusRepeater.skipRepeat = false;
                condPriceMinusRepeater.schedulePriceAdjust();
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Release and cancel both end a repeat, so dragging off the button also stops it.
        // Returning false lets the long-click and click handling still receive the events.
        switch (v.getId()) {
            case R.id.getBuySellPriceMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    buyPriceMinusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellPricePlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    amountCalc.skipRepeat = true;
                }
                break;

            case R.id.amountPlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    rateCalc.skipRepeat = true;
                }
                break;

            case R.id.amountMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    maxFeeCalc.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumMinus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    amountHelper.skipRepeat = true;
                }
                break;

            case R.id.amountPlus2:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    numCalc.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumPlus:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    sellQtyPlusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumMinus1:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    sellQtyMinusRepeater.skipRepeat = true;
                }
                break;

            case R.id.getBuySellNumPlus1:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    orderStepOne.skipRepeat = true;
                }
                break;

            case R.id.amountPlus3:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    condPriceMinusRepeater.skipRepeat = true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 保存根节点
        rootView = view;
        // 绑定分块 ViewBinding
        mainOrderBinding = ItemAdditionalOrderMainOrderBinding.bind(view.findViewById(R.id.llHolderMainOrder));
        stopLossBinding = ItemAdditionalOrderStopLossBinding.bind(view.findViewById(R.id.llHolderStopLoss));
        stopProfitBinding = ItemAdditionalOrderStopProfitBinding.bind(view.findViewById(R.id.llHolderStopProfit));
        stopProfitLossBinding = ItemAdditionalOrderStopProfitLossBinding.bind(view.findViewById(R.id.llHolderStopProfitLoss));
        conditionBuySellBinding = ItemAdditionalConditionOrderBuysellInfoBinding.bind(view.findViewById(R.id.llHolderBuySellInfo));
    }

    @Override
    public void p1(@NonNull j refreshLayout) {
        requestData();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestStockQuote();
        ScreenRouter.requestKLine(innerCode, StringUtil.toMarketId(stockCode), HKUSBuySellInfoOrderView.getStep(), 0, 0);
    }

    @Override
    public void responseErrorCallBack(int reqeust, Exception e) {
        super.responseErrorCallBack(reqeust, e);
        hideLoading();
        autoRefresh();
    }

    @Override
    public void onMessage(String var1) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    public void disposeRequests() {
        // Null entries are skipped, and the list is always cleared so handles disposed on pause
        // are not disposed again. The list must be non-null before pause.
        for (int i = 0; i < disposables.size(); i++) {
            if (disposables.get(i) != null) {
                disposables.get(i).dispose();
            }
        }
        disposables.clear();
    }

    public void refreshTradeContext() {
        // Nothing refreshes until the activity is alive and all three codes are set, which avoids
        // calling equals on null.
        if (tradeActivity == null || tradeActivity.isDestroyed()) {
            return;
        } else {
            if (StringUtil.isEmpty(innerCode) || StringUtil.isEmpty(stockCode) || StringUtil.isEmpty(stockCode2)) {
                return;
            } else {
                // The form is reset and quotes are requested again only when direction or any
                // instrument field differs from the activity's, so returning to an unchanged stock
                // keeps what was typed.
                if (tradeDirection != tradeActivity.getRequestType() //
                        || !innerCode.equals(tradeActivity.getInnerCode()) //
                        || !stockCode.equals(tradeActivity.getStockMarket()) //
                        || !stockCode2.equals(tradeActivity.getStockCode2()) //
                ) {
                    tradeDirection = tradeActivity.getRequestType();
                    // The new direction is published before the codes are updated. An observer
                    // reading stockCode or innerCode inside this callback still sees the previous
                    // stock.
                    viewModel.getTriggerFlow().setValue(tradeDirection);
                    stockCode = tradeActivity.getStockMarket();
                    innerCode = tradeActivity.getInnerCode();
                    stockCode2 = tradeActivity.getStockCode2();

                    resetOrderForm();

                    updateButtonBackgrounds();

                    requestStockQuote();

                    tradeActivity.setTitleText("港美股实盘交易");
                }

            }
        }
    }

    @Override
    public void updateViewData(int topic, String data, String topicInfo) {
        // Topic 105 is handled whatever topicInfo says; other topics only when topicInfo matches
        // this fragment's TAG. Only 105 has a case, so other topics do nothing.
        if (TAG.equals(topicInfo) || (topic == 105)) {
            if (isVisible()) {
                switch (topic) {
                    case 105:
                        // Market data is dropped while inactive and when parsing gives null, so
                        // fiveData keeps the last good snapshot.
                        if (!isActive) {
                            return;
                        }

                        DetailFiveData detailFiveData = FiveDetailResolver.parseDetailFiveGson(data);

                        if (detailFiveData == null)
                            return;

                        fiveData = detailFiveData;
                        viewModel.getFiveDetailFlow().setValue(fiveData);
                        // For US stocks, a hasLevel other than 1 hides the order book and stops
                        // here. That is before the viewModel sees the data, but the bid/ask prices
                        // are not updated.
                        if (StockMarketUtil.isUsStockType(stockCode) || "US".equals(stockCode)) {
                            if (fiveData.getHaslevel() != 1) {//美股是否可查看盘口信息
                                HKUSBuySellInfoOrderView.setVisibility(View.GONE);
                                return;
                            }

                            if (!StringUtil.isListEmpty(fiveData.getFiveList())) {
                                HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);

                            }
                        }

                        if (StockMarketUtil.isHkIndexType(stockCode) || "HK".equals(stockCode)) {
                            if (!fiveData.canViewHKLeve2()) {//港股是否可查看盘口信息
                                HKUSBuySellInfoOrderView.setVisibility(View.GONE);
                                return;
                            }
                            HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);
                        }

                        // The order book is bound when there is level-2 data, or for market "7";
                        // market "7" additionally needs hasLevel to be nonzero.
                        if (fiveData.getHaslevel2() != 0 || "7".equals(stockCode)) {
                            if (!"7".equals(stockCode) || fiveData.getHaslevel() != 0) {
                                if (!StringUtil.isListEmpty(fiveData.getFiveList())) {
                                    HKUSBuySellInfoOrderView.setVisibility(View.VISIBLE);
                                    HKUSBuySellInfoOrderView.bindData(fiveData, new BuySellInfoDetailViewData(), innerCode, StringUtil.toMarketId(stockCode));
                                    if (fiveData.getFiveList().size() > 0) {
                                        // Best bid and ask come from the first level only, with
                                        // sign stripped and empty text as the fallback, and are
                                        // passed to the price keyboard.
                                        bidPriceText = StockQuoteFormatter.stripSignOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getBidp(), "");
                                        askPriceText = StockQuoteFormatter.stripSignOrDefault(((TradePositionData) fiveData.getFiveList().get(0)).getAskp(), "");
                                        priceEdit.setBidAskPrice(bidPriceText,askPriceText);
                                    }
                                }
                            }
                        }
                        break;
                }
            } else {
                return;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_trade_detail_tjz_hkus;
    }

    /**
     * Sets the instrument directly and rebuilds the form. voltMain is not used, and the direction
     * is left as it is.
     */
    public void applyTradeArgs(String market, String instrumentCode, String entrustProp, int voltMain) {
        this.stockCode = market;
        this.innerCode = instrumentCode;
        this.stockCode2 = entrustProp;

        resetOrderForm();
        updateButtonBackgrounds();
        requestStockQuote();
        updateStockNameTipVisibility();
    }

    // 长按时每100ms重复调整数量或价格，直到 stopped 为 true
    private class StepRepeater {
        boolean stopped;
        String marketKey;
        EditText quantityEdit;
        EditText priceInputEdit;
        boolean isIncrement;
        TextView labelA;
        TextView labelB;

        public StepRepeater(String marketKey, EditText priceInputEdit, EditText quantityEdit, boolean isIncrement) {
            this.marketKey = marketKey;
            this.quantityEdit = quantityEdit;
            this.priceInputEdit = priceInputEdit;
            this.isIncrement = isIncrement;
        }

        // 数量连续调整入口
        private void repeatAdjustQuantity() {
            // Each call posts one step 100 ms later and reschedules itself until stopped is set,
            // so a held button keeps stepping at about ten steps per second. The Handler is
            // created on the calling thread, so this must be started from a thread with a Looper
            // (the UI thread here).
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String amountText = quantityEdit.getText().toString();
                    // An empty field counts as 0. Decrementing from empty sets stopped, so a held
                    // minus ends after this tick instead of looping on an empty field.
                    if (StringUtil.isEmpty(amountText)) {
                        if (!isIncrement) {
                            stopped = true;
                        }
                        amountText = "0";
                    }
                    // Integer.parseInt throws on any non-integer text such as "1.5" or a value
                    // above Integer.MAX_VALUE, so the field must only ever hold whole numbers.
                    int currentValue = Integer.parseInt(amountText);
                    // With lotSize 0 no step is applied, but the loop still reschedules while not
                    // stopped, so a held button keeps ticking without changing the value.
                    if (lotSize != 0) {
                        // 计算步长：默认为最小交易量，美股当前值≥30时步长×10，≥300时×100
                        int adjustStep = lotSize;
                        boolean isUsMarket = "US".equals(marketKey) || StockMarketUtil.isUsMarket(marketKey);

                        // The step grows with the current value only for US markets. For example,
                        // with lotSize 1, values 0–29 step by 1, 30–299 by 10 and 300 and up by
                        // 100. The tier comes from the value before this step, so going up from 29
                        // the next step is 1 (giving 30) and the one after is 10.
                        if (isUsMarket) {
                            // 美股逻辑：根据当前值调整步长
                            if (currentValue >= 30 && currentValue < 300) {
                                adjustStep = lotSize * 10;
                            } else if (currentValue >= 300) {
                                adjustStep = lotSize * 100;
                            }

                            // 更新提示文本
                            if (labelA != null && labelB != null) {
                                labelA.setText(String.valueOf(adjustStep));
                                labelB.setText(String.valueOf(adjustStep));
                            }
                        }

                        // 执行数量调整
                        int resultValue;
                        if (isIncrement) {
                            resultValue = currentValue + adjustStep;
                        } else {
                            resultValue = currentValue - adjustStep;
                        }

                        // Results of zero or below clear the field rather than showing 0 or a
                        // negative, for example 100 minus 100 gives an empty field. The next
                        // decrement tick then reads empty and stops.
                        if (resultValue > 0) {
                            quantityEdit.setText(resultValue + "");
                        } else if (resultValue <= 0) {
                            quantityEdit.setText("");
                        }
                    }

                    // 光标移到末尾
                    String finalAmount = quantityEdit.getText().toString();
                    // The cursor is moved to the end only when there is text; setSelection on an
                    // empty field with a positive index would be out of range.
                    if (!StringUtil.isEmpty(finalAmount) && finalAmount.length() > 0) {
                        quantityEdit.setSelection(finalAmount.length());
                    }

                    if (!stopped) {
                        repeatAdjustQuantity();
                    }
                }
            }, 100);
        }

        // 价格连续调整入口
        private void repeatAdjustPrice() {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String amountText = priceInputEdit.getText().toString();
                    // An empty field or a lone "." is read as 0.0, because new BigDecimal throws
                    // NumberFormatException on both. Any other text that is not a number still
                    // throws.
                    if (StringUtil.isEmpty(amountText)|| ".".equals(amountText)) {
                        amountText = "0.0";
                    }
                    BigDecimal zeroValue = new BigDecimal("0");
                    BigDecimal currentValue = new BigDecimal(amountText);
                    // Increment and decrement use different step strings, so up and down may move
                    // by different amounts. updateDecimalDigits runs before the null check, so it
                    // must accept an empty step.
                    String stepStr = isIncrement ? addLossStep : lowerPriceStep;
                    updateDecimalDigits(stepStr);
                    // With no step configured for this direction the value is left unchanged, but
                    // the loop keeps running until stopped.
                    if (!StringUtil.isEmpty(stepStr)) {
                        // BigDecimal keeps the step exact. For example, 0.1 + 0.05 is exactly 0.15
                        // and does not drift the way double addition would.
                        BigDecimal stepDecimal = new BigDecimal(stepStr);
                        BigDecimal newValue = isIncrement ? currentValue.add(stepDecimal) : currentValue.subtract(stepDecimal);
                        
                        // Only strictly positive prices are written, formatted to decimalDigits
                        // places; zero or below clears the field. For example, 0.05 minus step
                        // 0.05 gives an empty field.
                        if (newValue.compareTo(zeroValue) > 0) {
                             priceInputEdit.setText(StringUtil.formatDecimal("" + newValue.toString(), decimalDigits));
                        } else {
                            priceInputEdit.setText("");
                        }
                    }

                    // 持续调用实现连续调整
                    if (!stopped) {
                        repeatAdjustPrice();
                    }
                }
            }, 100);
        }

        // 绑定界面文本更新监听
        public void bindLabels(TextView labelA, TextView labelB) {
            // Both labels must be non-null to replace the stored pair; a call with either one null
            // keeps the earlier binding.
            if (labelA != null && labelB != null) {
                this.labelA = labelA;
                this.labelB = labelB;
            }
        }
    }

}
