/*
 * Runs a one-screen intraday futures order on a single contract, from loading contract data
 * through confirmation, order submission and the result page. initView reads the contract codes
 * and side from the arguments, builds the quantity list, then sends request 767; updateViewData
 * routes tagged responses so that 767 fills the page through showTradeBean and 768 (the order)
 * goes to handleBasicResult. The field viewState chooses the visible page, and updateStateViews
 * must be called after each change to it. Values picked in the quantity adapter, together with the
 * rates from resolveRate, feed calculateRates, which opens the confirm page, and
 * submitTradeRequest, which sends them. A trade-password or biometric token comes back through
 * priceListener as a locally built 232 response.
 */
package com.priroren.stock.futures.trade.quick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.activity.stockdetail.view.OrderActionView;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.futures.data.entity.FuturesDayTradeData;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.trade.margin.adapter.MarginPriceAdapter;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.ui.component.DayTradeUnlockView;
import com.priroren.stock.ui.component.FuturesDayCheckStateView;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.RequestContext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 日内融快速交易
 */
public class FuturesDayQuickTradeFragment extends BaseFragment implements View.OnClickListener {
    private DayTradeUnlockView unlockView;
    /**
     * Tag attached to every request sent here; updateViewData ignores any response whose tag
     * differs, so replies meant for other screens are dropped.
     */
    public final String fragmentTag = getClass().getSimpleName();
    /**
     * Context of the latest order request or key-input session, set by submitTradeRequest and
     * openKeyboard. It is handed to FuturesTradeHelper.verifyTradeToken on a 232 result, and its
     * request ID afterwards decides whether contract data is requested again. parseArguments and
     * requestData declare locals with the same name and do not touch this field.
     */
    private ActivityRequestContext activityContext = new ActivityRequestContext();
    private CheckBox riskCheckBox;
    private RelativeLayout backLayout, riskConfirmLayout;
    private LinearLayout dayTradeRateLayout;
    private TextView riskMsgText, introText, dayTradeRateText, closeTimeText, infoText, tipsText,
            autoCloseRemindText;
    private ImageView statusIcon;
    private Button confirmButton, returnButton, buyButton, sellButton, keyButton;
    private SuperButton riskConfirmButton;
    private TextView closeAllText, contractNameText, contractCodeText, quantityText, earnRateText,
            lossRateText, orderValueText, orderMoneyText, rateHintText, orderLabelText, selectedPriceText, bidText,
            selectedValueText, extraText, amountFeeText, actionText, amountText, stateHintText;
    private RecyclerView quantityRecyclerView;
    private MarginPriceAdapter quantityAdapter;
    private FuturesDayCheckStateView checkStateView;
    /**
     * Last parsed response of request 767; only its data bean is used further.
     */
    private FuturesDayTradeData tradeData;
    /* 日内合约详情数据 */
    private FuturesDayTradeData.DataBean tradeBean;
    private RequestContext requestContext = new RequestContext();
    /**
     * Digits after the decimal point of the contract's price step, set by countDecimalPlaces
     * before anything is formatted. A step of "0.25" gives 2 and a step of "5" gives 0. It sets
     * the precision of amounts, rate displays and the quantity adapter.
     */
    int decimalPlaces;

    /**
     * quantity is re-read from the adapter's selection before each use, so it always matches the
     * highlighted option. lossRate is a per-leverage rate produced by resolveRate.
     * transactionCostsRate only gates the confirm page and is not sent with the order.
     */
    private String quantity, lossRate, transactionCostsRate;
    /**
     * Starts empty, so an order sent before any rate has been resolved carries an empty earnRate.
     */
    private String earnRate = "";
    /**
     * "B" for long or "S" for short, fixed by parseArguments. It picks the visible buy or sell
     * button, the button colours, the confirm text and the isShort flag sent with the order.
     */
    private String bsType = "B";
    private String contractName, contractCode, exchangeCode;
    private String clientOrderId, sideFlag;
    /**
     * Constant order source and order type sent unchanged with every order request.
     */
    private String orderSource = "yl";
    private String orderType = "1";
    private String defaultFlag = "0";
    /**
     * Close order types for stop loss and take profit; 1 is shown as market (市价) and any other
     * value as limit (限价). resolveRate replaces both with the user's configured types when a
     * day-trade rate has been set.
     */
    private int lossOrdType = 1;
    private int earnOrdType = 1;
    /**
     * Confirm-page texts built in calculateRates: the rate multiplied back by the leverage, the
     * percent sign and the order type in brackets.
     */
    private String lossRateDisplay, earnRateDisplay;
    /**
     * selectedPrice and selectedValue come straight from the adapter callback. orderMoney is the
     * quantity combined with dlpFeeRate and formatted by priceFormat.
     */
    private String selectedPrice, selectedValue, orderMoney;
    private String currencyName, formattedAmount;
    /**
     * Fee rate used for orderMoney; this default is kept unless the server sends a non-empty
     * dlpFee together with transactionCostsRate.
     */
    private double dlpFeeRate = 0.0005;
    /**
     * 0 下单页 1 确认页 2 结果页 3 风险协议 4 未开市
     */
    private int viewState;
    /**
     * Outcome shown on the result page: 1 for insufficient margin (code -4), 2 for other failures,
     * 3 for code 0. handleBack returns to the confirm page only for 1 and 2.
     */
    private int resultCode;
    /**
     * stateLayout is the confirm page (visible in state 1), normalLayout is the order page, and
     * errorLayout holds the not-open message.
     */
    private RelativeLayout stateLayout;
    private LinearLayout normalLayout, errorLayout;
    private TextView errorText;
    private FrameLayout tipContainer;
    /**
     * Pattern "#0.00" always prints at least one integer digit and exactly two decimals, so 0.01
     * becomes "0.01" and 3 becomes "3.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Initial option string given to the adapter before any data arrives; showTradeBean later
     * supplies the real quantity list.
     */
    private String quantityOptions = "";
    String title = " 日内融快速交易";

