package com.priroren.stock.fragment.trade.detail_trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.activity.viewmodel.YlTradeViewModel;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OrderTypeListYinLuData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.manager.IocJavaBridge;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.detail_trade.lossstep.ForeignStepAdjuster;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.OptionPopupMenu;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BufferConfig;
import com.priroren.stock.util.CustomGroup;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    private final String[] cancelTypeNames = {"无", "止盈单", "止损单", "止盈止损单"};
    private int bsType = -1;
    protected SystemBasicSubActivity hostActivity;
    Handler uiHandler;
    double lastPrice;
    public boolean visibleToUser;
    @LayoutRes
    int layoutRes;
    private YlTradeService tradeService = IocJavaBridge.resolve(YlTradeService.class);
    private String businessType;
    private String conditionId;
    private RadioGroup orderTypeGroup2;
    private RadioButton optionRadio;
    private TextView orderTypeText;
    private Button btnReset;
    private int tradeType = 0;
    private String stockCode;
    private TradeForeignBuyActivity foreignBuyActivity;
    private Handler buyOrderHandler;
    private View rootView;
    private LinearLayout container;
    private TradeKeyboardEditText priceInput;
    private TradeKeyboardEditText quantityInput;
    private TextView errorText;
    private RadioButton buyRadio;
    private RadioButton sellRadio;
    private TextView stockNameText;
    private TextView buyingPowerText;
    private TextView askPriceText;
    private TextView changeRateText;
    private TextView bidPriceText;
    private TextView changeAmountText;
    private ForeignStepAdjuster percentMinusWatcher;
    private ForeignStepAdjuster priceLevelViewN;
    private ForeignStepAdjuster priceLevelViewR;
    private ForeignStepAdjuster percentAddWatcher;
    private ForeignStepAdjuster priceLevelViewQ;
    private ForeignStepAdjuster orderPriceStepper;
    private ForeignStepAdjuster priceLevelViewJ;
    private ForeignStepAdjuster orderMinusWatcher;
    private ForeignStepAdjuster orderAddWatcher;
    private ForeignStepAdjuster mainOrderSelector;
    private String typeOrder, priceEditValue, numEditValue;
    private TextView conditionTypeLabel;
    private TextView hintText;
    private View bottomBar;
    String stockName;
    String stockNum;
    private List<OrderTypeListYinLuData> orderTypeList;
    private ConstraintLayout conditionContainer2;
    private LinearLayout conditionContainer;
    private String[] helpUrls;
    private ForeignBuyPageData pageData;
    private ImageView orderTypeArrow;
    private View dividerView;
    private int conditionType;
    private String updateConditionId;
    private String marketCode; // 市场代码
    private CustomGroup quantityGroup;
    private String shortFlag = "";
    private BufferConfig buyQueue, orderQueryParamsAlt;
    private QuoteSocketClient socketClient;
    private YlTradeViewModel tradeViewModel;
    private String innerCode;
    private int addOrderMode;
    private boolean isOnlyShowConditionOrder;
    private boolean isUpdateConditionOrder;
    private boolean isDataLoaded = false;

    private OrderPanelHelper effectiveTimeHelper, conditionHelper;
    private OrderPanelHelper buyWatcher, sellAllWatcher;
    private OrderPanelHelper stepCallbackF, stepCallbackE, stepCallbackD, stepCallbackB;
    private OrderPanelHelper repeatAdjuster;

    public interface OnConditionChangeListener {
        void onConditionChanged(String ordertype, String conditionMsg, String conditionId, int condition);
    }
    private OrderPanelHelper addWatcher;
    private OrderPanelHelper orderPanelHelper;
    private OrderPanelHelper mainOrderHelper;

    private OnConditionChangeListener conditionListener;

    /**
     * 接收推送
     */
    @Override
    public void onMessage(String message) {
        AppLogger.debug("交易，普通：socket 刷新数据 " + " visible:" + visibleToUser + "socket:" + message);
        // The packet is parsed on every push, whether or not the fragment is visible. The
        // visibility flag is only logged.
        QuoteData quoteData = QuotePacketCodec.parsePacket(message);
        // Packet type 102 is the same type that onConnected subscribes with, so only pushes for
        // that subscription refresh the quote texts. Text colours come from the sign of getHigh
        // and getLow, and the new values are animated in, not set directly.
        if (quoteData.getPacketType() == 102) {
            buyingPowerText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getHigh()));
            changeAmountText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getLow()));
            changeRateText.setTextColor(StockQuoteFormatter.getThemeChangeColor(quoteData.getHigh()));
            TextAnimator.setNumericTextAnimated(buyingPowerText, StockQuoteFormatter.stripSignOrDash(quoteData.getState()));
            TextAnimator.setTextAnimated(changeAmountText, StockQuoteFormatter.dashIfEmpty(quoteData.getHigh()));
            TextAnimator.setTextDecelerateAnimated(changeRateText, StockQuoteFormatter.dashIfEmpty(quoteData.getLow()));
        } else if (quoteData.getPacketType() == -1 && socketClient != null) {
            socketClient.closeSocket();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Any failure while building the view is only printed. The fragment may then be left with
        // fields that were never set, and later clicks that use them would throw.
        try {
            rootView = view;
            View contentView = LayoutInflater.from(baseActivity).inflate(layoutRes, scrollView, false);
            // Any earlier content is removed first, so a repeated initView does not stack a second
            // copy of the layout inside the scroll view.
            if (nestedScrollView.getChildCount() > 0) {
                nestedScrollView.removeAllViews();
            }
            nestedScrollView.addView(contentView);
            nestedScrollView.setFillViewport(true);
            nestedScrollView.setBackgroundResource(2131099757);

            // Both buffers get the same capacity and are recreated on every initView.
            buyQueue = new BufferConfig(6000);
            orderQueryParamsAlt = new BufferConfig(6000);
            // Child views must exist before the selection listeners and click bindings are
            // attached, so these three calls must keep this order.
            initView();
            setupSelectionListeners();
            bindListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current symbol and reloads. stockTypeId is accepted but not used here.
     */
    public void updateStock(String marketCode, String innerCode, String stockCode, int stockTypeId) {
        this.marketCode = marketCode;
        this.innerCode = innerCode;
        this.stockCode = stockCode;
        reloadContent();
    }

    @Override
    protected void netChanged(boolean isNet) {
        super.netChanged(isNet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is the only one handled. The new code is applied only when it is
        // non-empty. The market is copied even if it is empty, and this reloads the page.
        if (resultCode == 2) {
            String toStockCode = data.getStringExtra("stockCode");
            String toMarket = data.getStringExtra("stockMarket");
            if (!StringUtil.isEmpty(toStockCode)) {
                stockCode = toStockCode;
                marketCode = toMarket;
                reloadContent();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws if the fragment is hosted by an activity that is not a
        // SystemBasicSubActivity.
        hostActivity = (SystemBasicSubActivity) getActivity();
        if (getActivity() instanceof TradeForeignBuyActivity) {
            foreignBuyActivity = (TradeForeignBuyActivity) getActivity();
        }
        // The condition listener is set only when the host implements it. Otherwise it stays null.
        if (hostActivity != null && hostActivity instanceof OnConditionChangeListener) {
            conditionListener = (OnConditionChangeListener) hostActivity;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 10001:
            case 10002: {
                // Ask and bid rows carry their quote data in the view tag. The sign characters are
                // stripped before parsing, and only a price above zero is written to the price
                // field. A value that is not numeric throws NumberFormatException.
                TradeForeignAskData foreignStock = (TradeForeignAskData) v.getTag();
                String askp = foreignStock.getAskp();
                String selectedPrice;
                if (!StringUtil.isEmpty(askp)) {
                    selectedPrice = askp.replace("+", "").replace("-", "");
                    if (!StringUtil.isEmpty(selectedPrice)) {
                        if (Double.parseDouble(selectedPrice) > 0) {
                            priceInput.setText("" + Double.parseDouble(selectedPrice));
                        }
                    }
                }
            }
            break;
            case 2131296519:
                // A short tap sets lotsReachedLimit to true before adjusting. The long-press
                // handler calls the same helper with false, so one button serves both gestures.
                stepCallbackB.lotsReachedLimit = true;
                stepCallbackB.adjustPrice();
                break;
            case 2131296525:
                addWatcher.lotsReachedLimit = true;
                addWatcher.adjustLots();
                break;
            case 2131296535:
                mainOrderHelper.lotsReachedLimit = true;
                mainOrderHelper.adjustPrice();
                break;
            case 2131296537:
                stepCallbackF.lotsReachedLimit = true;
                stepCallbackF.adjustPrice();
                break;
            case 2131296548:
                // The popup shows the entries of cancelTypeNames in index order, and addOrderMode
                // is passed with them.
                new OptionPopupMenu(hostActivity, conditionContainer, uiHandler, cancelTypeNames, addOrderMode).showPopup();
                // 界面切换埋点
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_extraorder");
                break;
            case 2131296551:
                if (pageData != null && !StringUtil.isEmpty(pageData.getHelpurlcondition())) {
                    ActivityRequestContext requestConditionContext = new ActivityRequestContext();
                    requestConditionContext.setRequestID(-1);
                    requestConditionContext.setUrl(pageData.getHelpurlcondition());
                    hostActivity.moveNextActivity(WebActivity.class, requestConditionContext);
                    MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_extraorderfaq");
                }
                break;
            case 2131296589:
                applyQuantityRatio(1);
                break;
            case 2131297002:
                showNormalMode();
                break;
            case 2131297023:
                // An empty code stops the submit before the analytics key below is cleared, so
                // failed attempts are not recorded.
                if (StringUtil.isEmpty(stockCode)) {
                    ToastTool.showToast("股票代码无效");
                    return;
                }
                // Restricted mode always goes through a confirmation dialog. Otherwise special
                // markets use the additional-order path and every other market uses the normal
                // submit.
                if (isRestrictedMode()) {
                    showConfirmDialog();
                } else {
                    if (isSpecialMarket()) {
                        submitAdditionalOrder();
                    } else {
                        submitOrder();
                    }
                }
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_trade");
                break;
            case 2131297185:
                Intent searchAnotherIntent = new Intent();
                searchAnotherIntent.putExtra("stockcode", stockCode);
                searchAnotherIntent.putExtra("tradeType", tradeType);
                // This search asks for a result back. The other search entry point does not set
                // this flag.
                searchAnotherIntent.putExtra("isNeedSetResult", true);

                searchAnotherIntent.setClass(hostActivity, TradeForeignStockSearchActivity.class);
                startActivityForResult(searchAnotherIntent, 1);
                MarketKeyUtil.clearStoredValue(baseActivity, "tradepage_switchstocks");
                break;
            case 2131297236:
                stepCallbackD.lotsReachedLimit = true;
                stepCallbackD.adjustLots();
                break;
            case 2131297239:
                repeatAdjuster.lotsReachedLimit = true;
                repeatAdjuster.adjustLots();
                break;
            case 2131297507:
                showConditionOrderTipDialog();
                break;
            case 2131297516:
                // The tip images are shown only when conditionType is 0 or 1. Any other value does
                // nothing.
                if (conditionType == 1) {
                    showConditionTipImages(1);
                } else if (conditionType == 0) {
                    showConditionTipImages(0);
                }
                break;
            case 2131297761:
                ScreenRouter.openDepositPage();
                break;
            case 2131298292:
                applyQuantityRatio(4);
                break;
            case 2131298616:
                applyQuantityRatio(2);
                break;
            case 2131299987:
                initRequestContext();
                break;
            case 2131300161:
                buyWatcher.lotsReachedLimit = true;
                buyWatcher.adjustPrice();
                break;
            case 2131300162:
                sellAllWatcher.lotsReachedLimit = true;
                sellAllWatcher.adjustLots();
                break;
            case 2131300171:
                orderPanelHelper.lotsReachedLimit = true;
                orderPanelHelper.adjustPrice();
                break;
            case 2131300172:
                stepCallbackE.lotsReachedLimit = true;
                stepCallbackE.adjustPrice();
                break;
            case 2131300564:
                // The order type cannot be changed while the page shows only a condition order or
                // edits an existing one.
                if (!isOnlyShowConditionOrder && !isUpdateConditionOrder) {
                    tradeService.showOrderTypePopup(hostActivity, orderTypeArrow, shortFlag, bsType, businessType, orderTypeList, new OrderTypePopup2.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(String businessType, String businessName) {

                            switch (businessType) {
                                case "0":
                                case "1":
                                case "3":
                                    // Only types 0, 1 and 3 change input focus, and the flag is
                                    // true only for type 0. Other types leave focus as it is.
                                    onInputFocusChanged(businessType.equals("0"));
                                    break;
                                default:
                                    break;
                            }

                            orderTypeText.setText(businessName);
                            //订单类型
                            TradeDetailCommonFragment.this.businessType = businessType;
                            tradeViewModel.setBusinessType(TradeDetailCommonFragment.this.businessType);
                            onBusinessTypeChanged();
                            refreshViews();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case 2131300904:
                if (pageData != null && !StringUtil.isEmpty(pageData.getHelpurl())) {
                    ActivityRequestContext requestFAQContext = new ActivityRequestContext();
                    requestFAQContext.setRequestID(-1);
                    requestFAQContext.setUrl(pageData.getHelpurl());
                    hostActivity.moveNextActivity(WebActivity.class, requestFAQContext);
                }
                break;
            case 2131300906:
                // The help array must hold at least two entries: index 0 is the link and index 1
                // is the display name.
                if (helpUrls != null) {
                    String agreeHelpUrl = helpUrls[0];
                    String agreeShowName = helpUrls[1];
                    MessageDialog messageDialog = new MessageDialog(hostActivity, buyOrderHandler, false, agreeHelpUrl, agreeShowName, "", "", "");
                    messageDialog.show();
                }
                break;
            case 2131301543:
                resetToNormalView();
                break;
            case 2131301796:
                Intent searchIntent = new Intent();
                searchIntent.putExtra("stockcode", stockCode);
                searchIntent.putExtra("tradeType", tradeType);
                searchIntent.setClass(hostActivity, TradeForeignStockSearchActivity.class);
                startActivityForResult(searchIntent, 1);
                break;
            case 2131301907:
                effectiveTimeHelper.lotsReachedLimit = true;
                effectiveTimeHelper.adjustLots();
                break;
            case 2131301911:
                conditionHelper.lotsReachedLimit = true;
                conditionHelper.adjustLots();
                break;
            case 2131302099:
                // A tap sets skipRepeat to true before scheduling. The long-press branch schedules
                // the same adjuster with false.
                priceLevelViewN.skipRepeat = true;
                priceLevelViewN.schedulePriceAdjust();
                break;
            case 2131302104:
                orderPriceStepper.skipRepeat = true;
                orderPriceStepper.schedulePriceAdjust();
                break;
            case 2131302107:
                showConditionTipImages(3);
                break;
            case 2131302113:
                orderMinusWatcher.skipRepeat = true;
                orderMinusWatcher.schedulePriceAdjust();
                break;
            case 2131302117:
                orderAddWatcher.skipRepeat = true;
                orderAddWatcher.schedulePriceAdjust();
                break;
            case 2131302122:
                showConditionTipImages(2);
                break;
            case 2131302214:
                applyQuantityRatio(3);
                break;
            case 2131302295:
                hostActivity.finish();
                break;
            case 2131302644:
                priceLevelViewJ.skipRepeat = true;
                priceLevelViewJ.schedulePriceAdjust();
                break;
            case 2131302650:
                mainOrderSelector.skipRepeat = true;
                mainOrderSelector.schedulePriceAdjust();
                break;
            case 2131302653:
                priceLevelViewR.skipRepeat = true;
                priceLevelViewR.scheduleQuantityAdjust();
                break;
            case 2131302656:
                percentMinusWatcher.skipRepeat = true;
                percentMinusWatcher.schedulePriceAdjust();
                break;
            case 2131302657:
                priceLevelViewQ.skipRepeat = true;
                priceLevelViewQ.scheduleQuantityAdjust();
                break;
            case 2131302662:
                percentAddWatcher.skipRepeat = true;
                percentAddWatcher.schedulePriceAdjust();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnected() {
        // A subscription is sent only when both the code and the market are known. Otherwise the
        // socket stays open without quotes.
        if (!StringUtil.isEmpty(stockCode) && !StringUtil.isEmpty(marketCode)) {
            socketClient.send(QuotePacketCodec.subscribeSymbol(102, stockCode, marketCode));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched in either onCreate or onCreateView, whichever runs first, and
        // it is never replaced once it is set.
        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }

        Bundle args = this.getArguments();
        // Arguments are read only while no symbol is set yet, so a symbol chosen through
        // updateStock or the search result is not overwritten. getInt returns 0 when bsType is
        // missing, which replaces the initial -1.
        if (args != null && StringUtil.isEmpty(marketCode) && StringUtil.isEmpty(stockCode)) {
            bsType = args.getInt("bsType");
            // The side is pushed to the view model right after it is read, so observers see the
            // argument value before the view is built.
            tradeViewModel.getSideState().update(bsType);
            marketCode = args.getString("stockMarket");
            stockCode = args.getString("stockCode");
            conditionId = args.getString("conditionId");
            typeOrder = args.getString("typeorder");
            priceEditValue = args.getString("priceEditValue");
            numEditValue = args.getString("numEditValue");
            isOnlyShowConditionOrder = args.getBoolean("isOnlyShowConditionOrder");
            isUpdateConditionOrder = args.getBoolean("isUpdateConditionOrder");
            updateConditionId = args.getString("updateConditionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (tradeViewModel == null) {
            tradeViewModel = IocJavaBridge.getViewModel(YlTradeViewModel.class, this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the socket if onPause has not already closed it.
        if (socketClient != null) {
            socketClient.closeSocket();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Every handled id returns true, which consumes the long press so no click follows it. Any
        // other id returns false and lets the normal click run.
        switch (view.getId()) {
            case 2131296519:
                stepCallbackB.lotsReachedLimit = false;
                stepCallbackB.adjustPrice();
                return true;
            case 2131296525:
                addWatcher.lotsReachedLimit = false;
                addWatcher.adjustLots();
                return true;
            case 2131296535:
                mainOrderHelper.lotsReachedLimit = false;
                mainOrderHelper.adjustPrice();
                return true;
            case 2131296537:
                stepCallbackF.lotsReachedLimit = false;
                stepCallbackF.adjustPrice();
                return true;
            case 2131297236:
                stepCallbackD.lotsReachedLimit = false;
                stepCallbackD.adjustLots();
                return true;
            case 2131297239:
                repeatAdjuster.lotsReachedLimit = false;
                repeatAdjuster.adjustLots();
                return true;
            case 2131300161:
                buyWatcher.lotsReachedLimit = false;
                buyWatcher.adjustPrice();
                return true;
            case 2131300162:
                sellAllWatcher.lotsReachedLimit = false;
                sellAllWatcher.adjustLots();
                return true;
            case 2131300171:
                orderPanelHelper.lotsReachedLimit = false;
                orderPanelHelper.adjustPrice();
                return true;
            case 2131300172:
                stepCallbackE.lotsReachedLimit = false;
                stepCallbackE.adjustPrice();
                return true;
            case 2131301907:
                effectiveTimeHelper.lotsReachedLimit = false;
                effectiveTimeHelper.adjustLots();
                return true;
            case 2131301911:
                conditionHelper.lotsReachedLimit = false;
                conditionHelper.adjustLots();
                return true;
            case 2131302099:
                priceLevelViewN.skipRepeat = false;
                priceLevelViewN.schedulePriceAdjust();
                return true;
            case 2131302104:
                orderPriceStepper.skipRepeat = false;
                orderPriceStepper.schedulePriceAdjust();
                return true;
            case 2131302113:
                orderMinusWatcher.skipRepeat = false;
                orderMinusWatcher.schedulePriceAdjust();
                return true;
            case 2131302117:
                orderAddWatcher.skipRepeat = false;
                orderAddWatcher.schedulePriceAdjust();
                return true;
            case 2131302644:
                priceLevelViewJ.skipRepeat = false;
                priceLevelViewJ.schedulePriceAdjust();
                return true;
            case 2131302650:
                mainOrderSelector.skipRepeat = false;
                mainOrderSelector.schedulePriceAdjust();
                return true;
            case 2131302653:
                priceLevelViewR.skipRepeat = false;
                priceLevelViewR.scheduleQuantityAdjust();
                return true;
            case 2131302656:
                percentMinusWatcher.skipRepeat = false;
                percentMinusWatcher.schedulePriceAdjust();
                return true;
            case 2131302657:
                priceLevelViewQ.skipRepeat = false;
                priceLevelViewQ.scheduleQuantityAdjust();
                return true;
            case 2131302662:
                percentAddWatcher.skipRepeat = false;
                percentAddWatcher.schedulePriceAdjust();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        // The page-end event is sent before super.onPause, which pairs it with the page-start
        // event sent after super.onResume.
        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
        super.onPause();

        // The symbol is unsubscribed while the socket is still open, and only then is the socket
        // closed. Reversing the order would send the unsubscribe on a closed connection.
        if (socketClient != null) {
            unsubscribeQuote();
            socketClient.closeSocket();
        }
        // Periodic refresh stops and the hide callback runs even when there is no socket.
        stopRefreshOnPause();
        onPageHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This call throws if the fragment is detached, because getActivity returns null.
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

}
