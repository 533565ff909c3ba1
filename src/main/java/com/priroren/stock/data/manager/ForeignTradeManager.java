/*
 * Static entry points for the Hong Kong and US trade flow: screen launches through
 * SystemBasicActivity.moveNextActivity, trade-response and error handling, and small preference
 * readers and writers. State lives in static fields shared by all callers. currentActivity is set
 * by several launchers and by handleTradeResponse before it shows a password dialog, and the two
 * Handler subclasses later read it to open the forgot-password screen. The trade token is kept
 * both in tradeToken and in preferences. handleTradeResponse and saveTradeToken write both,
 * loadTradeToken reloads the field, and clearTradeSession wipes both along with
 * FuturesTradeHelper's copy. The methods after the alias constants forward to the earlier ones.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.FinancingNewActivity;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.pager.GeniusSchoolActivity;
import com.priroren.stock.activity.pager.GeniusSchoolIntroductionActivity;
import com.priroren.stock.activity.pager.HKUSStrategyActivity;
import com.priroren.stock.activity.pager.HotStockActivity;
import com.priroren.stock.activity.pager.HotStockListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.PlayHKAndUSStockActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.daytrade.MarketDayTradeActivity;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.teldavan.library.mashup.MashupActivity;
import com.teldavan.library.network.RequestContext;

public class ForeignTradeManager {

    /**
     * Last activity passed to startHotStock, a foreign-buy launcher or handleTradeResponse. The
     * dialog handlers navigate from it.
     */
    private static SystemBasicActivity currentActivity;


    /**
     * Starts at 1, and clearTradeSession puts it back to 1.
     */
    public static int tradeMode = 1;
    /**
     * In-memory copy of the stored trade token. loadTradeToken turns a missing value into "", and
     * clearTradeSession resets it to "".
     */
    public static String tradeToken = "";
    /**
     * Set from the open-account info whenever a trade entry finds both application config objects,
     * and set to null by clearTradeSession.
     */
    public static String fundAccountId = null;
    public static String tradeAccount = "";
    /**
     * Reset to 0 at the start of each trade entry, before it decides where to go.
     */
    public static int tradeStatus;
    public static String pendingMessage="";
    public static int errorCode;
    public static int marketFlag = 1;
    public static int usMarketFlag = 1;

    /**
     * Both dialogs are rebuilt on each matching error response, while each handler is built once
     * and then reused.
     */
    private static MessageDialog retryDialog;
    private static MessageDialog forgetPwdDialog;
    private static RetryHandler retryHandler;
    private static ForgetPwdHandler forgetPwdHandler;
    /**
     * Tag of the failed request, read by the delayed retry password dialog and cleared right after
     * that dialog is shown.
     */
    private static String retryTag = "";

    /**
     * Cached account-opening URL. Trade entries overwrite it whenever both config objects exist,
     * while the open-account methods fill it only while it is still empty.
     */
    public static String securitiesPageUrl;

    /**
     * Message 0 opens the forgot-password screen from currentActivity. Other messages get only the
     * base class handling.
     */
    private static class ForgetPwdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                currentActivity.moveNextActivity(ForgetTradePwdActivity.class, null);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Message 0 does what ForgetPwdHandler does. Message 1 waits one second and then reopens the
     * trade password prompt.
     */
    private static class RetryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    currentActivity.moveNextActivity(ForgetTradePwdActivity.class, null);
                    break;
                case 1:
                    // The Handler has no looper argument, so it posts to the looper of the thread
                    // running handleMessage. That is the looper this RetryHandler was created on,
                    // which must exist or Android throws.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty retryTag shows the blank password dialog, otherwise the
                            // dialog for that tag. The tag is then cleared, so a later retry whose
                            // context was null also starts blank.
                            if (StockCommonUtils.isEmpty(retryTag)) {
                                DialogTool.showBlankTradePwdDialog();
                            } else {
                                DialogTool.showTradePwdDialog(retryTag);
                            }
                            retryTag = "";
                        }
                    }, 1000);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public static void startHotStock(SystemBasicActivity activity, int tab) {
        // The tab index travels as the request type.
        currentActivity = activity;
        ActivityRequestContext request = new ActivityRequestContext();
        request.setType(tab);
        activity.moveNextActivity(HotStockActivity.class, request);
    }

    public static void startMashup(Context context, int type, int mainId, int subjectOrSelection) {
        // The library's RequestContext is passed as a Serializable extra named initRequest.
        RequestContext initRequest = new RequestContext();
        initRequest.setType(type);
        initRequest.setMainid(mainId);
        initRequest.setSubjectOrSelection(subjectOrSelection);

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("initRequest", initRequest);

        intent.putExtras(bundle);
        intent.setClass(context, MashupActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as the
        // application context, starts an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }


    public static void startDayTrade(Context context) {
        //跳转日内交易页面
        MarketDayTradeActivity.startActivity(context);
    }

    public static void startFinancing(SystemBasicActivity activity
            , int type, String stockMark, String stockName) {
        // The stock name goes in as the request title, and the stock mark is passed as given.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setType(type);
        request.setStockMark(stockMark);
        request.setTitle(stockName);
        activity.moveNextActivity(FinancingNewActivity.class, request);
    }

    public static void openTradeEntry(SystemBasicActivity activity, boolean pushIndex) {

        // If UserSession.tryOpenTradePage handles the page, stop. With no fund account ("" or
        // "0"), open account opening if a URL is known, else do nothing. With an account but trade
        // password flag 0, open password setup. Otherwise open HKTradeActivity with user trade
        // type 0.
        if (UserSession.tryOpenTradePage(activity, 1)) {
            return;
        }

        String fundAccountID = "", url = "";
        int isSetTradePwd = 0;
        // Values are read only when both the open-account info and the H5 config exist. If either
        // is null, the defaults "" and 0 lead to the early return below, so nothing opens.
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null && MyApplicationLike.getInstance().accountH5ConfigData != null) {
            securitiesPageUrl = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
            fundAccountId = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            fundAccountID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            url = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
            isSetTradePwd = MyApplicationLike.getInstance().userOpenAccountInfo.getIsSetTradePwd();
        }

        tradeStatus = 0;
        // For example, fund account "0" with a configured URL goes to openAccountWeb. Fund account
        // "12" with isSetTradePwd 0 goes to password setup at index 1.
        if (StockCommonUtils.isEmpty(fundAccountID) || "0".equals(fundAccountID)) {
            if (StockCommonUtils.isEmpty(url)) {
                return;
            } else {
                openAccountWeb(activity);
            }

        } else {
            if (isSetTradePwd == 0) {
                ActivityRequestContext context = new ActivityRequestContext(-1);
                context.setIndex(1);
                context.setBoo(true);
                activity.moveNextActivity(TradePwdSetResetActivity.class, context);
            } else {
                ActivityRequestContext context = new ActivityRequestContext(-1);
                // pushIndex only adds index 1. Without it, the context keeps the index
                // ActivityRequestContext(-1) starts with.
                if (pushIndex) {
                    context.setIndex(1);
                }
                context.setUserTradeType(0);
                activity.moveNextActivity(HKTradeActivity.class, context);
            }
        }
    }


    /**
     * 跳到交易页面
     */
    public static void openTradeEntryWithType(SystemBasicActivity activity, boolean pushIndex, int type) {

        // Same checks and branches as openTradeEntry. The only difference is that type, not 0,
        // becomes the user trade type of the HKTradeActivity request.
        if (UserSession.tryOpenTradePage(activity, 1)) {
            return;
        }
        String fundAccountID = "", url = "";
        int isSetTradePwd = 0;
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null && MyApplicationLike.getInstance().accountH5ConfigData != null) {
            securitiesPageUrl = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
            fundAccountId = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            fundAccountID = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
            url = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
            isSetTradePwd = MyApplicationLike.getInstance().userOpenAccountInfo.getIsSetTradePwd();
        }
        tradeStatus = 0;
        if (StockCommonUtils.isEmpty(fundAccountID) || "0".equals(fundAccountID)) {
            if (StockCommonUtils.isEmpty(url)) {
                return;
            } else {
                openAccountWeb(activity);
            }
        } else {
            if (isSetTradePwd == 0) {
                ActivityRequestContext context = new ActivityRequestContext(-1);
                context.setIndex(1);
                context.setBoo(true);
                activity.moveNextActivity(TradePwdSetResetActivity.class, context);
            } else {
                ActivityRequestContext context = new ActivityRequestContext(-1);
                if (pushIndex) {
                    context.setIndex(1);
                }
                context.setUserTradeType(type);
                activity.moveNextActivity(HKTradeActivity.class, context);
            }

        }
    }


    /**
     * 天才学校页面
     */
    public static void startGeniusSchool(SystemBasicActivity activity) {
        activity.moveNextActivity(GeniusSchoolActivity.class, null);
    }

    /**
     * 天才学校介绍页面
     */
    public static void startGeniusIntroduction(SystemBasicActivity activity, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setType(type);
        activity.moveNextActivity(GeniusSchoolIntroductionActivity.class, request);
    }

    /**
     * 跳转热门股排行榜
     */
    public static void startHotStockList(SystemBasicActivity activity) {
        activity.moveNextActivity(HotStockListActivity.class, null);
    }


    /**
     * 跳到港美股策略页面
     */
    public static void startHKUSStrategy(SystemBasicActivity activity, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setType(type);
        activity.moveNextActivity(HKUSStrategyActivity.class, request);
    }

    /**
     * 跳到港美股开户页面
     */
    public static void openAccountWeb(SystemBasicActivity activity) {
        // Takes the config URL only while the cached one is empty, so a non-empty cache wins even
        // if the config changed. When both are empty, the web request carries that null or empty
        // cached value.
        if (StockCommonUtils.isEmpty(securitiesPageUrl)
                && MyApplicationLike.getInstance().accountH5ConfigData != null
                && !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            securitiesPageUrl = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
        }
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(securitiesPageUrl);
        request.setTitle("港美股开户");
        request.setType(1);
        activity.moveNextActivity(WebActivity.class, request);
    }

    /**
     * 开户状态为空时跳到港美股开户页面，跳转时返回 true
     */
    public static boolean openAccountWebIfNotOpened(SystemBasicActivity activity) {
        // Any non-empty open-status value counts as opened and returns false without navigating.
        // Only a null or empty status leads to the same web launch as openAccountWeb.
        if (!StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            return false;
        }
        if (StockCommonUtils.isEmpty(securitiesPageUrl)
                && MyApplicationLike.getInstance().accountH5ConfigData != null
                && !StockCommonUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            securitiesPageUrl = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
        }
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(securitiesPageUrl);
        request.setTitle("港美股开户");
        request.setType(1);
        activity.moveNextActivity(WebActivity.class, request);
        return true;
    }

    /**
     * 玩转港美股
     */
    public static void startPlayHKUS(SystemBasicActivity activity) {
        activity.moveNextActivity(PlayHKAndUSStockActivity.class, null);
    }

    /**
     * 处理交易接口返回信息
     */
    public static boolean handleTradeResponse(String response, ActivityRequestContext context, SystemBasicActivity activity) {
        try {
            // Returns true only when the parsed error number is 0. Empty input, a null parse
            // result, a null activity, either dialog path and any exception all give false.
            if (StockCommonUtils.isEmpty(response)) {
                return false;
            }

            TradeForeignBasicData basicData = ForeignJsonParser.parseTradeBasic(response);
            // Without an activity nothing is shown, and currentActivity keeps its old value.
            if (basicData != null && activity != null) {
                currentActivity = activity;
                switch (basicData.getErrorNo()) {
                    case 0:
                        //返回信息成功
                        tradeToken = basicData.getTradeToken();
                        FuturesTradeHelper.tradeToken = basicData.getTradeToken();
                        // Only requests with a positive ID are cached, so contexts built with -1
                        // are skipped.
                        if (context != null && context.getRequestID() > 0) {
                            activity.addRequestToRequestCache(context);
                        }

                        //缓存交易密码令牌
                        saveTradeToken(basicData.getTradeToken(), activity);
                        return true;

                    case -3:
                        //需要显示忘记密码弹窗
                        if (forgetPwdHandler == null) {
                            forgetPwdHandler = new ForgetPwdHandler();
                        }
                        forgetPwdDialog = new MessageDialog(activity, forgetPwdHandler, true, "", basicData.getErrorInfo(), "", "忘记密码", "取消");
                        if (!forgetPwdDialog.isShowing()) {
                            forgetPwdDialog.show();
                        }
                        break;
                    default:
                        //需要重试
                        if (context != null) {
                            // A null context leaves retryTag unchanged. An empty tag is stored as
                            // "".
                            if (StockCommonUtils.isEmpty(context.getTag())) {
                                retryTag = "";
                            } else {
                                retryTag = context.getTag();
                            }
                        }

                        if (retryHandler == null) {
                            retryHandler = new RetryHandler();
                        }
                        // Every error number other than 0 and -3 lands here. For example, a
                        // response with error -1 shows this retry dialog and returns false.
                        retryDialog = new MessageDialog(activity, retryHandler, true, "", basicData.getErrorInfo(), "", "忘记密码", "重试");
                        if (!retryDialog.isShowing()) {
                            retryDialog.show();
                        }
                        break;
                }
            }
            return false;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除港美股交易的币种缓存
     */
    public static void clearForeignTradeCache(Context context) {
        // Both the virtual currency and the trade currency go back to 0.
        PreferenceStore.persistInitValue(context, "foreign_trade_virtual_currency", 0, true);
        //交易币种
        PreferenceStore.persistInitValue(context, "foreign_trade_currency", 0, true);
    }

    /**
     * @param innerCode         股票innerCode
     * @param stockCode         股票代码
     * @param stockName         股票名称
     * @param stockMarket       股票市场
     * @param isHgtStock        是否沪港通/深港通
     * @param fCurrentPriceStr  当前价
     * @param fCurrentCountStr  可交易数量
     * @param bFirstStartDlpTab 是否第一次进入Dlp tab
     * @param sCustomIpo        订单号
     */
    public static void startForeignBuy(SystemBasicActivity activity, int type
            , String innerCode, String stockCode, String stockName
            , String stockMarket
            , boolean isHgtStock, String fCurrentPriceStr
            , String fCurrentCountStr
            , boolean bFirstStartDlpTab, String sCustomIpo) {
        currentActivity = activity;

        ActivityRequestContext request;
        // Markets that StockMarketUtil treats as HK become "HK", and market "7" becomes "US".
        // Anything else, including empty or null, is passed on as given.
        if (!StockCommonUtils.isEmpty(stockMarket) && StockMarketUtil.isHKMarket(stockMarket)) {
            request = ActivityRequestFactory.createStockRequest(-1, stockName, stockCode, innerCode, "HK");
            request.setType(type);
        } else if (!StockCommonUtils.isEmpty(stockMarket) && stockMarket.equals("7")) {
            request = ActivityRequestFactory.createStockRequest(-1, stockName, stockCode, innerCode, "US");
            request.setType(type);
        } else {
            request = ActivityRequestFactory.createStockRequest(-1, stockName, stockCode, innerCode, stockMarket);
            request.setType(type);
        }

        // A non-empty sCustomIpo marks the order as user trade type 3. Otherwise the user trade
        // type is left as the factory set it.
        if (!StockCommonUtils.isEmpty(sCustomIpo)) {
            request.setUserTradeType(3);
        }

        // These values are copied into the request unchanged, sCustomIpo included even when empty.
        request.setHGTOrSGT(isHgtStock);
        request.setIsdlp(bFirstStartDlpTab);
        request.setPriceEditValue(fCurrentPriceStr);
        request.setNumEditValue(fCurrentCountStr);
        request.setOrderNumber(sCustomIpo);
        activity.moveNextActivity(TradeForeignBuyActivity.class, request);
    }

    public static int getDayTradeFlag(Context context, String market) {
        int flag = -1;
        // Markets whose type is neither 1 nor 2 get -1 without reading preferences. For 1 and 2,
        // the result is whatever getInitValue returns for that key.
        if (StockMarketUtil.getMarketType(market) == 1) {
            //港股
            flag = PreferenceStore.getInitValue(context, "hk_is_daytrade");
        } else if (StockMarketUtil.getMarketType(market) == 2) {
            //美股
            flag = PreferenceStore.getInitValue(context, "us_is_daytrade");
        }
        return flag;
    }

    /**
     * 处理港美股交易接口的错误码，已处理错误或数据为空时返回 true
     */
    public static boolean handleTradeError(TradeForeignBasicData mTradeForeignBasicData, SystemBasicActivity activity
            , ActivityRequestContext requestContext, TokenCallback checkTradeTokenCallback) {
        // A null result counts as handled and returns true, so nothing is shown.
        if (mTradeForeignBasicData == null) {
            return true;
        }
        try {
            int errorNumber = mTradeForeignBasicData.getErrorNo();
            if (errorNumber != 0) {
                // Any non-zero error first stops the refresh with "0" and then returns true. Error
                // 1 starts biometric payment with the request tag, or "" without a request. Error
                // 2 opens trade password setup at index 1. Anything else toasts the error text.
                activity.stopRefresh("0");

                if (errorNumber == 1) {
                    if (requestContext != null) {
                        DialogTool.startBiometricPayment(requestContext.getTag(), checkTradeTokenCallback);
                    } else {
                        DialogTool.startBiometricPayment("", checkTradeTokenCallback);
                    }
                } else if (errorNumber == 2) {
                    ActivityRequestContext tradeFundContext = new ActivityRequestContext(-1);
                    tradeFundContext.setIndex(1);
                    activity.moveNextActivity(TradePwdSetResetActivity.class
                            , tradeFundContext);
                } else {
                    ToastTool.showToast(mTradeForeignBasicData.getErrorInfo());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Error 0 and any exception end here with false.
        return false;
    }

    public static int getTradeMode(Context context) {
        // Reads the int under key "init" from the preferences file named "foreign_trade_type", the
        // same name saveTradeMode passes to PreferenceStore, and gives 0 when nothing is stored.
        // getTradeCurrency, getTradeTime and getVirtualCurrency follow the same pattern with their
        // own names.
        SharedPreferences shared = context.getSharedPreferences("foreign_trade_type", Context.MODE_PRIVATE);
        return shared.getInt("init", 0);
    }

    public static void loadTradeToken(Context context) {
        tradeToken = PreferenceStore.getStringValueOrEmpty(context, "foreign_trade_token");

        // Keeps the field non-null when the stored value is missing.
        if (tradeToken == null) {
            tradeToken = "";
        }
    }


    public static void saveTradeMode(Context context, int nTradeMode) {
        PreferenceStore.saveInitValue(context, "foreign_trade_type", nTradeMode);
    }


    /**
     * 保存交易密码令牌
     */
    public static void saveTradeToken(String token, Context context) {
        // The field and the stored copy change together. FuturesTradeHelper's token is not touched
        // here.
        tradeToken = token;
        PreferenceStore.saveStringValue(context, "foreign_trade_token", token);
    }

    // 保存交易币种
    public static void saveTradeCurrency(Context context, int nTradeCurrency) {
        PreferenceStore.saveInitValue(context, "foreign_trade_currency", nTradeCurrency);

    }

    public static void saveTradeTime(Context context, int nTradeTime) {
        PreferenceStore.saveInitValue(context, "foreign_trade_time", nTradeTime);
    }

    /**
     * 获取交易币种
     */
    public static int getTradeCurrency(Context context) {
        SharedPreferences shared = context.getSharedPreferences("foreign_trade_currency", Context.MODE_PRIVATE);
        return shared.getInt("init", 0);
    }

    public static int getTradeTime(Context context) {
        SharedPreferences shared = context.getSharedPreferences("foreign_trade_time", Context.MODE_PRIVATE);
        return shared.getInt("init", 0);
    }

    public static void saveVirtualCurrency(Context context, int nTradeCurrency) {
        PreferenceStore.saveInitValue(context, "foreign_trade_virtual_currency", nTradeCurrency);
    }

    public static int getVirtualCurrency(Context context) {
        SharedPreferences shared = context.getSharedPreferences("foreign_trade_virtual_currency", Context.MODE_PRIVATE);
        return shared.getInt("init", 0);
    }

    /**
     * 保存日内交易账号状态
     */
    public static void saveDayTradeAccount(Context context, int mOpenDayTrade) {
        // Written with persistInitValue and false, unlike the other savers here, which use
        // saveInitValue.
        PreferenceStore.persistInitValue(context, "is_day_trade_account", mOpenDayTrade, false);
    }

    public static void saveDayTradeFlag(Context context, int dayTradeFlag, String market) {
        // Only markets of type 1 or 2 are saved. Any other market stores nothing.
        if (StockMarketUtil.getMarketType(market) == 1) {
            //港股
            PreferenceStore.saveInitValue(context, "hk_is_daytrade", dayTradeFlag);
        } else if (StockMarketUtil.getMarketType(market) == 2) {
            //美股
            PreferenceStore.saveInitValue(context, "us_is_daytrade", dayTradeFlag);
        }
    }

    /**
     * 本地记录股票代码，以逗号分隔追加
     */
    public static void addShareStockOver(Context context, String stockCode) {
        String shareStocks = PreferenceStore.getStringValueOrEmpty(context, "is_share_stock_over");
        // Appends a comma plus the code, duplicates included, so the list starts with a comma. For
        // example, "" becomes ",00700" and then ",00700,A1".
        shareStocks += "," + stockCode;
        PreferenceStore.saveStringValue(context, "is_share_stock_over", shareStocks);
    }

    /**
     * 该股票代码是否已在本地记录中
     */
    public static boolean isShareStockOver(Context context, String stockCode) {
        String shareStock = PreferenceStore.getStringValueOrEmpty(context, "is_share_stock_over");
        if (!StockCommonUtils.isEmpty(shareStock)) {
            // Splits on commas and needs an exact match. The leading empty element never matches a
            // non-empty code, and stockCode must be non-null once anything is stored.
            String[] shareStocks = shareStock.split(",");
            for (String stocks : shareStocks
                    ) {
                if (stockCode.equals(stocks)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearTradeSession() {
        // Resets the account, mode and token fields and overwrites the stored token with ""
        // through the application context. tradeAccount becomes null rather than its initial "".
        fundAccountId = null;
        tradeMode = 1;
        tradeAccount = null;
        tradeToken = "";
        FuturesTradeHelper.tradeToken = "";
        PreferenceStore.persistStringValue(MyApplicationLike.getInstance().getContext(), "foreign_trade_token", "", true);
    }

    /**
     * 跳转到交易下单页面，交易类型为 2
     *
     * @param innerCode   股票innerCode
     * @param stockCode   股票代码
     * @param stockName   股票名称
     * @param stockMarket 股票市场
     */
    public static void startForeignBuyWithType(SystemBasicActivity activity, int type
            , String innerCode, String stockCode
            , String stockName, String stockMarket) {
        currentActivity = activity;
        ActivityRequestContext request;
        // Unlike startForeignBuy, the market is not mapped to HK or US, and the user trade type is
        // set to 2.
        request = ActivityRequestFactory.createStockRequest(-1, stockName, stockCode, innerCode, stockMarket);
        request.setType(type);
        request.setUserTradeType(2);
        activity.moveNextActivity(TradeForeignBuyActivity.class, request);
    }

    /**
     * 根据走势周期返回请求的分钟数
     */
    public static String getPeriodMinutes(int mCurrentTrendPeriod) {
        // Period 0 asks for "1440", and every other value asks for "15".
        return mCurrentTrendPeriod == 0 ? "1440" : "15";
    }

    /**
     * 是否支持该市场的详情页
     */
    public static boolean isSupportedMarketCode(int marketCode, int stockDetailType) {
        // For example, (105, 3) and (300, 105) are false, and (227, 5) is false. (227, 3) and
        // (300, 5) are true.
        if (marketCode == 105 || stockDetailType == 105) {
            return false;
        }
        if (marketCode == 227 || marketCode == 719 || marketCode == 234
                || marketCode == 252 || marketCode == 253) {
            if (stockDetailType == 5) {
                return false;
            }
        }
        return true;
    }

    // ---- the trade state and helpers under the names other trade screens use

    /** Account kinds of the trade page: cash and margin. */
    public static final int CASH_ACCOUNT = 0;
    public static final int MARGIN_ACCOUNT = 1;
    /** The tip shown while pulling to refresh a US quote. */
    public static final String US_REFRESH_TIP = "美股行情为延时行情";

    /** The fund account of the user's securities account. */
    public static String fundAccount = "";
    /** The account opened on the virtual-trade guide. */
    public static String openedAccountId = "";
    /** 0 for the cash account, 1 for margin. */
    public static int accountType;
    /** Set to 1 when the trade page is opened from the virtual-trade guide. */
    public static int tradeStatusConfig;
    /** The serial number of the next order request. */
    public static int flowNo = 1;

    /** Keeps the account kind (cash or margin) chosen for the market. */
    public static void selectAccount(Context context, int type, String market) {
        // Writes type under the HK or US day-trade key, so getDayTradeFlag reads it back. Markets
        // of any other type store nothing.
        saveDayTradeFlag(context, type, market);
    }

    public static int getCurrencyIndex(Context context) {
        // Alias over getTradeCurrency. clearForeignTradeCache resets this index to 0.
        return getTradeCurrency(context);
    }

    public static void saveCurrencyIndex(Context context, int index) {
        saveTradeCurrency(context, index);
    }

    /** Whether the share prompt of this trade was shown already. */
    public static boolean hasShown(Context context, String transId) {
        // Checks the comma list written by addShareStockOver, so transId must be the same string
        // that was added. isShareShown below does the same.
        return isShareStockOver(context, transId);
    }

    public static boolean isShareShown(Context context, String transId) {
        return isShareStockOver(context, transId);
    }

    /** Opens account opening when no securities account is open; true when it did. */
    public static boolean interceptTrade(SystemBasicActivity activity) {
        // Both this and openAccountIfNeeded forward to openAccountWebIfNotOpened, so true means
        // the account-opening page was opened.
        return openAccountWebIfNotOpened(activity);
    }

    public static boolean openAccountIfNeeded(SystemBasicActivity activity) {
        return openAccountWebIfNotOpened(activity);
    }

    public static void moveToTrade(SystemBasicActivity activity, boolean pushIndex, int type) {
        openTradeEntryWithType(activity, pushIndex, type);
    }

    public static void openDailyMargin(SystemBasicActivity activity) {
        startDayTrade(activity);
    }

    public static void openConditionOrder(SystemBasicActivity activity, int type, String innerCode, String stockCode,
                                          String stockName, String stockMarket) {
        // Alias of startForeignBuyWithType with the same arguments.
        startForeignBuyWithType(activity, type, innerCode, stockCode, stockName, stockMarket);
    }

    public static void setTradeMode(Context context, int mode) {
        // getTradeMode reads this stored mode back.
        saveTradeMode(context, mode);
    }
}