    /**
     * Cast in onAttach, so a host that is not a SystemBasicSubActivity fails there with
     * ClassCastException. openFullTrade uses it to open the full trade screen.
     */
    protected SystemBasicSubActivity hostActivity;
    /**
     * Set only when the host is a FuturesActivity and null otherwise; every use checks for null
     * first.
     */
    private OrderActionView futuresActivity;

    /**
     * The bundle should carry futuresExchangeCode, futuresContractCode, buySellType and optionally
     * futuresContractName, which parseArguments reads.
     */
    public static FuturesDayQuickTradeFragment newInstance(Bundle bundle) {
        FuturesDayQuickTradeFragment fragment = new FuturesDayQuickTradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_quick_trade;
    }

    /**
     * Uses a local request context only as a holder for the bundle values. A missing bundle or
     * missing codes leave exchangeCode and contractCode empty, and requestData then sends nothing.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        ActivityRequestContext activityContext = new ActivityRequestContext();
        if (bundle != null) {
            activityContext.setFuturesExchangeCode(bundle.getString("futuresExchangeCode"));
            activityContext.setFuturesContractCode(bundle.getString("futuresContractCode"));
            activityContext.setBuySellType(bundle.getInt("buySellType"));
            // The contract name is taken only when non-empty, so an empty argument leaves it null
            // on the confirm page.
            if (!StringUtil.isEmpty(bundle.getString("futuresContractName"))) {
                contractName = bundle.getString("futuresContractName");
            }
        }
        // getInt returns 0 for an absent key, so only an explicit 1 gives a short order and any
        // other value is treated as long.
        if (activityContext.getBuySellType() == 1) {
            // 0 买，1 卖
            bsType = "S";
        } else {
            bsType = "B";
        }
        exchangeCode = activityContext.getFuturesExchangeCode();
        contractCode = activityContext.getFuturesContractCode();
    }

    @Override
    protected void initView(View view) {
        // Must run first, because initQuantityView needs bsType and requestData needs the contract
        // codes.
        parseArguments();
        tipContainer = ((FrameLayout) $(R.id.cl_content, view));
        unlockView = ((DayTradeUnlockView) $(R.id.dayTradeUnlockView, view));
        normalLayout = (LinearLayout) view.findViewById(R.id.layout_margin_trade_normal);
        stateLayout = (RelativeLayout) view.findViewById(R.id.layout_margin_trade_state);
        backLayout = (RelativeLayout) view.findViewById(R.id.img_back);
        statusIcon = (ImageView) view.findViewById(R.id.img_status);
        errorLayout = (LinearLayout) view.findViewById(R.id.layout_error_hint);
        errorText = (TextView) view.findViewById(R.id.text_error_hint);
        stateHintText = (TextView) view.findViewById(R.id.text_state_hint);
        returnButton = (Button) view.findViewById(R.id.btn_return);
        riskConfirmLayout = (RelativeLayout) view.findViewById(R.id.layout_risk_confirm);
        riskMsgText = (TextView) view.findViewById(R.id.text_risk_message);
        riskCheckBox = (CheckBox) view.findViewById(R.id.cb_risk_confirm);
        introText = (TextView) view.findViewById(R.id.text_introduction);
        riskConfirmButton = (SuperButton) view.findViewById(R.id.btn_risk_confirm);
        // Starts enabled; once the agreement is shown, the checkbox listener in updateRiskConfirm
        // toggles it.
        riskConfirmButton.setEnabled(true);
        autoCloseRemindText = (TextView) view.findViewById(R.id.autoCloseRemindText);
        orderLabelText = $(R.id.text_order_label, view);
        selectedPriceText = $(R.id.text_selected_price, view);
        bidText = $(R.id.text_bid, view);
        selectedValueText = $(R.id.text_selected_value, view);
        extraText = $(R.id.text_extra, view);
        amountFeeText = $(R.id.text_amount_fee, view);
        buyButton = $(R.id.btn_buy, view);
        sellButton = $(R.id.btn_sell, view);
        keyButton = $(R.id.btn_key, view);
        actionText = $(R.id.tv_action, view);
        closeTimeText = $(R.id.text_close_time, view);
        dayTradeRateLayout = $(R.id.layout_day_trade_rate, view);
        dayTradeRateText = $(R.id.text_day_trade_rate, view);
        infoText = $(R.id.text_info, view);
        amountText = $(R.id.text_amount, view);
        tipsText = $(R.id.text_tips, view);
        quantityRecyclerView = $(R.id.list_quantity, view);
        contractNameText = $(R.id.text_contract_name, view);
        contractCodeText = $(R.id.text_contract_code, view);
        closeAllText = $(R.id.text_close_all, view);
        quantityText = $(R.id.text_quantity, view);
        lossRateText = $(R.id.text_loss_rate, view);
        earnRateText = $(R.id.text_earn_rate, view);
        orderValueText = $(R.id.text_order_value, view);
        orderMoneyText = $(R.id.text_order_money, view);
        rateHintText = $(R.id.text_rate_hint, view);
        confirmButton = $(R.id.btn_confirm, view);
        checkStateView = (FuturesDayCheckStateView) view.findViewById(R.id.check_state_view);
        // Buttons on the result view report a type number that handleCheckStateClick turns into
        // navigation.
        checkStateView.setOnBtnClick(new FuturesDayCheckStateView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int type) {
                handleCheckStateClick(type);
            }
        });

        setTipView(tipContainer);
        // When offline, an error view is shown whose retry runs requestData again.
        if (!NetworkUtils.isConnected() && getTipsHelper() != null) {
            getTipsHelper().showErrorView(true, "", v -> onTipRetryClick(v), true);
        }
        // Starts on the order page; cached or received data may move it to the agreement (3) or
        // not-open (4) state.
        viewState = 0;
        updateStateViews();

        // The adapter must exist before requestData so that showTradeBean can fill it. netChanged
        // also uses a non-null adapter as a sign that this setup has finished.
        initQuantityView();
        bindClickListeners();
        requestData();
    }

    /**
     * Type 1 opens the funding page and type 2 returns to the order page. Type 3 shows the empty
     * state and closes, and type 4 opens trade-password reset; every type except 2 then closes
     * this fragment. Type 1 reads tradeBean without a null check, so it needs contract data to
     * have loaded.
     */
    private void handleCheckStateClick(int type) {
        if (1 == type) {
            if (StringUtil.isEmpty(tradeBean.getFundInUrl())) {
                ToastTool.showToast("网络错误请重试");
                dismissTradeFragment();
            } else {
                ScreenRouter.openWebUrl(tradeBean.getFundInUrl());
                dismissTradeFragment();
            }
        } else if (2 == type) {
            viewState = 0;
            updateStateViews();
        } else if (3 == type) {
            showEmptyAndClose();
            dismissTradeFragment();
        } else if (4 == type) {
            // A context built with -1 and index 1 opens the reset screen the same way as status
            // code 2 in handleBasicResult.
            ActivityRequestContext activityContext = new ActivityRequestContext(-1);
            activityContext.setIndex(1);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, activityContext);
            dismissTradeFragment();
        }
    }

    @Override
    public void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
        // On reconnect the loading tip is hidden, and contract data is fetched again only once
        // initView has built the adapter.
        if (isConnected && getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (quantityAdapter != null && isConnected) {
            requestData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Any other host leaves futuresActivity null, so showEmptyAndClose and
        // dismissTradeFragment skip the activity calls.
        if (activity instanceof FuturesActivity) {
            futuresActivity = ((FuturesActivity) activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (SystemBasicSubActivity) getActivity();
    }

    @Override
    public void onClick(View view) {
        // Buy and sell both call calculateRates; the side was fixed from the arguments and only
        // one of the two buttons is visible.
        if (R.id.img_back == view.getId()) {
            handleBack();
        } else if (R.id.btn_buy == view.getId()) {
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.trade");
            calculateRates();
        } else if (R.id.btn_sell == view.getId()) {
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.trade");
            calculateRates();
        } else if (R.id.btn_key == view.getId()) {
            openKeyboard();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.key");
        } else if (R.id.btn_confirm == view.getId()) {
            // checkClickDebounce rejects quick repeated taps, so a double tap cannot send two
            // orders; a rejected tap only shows a toast.
            if (TradeNavigator.checkClickDebounce()) {
                submitTradeRequest();
                MarketKeyUtil.storeValue(baseActivity, "futrade.trade", "quicktrade");
            } else {
                ToastTool.showToast("点击太频繁，稍后再试");
            }
        } else if (R.id.btn_return == view.getId()) {
            switchToFirstTab();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.return");
        } else if (R.id.btn_risk_confirm == view.getId()) {
            // Accepting the agreement hides it, returns to the order page and calls
            // ScreenRouter.requestUserToken775.
            riskConfirmLayout.setVisibility(View.GONE);
            viewState = 0;
            ScreenRouter.requestUserToken775();
            updateStateViews();
            MarketKeyUtil.clearStoredValue(baseActivity, "quicktrade.margin.riskconfirm");
        } else if (R.id.text_introduction == view.getId()) {
            // Both links open only when data has loaded and the server sent a non-empty URL;
            // otherwise the tap does nothing.
            if (tradeBean != null && !StringUtil.isEmpty(tradeBean.getIntruductionUrl())) {
                ScreenRouter.openWebUrl(tradeBean.getIntruductionUrl());
            }
        } else if (R.id.tv_action == view.getId()) {
            if (tradeBean != null && !StringUtil.isEmpty(tradeBean.getFundInUrl())) {
                ScreenRouter.openWebUrl(tradeBean.getFundInUrl());
            }
        }
    }

    /**
     * 返回按钮处理，按当前状态切换页面
     */
    private void handleBack() {
        // Back moves one page down the flow: order page to the full trade screen, confirm page to
        // order page, result page to confirm page for codes 1 and 2 only, and agreement to the
        // first tab. In the not-open state (4) back does nothing.
        if (viewState == 0) {
            MarketKeyUtil.clearStoredValue(baseActivity, "dayquicktrade_detail");
            openFullTrade();
        } else if (1 == viewState) {
            viewState = 0;
            updateStateViews();
        } else if (2 == viewState) {
            if (1 == resultCode || 2 == resultCode) {
                viewState = 1;
                updateStateViews();
            }
        } else if (3 == viewState) {
            switchToFirstTab();
        }
    }

    /**
     * 跳转到完整交易页面
     */
    private void openFullTrade() {
        // Integer.parseInt throws on a null, empty or non-integer quantity; the exception is
        // caught, so the full screen does not open and this fragment stays visible.
        try {
            if (quantityAdapter != null) {
                quantity = quantityAdapter.getSelectedPrice();
            }
            int qty = Integer.parseInt(quantity);
            FuturesTradeHelper.openFuturesTradeDetail(hostActivity, bsType, exchangeCode, contractCode, "", 2, true, "", 0,
                    qty);
            dismissTradeFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again after data has loaded, the page is reset to the order page whatever
        // state it was left in.
        if (!hidden && tradeBean != null) {
            viewState = 0;
            updateStateViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Configured rates may have changed while away, so the rate hint is rebuilt on every
        // resume.
        refreshDayTradeRate();
    }

    /**
     * 加载期货日内融合约数据
     */
    @Override
    public void requestData() {
        // Nothing is requested without both codes.
        if (StringUtil.isEmpty(exchangeCode) || StringUtil.isEmpty(contractCode)) {
            return;
        }
        // Shows a cached not-open message, if there is one, while the network reply is pending.
        restoreCachedTradeData();

        ActivityRequestContext activityContext = new ActivityRequestContext();
        activityContext.setRequestID(767);
        List<KeyValueData> listKey = new ArrayList<>();
        listKey.add(new KeyValueData("contractCode", contractCode));
        listKey.add(new KeyValueData("exchangeCode", exchangeCode));
        listKey.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        // The response returns through updateViewData with id 767, matched by fragmentTag.
        listKey.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
        activityContext.setTag(fragmentTag);
        activityContext.setKeyValueDatas(listKey);
        addRequestToRequestCache(activityContext);
    }

    /**
     * 恢复缓存的交易数据
     */
    private void restoreCachedTradeData() {
        // Acts only before the first contract data. A non-empty cached "FU" entry means the market
        // was last seen closed, so the page goes straight to state 4 with that message.
        String tradeInfo;
        if (tradeBean == null) {
            try {
                tradeInfo = CacheUtils.Companion.getDayTradeInfo("FU");
                if (!StringUtil.isEmpty(tradeInfo)) {
                    applyNotOpenState(true, tradeInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求失败回调，隐藏加载框
     *
     * @param whatId 请求ID标识
     * @param e      异常信息对象
     */
    @Override
    public void responseErrorCallBack(int whatId, Exception e) {
        super.responseErrorCallBack(whatId, e);
        // Hides the loading shown by submitTradeRequest when a request fails.
        hideLoading();
    }

    /**
     * 处理数据解析完成后的UI更新逻辑 针对特定请求ID（如交易令牌验证）进行UI更新
     *
     * @param id       请求标识
     * @param response 响应报文字符串
     * @param objTag   请求标签
     */
    @Override
    public void updateViewData(int id, String response, String objTag) {
        // Responses for other tags are ignored before the loading tip is touched.
        if (!fragmentTag.equals(objTag)) {
            return;
        }
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (767 == id) {
            tradeData = CommonDataParser.fromJson2(response, FuturesDayTradeData.class);
            // A reply without a data bean leaves the page as it was.
            if (tradeData == null || tradeData.getData() == null) {
                return;
            }
            showTradeBean(tradeData.getData());
        } else if (768 == id) {
            // Order reply: the loading from submitTradeRequest is hidden before the result is
            // handled.
            hideLoading();
            handleBasicResult(FuturesBasicParser.parseBasicData(response));
        } else if (232 == id) {
            // 交易令牌校验
            FuturesTradeHelper.verifyTradeToken(response, activityContext, baseActivity);
            if (activityContext.getRequestID() <= 0) {
                // 重新获取合约数据
                requestData();
            }
        }
    }

    /**
     * 初始化数量列表视图
     */
    @SuppressLint("SetTextI18n")
    private void initQuantityView() {
        // The unlock view needs the activity before the list and buttons are set up.
        unlockView.setActivity(baseActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        quantityRecyclerView.setLayoutManager(linearLayoutManager);
        quantityAdapter = new MarginPriceAdapter(baseActivity, quantityOptions);
        quantityRecyclerView.setAdapter(quantityAdapter);
        // Price and value are shown before the amount is computed, so they stay visible even if
        // parsing fails.
        quantityAdapter.setPriceListener(new MarginPriceAdapter.OnPriceSelectedListener() {
            @Override
            public void onPriceSelected(String qty, String price, String
                    value, int position) {
                try {
                    selectedPrice = price;
                    selectedPriceText.setText(selectedPrice);

                    selectedValue = value;
                    selectedValueText.setText(selectedValue);

                    // Amount = current price × 0.01 × multiplier × quantity; for example, price
                    // 2000, multiplier 50 and quantity 2 give 2000, rounded to decimalPlaces.
                    // Before data loads tradeBean is null and the exception is caught.
                    double amountValue = Double.parseDouble(tradeBean.getNowPrice()) * 0.01 * Double.parseDouble
                            (tradeBean.getMultiplier()) * Double.parseDouble(qty);
                    String amount = StringUtil.formatDecimal(String.valueOf(amountValue), decimalPlaces);
                    formattedAmount = amount;
                    // currencyName stays null until showTradeBean sees a non-empty currency. Other
                    // currencies than HKD, USD or CNY set it to an empty string.
                    amountText.setText(formattedAmount + currencyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the button for the argument's side is shown; the key button takes that side's
        // colour.
        if ("B".equals(bsType)) {
            buyButton.setVisibility(View.VISIBLE);
            sellButton.setVisibility(View.GONE);
            keyButton.setBackgroundResource(R.drawable.selector_corner_red);
            MarketKeyUtil.storeValue(baseActivity, "fumargintrade.buy", "quicktrade");
        } else if ("S".equals(bsType)) {
            buyButton.setVisibility(View.GONE);
            sellButton.setVisibility(View.VISIBLE);
            keyButton.setBackgroundResource(R.drawable.selector_corner_green);
            MarketKeyUtil.storeValue(baseActivity, "fumargintrade.sell", "quicktrade");
        }
        // 日内融交易比例设置
        refreshDayTradeRate();
    }

    /**
     * 根据是否开启闭锁状态显示解锁键盘
     */
    private void updateLockTradeVisibility() {
        // The key button, which opens password or biometric input, appears only when the contract
        // reports isLockTrade 1.
        if (1 == tradeBean.getIsLockTrade()) {
            keyButton.setVisibility(View.VISIBLE);
        } else {
            keyButton.setVisibility(View.GONE);
        }
    }

    /**
     * 提示区重试回调
     */
    private void onTipRetryClick(View v) {
        // Retry from the offline tip reloads contract data.
        requestData();
    }

    /**
     * 计算止盈止损比例
     */
    private void calculateRates() {
        try {
            // Does nothing until contract data has arrived.
            if (tradeBean == null) {
                return;
            }
            // Re-reads the selection so that the confirm page and the order use the highlighted
            // quantity.
            if (quantityAdapter != null) {
                quantity = quantityAdapter.getSelectedPrice();
            }
            // Rates are resolved only when the loss list is present and both the loss and earn
            // lists are non-empty; otherwise any earlier rates are kept.
            if (tradeBean.getClossLossRateList() != null && tradeBean.getClossLossRateList().size() > 0 && tradeBean
                    .getClossEarnRateList().size() > 0) {
                lossRate = resolveRate(false);
                earnRate = resolveRate(true);
                if (tradeBean != null && !StringUtil.isEmpty(lossRate) && !StringUtil.isEmpty(earnRate)
                        && !StringUtil.isEmpty(tradeBean.getLeverage())) {
                    // resolveRate returns rates divided by leverage, so multiplying by leverage
                    // gives the displayed value; a loss of 3.0 at leverage 10 gives "30.00%" when
                    // decimalPlaces is 2, with "(市价)" for market.
                    String lossRateNum = String.format("%." + decimalPlaces + "f", StringUtil
                            .multiply2(Double.parseDouble(lossRate), Double.parseDouble(tradeBean.getLeverage())))
                            + "%";
                    lossRateDisplay = lossRateNum + "(" + ((1 == lossOrdType) ? "市价" : "限价") + ")";
                    String earnRateNum = String.format("%." + decimalPlaces + "f", StringUtil
                            .multiply2(Double.parseDouble(earnRate), Double.parseDouble(tradeBean.getLeverage())))
                            + "%";
                    earnRateDisplay = earnRateNum + "(" + ((1 == earnOrdType) ? "市价" : "限价") + ")";
                }
            }
            // With no price selected the fee amount is 0 and orderMoney is "0.00".
            double orderMoneyValue = 0;
            if (!StringUtil.isEmpty(selectedPrice)) {
                orderMoneyValue = StringUtil.multiply2(Double.parseDouble(quantity), dlpFeeRate);
            }
            orderMoney = String.valueOf(priceFormat.format(orderMoneyValue));
            // Any missing input keeps the order page silently. transactionCostsRate is set only
            // when the server sent it, so without it the confirm page never opens.
            if (StringUtil.isEmpty(quantity) || StringUtil.isEmpty(lossRate) || StringUtil.isEmpty(selectedValue)
                    || StringUtil.isEmpty(orderMoney) || StringUtil.isEmpty(selectedPrice) || StringUtil.isEmpty
                    (transactionCostsRate)) {
                return;
            }
            showQuickTradeInfo();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示快速交易信息
     */
    @SuppressLint("SetTextI18n")
    private void showQuickTradeInfo() {
        // Moves to the confirm page and copies the values prepared in calculateRates into its
        // fields.
        viewState = 1;
        contractNameText.setText(contractName);
        contractCodeText.setText(contractCode);
        quantityText.setText(quantity);
        lossRateText.setText(lossRateDisplay);
        earnRateText.setText(earnRateDisplay);
        orderValueText.setText(selectedValue);
        orderMoneyText.setText(orderMoney);
        if ("B".equals(bsType)) {
            confirmButton.setText("确认做多");
            confirmButton.setBackgroundResource(R.drawable.selector_corner_red);
        } else if ("S".equals(bsType)) {
            confirmButton.setText("确认做空");
            confirmButton.setBackgroundResource(R.drawable.selector_corner_green);
        }
        updateStateViews();
    }

    /**
     * 提交交易请求
     */
    protected void submitTradeRequest() {
        // Without contract data no order is sent.
        if (tradeBean == null) {
            return;
        }
        // isShort is "0" for long and "1" for short.
        if ("B".equals(bsType)) {
            sideFlag = "0";
        } else if ("S".equals(bsType)) {
            sideFlag = "1";
        }
        ActivityRequestContext activityContext = new ActivityRequestContext();
        activityContext.setRequestID(768);
        List<KeyValueData> listKey = new ArrayList<>();
        // Every value goes through nullToEmpty so that a missing field is sent as an empty string.
        listKey.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
        listKey.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
        listKey.add(new KeyValueData("contractCode", StringUtil.nullToEmpty(contractCode)));
        listKey.add(new KeyValueData("exchangeCode", StringUtil.nullToEmpty(exchangeCode)));
        listKey.add(new KeyValueData("contractDate", StringUtil.nullToEmpty(tradeBean.getContractDate())));
        listKey.add(new KeyValueData("currency", StringUtil.nullToEmpty(tradeBean.getCurrency())));
        listKey.add(new KeyValueData("bsType", StringUtil.nullToEmpty(bsType)));
        // The order is priced at the contract's current price from the last 767 reply, not at a
        // value the user picked.
        listKey.add(new KeyValueData("price", StringUtil.nullToEmpty(tradeBean.getNowPrice())));
        listKey.add(new KeyValueData("quantity", StringUtil.nullToEmpty(quantity)));
        listKey.add(new KeyValueData("orderType", StringUtil.nullToEmpty(String.valueOf(orderType))));
        listKey.add(new KeyValueData("clientOrderId", StringUtil.nullToEmpty(clientOrderId)));
        listKey.add(new KeyValueData("ordSource", StringUtil.nullToEmpty(orderSource)));
        listKey.add(new KeyValueData("isShort", StringUtil.nullToEmpty(sideFlag)));
        listKey.add(new KeyValueData("leverage", StringUtil.nullToEmpty(tradeBean.getLeverage())));
        listKey.add(new KeyValueData("earnRate", StringUtil.nullToEmpty(earnRate)));
        listKey.add(new KeyValueData("lossRate", StringUtil.nullToEmpty(lossRate)));
        listKey.add(new KeyValueData("earnOrdType", StringUtil.nullToEmpty(String.valueOf(earnOrdType))));
        listKey.add(new KeyValueData("lossOrdType", StringUtil.nullToEmpty(String.valueOf(lossOrdType))));
        listKey.add(new KeyValueData("im", StringUtil.nullToEmpty(tradeBean.getIm())));
        listKey.add(new KeyValueData("mm", StringUtil.nullToEmpty(tradeBean.getMm())));
        listKey.add(new KeyValueData("multiplier", StringUtil.nullToEmpty(String.valueOf(tradeBean.getMultiplier()))));
        listKey.add(new KeyValueData("varietyCode", StringUtil.nullToEmpty(String.valueOf(tradeBean.getVarietyCode())))
        );
        // Stored so that a later 232 token verification works on this order's context.
        this.activityContext = activityContext;
        activityContext.setTag(fragmentTag);
        activityContext.setKeyValueDatas(listKey);
        addRequestToRequestCache(activityContext);
        // Hidden again by the 768 branch of updateViewData or by responseErrorCallBack.
        showLoading("处理中");
    }

    /**
     * 更新视图状态
     */
    private void updateStateViews() {
        // The icon is made visible first, so only state 4 ends with it hidden.
        statusIcon.setVisibility(View.VISIBLE);
        if (viewState == 0) {
            normalLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.GONE);
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_state_nomal));
        } else if (1 == viewState) {
            // INVISIBLE keeps the order page's space in the layout while the confirm page is drawn
            // over it.
            normalLayout.setVisibility(View.INVISIBLE);
            checkStateView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_state_error));
        } else if (2 == viewState) {
            normalLayout.setVisibility(View.INVISIBLE);
            stateLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.VISIBLE);
            // The result view draws its own message and sets the status icon for resultCode and
            // side.
            checkStateView.showResult(resultCode, null, statusIcon, bsType);
        } else if (3 == viewState) {
            normalLayout.setVisibility(View.VISIBLE);
            checkStateView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_state_error));
        } else if (4 == viewState) {
            normalLayout.setVisibility(View.VISIBLE);
            checkStateView.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 交易按钮设置
     */
    private void bindClickListeners() {
        // All of these views share onClick, which branches on the view id.
        backLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        keyButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        introText.setOnClickListener(this);
        riskConfirmButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
    }

    /**
     * 显示交易数据
     *
     * @param tradeBean 交易相关数据对象
     */
    @SuppressLint("SetTextI18n")
    public void showTradeBean(final FuturesDayTradeData.DataBean tradeBean) {
        // A null bean keeps the previous data.
        if (tradeBean == null) {
            return;
        }
        try {
            // Stored before any check, so even the not-open path leaves tradeBean set for later
            // null checks.
            this.tradeBean = tradeBean;
            closeAllText.setText("日终平仓");

            // Decimal places are worked out before the not-open return, so later formatting uses
            // this contract's step.
            countDecimalPlaces(tradeBean.getPriceStep());
            boolean notOpen = "1".equalsIgnoreCase(tradeBean.getNotOpen());
            // A closed market ends setup here, leaving close time, quantities, currency and fee
            // fields unset.
            if (applyNotOpenState(notOpen, tradeBean.getNotOpenContent()))
                return;

            updateLockTradeVisibility();
            closeTimeText.setText(tradeBean.getCloseTime());
            autoCloseRemindText.setText(tradeBean.getAutoCloseRemind());
            if (!StringUtil.isEmpty(tradeBean.getTips())) {
                tipsText.setText(tradeBean.getTips());
            }
            // The quantity options are filled only when the quantity list, im and leverage are all
            // present; the adapter needs all three with decimalPlaces.
            if (!StringUtil.isListEmpty(tradeBean.getQtyList()) && !StringUtil.isEmpty(tradeBean.getIm()) && !StringUtil.isEmpty(tradeBean.getLeverage())) {
                quantityAdapter.setData(tradeBean.getQtyList(), tradeBean.getIm(), tradeBean.getLeverage(),
                        decimalPlaces);
            }
            if (!StringUtil.isEmpty(tradeBean.getCurrency())) {
                String currency = tradeBean.getCurrency();
                // Currencies other than HKD, USD and CNY still set currencyName but leave the
                // order label text unchanged.
                currencyName = StopOrderUtils.currencyName(currency);
                if ("HKD".equals(currency)) {
                    orderLabelText.setText("港币订单：");
                } else if ("USD".equals(currency)) {
                    orderLabelText.setText("美元订单：");
                } else if ("CNY".equals(currency)) {
                    orderLabelText.setText("人民币订单：");
                }
            }
            amountFeeText.setText(tradeBean.getAf() + currencyName);
            // The presence check is on transactionCostsRate, but dlpFee is the value parsed. A
            // missing dlpFee keeps the current fee rate; an unparsable one throws inside the try,
            // and transactionCostsRate is then left unset.
            if (!StringUtil.isEmpty(tradeBean.getTransactionCostsRate())) {
                if (!StringUtil.isEmpty(tradeBean.getDlpFee())) {
                    dlpFeeRate = Double.parseDouble(tradeBean.getDlpFee());
                }
                transactionCostsRate = tradeBean.getTransactionCostsRate();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是否开市应用不同状态的UI界面
     *
     * @param notOpen   是否未开市
     * @param errorInfo 错误信息
     * @return true表示未开市最终状态，false表示已开市
     */
    private boolean applyNotOpenState(boolean notOpen, String errorInfo) {
        // Closed: state 4 with the message rendered from HTML, cached under "FU" so the next load
        // shows it at once. Open: the cache is cleared with an empty string, and updateRiskConfirm
        // may move on to the agreement state. The return value tells showTradeBean whether to
        // stop.
        if (notOpen) {
            viewState = 4;
            updateStateViews();
            errorLayout.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(errorInfo)) {
                errorText.setText(Html.fromHtml(errorInfo));
            }
            CacheUtils.Companion.saveDayTradeInfo("FU", errorInfo);
            return true; // 直接返回最终状态
        } else {
            viewState = 0;
            errorLayout.setVisibility(View.GONE);
            updateRiskConfirm();
            CacheUtils.Companion.saveDayTradeInfo("FU", "");
            return false;
        }
    }

    /**
     * 计算小数位数
     */
    private void countDecimalPlaces(String priceStep) {
        // Reset first, so an empty step or one ending in "." gives 0; "0.005" gives 3.
        decimalPlaces = 0; // 默认设置为0
        if (StringUtil.isEmpty(priceStep)) {
            return; // 直接返回默认值
        }
        // 检查priceStep是否包含小数点
        if (priceStep.contains(".")) {
            // 找到小数点的索引
            int decimalPointIndex = priceStep.lastIndexOf(".");
            if (decimalPointIndex > -1) {
                // 计算小数点后的位数
                int count = priceStep.substring(decimalPointIndex + 1).length();
                if (count > 0) {
                    decimalPlaces = count;
                }
            }
        }
    }

    /**
     * 打开密码/生物识别输入弹窗
     */
    private void openKeyboard() {
        // A fresh context replaces any earlier order context before the token input opens; the
        // result arrives through priceListener.
        activityContext = new ActivityRequestContext();
        activityContext.setTag(fragmentTag);
        TradeNavigator.startBiometricPayment(fragmentTag, priceListener);
    }

    /**
     * 处理风险协议是否存在，不存在展示协议弹窗
     */
    private void updateRiskConfirm() {
        // needConfirm 1 shows the agreement text and switches to state 3. Checking the box enables
        // the confirm button and unchecking disables it.
        if (tradeBean == null) {
            return;
        }
        if (1 == tradeBean.getNeedConfirm()) {
            riskConfirmLayout.setVisibility(View.VISIBLE);
            riskMsgText.setText(tradeBean.getCheckMsg());
            riskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        riskConfirmButton.setEnabled(true);
                    } else {
                        riskConfirmButton.setEnabled(false);
                    }
                }
            });
            viewState = 3;
            updateStateViews();
        } else {
            riskConfirmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 键盘输入结果回调
     */
    TokenCallback priceListener = token -> onKeyInputResult(token);

    /**
     * 处理密钥输入结果
     *
     * @param token 输入的密钥字符串
     */
    private void onKeyInputResult(String token) {
        // The token is wrapped by TokenJsonBuilder so it can go through the same routing as a
        // server reply.
        updateViewData(232, TokenJsonBuilder.encodeToken(token), fragmentTag);
    }

    /**
     * 切换交易tab
     */
    public void switchToFirstTab() {
        try {
            // Only a TradeFuturesFragment parent can switch tabs; with any other parent nothing
            // happens.
            if (getParentFragment() instanceof TradeFuturesFragment) {
                ((TradeFuturesFragment) getParentFragment()).switchTab(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理基础数据回调，处理交易验证、数据加载错误、账户问题等
     *
     * @param futuresBasicData 基础数据对象
     */
    public void handleBasicResult(TradeFuturesBasicData futuresBasicData) {
        // Code 1 asks for the trade token again; code 2 opens trade-password reset. Code -4 shows
        // insufficient margin (result 1), and code 0 shows result 3 after offering biometric
        // setup. Any other code shows the server message as result 2.
        int statusCode = futuresBasicData.getCode();
        if (1 == statusCode) {
            TradeNavigator.startBiometricPayment(fragmentTag, priceListener);
        } else if (2 == statusCode) {
            ActivityRequestContext context = new ActivityRequestContext(-1);
            context.setIndex(1);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, context);
        } else if (-4 == statusCode) {
            resultCode = 1;
            viewState = 2;
            updateStateViews();
            MarketKeyUtil.storeValue(baseActivity, "deposite", "margininsufficient");
        } else if (statusCode == 0) {
            resultCode = 3;
            TradeNavigator.showBiometricGuideDialog(baseActivity, null);
            viewState = 2;
            updateStateViews();
        } else {
            resultCode = 2;
            checkStateView.errorMessage = futuresBasicData.getMessage();
            viewState = 2;
            updateStateViews();
        }
    }

    /**
     * 通知页面展示空状态并关闭当前Fragment
     */
    public void showEmptyAndClose() {
        // The host is asked to show its empty state before this fragment is closed.
        if (futuresActivity != null) {
            futuresActivity.showEmpty();
        }
        dismissTradeFragment();
    }

    public void dismissTradeFragment() {
        try {
            // The parent dismisses this fragment and the host hides its progress; with any other
            // parent nothing happens.
            if (getParentFragment() instanceof TradeFuturesFragment) {
                ((TradeFuturesFragment) getParentFragment()).dismissFragment();
                if (futuresActivity != null) {
                    futuresActivity.hideProgress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据日内融配置刷新交易比例，处理交易比例展示/隐藏逻辑
     */
    private void refreshDayTradeRate() {
        // Needs both the config and the bound rate view; otherwise the hint is left as it is.
        DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
        if (dayTradeConfigData == null || dayTradeRateLayout == null) {
            return;
        }
        // A config with a non-"0" error_no, or an isSetRate other than 0 or 1, leaves the hint
        // unchanged.
        if ("0".equals(dayTradeConfigData.getError_no())) {
            if (dayTradeConfigData.getIsSetRate() == 1) {// 设置比例
                dayTradeRateLayout.setVisibility(View.VISIBLE);
                // An earn rate of 0 means no take profit, so only the loss rate is filled in.
                if (dayTradeConfigData.getEarnRate() == 0) {
                    dayTradeRateText.setText(String.format("日内交易默认止盈比例为不止盈，止损比例为%1s", dayTradeConfigData.getLossRate() + "%"));
                } else {
                    dayTradeRateText.setText(String.format("日内交易默认止盈比例为%1s，止损比例为%2s", dayTradeConfigData.getEarnRate() + "%", dayTradeConfigData.getLossRate() + "%"));
                }
            } else if (dayTradeConfigData.getIsSetRate() == 0) {
                dayTradeRateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 解析日内融比例，获取止盈止损比例
     *
     * @param isEarnRate 是否为止盈比例
     * @return 止盈或止损比例，当dayTradeConfigData为空时，获取服务端返回的止盈止损，否则获取设置的
     */
    private String resolveRate(boolean isEarnRate) {
        // Starts from the first entry of the server's earn or loss list. A user-set rate from the
        // config, divided by leverage, takes priority and also sets both close order types.
        // Otherwise the loss rate comes from defaultLossScale divided by leverage when present. A
        // configured earn rate of 20 at leverage 10 gives "2.0"; a defaultLossScale of "30" at
        // leverage 10 gives "3.0".
        String getRate = isEarnRate ? tradeBean.getClossEarnRateList().get(0) :
                tradeBean.getClossLossRateList().get(0);
        if (MyApplicationLike.getInstance().dayTradeConfigData != null && tradeBean != null && !StringUtil.isEmpty
                (tradeBean.getLeverage())) {
            DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
            if ("0".equals(dayTradeConfigData.getError_no()) && dayTradeConfigData.getIsSetRate() == 1) {// 设置比例
                getRate = isEarnRate ? String.valueOf(dayTradeConfigData.getEarnRate() / Double.parseDouble(tradeBean.getLeverage())) : String.valueOf(dayTradeConfigData.getLossRate() / Double.parseDouble(tradeBean.getLeverage()));
                lossOrdType = dayTradeConfigData.getLossCloseOrdType();
                earnOrdType = dayTradeConfigData.getEarnCloseOrdType();
            } else if (isEarnRate) {
                return getRate;
            } else if (!StringUtil.isEmpty(tradeBean.getDefaultLossScale())) {
                getRate = String.valueOf(Double.parseDouble(tradeBean.getDefaultLossScale()) / Double.parseDouble(tradeBean.getLeverage()));
            }
        } else {
            if (!isEarnRate && tradeBean != null && !StringUtil.isEmpty(tradeBean.getDefaultLossScale()) && !StringUtil.isEmpty(tradeBean.getLeverage())) {
                getRate = String.valueOf(Double.parseDouble(tradeBean.getDefaultLossScale()) / Double.parseDouble(tradeBean.getLeverage()));
            }
        }
        return getRate;
    }
}
