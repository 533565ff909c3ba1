/*
 * Keeps the futures trade session in static state shared by every caller: the trade token (in
 * memory and in preferences), the day-trade flag, and the current activity that dialog buttons
 * navigate from. openFuturesTradeDetail packs order parameters into an ActivityRequestContext and
 * opens the detail screen. handleTradeResult turns a response code into UI (login dialog, password
 * setup, toast). verifyTradeToken parses a password check reply: success stores the token and
 * re-queues the waiting request, failure shows a forgot-password or retry dialog. The dialog
 * handlers read the static activity, so openFuturesTradeDetail or verifyTradeToken must have set
 * it before a dialog button is pressed.
 */
package com.priroren.stock.futures.token;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.PreferenceUtil;
import com.priroren.stock.data.manager.TradeSessionManager;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.trade.detail.FuturesTradeDetailActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.ConfirmDialog;

public class FuturesTradeHelper {
    public static int defaultMode = 1;

    // 交易session
    public static String tradeToken = "";

    // 记录当前界面Base类对象，供弹窗回调跳转使用
    private static SystemBasicActivity activity;

    /**
     * Each verifyTradeToken failure builds a new dialog here, so the isShowing check runs on a
     * fresh instance.
     */
    private static ConfirmDialog tradeDialog;
    private static ConfirmDialog retryDialog;

    /**
     * Tag of the request whose password check failed; the retry runnable consumes it and resets it
     * to "". A null request context leaves the previous value in place.
     */
    private static String retryReqTag = "";
    /**
     * Created once on first use and shared by every retry dialog.
     */
    private static RetryHandler retryHandler;

    /**
     * Created once on first use and shared by every forgot-password dialog.
     */
    private static ForgetPwdHandler forgetHandler;

    public static int requestCount;

    /**
     * Stores context as the static activity before navigating. The trade type is first set from
     * RequestState and then forced to 2 whenever maxOpenDayOptions is non-zero; for example
     * RequestState 1 with maxOpenDayOptions 5 opens with type 2, and with 0 it keeps type 1.
     */
    public static void openFuturesTradeDetail(SystemBasicActivity context, String direction, String exchange, String productCode, String conditionCode, int RequestState, boolean isDLP, String sPrice, int maxOpenOptions, int maxOpenDayOptions) {
        activity = context;

        ActivityRequestContext mRequestContext = new ActivityRequestContext();
        mRequestContext.setFuturesBsType(direction);
        mRequestContext.setFuturesExchangeCode(exchange);
        mRequestContext.setFuturesContractCode(productCode);
        mRequestContext.setFuturesConditionId(conditionCode);
        mRequestContext.setFuturesTradeType(RequestState);

        mRequestContext.setFuturesIsDlp(isDLP);
        mRequestContext.setFuturesReadPrice(sPrice);
        mRequestContext.setFuturesReadQuantity(maxOpenOptions);
        mRequestContext.setFuturesReadDayQuantity(maxOpenDayOptions);

        if (maxOpenDayOptions != 0)
            mRequestContext.setFuturesTradeType(2);

        context.moveNextActivity(FuturesTradeDetailActivity.class, mRequestContext);
    }

    /**
     * Reads the flag that saveDayTradeFlag writes under the same preference key.
     */
    public static int isDayTrade(Context context) {
        return PreferenceUtil.getInt(context, "futures_is_day_trade");
    }

