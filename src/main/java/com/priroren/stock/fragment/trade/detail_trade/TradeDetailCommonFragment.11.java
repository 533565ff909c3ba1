package com.priroren.stock.fragment.trade.detail_trade;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.AppLogger;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    public static final String TAG = TradeDetailCommonFragment.class.getName();

    private LongPressRepeater limitPriceAddRepeater;
    private LongPressRepeater priceAddRepeater;
    private QuoteDetailsBuySellInfoView buySellInfoView;
    private LongPressRepeater triggerPriceMinusRepeater;
    private LongPressRepeater triggerPriceAddRepeater;
    private LongPressRepeater stopPriceMinusRepeater;
    private ForeignBuyPageData pageData;
    private LongPressRepeater quantityMinusRepeater;
    private String[] helpUrls;
    private LongPressRepeater amountMinusRepeater;
    private DetailFiveData detailFiveData;
    private LongPressRepeater amountAddRepeater;
    private ForeignStepAdjuster trailAmountMinusStepper;
    private ForeignStepAdjuster trailAmountAddStepper;
    private ForeignStepAdjuster trailSpreadMinusStepper;
    private ForeignStepAdjuster trailSpreadAddStepper;
    private ForeignStepAdjuster takeProfitMinusStepper;
    private ForeignStepAdjuster takeProfitAddStepper;
    private YlTradeViewModel tradeViewModel;
    private ForeignStepAdjuster stopLossMinusStepper;
    private ForeignStepAdjuster stopLossAddStepper;
    private ForeignStepAdjuster trailRatioMinusStepper;
    private ForeignStepAdjuster trailRatioAddStepper;
    private ImageView tipIconView;
    private LinearLayout inputLayout;
    private LinearLayout optionLayout;
    private TradeForeignBuyActivity foreignBuyActivity;
    private TradeKeyboardEditText triggerPriceInput;
    private int addOrderMode;
    protected SystemBasicSubActivity hostActivity;
    private String innerCode;
    private String marketCode;
    private String stockCode;
    private TextView titleText;
    private String fundAccount;
    private TradeKeyboardEditText priceInput;
    private View rootView;
    private TradeKeyboardEditText quantityInput;
    private TextView subtitleText;
    private Button submitButton;
    private ImageView iconView;
    private RadioButton orderTypeRadio;
    TradeForeignBasicData foreignBasicData;
    private RadioGroup orderTypeGroup;
    private String stockName;
    boolean dataLoaded;
    private LinearLayout contentLayout;
    private RelativeLayout headerLayout;
    private LongPressRepeater stopPriceAddRepeater;
    private LongPressRepeater quantityAddRepeater;
    private LongPressRepeater limitPriceMinusRepeater;
    private LongPressRepeater priceMinusRepeater;
    private int bsType = -1;
    private boolean initialized = false;
    private ActivityRequestContext requestContext;
    public boolean visibleToUser;
    private String bidPrice;
    private String askPrice;
    TokenCallback currentAccount;
    boolean needRefresh;
    double currentPrice;
    private Handler finishHandler;

    // Stops the long-press repeat of a stepper once the finger is lifted or the touch is cancelled.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case 2131296519:
                // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Setting stopped ends that
                // stepper's repeat loop, and without it a long press keeps changing the value
                // after release.
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.priceAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131296525:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.priceMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131296535:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.quantityAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131296537:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.quantityMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131297236:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.triggerPriceAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131297239:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.triggerPriceMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131300161:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.limitPriceAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131300162:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.limitPriceMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131300171:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.stopPriceAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131300172:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.stopPriceMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131301907:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.amountAddRepeater.stopped = true;
                    break;
                }
                break;
            case 2131301911:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.amountMinusRepeater.stopped = true;
                    break;
                }
                break;
            case 2131302099:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.takeProfitAddStepper.stopped = true;
                    break;
                }
                break;
            case 2131302104:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.takeProfitMinusStepper.stopped = true;
                    break;
                }
                break;
            case 2131302113:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.stopLossAddStepper.stopped = true;
                    break;
                }
                break;
            case 2131302117:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.stopLossMinusStepper.stopped = true;
                    break;
                }
                break;
            case 2131302644:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailAmountAddStepper.stopped = true;
                    break;
                }
                break;
            case 2131302650:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailAmountMinusStepper.stopped = true;
                    break;
                }
                break;
            case 2131302653:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailRatioAddStepper.stopped = true;
                    break;
                }
                break;
            case 2131302656:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailSpreadAddStepper.stopped = true;
                    break;
                }
                break;
            case 2131302657:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailRatioMinusStepper.stopped = true;
                    break;
                }
                break;
            case 2131302662:
                if (event.getAction() == 1 || event.getAction() == 3) {
                    this.trailSpreadMinusStepper.stopped = true;
                    break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void responseErrorCallBack(int index, Exception exception) {
        super.responseErrorCallBack(index, exception);
        finishRefresh();
        hideLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are routed to onShow and onHide according to the hint value after the
        // super call.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onShow();

        } else {
            onHide();

        }
    }

    @Override
    public void updateViewData(int requestType, String response, String requestID) {
        try {
            // Only responses tagged with this fragment's TAG are handled, plus every request type
            // 105 whatever its tag; all of them are dropped while the fragment is not visible to
            // the user.
            if ((TAG.equals(requestID) || requestType == 105) && visibleToUser) {
                AppLogger.error("交易，普通：接受到数据");
                finishRefresh();
                switch (requestType) {
                    case 226:
                    case 227:
                    case 234:
                    case 528:
                    // 基础请求接口onResponse
                    {
                        TradeForeignBasicData basicData = ForeignJsonParser.parseTradeBasic(response);
                        this.foreignBasicData = basicData;
                        if (basicData != null && basicData.getErrorNo() == 0) {
                            // While the host activity is in refresh state, the freshly parsed page
                            // is also handed to onForeignBuyPageLoaded before the normal binding
                            // below.
                            if (foreignBuyActivity != null && foreignBuyActivity.isRefreshState()) {
                                onForeignBuyPageLoaded(ForeignJsonParser.parseForeignBuyPage(response));
                            }
                            pageData = ForeignJsonParser.parseForeignBuyPage(response);
                            // The view model is updated before the views are bound, so observers
                            // and the bound views see the same pageData.
                            tradeViewModel.getPageDataState().update(pageData);
                            bindPageData(pageData);
                        } else {
                            // Error number 2 sends the user to the trade password screen and
                            // finishes the host; any other error with a message only shows it as a
                            // toast. Both paths then reset the inputs.
                            if (foreignBasicData != null && foreignBasicData.getErrorNo() == 2) {
                                new ActivityRequestContext(-1);
                                requestContext.setIndex(1);
                                requestContext.setBoo(true);

                                baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
                                baseActivity.finish();
                            } else if (this.foreignBasicData != null && !StringUtil.isEmpty(this.foreignBasicData.getErrorInfo())) {
                                ToastTool.showToast(this.foreignBasicData.getErrorInfo());
                            }
                            resetTradeInputs();
                        }

                        // The first basic response with no depth data yet requests the depth feed
                        // and sets dataLoaded, which lets later type 105 responses through.
                        if (detailFiveData == null) {
                            ScreenRouter.requestKLine(innerCode, mapMarketCode(marketCode), buySellInfoView.getStep(), 0, 0);
                            dataLoaded = true;
                        }
                        // foreignBasicData is read here without a null check, so a response that
                        // fails to parse throws; the outer catch swallows it and the auto-refresh
                        // flag is not applied.
                        hostActivity.stopRefresh(foreignBasicData.getAutoRefresh());
                    }
                    break;
                    case 232:
                        ForeignTradeManager.handleTradeResponse(response,requestContext,hostActivity);
                        // onTradeSubmitted runs only when the request context's request ID is zero
                        // or negative after the trade response is handled.
                        if(requestContext.getRequestID() <=0){
                            onTradeSubmitted();
                        }

                        break;
                    case 330:
                        helpUrls = parseFeeRateInfo(response);
                        break;
                    case 527:
                        hideLoading();
                        TradeForeignBasicData orderData = ForeignJsonParser.parseTradeBasic(response);
                        // handleTradeError returns false when there is no error; only then is
                        // success reported and the host closed.
                        if (!ForeignTradeManager.handleTradeError(orderData, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast("条件单提交成功");
                            hostActivity.finish();
                        }
                        break;
                    case 529:
                        hideLoading();
                        TradeForeignBasicData createData = ForeignJsonParser.parseTradeBasic(response);
                        if (!ForeignTradeManager.handleTradeError(createData, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast("条件单修改成功");
                            hostActivity.finish();
                        }
                        break;
                    case 233:
                    case 255:
                        hideLoading();
                        TradeForeignBasicData feeRateInfo = ForeignJsonParser.parseTradeBasic(response);
                        // Error number -4 shows the insufficient funds dialog; confirming opens
                        // fundAccount as a web page, and nothing happens if fundAccount is null.
                        if (feeRateInfo != null && feeRateInfo.getErrorNo() == -4) {
                            MessageDialog messageDialog = new MessageDialog(hostActivity, null, true, "资金不足", feeRateInfo.getErrorInfo(), "", "立即入金", "取消");
                            messageDialog.setCallback(new MessageDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (fundAccount != null) {
                                        ScreenRouter.openWebUrl(fundAccount);
                                        MarketKeyUtil.storeValue(baseActivity, "deposite", "trade");
                                    }
                                }
                            });
                            messageDialog.show();
                        } else if (!ForeignTradeManager.handleTradeError(feeRateInfo, hostActivity, requestContext, currentAccount)) {
                            ToastTool.showToast(feeRateInfo.getErrorInfo());
                            if (!DialogTool.showBiometricGuideDialog(baseActivity, new DialogTool.DialogActionCallback() {
                                @Override
                                public void onCancel() {
                                    hostActivity.finish();
                                }

                                @Override
                                public void onDialogClick() {
                                    hostActivity.finish();
                                }
                            })) {
                                hostActivity.finish();
                            }
                        }
                        break;
                    // Quote depth data is ignored until the basic response has set dataLoaded, so
                    // depth never reaches a page that has not been bound yet.
                    case 105: {
                        if (!dataLoaded) {
                            return;
                        }
                        DetailFiveData fiveData = FiveDetailResolver.parseDetailFiveGson(response);
                        if (fiveData == null) {
                            return;
                        }
                        detailFiveData = fiveData;

                        tradeViewModel.getDetailFiveState().update(detailFiveData);

                        // For US markets, a missing level flag hides the depth view and returns
                        // early, so the generic level check below is never reached in that case.
                        if (StockMarketUtil.isUsStockType(marketCode) || "US".equals(marketCode)) {
                            if (detailFiveData.getHaslevel() != 1) {
                                buySellInfoView.setVisibility(View.GONE);
                                return;
                            } else {
                                if (!StringUtil.isListEmpty(detailFiveData.getFiveList()))
                                    buySellInfoView.setVisibility(View.VISIBLE);
                            }
                        }
                        // For HK markets, visibility follows canViewHKLeve2 alone; without that
                        // permission the view is hidden and the method returns before any prices
                        // are read.
                        if (StockMarketUtil.isHkIndexType(marketCode) || "HK".equals(marketCode)) {
                            if (!detailFiveData.canViewHKLeve2()) {
                                buySellInfoView.setVisibility(View.GONE);
                                return;
                            } else {
                                buySellInfoView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Market "7" is gated on getHaslevel and every other market on
                        // getHaslevel2; an empty five list also stops here, which keeps get(0)
                        // below from running on an empty list.
                        if (detailFiveData.getHaslevel2() == 0 && !"7".equals(marketCode) || "7".equals(marketCode) && detailFiveData.getHaslevel() == 0 || StringUtil.isListEmpty(detailFiveData.getFiveList()))
                            return;

                        buySellInfoView.setVisibility(View.VISIBLE);
                        buySellInfoView.bindData(detailFiveData, new BuySellInfoDetailViewData(), innerCode, mapMarketCode(marketCode));
                        if (detailFiveData.getFiveList().size() > 0) {
                            // The first entry of the five list gives the top-of-book bid and ask,
                            // with sign characters stripped and an empty string as the fallback.
                            bidPrice = StockQuoteFormatter.stripSignOrDefault(detailFiveData.getFiveList().get(0).getBidp(), "");
                            askPrice = StockQuoteFormatter.stripSignOrDefault(detailFiveData.getFiveList().get(0).getAskp(), "");
                            // Best bid and ask are pushed into the price input only outside
                            // restricted mode; bidPrice and askPrice are still stored either way.
                            if (!isRestrictedMode()) {
                                priceInput.updateQuotePrices(bidPrice, askPrice);
                            }
                        }

                        break;
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetworkTip(int requestType) {
        // The network tip dialog shows only for request type 233 and only when page data carries a
        // non-empty tip.
        if (requestType == 233 && pageData != null && !StringUtil.isEmpty(pageData.getNetworkTip())) {
            new MessageDialog(hostActivity, finishHandler, true, "", pageData.getNetworkTip(), "", "去看看", "取消").show();
        }
    }

    public void reloadIfAccountChanged() {
        // The comparison runs only while the host is alive and all three codes are non-empty,
        // which keeps the equals calls below off null values.
        if (foreignBuyActivity != null && !foreignBuyActivity.isDestroyed()
                && !StringUtil.isEmpty(innerCode)
                && !StringUtil.isEmpty(marketCode)
                && !StringUtil.isEmpty(stockCode)) {
            // A change in side, inner code, market or stock code adopts the host's values and
            // reloads; when nothing changed, no request is made.
            if (bsType != foreignBuyActivity.getRequestType()
                    || !innerCode.equals(foreignBuyActivity.getInnerCode())
                    || !marketCode.equals(foreignBuyActivity.getStockMarket())
                    || !stockCode.equals(foreignBuyActivity.getStockCode2())) {
                bsType = foreignBuyActivity.getRequestType();
                // The view model gets the new side before the codes are replaced and the content
                // reloads.
                tradeViewModel.getSideState().update(bsType);

                marketCode = foreignBuyActivity.getStockMarket();
                innerCode = foreignBuyActivity.getInnerCode();
                stockCode = foreignBuyActivity.getStockCode2();

                reloadContent();
            }
        }
    }

}
