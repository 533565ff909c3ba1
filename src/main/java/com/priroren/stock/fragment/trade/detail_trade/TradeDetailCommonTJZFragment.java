package com.priroren.stock.fragment.trade.detail_trade;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.TestService;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TJZConditionTipsBean;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.databinding.ItemAdditionalConditionOrderBuysellInfoBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderMainOrderBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopLossBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitBinding;
import com.priroren.stock.databinding.ItemAdditionalOrderStopProfitLossBinding;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.TradeStepAdjuster;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.CustomGroup;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.d_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.i;
import java.util.ArrayList;
import java.util.List;

import com.priroren.stock.di.ServiceLocator;

public class TradeDetailCommonTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback, d_2 {

    public interface OnOrderSubmitListener {
        void onConditionChanged(String price, String quantity, String priceConditionText, int typeOnly);
    }

    public static final String TAG = TradeDetailCommonTJZFragment.class.getName();
    private boolean isAdditionalOrder;
    private String priceConditionText;
    private TextView availableQuantityText;
    private String stockName;
    private String triggerPrice;
    private View availableQuantityLayout;
    private String stockMarket;
    private String triggerQuantity;
    private TextView orderMoneyText;
    private String stopProfitPrice;
    private View orderMoneyLayout;
    private String stopLossPrice;
    private TextView conditionTipView;
    private String stopProfitQuantity;
    private View conditionTipLayout;
    private String innerCode;
    private String stopLossQuantity;
    private TextView conditionTypeTv;
    private View conditionTypeLayout;
    @BindView(R.id.xjdt_HKUSBuySellInfoOrderView)
    QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;
    private TextView stopLossValueView;
    private ConstraintLayout additionalOrderLayout;
    private RadioGroup mainTradeTypeGroup;
    private TJZTradePageData.DataBean tradePageData;
    private RadioGroup conditionRadioGroup;
    private TJZConditionTipsBean.DataBean.ConditionOrderImgsBean conditionImgBean;
    private Group marketGroup;
    private List<OrderTypeListData> orderTypeList;
    private ConditionRecordDetailTJZBean.DataBean conditionData;
    private TextView stopProfitValueView;
    private String conditionStatusText;
    private CustomGroup customGroup;
    private boolean financingConfirmed;
    private TradeKeyboardEditText ratioEdit;
    private String cashBalance;
    private ItemAdditionalOrderMainOrderBinding mainOrderBinding;
    private TradeKeyboardEditText conditionPriceEdit;
    private String buyingPower;
    private ItemAdditionalOrderStopLossBinding stopLossBinding;
    private TradeKeyboardEditText conditionNumEdit;
    private int tradeDirection;
    private ItemAdditionalOrderStopProfitBinding stopProfitBinding;
    private ImageView helpImgCondition;
    private String marginQuantity;
    private ItemAdditionalOrderStopProfitLossBinding stopProfitLossBinding;
    private Group limitPriceGroup;
    private String loanWarning;
    private ItemAdditionalConditionOrderBuysellInfoBinding buySellInfoBinding;
    private View stopLossLayout;
    private String accountNumber;
    private TjzTradeViewModel viewModel;
    private View stopProfitLayout;
    private String accountCode;
    private TextView triggerPriceText;
    private int lotSize;
    private TextView triggerQuantityText;
    private String marketOrderWarning;
    private int additionalType;
    private View triggerPriceLayout;
    private String availableQuantity;
    private int conditionType;
    private View triggerQuantityLayout;
    private int displayMode;
    private TextView effectiveDateTv;
    @BindView(2131296520)
    ImageView addImgPer;
    @BindView(2131296525)
    View addNumBtn;
    @BindView(2131296527)
    TextView addNumPer;
    @BindView(2131296531)
    TextView addPer;
    @BindView(2131296535)
    View addPriceBtn;
    @BindView(2131296589)
    Button allBtn;
    private int modeIndex;
    private TextView conditionStatusTv;
    @BindView(2131296995)
    TextView btnTips;
    @BindView(2131297006)
    RadioGroup buyOrSellGroup;
    @BindView(2131297007)
    TextView buyOrSellTitle;
    @BindView(2131297012)
    RadioButton buyRbtn;
    @BindView(2131297024)
    Button buySellButton;
    private int alternatePriceStep;
    private OnOrderSubmitListener orderSubmitListener;
    @BindView(2131297077)
    TextView canCloseOutQuantityTitleTv;
    @BindView(2131297078)
    TextView canCloseOutQuantityValueTv;
    @BindView(2131297122)
    TextView cashBuyTitleTxt;
    @BindView(2131297123)
    TextView cashBuyTxt;
    @BindView(2131297185)
    ImageView changeStockImg;
    @BindView(2131297277)
    View clAdditionalOrderMain;
    @BindView(2131297281)
    View clAdditionalOrderSubOrder;
    @BindView(2131297503)
    Group conditionEffectiveDateGroup;
    @BindView(2131297505)
    RadioGroup conditionEffectiveDateRGroup;
    @BindView(2131297507)
    ImageView conditionEffectiveDateTipImg;
    @BindView(2131297508)
    TextView conditionEffectiveDateTipTv;
    @BindView(2131297517)
    TextView conditionTipTv;
    @BindView(2131297663)
    TextView currentPositionTitle;
    @BindView(2131297664)
    TextView currentPositionValue;
    private String conditionDateValue;
    private View rootView;
    @BindView(2131297761)
    TextView depositMoney;
    private TradeForeignBuyActivity foreignBuyActivity;
    private String lastInputAmount;
    protected SystemBasicSubActivity hostActivity;
    private String lastPrice;
    private String entrustPrice;
    private io.reactivex.observers.b_2 currentObserver;
    @BindView(2131298163)
    TextView financingBuyTitleTxt;
    @BindView(2131298164)
    TextView financingBuyTxt;
    @BindView(2131298159)
    TextView financingTipTex;
    @BindView(2131298292)
    Button fourBtn;
    private StepRepeater normalStepper;
    private String lastMarket;
    private String orderNoteC;
    private StepRepeater priceWatcher;
    private boolean isAutoCalcFlag;
    private String marketPrice;
    @BindView(2131298616)
    Button halfBtn;
    private StepRepeater buyRepeater;
    private boolean isRefreshing;
    private String lastStockCode;
    private StepRepeater amountWatcher;
    private String entrustKey;
    private String alternateEntrustPrice;
    private TradeStepAdjuster sellQtyMinusRepeater;
    private String orderNoteEA;
    private TradeStepAdjuster sellQtyPlusRepeater;
    private String priceText;
    private View conditionLayout;
    @BindView(2131299987)
    Button lockTrade;
    private TradeStepAdjuster condPriceMinusRepeater;
    private StockQuoteInfoData.DataBean quoteData;
    private ConstraintLayout conditionView;
    @BindView(2131300162)
    View minusNumBtn;
    @BindView(2131300164)
    TextView minusNumPer;
    @BindView(2131300166)
    TextView minusPer;
    @BindView(2131300171)
    View minusPriceBtn;
    private TradeStepAdjuster numCalc;
    private DetailFiveData fiveData;
    private TextView conditionTitleTv;
    @BindView(2131300310)
    TextView newPrice;
    @BindView(2131300312)
    TextView newPriceTitle;
    @BindView(2131300446)
    TradeKeyboardEditText numEdit;
    @BindView(2131300456)
    TextView numTip;
    @BindView(2131300466)
    View numViewsGroup;
    private TradeStepAdjuster amountCalc;
    private boolean isDataLoaded;
    private RadioGroup effectiveDateGroup;
    @BindView(2131300470)
    TextView oddWarningTxt;
    @BindView(2131300540)
    TextView orderMoney;
    @BindView(2131300541)
    TextView orderMoneyRightTxt;
    @BindView(2131300542)
    TextView orderMoneyTip;
    @BindView(2131300561)
    TextView orderTypeTitle;
    @BindView(2131300564)
    ImageView orderTypeValueImg;
    @BindView(2131300565)
    TextView orderTypeValueTV;
    @BindView(2131300566)
    Group orientationGroup;
    private TradeStepAdjuster buyPriceMinusRepeater;
    private int accountSubType;
    private RadioButton marketPriceRb;
    @BindView(2131300744)
    TextView positionCanSellNum;
    @BindView(2131300745)
    TextView positionCanSellNumTitle;
    @BindView(2131300777)
    TradeKeyboardEditText priceEdit;
    @BindView(2131300782)
    TextView priceTip;
    @BindView(2131300788)
    View priceViewsGroup;
    private TradeStepAdjuster maxFeeCalc;
    private ImageView helpImgTrack;
    private TradeStepAdjuster rateCalc;
    String buySellButtonText;
    private ImageView conditionArrowImg;
    @BindView(2131301084)
    ClassicsHeader refreshHeader;
    private TradeStepAdjuster orderStepAdjuster;
    String orderNumText;
    private RadioGroup tradeTypeGroup;
    @BindView(2131301549)
    RadioButton sellRbtn;
    @BindView(2131301599)
    Group shippingSpaceGroup;
    @BindView(2131301603)
    TextView shortPositionTitleTv;
    @BindView(2131301604)
    TextView shortPositionValueTv;
    @BindView(2131301605)
    TextView shortReferenceRateTitleTv;
    @BindView(2131301606)
    TextView shortReferenceRateValueTv;
    @BindView(2131301609)
    TextView shortSaleQuantityTitleTv;
    @BindView(2131301610)
    TextView shortSaleQuantityValueTv;
    @BindView(2131301657)
    SmartRefreshLayout smartRefresh;
    @BindView(2131301791)
    TextView stockNameNotTipTxt;
    @BindView(2131301796)
    TextView stockNameTxt;
    private TradeStepAdjuster amountHelper;
    String stepText;
    private CustomGroup conditionCustomGroup;
    @BindView(2131302214)
    Button threeBtn;
    @BindView(2131302251)
    TextView tingpai;
    private ImageView imageView;
    private boolean hasHkShares;
    private TradeKeyboardEditText stopProfitPriceEdit;
    @BindView(2131304551)
    TextView updownRate;
    @BindView(2131304552)
    TextView updownRatePrice;
    @BindView(2131304553)
    TextView updownRatePriceTitle;
    @BindView(2131304554)
    TextView updownRateTitle;
    private String stockCode;
    private boolean hasUsShares;
    private TradeKeyboardEditText stopLossPriceEdit;
    @BindView(2131304928)
    View view1;
    @BindView(2131304929)
    View view2;
    @BindView(2131304930)
    View view3;
    @BindView(2131304931)
    View view4;
    @BindView(2131304937)
    View view5;
    private String feeRateTitle;
    private String conditionStartDate;
    private TradeKeyboardEditText triggerPriceEdit;
    private String stockCode2;
    private String conditionExpireDate;
    private View orderTypeLayout;
    private String orderPriceText;
    private String conditionNote;
    private TextView orderTypeTv;
    private int decimalPlaces;
    private String conditionPriceText;
    private View effectiveDateLayout;
    private TestService testService = (TestService) ServiceLocator.resolve(TestService.class);
    private final String accountCode2 = "0";
    private final String accountName = "1";
    private String lowerPriceStep = "0.01";
    private String addLossStep = "0.01";
    private boolean isFirstLoad = true;
    private int decimalDigits = 2;
    private boolean autoSubmit = false;
    private boolean isConditionOrder = false;
    private final String sessionKey = "C";
    private final String orderTypeLabel = "D";
    String orderTypeKey = "";
    private String bidPriceText = "";
    private String askPriceText = "";
    boolean conditionEffective = false;
    private String lowerPriceText = "0";
    private String availableAmount = "0";
    private Double feeDeduction = 0.0;
    private Double feeDeductionMin = 0.0;
    private TjzTradeService tradeService = IocJavaBridge.resolve(TjzTradeService.class);
    private String effectiveDateText = "";
    private TradeDetailLossStepTJZ lossStepConfig = new TradeDetailLossStepTJZ();
    private List<io.reactivex.observers.b_2<String>> disposables = new ArrayList<>();
    private boolean isPriceFormattingFlag = false;
    // Strips the sign characters from the price, keeps the cursor at the end and refreshes the percentages
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // While the flag is set, this pass is skipped, so edits made during formatting do
                // not feed back into this watcher.
                if (TradeDetailCommonTJZFragment.this.isPriceFormattingFlag) {
                    return;
                }
                // The sign characters are removed only from the local copy used for the percentage
                // labels; the text in the field keeps them.
                String inputText = TradeDetailCommonTJZFragment.this.priceEdit.getText().toString().replace("+", "")
                        .replace("-", "");
                TradeDetailCommonTJZFragment.this.isPriceFormattingFlag = true;
                // The cursor is moved to the end only when there is text, because setting a
                // selection on an empty field has nothing to place it after.
                if (!StringUtil.isEmpty(inputText) && inputText.length() >= 1) {
                    EditText priceEdit = TradeDetailCommonTJZFragment.this.priceEdit;
                    priceEdit.setSelection(priceEdit.length());
                }
                TradeDetailCommonTJZFragment.this.isPriceFormattingFlag = false;
                // The trade info is updated before the percentage labels, so both labels are
                // computed after it has been recalculated.
                TradeDetailCommonTJZFragment.this.updateTradeInfo();
                TradeDetailCommonTJZFragment fragment = TradeDetailCommonTJZFragment.this;
                // The minus label uses false and the plus label uses true for the same unsigned
                // price. Swapping the flags swaps the two labels.
                fragment.minusPer.setText(fragment.calcPricePercent(inputText, fragment.stockCode, false));
                TradeDetailCommonTJZFragment fragment1 = TradeDetailCommonTJZFragment.this;
                fragment1.addPer.setText(fragment1.calcPricePercent(inputText, fragment1.stockCode, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    private boolean isNumFormattingFlag = false;
    private TextWatcher numTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // This uses the same re-entry guard as the price watcher, with its own flag, so
                // the two watchers do not block each other.
                if (TradeDetailCommonTJZFragment.this.isNumFormattingFlag) {
                    return;
                }
                String inputText = TradeDetailCommonTJZFragment.this.priceEdit.getText().toString().replace("+", "")
                        .replace("-", "");
                TradeDetailCommonTJZFragment.this.isNumFormattingFlag = true;
                if (!StringUtil.isEmpty(inputText) && inputText.length() >= 1) {
                    EditText priceEdit = TradeDetailCommonTJZFragment.this.priceEdit;
                    priceEdit.setSelection(priceEdit.length());
                }
                TradeDetailCommonTJZFragment.this.isNumFormattingFlag = false;
                // The quantity is read after the trade info update is started but is passed on
                // afterwards. The update runs first, then the refresh by quantity.
                String numText = TradeDetailCommonTJZFragment.this.numEdit.getText().toString();
                TradeDetailCommonTJZFragment.this.updateTradeInfo();
                TradeDetailCommonTJZFragment.this.refreshByQuantity(numText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };
    boolean isActive = false;
    double feePerUnit = 0.01;
    double minFeePerOrder = 2.99;
    double feeRate = 0.003;
    double stepRateA = 0.0001;
    double bidValue = 5.0;
    double maxFee = 300.0;
    double commissionRate = 0.0005;
    double askValue = 50.0;

    public TradeDetailCommonTJZFragment() {

    }

    /**
     * Builds a condition-order update from the fragment's current fields and sends it. The loading
     * indicator is shown first and is hidden in both the success and the error callback.
     */
    private void submitModifyOrder() {
        showLoading();
        String tradeToken = StockUtils.getTradeToken2();
        int direction = tradeDirection;
        int sharesFlag;
        String entrustBs;
        // Direction 0 sends "B" with the HK-shares flag and 1 sends "S" with the US-shares flag.
        // Any other value sends an empty side with flag 0, and the request is still submitted.
        if (direction == 0) {
            // 买入
            sharesFlag = this.hasHkShares ? 1 : 0;
            entrustBs = "B";
        } else if (1 == direction) {
            // 卖出
            sharesFlag = hasUsShares ? 1 : 0;
            entrustBs = "S";
        } else {
            entrustBs = "";
            sharesFlag = 0;
        }

        String entrustNoteC = "";
        String entrustMarket = "";
        // Only one of these two fields is filled, chosen by modeIndex (0 or 1). Any other mode
        // sends both as empty strings.
        if (modeIndex == 0) {
            entrustNoteC = orderNoteC;
        } else if (1 == modeIndex) {
            entrustMarket = marketPrice;
        }

        String entrustPrice2 = "";
        String entrustEntrustDirection = "";
        // Condition type 0 pairs entrustPrice with displayMode, and type 1 pairs the alternate
        // price with alternatePriceStep. Keep each pair together, because the price and its
        // direction value are read as a unit.
        if (conditionType == 0) {
            entrustPrice2 = entrustPrice;
            entrustEntrustDirection = String.valueOf(displayMode);
        } else if (1 == conditionType) {
            entrustPrice2 = alternateEntrustPrice;
            entrustEntrustDirection = String.valueOf(alternatePriceStep);
        }

        // 按股票所属市场选择资金账号
        String fundAccount = "";
        // The fund account follows the stock's market, checking mainland, then Hong Kong, then US.
        // A code that matches none of them is sent with an empty account.
        if (StockMarketUtil.isMainlandMarket(stockCode)) {
            fundAccount = StockUtils.getFullFundAccountId4A();
        } else if (StockMarketUtil.isHongKongMarket(stockCode)) {
            fundAccount = StockUtils.getFullFundAccountId2();
        } else if (StockMarketUtil.isUsMarket(stockCode)) {
            fundAccount = StockUtils.getUsFullFundAccountId();
        }

        // 提交修改
        i observable = ServiceFactory.getSettingService()
                .modifyOrder(TradeRequestBodies.buildConditionOrderUpdateBody(
                        UserSession.getUserTokenOrDeviceToken(),
                        tradeToken,
                        fundAccount,
                        conditionStatusText,
                        StringUtil.getMarketName(stockCode),
                        stockCode2,
                        entrustBs,
                        String.valueOf(sharesFlag),
                        String.valueOf(conditionType),
                        conditionDateValue,
                        String.valueOf(modeIndex),
                        entrustNoteC,
                        entrustMarket,
                        lastStockCode,
                        lastInputAmount,
                        entrustPrice2,
                        entrustEntrustDirection,
                        String.valueOf(additionalType)
                ));
        // The request is only subscribed when the service returned an observable.
        if (null != observable) {
            observable.j(RxSchedulers.ioThread())
                    .a(new BaseApiObserver<String>() {
                        @Override
                        public void handleError(Throwable throwable) {
                            // On a transport error the page is refreshed so the form shows the
                            // server's current state rather than the edited values.
                            hideLoading();
                            autoRefresh();
                            ToastTool.showToast("修改失败，请重试，或联系客服");
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Loading is hidden and a refresh is started before the result code is
                            // read, so every outcome below runs against a page that is already
                            // reloading.
                            hideLoading();
                            autoRefresh();
                            PlaceOrderResultTJZData resultTJZData = CommonDataParser.fromJson2(data, PlaceOrderResultTJZData.class);
                            // Code 0 means the modification was accepted. The host activity is
                            // closed only outside the condition-order flow; in that flow the user
                            // stays on the refreshed page.
                            if (null != resultTJZData && resultTJZData.getCode() == 0) {
                                // 修改成功
                                ToastTool.showToast(resultTJZData.getMessage());
                                if (!isConditionOrder) {
                                    baseActivity.finish();
                                }
                            } else if (null != resultTJZData && -2 == resultTJZData.getCode()) {
                                // 开启交易后重新提交
                                TradeDialogs2.startTradeLogin(baseActivity, () -> submitModifyOrder());
                            } else if (null != resultTJZData && -3 == resultTJZData.getCode()) {
                                // 警告
                                new CommonDialog.CommonDialogBuilder(baseActivity)
                                        .setTitle(resultTJZData.getMessage())
                                        .setSingleButton()
                                        .setRadius(8f)
                                        .setRightButton("确认", () -> true)
                                        .build()
                                        .show();
                            } else {
                                // A response that cannot be parsed falls back to the generic
                                // failure text. Otherwise the server's own message is shown.
                                ToastTool.showToast(null == resultTJZData ? "修改失败，请重试，或联系客服" : resultTJZData.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Fills the main order's quantity with the full-position amount. The amount comes from the lot
     * size, the current trade info, the price typed in the main order and the live can-buy
     * quantity. The clicked view is not used.
     */
    private void fillAllQuantity(View view) {
        // 全仓数量
        String num = tradeService.calcRatioQuantity(TjzTradeService.PositionRatio.All, stockCode, lotSize,
                viewModel.getTradeInfoFlow().getValue(), mainOrderBinding.etAdditionalOrderPrice.getText().toString(),
                viewModel.getCanBuyNumByLoanLive().getValue());
        // This sets the quantity field directly, so any watcher attached to that field runs as if
        // the user had typed the value.
        mainOrderBinding.etAdditionalOrderNum.setText(num);
    }
}