    /**
     * Returns true when the caller should stop handling the response: null data, code 1 (trade
     * login dialog, tagged with the request's tag or ""), code 2 (password set/reset screen) and
     * any other non-zero code (toast with the server message). Each of those non-null branches
     * first calls stopRefresh("0"). Only code 0, or an exception, returns false.
     */
    public static boolean handleTradeResult(TradeFuturesBasicData tradeFuturesBasicData, SystemBasicActivity context, ActivityRequestContext requestContext, TokenCallback mComponentCallback) {
        if (tradeFuturesBasicData == null) return true;
        try {
            switch (tradeFuturesBasicData.getCode()) {
                case 0:
                    break;
                case 1:
                    context.stopRefresh("0");
                    if (requestContext != null) {
                        TradeNavigator.showTradeLoginDialog(requestContext.getTag(), mComponentCallback);
                    } else {
                        TradeNavigator.showTradeLoginDialog("", mComponentCallback);
                    }
                    return true;
                case 2:
                    context.stopRefresh("0");
                    ActivityRequestContext context1 = new ActivityRequestContext(-1);
                    context1.setIndex(1);
                    context.moveNextActivity(TradePwdSetResetActivity.class, context1);
                    return true;
                default:
                    context.stopRefresh("0");
                    ToastTool.showToast(tradeFuturesBasicData.getMessage());
                    return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the persisted token into memory; call before anything reads tradeToken so a previous
     * session's token is used.
     */
    public static void loadTradeToken(Context context) {
        tradeToken = PreferenceUtil.getString(context, "foreign_trade_token");

        // 设置null时的默认值
        if (tradeToken == null)
            tradeToken = "";
    }

    /**
     * The result depends only on whether the application's futures open-account value is
     * non-empty.
     */
    public static boolean checkOpenAccount(SystemBasicActivity context) {
        if (StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) {
            return false;
        }
        return true;
    }

    /**
     * Updates the in-memory token and the preference that loadTradeToken reads back.
     */
    public static void saveTradeToken(String token, Context context) {
        tradeToken = token;

        PreferenceUtil.putString(context, "foreign_trade_token", token);
    }

    public static void saveDayTradeFlag(Context context, int daytrade) {
        PreferenceUtil.putInt(context, "futures_is_day_trade", daytrade);
    }

    /**
     * Overwrites the value of every entry keyed "tradeToken" with the current static token, so a
     * request cached before verification is resent with the new session. Returns early on a null
     * context or an empty list.
     */
    private static void injectTradeToken(ActivityRequestContext cachedContext) {
        if (cachedContext == null || StringUtil.isListEmpty(cachedContext.getKeyValueDatas()))
            return;

        for (int i = 0; i < cachedContext.getKeyValueDatas().size(); i++) {
            KeyValueData data = (KeyValueData) cachedContext.getKeyValueDatas().get(i);
            if ("tradeToken".equals(data.getKey())) {
                data.setValue(StringUtil.toParamValue(tradeToken));
                cachedContext.getKeyValueDatas().set(i, data);
            }
        }
    }

    /**
     * Returns true only when the parsed code is 0. Empty json, a null parse result or a null
     * activity return false with no UI; codes -3 and others show a dialog and also return false.
     * The activity parameter replaces the static one that the dialog handlers use.
     */
    public static boolean verifyTradeToken(String json, ActivityRequestContext context, SystemBasicActivity activity) {
        try {
            if (StringUtil.isEmpty(json)) {
                return false;
            }

            TradeFuturesBasicData d = FuturesBasicParser
                    .resolveBasicData(json, true);
            if (d != null && activity != null) {
                FuturesTradeHelper.activity = activity;
                switch (d.getCode()) {
                    case 0:
                        // The static token must be set before injectTradeToken runs, because that
                        // method copies FuturesTradeHelper.tradeToken into the cached request.
                        TradeSessionManager.tradeToken = d.getTradeToken();
                        FuturesTradeHelper.tradeToken = d.getTradeToken();

                        // Only requests with a positive ID are patched and put back into the
                        // activity's request cache.
                        if (context != null && context.getRequestID() > 0) {
                            injectTradeToken(context);
                            activity.addRequestToRequestCache(context);
                        }
                        saveTradeToken(d.getTradeToken(), activity);
                        return true;
                    case -3:
                        if(forgetHandler==null) forgetHandler = new ForgetPwdHandler();

                        tradeDialog = new ConfirmDialog(activity, forgetHandler, true, "", d.getMessage(), "", "忘记密码", "取消");
                        if (!tradeDialog.isShowing())
                            tradeDialog.show();

                        break;
                    default:
                        // The tag is kept so the retry runnable can reopen the login dialog for
                        // that request.
                        if(context!=null) {
                            if(StringUtil.isEmpty(context.getTag())) {
                                retryReqTag = "";
                            }else{
                                retryReqTag = context.getTag();
                            }
                        }

                        if(retryHandler==null) retryHandler = new RetryHandler();

                        retryDialog = new ConfirmDialog(activity, retryHandler, true, "", d.getMessage(), "", "忘记密码", "重试");
                        if (!retryDialog.isShowing())
                            retryDialog.show();
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Message what 0 opens the forgot-password screen from the static activity; other codes are
     * ignored.
     */
    private static class ForgetPwdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                activity.moveNextActivity(ForgetTradePwdActivity.class, null);
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Message what 0 opens the forgot-password screen; what 1 retries after a one-second delay.
     * The retry shows the generic password prompt when no tag was saved, otherwise the trade login
     * dialog for the saved tag, and then clears the tag so the next failure starts fresh.
     */
    private static class RetryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.moveNextActivity(ForgetTradePwdActivity.class, null);
                    break;
                case 1:
                    Handler tradeHandler = new Handler();
                    tradeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(StringUtil.isEmpty(retryReqTag)) {
                                TradeNavigator.retryTradePassword();
                            }else{
                                TradeNavigator.showTradeLoginDialog(retryReqTag, null);
                            }
                            retryReqTag = "";
                        }
                    }, 1000);
                    break;
            }

            super.handleMessage(msg);
        }
    }
}
