/*
 * Routes the app's screen changes and server requests from static methods that any screen can
 * call. Most methods fill an ActivityRequestContext and then either queue it through
 * addRequestToRequestCache on currentActivity or start a new activity with it through
 * moveNextActivity. The rest send a network call and pass the reply to a DayTradeView, a listener
 * or an observer. Nearly every method reads the static currentActivity without a null check, so
 * setCurrentActivity must have run with a live screen first. Some fetches store results in
 * MyApplicationLike fields, AccountStorage or TjzCache, and later calls such as
 * updateAccountStatus and the web-page openers read them back. The methods after accountListener
 * are mostly forwarders to the earlier ones.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoEntity;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.pager.BbsActivity;
import com.priroren.stock.activity.pager.CollectActivity;
import com.priroren.stock.activity.pager.FinanceAStockDetailsActivity;
import com.priroren.stock.activity.pager.ForeignPortfolioActivity;
import com.priroren.stock.activity.pager.FriendActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.MyAlertActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.MyTopicActivity;
import com.priroren.stock.activity.pager.NewsActivity;
import com.priroren.stock.activity.pager.NewsContentActivity;
import com.priroren.stock.activity.pager.PlateIndexActivity;
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy;
import com.priroren.stock.activity.pager.TalkRecordActivity;
import com.priroren.stock.activity.pager.TopicActivity;
import com.priroren.stock.activity.pager.TopicReplyActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.TradeSimulateActivity;
import com.priroren.stock.activity.pager.UserSettingActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.activity.service.PlateIndexService;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.activity.stockdetail.futures.view.activity.FuturesActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.data.entity.AccountH5ConfigBaseData;
import com.priroren.stock.data.entity.AccountInfoTJZBean;
import com.priroren.stock.data.entity.BeforeTradingStatusData;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.HKTIPS;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LiveUserInfo;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.RiskInfoData;
import com.priroren.stock.data.entity.ShowTradeViewData;
import com.priroren.stock.data.entity.SplashData;
import com.priroren.stock.data.entity.StockOpenInfo;
import com.priroren.stock.data.entity.TJZConditionTipsBean;
import com.priroren.stock.data.entity.USQuoteExtensionsData;
import com.priroren.stock.data.entity.YLConditionTipsBean;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.brokerlogin.bean.TjzDeviceVerifyBean;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountBean;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.live.contract.LifecycleListener;
import com.priroren.stock.login.onekey.OneKeyLoginManager;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.mytab.activity.accountsafe.view.AccountAndSafeActivity;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.network.api.RiskRateApi;
import com.priroren.stock.request.KeyValueRequest;
import com.priroren.stock.request.UserAccountRequest;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.QuoteExtensionsCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.ActivityUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.bramevan.library.network.exception.ErrorHandlingObserver;
import com.bramevan.library.network.exception.ResponeThrowable;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import com.priroren.stock.di.ServiceLocator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenRouter {
    /**
     * Scratch list reused by saveGroupInfo. That method clears it before adding one entry, so each
     * group post carries exactly one group, but every call shares this same list object.
     */
    private static List<GroupInfoEntity> groupInfoList = new ArrayList<>();
    /**
     * The screen that queued requests and started activities go through. It is public and is also
     * written by setCurrentActivity. Methods that read it without a null check throw if it was
     * never set.
     */
    public static SystemBasicActivity currentActivity;

    /**
     * Shared end point of the futures openers below, which set request id 781 before calling it.
     */
    public static void openFuturesByContext(ActivityRequestContext request) {
        currentActivity.moveNextActivity(FuturesActivity.class, request);
    }

    /**
     * The UI kit is torn down only in onSuccess. A failed logout is just logged with its code and
     * description, and TUIKit stays initialised.
     */
    public static void logoutIm() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                AppLogger.error("logout fail: " + code + "=" + desc);
            }

            @Override
            public void onSuccess() {
                TUIKit.unInit();
            }
        });

    }

    /**
     * Sends nothing when the user is not logged in, so the view gets no callback at all in that
     * case, not even hideLoading.
     */
    public static void fetchOpenStockInfo(DayTradeView view) {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ServiceFactory.getHomeService().getStockOpenInfo(OptionalRequests.userTokenBody(UserSession.getUserToken())).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                boolean isEn = true;
                StockOpenInfo info = CommonDataParser.fromJson2(response, StockOpenInfo.class);
                // Name and id stay null, and isEn stays true, when the reply cannot be parsed or
                // has no request info. The dialog is still shown with those defaults.
                String realName = null;
                String identityCard = null;
                if (info != null && info.getRequestInfo() != null) {
                    StockOpenInfo.RequestInfoBean requestInfo = info.getRequestInfo();
                    // The full name is the last name followed directly by the first name, with no
                    // separator between them.
                    realName = requestInfo.getLastName() + requestInfo.getFirstName();
                    identityCard = requestInfo.getRealId();
                    isEn = "".equalsIgnoreCase(requestInfo.getCountryCode());
                }
                // The success path calls showConfirmDialog and never hideLoading, so the view must
                // handle its own loading state there.
                if (view != null) {
                    view.showConfirmDialog(realName, identityCard, isEn);
                }
            }

            // A network or server failure only hides the loading state, and no dialog appears.
            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Sends nothing for a logged-out user. On success the view receives a message even when the
     * reply cannot be parsed.
     */
    public static void fetchOpenStockMessage(DayTradeView view, String code) {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ServiceFactory.getHomeService().getOpenMessage(code, "").compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                StockOpenInfo info = CommonDataParser.fromJson2(response, StockOpenInfo.class);
                // A null parse result or an empty message both give an empty message, so
                // showMessage is called on every success.
                String message = info != null && !StringUtil.isEmpty(info.getMessage()) ? info.getMessage() : "";
                if (view != null) {
                    view.showMessage(message);
                }
            }

            // A failure shows a fixed toast rather than a message.
            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showToast("");
                }
            }
        });
    }

    /**
     * Package-private entry point to updateAccountStatus. fetchOpenAccountInfo calls it right
     * after storing fresh open-account data.
     */
    static void refreshOpenAccountStatus() {
        updateAccountStatus();
    }

    /**
     * Does nothing; doNothing forwards here.
     */
    public static void emptyAction() {

    }

    /**
     * Queues a request on the current screen with a caller-chosen id, a mid and a type. No screen
     * is opened.
     */
    public static void requestMidType(int requestID, String mid, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setMid(mid);
        request.setType(type);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Same pattern as requestMidType, with an id and a sort type in place of the type.
     */
    public static void requestSortedList(int requestID, String mid, String id, int sortType) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setMid(mid);
        request.setId(id);
        request.setSortType(sortType);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * The request id (120) and the page size (20) are fixed. The caller picks only the mid, the
     * type and the page index.
     */
    public static void requestCommunityList(String mid, int pageindex, int requestType) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(120);
        request.setMid(mid);
        request.setType(requestType);
        request.setIndex(pageindex);
        request.setSize(20);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Builds the same id-120, size-20 request as requestCommunityList, queues it and then opens
     * TopicActivity with the same object. The current screen's cache and the new screen therefore
     * share one instance.
     */
    public static void openCommunityList(int requestID, String mid, int pageindex, int requestType) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(120);
        request.setMid(mid);
        request.setType(requestType);
        request.setIndex(pageindex);
        request.setSize(20);
        currentActivity.addRequestToRequestCache(request);
        currentActivity.moveNextActivity(TopicActivity.class, request);
    }


    /**
     * Page fetch of list type 0. fetchListRequestSecond does the same for type 1.
     */
    public static void fetchPageListZero(int page, BaseApiObserver<String> callback) {
        fetchListRequest(0, page, callback);
    }

    /**
     * Queues request 60 carrying a relation id, its name and the text content.
     */
    public static void requestRelationAdd(String relationId, String relationName, String content) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(60);
        request.setRelationId(relationId);
        request.setRelationName(relationName);
        request.setContent(content);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Does nothing for a logged-out user. Otherwise it sends request 312 on a new plain thread,
     * because the reply is read straight after sendRequest returns, which means the call waits for
     * the server.
     */
    public static void refreshMarketInfo() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserAccountRequest request = new UserAccountRequest(312);
                // Failures are printed and dropped, and no caller is told.
                try {
                    ApiUrlRouter.sendRequest(request);
                    String result = (String) request.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fires request 734 on a background thread for logged-in users. The reply is not read, and
     * exceptions are only printed.
     */
    public static void requestStartupFlag() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserAccountRequest request = new UserAccountRequest(734);
                try {
                    ApiUrlRouter.sendRequest(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Works in two phases: first the config cached from an earlier run is applied, so the
     * URL-based openers work before the server answers, and then a fresh copy is fetched. The
     * listener can therefore get onDataLoaded twice, or onDataLoaded from the cache and then
     * onRequestFailed from the network.
     */
    public static void refreshUserInfo(OpenAccountListener openAccountCallback) {
        // Apply cached config immediately
        String cachedConfig = TjzCache.getAccountH5Config();
        // With no cached copy, the URL openers such as openDepositPage do nothing until the
        // network reply arrives.
        if (!StringUtil.isEmpty(cachedConfig)) {
            applyAccountH5Config(cachedConfig, openAccountCallback);
        }
        ServiceFactory.getUserService().getAccountH5Config().compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                applyAccountH5Config(response, openAccountCallback);
            }

            @Override
            public void handleError(Throwable e) {
                // A failed fetch leaves any config already applied from the cache in place.
                if (openAccountCallback != null) {
                    openAccountCallback.onRequestFailed();
                }
            }
        });
    }

    /**
     * Shared by the cache path and the network path of refreshUserInfo. The config is applied and
     * persisted only when it parses and has data; otherwise the previous config stays and the
     * listener is not told.
     */
    private static void applyAccountH5Config(String response, OpenAccountListener openAccountCallback) {
        try {
            AccountH5ConfigBaseData config = CommonDataParser.fromJson2(response, AccountH5ConfigBaseData.class);
            if (config != null && config.getData() != null) {
                // The config is stored on the application object before the raw text is saved, so
                // a crash in the save still leaves it usable in memory for this run.
                MyApplicationLike.getInstance().accountH5ConfigData = config.getData();
                // The raw reply, not the parsed object, is saved, so the next refreshUserInfo can
                // parse it again. On the cache path this re-saves the same text.
                TjzCache.saveAccountH5Config(response);
                if (openAccountCallback != null) {
                    openAccountCallback.onDataLoaded();
                }
            }
        } catch (Exception e) {
            // Parse errors and errors thrown by the listener are both caught here and only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the splash data on an AsyncTask. It stores the raw reply and warms Glide's cache
     * with every splash image so a later start can show them without waiting.
     */
    public static void fetchSplashData() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... args) {
                String result;
                // Request 710 is sent on the background thread, and any failure becomes an empty
                // result, which onPostExecute ignores.
                UserAccountRequest stockRequest = new UserAccountRequest(710);
                try {
                    ApiUrlRouter.sendRequest(stockRequest);
                    result = (String) stockRequest.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // An empty result returns at once, so the stored splash data from an earlier
                    // run is kept. This early return also skips the log call at the end.
                    if (StringUtil.isEmpty(result)) return;
                    // The raw text is saved before it is parsed, so even a reply that fails to
                    // parse replaces the stored value.
                    AccountStorage.saveStringValue(currentActivity, "splash_url", result);
                    SplashData resData = CommonDataParser.fromJson2(result, SplashData.class);
                    // No data or an empty list means there is nothing to preload.
                    if (resData == null || resData.getData() == null || resData.getData().size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < resData.getData().size(); i++) {
                        SplashData.DataBean splashData = (SplashData.DataBean) resData.getData().get(i);
                        String publishCover = splashData.getFlashImg();
                        // Glide is bound to currentActivity as it stands when the task finishes.
                        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so
                        // each image is cached at full size.
                        Glide.with(currentActivity)
                                .load(publishCover)
                                .preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after the loop finishes or after an exception has been caught, but not
                // after either early return.
                AppLogger.error("" + result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Topic request 39 for page 1 with 20 items. If next is true, TopicActivity is opened with it;
     * otherwise the current screen gets it through its cache. The other openers with a next flag
     * follow this same split.
     */
    public static void openTopic(String mid, String topicId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(39);
        request.setMid(mid);
        request.setTopicId(topicId);
        request.setSize(20);
        request.setIndex(1);
        if (next) {
            currentActivity.moveNextActivity(TopicActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Same as openTopic, plus the start index that the opened screen receives.
     */
    public static void openTopicAtIndex(String mid, String topicId, boolean next, int startIndex) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(39);
        request.setMid(mid);
        request.setTopicId(topicId);
        request.setSize(20);
        request.setIndex(1);
        request.setStartIndex(startIndex);
        if (next) {
            currentActivity.moveNextActivity(TopicActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Same as openTopic without a topic id, so only the mid selects what is loaded.
     */
    public static void openTopicByMid(String mid, boolean next, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(39);
        request.setMid(mid);
        request.setSize(20);
        request.setIndex(1);
        if (next) {
            currentActivity.moveNextActivity(TopicActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Turns the open-account data stored by fetchOpenAccountInfo into app-wide state: the foreign
     * fund account id, the stored open flags, the cached TJZ accounts and the broker type. It
     * needs both that data and currentActivity, because the flags are written through
     * AccountStorage with the activity as context. Any exception is printed and stops the
     * remaining steps.
     */
    private static void updateAccountStatus() {
        try {
            OpenAccountData openAccountData = null;
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
                openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;
            }
            // Nothing happens before fetchOpenAccountInfo has stored data, so calling this earlier
            // is harmless but has no effect.
            if (openAccountData == null) return;
            if (currentActivity != null) {
                // Audit status 5 fills in the fund account and the open flag. Status 9 clears
                // them. Any other status leaves them as they were.
                if (5 == openAccountData.getKhAuditStatus()) {
                    if (!StringUtil.isEmpty(openAccountData.getFundAccountID()) && UserSession.isLoggedIn()) {
                        ForeignTradeManager.fundAccountId = openAccountData.getFundAccountID();
                    }
                    // A stored status value of "2" blocks recomputing, so the stored flag is not
                    // overwritten once it reaches that value.
                    if (!"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                        String accountStatus = "";
                        if (0 != openAccountData.getIsSetTradePwd()) {
                            if (1 != openAccountData.getDepositStatus()) {
                                accountStatus = "";
                            } else {
                                accountStatus = "";
                            }
                        }
                        MyApplicationLike.getInstance().userOpenAccountStatusValue = accountStatus;
                        // The check reads the flag before it is saved below, so the EventBus event
                        // fires only when the stored flag was empty before this run.
                        if (StringUtil.isEmpty(AccountStorage.getStringValue(currentActivity, "is_open_hkus_account"))) {
                            EventBus.getDefault().post(new IntHolder(100));
                        }
                        AccountStorage.saveStringValue(currentActivity, "is_open_hkus_account", accountStatus);
                    }
                } else {
                    // Status 9 clears the fund account id, the in-memory status value and the
                    // stored flag together, so later calls treat the HK/US account as not opened.
                    if (9 == openAccountData.getKhAuditStatus()) {
                        ForeignTradeManager.fundAccountId = "";
                        MyApplicationLike.getInstance().userOpenAccountStatusValue = "";
                        AccountStorage.saveStringValue(currentActivity, "is_open_hkus_account", "");
                    }
                }

                // The futures flag is recomputed only when the futures audit status is 1 and the
                // stored futures value is not "2". Otherwise it stays untouched.
                if (1 == openAccountData.getFutureKhAuditStatus() && !"2".equals(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) {
                    String accountStatus2 = "";
                    if (1 != openAccountData.getIsSetTradePwd()) {
                        accountStatus2 = "";
                    }
                    accountStatus2 = 1 != openAccountData.getFutureDepositStatus() ? accountStatus2 : "";
                    MyApplicationLike.getInstance().userOpenAccountFuturesValue = accountStatus2;
                    AccountStorage.saveStringValue(currentActivity, "is_open_futures_account", accountStatus2);
                }

                // An account id is taken only when the audit status is 9 and the id is longer than
                // two characters. Shorter or empty ids leave the cached account unchanged.
                if (9 == openAccountData.getTaojinKhAuditStatus() && !TextUtils.isEmpty(openAccountData.getTaojinFundAccountId()) && openAccountData.getTaojinFundAccountId().length() > 2) {
                    // Each of the three market blocks reads the cache again before writing. The
                    // HK, US and A-share ids therefore build up in one cached bean instead of
                    // replacing each other. A new bean is made only when nothing is cached yet.
                    TjzAccountBean account = TjzCache.getTjzAccount();
                    if (account == null) {
                        account = new TjzAccountBean();
                    }
                    account.setAccountType(openAccountData.getTaojinFundAccountType());
                    account.setFundAccountId(openAccountData.getTaojinFundAccountId());
                    account.setFullFundAccountId(openAccountData.getTaojinFullFundAccountId());
                    TjzCache.saveTjzAccount(account);
                }

                if (9 == openAccountData.getTaojinKhAuditStatus4US() && !TextUtils.isEmpty(openAccountData.getTaojinFundAccountId4US()) && openAccountData.getTaojinFundAccountId4US().length() > 2) {
                    TjzAccountBean account = TjzCache.getTjzAccount();
                    if (account == null) {
                        account = new TjzAccountBean();
                    }
                    account.setTaojinFundAccountType4US(openAccountData.getTaojinFundAccountType4US());
                    account.setTaojinFundAccountId4US(openAccountData.getTaojinFundAccountId4US());
                    account.setTaojinFullFundAccountId4US(openAccountData.getTaojinFullFundAccountId4US());
                    TjzCache.saveTjzAccount(account);
                }
                if (9 == openAccountData.getTaojinKhAuditStatus4A() && !TextUtils.isEmpty(openAccountData.getTaojinFundAccountId4A()) && openAccountData.getTaojinFundAccountId4A().length() > 2) {
                    TjzAccountBean account = TjzCache.getTjzAccount();
                    if (account == null) {
                        account = new TjzAccountBean();
                    }
                    account.setTaojinFundAccountType4A(openAccountData.getTaojinFundAccountType4A());
                    account.setTaojinFundAccountId4A(openAccountData.getTaojinFundAccountId4A());
                    account.setTaojinFullFundAccountId4A(openAccountData.getTaojinFullFundAccountId4A());
                    TjzCache.saveTjzAccount(account);
                }
                // The broker type is changed only when it is neither 0 nor 1. Example: with a
                // stored type of -1 and no TJZ account, a non-empty open-status value gives 0 and
                // an empty one gives 1; having a TJZ account gives 1 in any case.
                if (UserSession.isLoggedIn()) {
                    if (UserSession.getBrokerType() != 0 && UserSession.getBrokerType() != 1) {
                        if (StockUtils.hasTjzAccount()) {
                            UserSession.setBrokerType(1, true);
                        } else {
                            if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                                UserSession.setBrokerType(0, true);
                            } else {
                                UserSession.setBrokerType(1, true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a request with an empty, not null, key-value list, for request ids that take no
     * parameters.
     */
    public static void requestKeyValuesEmpty(int requestID) {
        ArrayList<KeyValueData> keyValueDatas = new ArrayList<>();
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Fetches request 474 with no parameters and keeps the reply in AccountStorage under
     * local_notification_info.
     */
    public static void fetchLocalNotification() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... args) {
                ArrayList<KeyValueData> keyValueDatas = new ArrayList<>();
                String result;
                KeyValueRequest stockRequest = new KeyValueRequest(474, keyValueDatas);
                try {
                    ApiUrlRouter.sendRequest(stockRequest);
                    result = (String) stockRequest.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed request gives an empty result, which onPostExecute then saves over
                    // the stored value.
                    result = "";
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    String localNotificationInfo = AccountStorage.getStringValue(currentActivity, "local_notification_info");
                    // The write is skipped only when a non-empty stored value equals the new
                    // reply. Any other reply, empty ones included, is written.
                    if (!StringUtil.isEmpty(localNotificationInfo) && localNotificationInfo.equals(result)) {
                        return;
                    }
                    AccountStorage.saveStringValue(currentActivity, "local_notification_info", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Collection list page. The requestId is chosen by the caller, and next picks between opening
     * CollectActivity and queuing on the current screen.
     */
    public static void openCollectPage(int requestId, int pageNum, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestId);
        request.setCurPage(pageNum);
        if (next) {
            currentActivity.moveNextActivity(CollectActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * The friend id goes into the request's userId and the type into friendType for FriendActivity
     * or the current screen.
     */
    public static void openFriendPage(int requestID, String friendId, int type, int pageNum, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setUserId(friendId);
        request.setFriendType(type);
        request.setCurPage(pageNum);
        if (next) {
            currentActivity.moveNextActivity(FriendActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * One page of 20 topics of a user starting at index, opened in MyTopicActivity or queued.
     */
    public static void openMyTopicPage(int requestID, int index, String userId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setIndex(index);
        request.setSize(20);
        request.setUserId(userId);
        if (next) {
            currentActivity.moveNextActivity(MyTopicActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Builds exactly the same request as openMyTopicPage and also opens MyTopicActivity.
     */
    public static void openUserTopicPage(int requestID, int index, String userId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setIndex(index);
        request.setSize(20);
        request.setUserId(userId);
        if (next) {
            currentActivity.moveNextActivity(MyTopicActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Opens AccountAndSafeActivity with the user id, or queues the request when next is false.
     * requestPersonInfo and openAccountSafeRequest forward here.
     */
    public static void openAccountSafePage(int requestID, String userId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setUserId(userId);
        if (next) {
            currentActivity.moveNextActivity(AccountAndSafeActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * A stock's news list. The inner code and stock code pick the stock, pageNum the page and
     * title the header of NewsActivity.
     */
    public static void openNewsPage(int requestID, String innerCode, String stockCode, int pageNum, String title, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setInnerCode(innerCode);
        request.setStockCode(stockCode);
        request.setCurPage(pageNum);
        request.setMainTitleName(title);
        if (next) {
            currentActivity.moveNextActivity(NewsActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Same request and target as openNewsPage; openNewsListRequest and openNewsListPage forward
     * here.
     */
    public static void openNewsList(int requestID, String innerCode, String stockCode, int pageNum, String title, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setInnerCode(innerCode);
        request.setStockCode(stockCode);
        request.setCurPage(pageNum);
        request.setMainTitleName(title);
        if (next) {
            currentActivity.moveNextActivity(NewsActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Request id -1, like the other direct openers here. The request is never queued;
     * NewsContentActivity is started straight away.
     */
    public static void openNewsContent(String newsId, String title, int type, String url) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setNewsId(newsId);
        request.setMainTitleName(title);
        request.setUrl(url);
        request.setType(type);
        currentActivity.moveNextActivity(NewsContentActivity.class, request);
    }

    /**
     * Like openNewsContent, with an item title and time on top of the main title.
     */
    public static void openNewsContentWithTitle(String newsId, String mainTitle, int type, String url, String title, String time) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setNewsId(newsId);
        request.setMainTitleName(mainTitle);
        request.setUrl(url);
        request.setType(type);
        request.setTitle(title);
        request.setTime(time);
        currentActivity.moveNextActivity(NewsContentActivity.class, request);
    }

    /**
     * The fields do not match the parameter names: category goes into timeType, the stock code
     * into innerCode and the stock name into title. No request id is set.
     */
    public static void openFinanceDetails(int type, int category, String stockCode, String stockName) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setType(type);
        request.setTimeType(category);
        request.setInnerCode(stockCode);
        request.setTitle(stockName);
        currentActivity.moveNextActivity(FinanceAStockDetailsActivity.class, request);
    }

    /** Drops the HK account of the cached TJZ account (after its logout). */
    public static void clearHkAccountCache() {
        TjzAccountBean account = TjzCache.getTjzAccount();
        // Nothing cached means nothing to clear. The fields of the other markets stay in the
        // re-saved bean.
        if (account == null) return;
        account.setAccountType(null);
        account.setFundAccountId(null);
        account.setFullFundAccountId(null);
        TjzCache.saveTjzAccount(account);
    }

    /** Drops the US account of the cached TJZ account. */
    public static void clearUsAccountCache() {
        TjzAccountBean account = TjzCache.getTjzAccount();
        // Same nothing-cached guard. HK and A-share fields are kept.
        if (account == null) return;
        account.setTaojinFundAccountType4US(null);
        account.setTaojinFundAccountId4US(null);
        account.setTaojinFullFundAccountId4US(null);
        TjzCache.saveTjzAccount(account);
    }

    /** Drops the A-share (HS) account of the cached TJZ account. */
    public static void clearHsAccountCache() {
        TjzAccountBean account = TjzCache.getTjzAccount();
        // Same guard. HK and US fields are kept.
        if (account == null) return;
        account.setTaojinFundAccountType4A(null);
        account.setTaojinFundAccountId4A(null);
        account.setTaojinFullFundAccountId4A(null);
        TjzCache.saveTjzAccount(account);
    }

    /**
     * The chained assignment gives StockNavigator's activity, context and request handler the same
     * screen, so both routers target it. It must run whenever the screen in front changes.
     */
    public static void setCurrentActivity(SystemBasicActivity activity) {
        currentActivity = activity;
        StockNavigator.activity = StockNavigator.context = StockNavigator.requestHandler = activity;
    }

    /**
     * Does nothing until the account H5 config has loaded (see refreshUserInfo) or when the
     * deposit URL is empty. The web page opens with type 1, as with every web opener here.
     */
    public static void openDepositTaojinPage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinDepositUrl())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinDepositUrl());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * All arguments are logged at error level. A null or empty symbol stops here; otherwise the
     * selection type and id ride along to openStockByContext.
     */
    public static void moveToStock(int market, String symbol, String stockCode, String shortName, String exchange, String seltype, String selid) {
        Log.e("moveToStock", market + " " + symbol + " " + stockCode + " " + shortName + " " + exchange + " " + seltype + " " + selid);
        if (symbol == null || "".equals(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        request.setSelType(seltype);
        request.setSelid(selid);
        openStockByContext(request);
    }

    /**
     * Same guard and web opening as openDepositTaojinPage, using the plain deposit URL.
     */
    public static void openDepositPage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * An empty or null URL opens nothing. This is the common end point of openUrl, openWebPage and
     * the open-account click handlers.
     */
    public static void openWebUrl(String url) {
        if (StringUtil.isEmpty(url)) return;
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(url);
        request.setType(1);
        currentActivity.moveNextActivity(WebActivity.class, request);
    }

    /**
     * Opens the TJZ account-opening URL from the loaded config, or does nothing while the config
     * is missing or the URL is empty.
     */
    public static void openTaojinOpenPage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * The US counterpart of openTaojinOpenPage.
     */
    public static void openTaojinOpen4USPage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4US())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4US());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    public static void openSecuritiesPage() {
        // A true result is treated as a redirect to login, and the securities page is then not
        // opened.
        if (UserSession.redirectToLoginIfNeeded(currentActivity)) {
            return;
        }
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * Opens the stock detail stored in StockMarketUtil.requestContext, if one is waiting. It uses
     * the application context, which on Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void openPendingStockDetail() {
        if (StockMarketUtil.requestContext != null) {
            Intent intent = new Intent(MyApplicationLike.getInstance().getContext(), StockQuoteDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", StockMarketUtil.requestContext);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplicationLike.getInstance().getContext().startActivity(intent);
            // Cleared after starting, so the pending request opens at most once.
            StockMarketUtil.requestContext = null;
        }
    }

    /**
     * Opens the general open-account URL from the loaded config, or does nothing while the config
     * is missing or the URL is empty.
     */
    public static void openOpenAccountPage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getOpenUrl())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getOpenUrl());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * Logged-in users only. The live user info of request 754 is fetched in the background, and
     * only a reply with res 1 is stored and used to log into IM.
     */
    public static void fetchLiveUserInfo(LifecycleListener detachListener) {
        try {
            if (!UserSession.isLoggedIn()) {
                return;
            }
            new AsyncTask<Void, Void, LiveUserInfo>() {

                @Override
                protected LiveUserInfo doInBackground(Void... args) {
                    LiveUserInfo liveUserInfo;
                    UserAccountRequest stockRequest = new UserAccountRequest(754);
                    try {
                        ApiUrlRouter.sendRequest(stockRequest);
                        String data = (String) stockRequest.getData();
                        // A parse failure or exception gives null, and onPostExecute then does
                        // nothing.
                        liveUserInfo = CommonDataParser.fromJson2(data, LiveUserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        liveUserInfo = null;
                    }
                    return liveUserInfo;
                }

                @Override
                protected void onPostExecute(LiveUserInfo liveUserInfo) {
                    super.onPostExecute(liveUserInfo);
                    if (liveUserInfo != null && 1 == liveUserInfo.getRes()) {
                        MyApplicationLike.getInstance().liveUserInfo = liveUserInfo;
                        loginLiveIm(detachListener);
                    }
                }
            }.execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common stock-detail entry point for most of the forwarders below. A null or empty symbol
     * opens nothing.
     */
    public static void openStockIfValid(int market, String symbol, String stockCode, String shortName, String exchange) {
        if (symbol == null || "".equals(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        openStockByContext(request);
    }

    /**
     * A switchType of -1 leaves the switch type unset. Any other value is stored as its decimal
     * text, for example 3 becomes "3".
     */
    public static void openStockWithSwitchType(int market, String symbol, String stockCode, String shortName, String exchange, int switchType, int unused) {
        if (symbol == null || "".equals(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        if (-1 != switchType) {
            request.setSwitchtype("" + switchType);
        }
        openStockByContext(request);
    }

    /**
     * Adds the parent id to the standard stock request before routing it.
     */
    public static void openStockWithParentId(int market, String symbol, String stockCode, String shortName, String exchange, String parentId) {
        if (symbol == null || "".equals(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        request.setParentId(parentId);
        openStockByContext(request);
    }

    /**
     * Logs into the Tencent IM UI kit with the live user info stored by fetchLiveUserInfo. It does
     * nothing without a user id.
     */
    public static void loginLiveIm(LifecycleListener detachListener) {
        LiveUserInfo liveUserInfo = MyApplicationLike.getInstance().liveUserInfo;
        if (liveUserInfo != null && liveUserInfo.getData() != null
                && !StringUtil.isEmpty(liveUserInfo.getData().getUserId())) {
            // Skipped when the IM SDK already reports this user as logged in, so repeated calls do
            // not log in again.
            if (!liveUserInfo.getData().getUserId().equals(TIMManager.getInstance().getLoginUser())) {
                TUIKit.login(String.valueOf(liveUserInfo.getData().getUserId()), liveUserInfo.getData().getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        AppLogger.info("TIM: imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The listener hears onDetach only after a successful login. Errors are
                        // only logged.
                        if (detachListener != null) {
                            detachListener.onDetach();
                        }
                        AppLogger.error("");
                    }
                });
            }
        }
    }

    /**
     * Routes a stock request by its stock mark. Plate codes open the plate index screen for US or
     * HK, and other codes open the V2 quote detail when it supports the request. Other cases open
     * nothing and show nothing.
     */
    public static void openStockByContext(ActivityRequestContext request) {
        // Runs for plate and stock codes alike, before any routing is decided.
        LocalDataHelper.popBeforeTradingStatus(request.getInnerCode(), false);
        // The service is looked up on every call. A plate type that is neither US nor HK, or a
        // null plate type, falls through without opening anything.
        StockTypeService service = (StockTypeService) ServiceLocator.get(StockTypeService.class);
        if (service.isPlateCode(request.getStockMark())) {
            StockTypeService.PlateType plateType = service.plateTypeOf(request.getStockMark());
            if (plateType != null) {
                if (plateType.isUsPlate()) {
                    // The plate screen is started through its companion object, not through
                    // currentActivity.
                    PlateIndexActivity.Companion.start(PlateIndexService.PlateIndexMarket.US, request.getStockCode());
                } else if (plateType.isHkPlate()) {
                    PlateIndexActivity.Companion.start(PlateIndexService.PlateIndexMarket.HK, request.getStockCode());
                }
            }
        } else {
            // An unsupported request opens nothing, and the caller is not told.
            if (StockQuotaDetailV2Activitiy.isStockSupported(request))
                currentActivity.moveNextActivity(StockQuotaDetailV2Activitiy.class, request);
        }
    }

    /**
     * Queues the standard stock request on the current screen instead of opening a detail page.
     */
    public static void addDetailRequest(int market, String symbol, String stockCode, String shortName, String exchange) {
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Request 506 with the selection type and id as parameters, in that order.
     */
    public static void requestSelection(String seltype, String selid) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(506);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("seltype", seltype));
        keyValueDatas.add(new KeyValueData("selid", selid));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Same as requestSelection, with request 507 and a leading page parameter of "0".
     */
    public static void requestSelection507(String seltype, String selid) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(507);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("page", "0"));
        keyValueDatas.add(new KeyValueData("seltype", seltype));
        keyValueDatas.add(new KeyValueData("selid", selid));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * The values go into unrelated fields: tid becomes the current page, the stock code the
     * relation id and the stock name the relation name. The request id is fixed at 59.
     */
    public static void openTalkRecordPage(int tid, String stockcode, String stockname, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(59);
        request.setCurPage(tid);
        request.setRelationId(stockcode);
        request.setRelationName(stockname);
        if (next) {
            currentActivity.moveNextActivity(TalkRecordActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * Requires a logged-in user; fetchOpenAccountInfo with false skips that check.
     */
    public static void loadOpenAccountInfo(OpenAccountListener callback) {
        ScreenRouter.fetchOpenAccountInfo(callback, true);
    }

    /**
     * Fetches the user's open-account info and, on success, stores it and refreshes the derived
     * state through updateAccountStatus before telling the listener.
     */
    public static void fetchOpenAccountInfo(OpenAccountListener callback, boolean loginCheck) {
        if (loginCheck && !UserSession.isLoggedIn()) {
            return;
        }
        ServiceFactory.getAuthService().getOpenAccountInfo("-1", UserSession.getUserToken()).compose(RxSchedulers.applySchedulers()).subscribe(new ErrorHandlingObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    OpenAccountBaseData ao = CommonDataParser.fromJson2(result, OpenAccountBaseData.class);
                    if (ao != null) {
                        // With res 1, the data is stored first and then refreshOpenAccountStatus
                        // runs, because updateAccountStatus reads that stored field. The listener
                        // then gets onDataLoaded followed by onOpenAccountResult.
                        if (1 == ao.getRes() && ao.getData() != null) {
                            MyApplicationLike.getInstance().userOpenAccountInfo = ao.getData();
                            ScreenRouter.refreshOpenAccountStatus();
                            if (callback != null) {
                                callback.onDataLoaded();
                                callback.onOpenAccountResult(ao);
                            }
                        } else if (4002 == ao.getRes()) {
                            if (callback != null) {
                                callback.onNoAccountData();
                            }
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onOpenAccountResult(null);
                    }
                }
            }

            @Override
            public void onRequestError(ResponeThrowable e) {
                if (callback != null) {
                    callback.onRequestFailed();
                }
            }
        });
    }

    /**
     * Hands the screen to OneKeyLoginManager through showProgressWithParams with animation type 1,
     * no close and a from type of -2.
     */
    public static void showProgressDefault(SystemBasicActivity context) {
        showProgressWithParams(context, 1, false, -2);
    }

    /**
     * Like showProgressDefault with a caller-given from type.
     */
    public static void showProgressWithFrom(SystemBasicActivity context, int fromType) {
        showProgressWithParams(context, 1, false, fromType);
    }

    /**
     * Also calls OneKeyLoginManager.startLogin(true), but without setting any parameters first.
     */
    public static void dismissProgress(SystemBasicActivity context) {
        OneKeyLoginManager.getInstance(context).setActivity(context).startLogin(true);
    }

    /**
     * Posts the list of markets as a body to the market service. As with the other view-based
     * posts here, the raw reply goes to showMessage and the error to showError, and a null view is
     * skipped.
     */
    public static void requestDealQuery(List<String> markets, DayTradeView view) {
        okhttp3.RequestBody body = TradeRequestBodies.buildStringListBody(markets);
        ServiceFactory.getMarketService().postStockExtension(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * Builds the fund-password body from the three values and posts it to the report service's
     * auth call.
     */
    public static void requestTjzVerify(String paramA, String paramB, String paramC, DayTradeView view) {
        okhttp3.RequestBody body = TradeRequestBodies.buildFundPasswordBody(paramA, paramB, paramC);
        ServiceFactory.getReportService().auth(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }


    /**
     * Same as requestSelection507, with request 508.
     */
    public static void requestSelection508(String seltype, String selid) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(508);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("page", "0"));
        keyValueDatas.add(new KeyValueData("seltype", seltype));
        keyValueDatas.add(new KeyValueData("selid", selid));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Needs a current screen and a logged-in user. Unless the stored open status is "2", the
     * securities page opens instead of the given URL.
     */
    public static void onOpenAccountClick(String openUrl) {
        SystemBasicActivity activity = currentActivity;
        if (activity == null) return;
        if (UserSession.redirectToLoginIfNeeded(activity)) {
            return;
        }
        if (!"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            openSecuritiesPage();
        } else {
            openWebUrl(openUrl);
        }
    }

    /**
     * Stores the server's show-trade-view flag for later screens. It is skipped when there is no
     * current screen or when the app reports itself as the main project.
     */
    public static void fetchShowTradeView() {
        try {
            if (currentActivity == null) return;
            if (MyApplicationLike.getInstance().isMainProject()) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Request 730 is sent synchronously on its own thread.
                    UserAccountRequest stockRequest = new UserAccountRequest(730);
                    try {
                        ApiUrlRouter.sendRequest(stockRequest);
                        String result = (String) stockRequest.getData();
                        ShowTradeViewData stockData = CommonDataParser.fromJson2(result, ShowTradeViewData.class);
                        if (stockData != null && currentActivity != null) {
                            // toShow is parsed as an integer. Text that is not a number throws,
                            // the exception is printed, and nothing is stored.
                            AccountStorage.saveInitValue(MyApplicationLike.getInstance().getContext(), "is_show_trade_view", Integer.parseInt(stockData.getToShow()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a current screen and a logged-in user. Without an opened account id the securities
     * page opens; otherwise the subscribe URL opens. Each branch also clears one stored
     * AnalyticsTracker value.
     */
    public static void onSubscribeClick(String subscribeUrl) {
        SystemBasicActivity activity = currentActivity;
        if (activity == null) return;
        if (UserSession.redirectToLoginIfNeeded(activity)) {
            return;
        }
        if (StringUtil.isEmpty(StockUtils.getOpenedAccountId())) {
            openSecuritiesPage();
            AnalyticsTracker.clearStoredValue(MyApplicationLike.getInstance().getContext(), "xingu.homepage.subscribebtn");
        } else {
            openWebUrl(subscribeUrl);
            AnalyticsTracker.clearStoredValue(MyApplicationLike.getInstance().getContext(), "xingu.homepage.openaccountbtn");
        }
    }

    /**
     * An empty or null symbol stops here. The show-land-red value passed on is empty.
     */
    public static void openStockWithFrom(int market, String symbol, String stockCode, String shortName, String exchange, String frm) {
        if (StringUtil.isEmpty(symbol)) return;
        openStockWithMode(market, symbol, stockCode, shortName, exchange, frm, "");
    }

    /**
     * Uses broker type 0 for the routed open.
     */
    public static void openStockWithMode(int market, String symbol, String stockCode, String shortName, String exchange, String frm, String isShowLandRed) {
        openStockRouted(market, symbol, stockCode, shortName, exchange, frm, isShowLandRed, 0);
    }

    /**
     * A non-empty from value other than "2" goes to openStockDetailWithBroker, which receives it
     * as the before-trading status; exchange becomes the stock mark and symbol the inner code.
     * Otherwise the market id is computed again from the exchange, not taken from market. Example:
     * "1" takes the broker path, while "" or "2" take the plain path.
     */
    public static void openStockRouted(int market, String symbol, String stockCode, String shortName, String exchange, String frm, String isShowLandRed, int brokerType) {
        if (symbol == null || "".equals(symbol)) return;
        if (!"2".equals(frm) && !StringUtil.isEmpty(frm)) {
            openStockDetailWithBroker(exchange, symbol, stockCode, shortName, frm, isShowLandRed, brokerType);
        } else {
            openStockIfValid(StockMarketUtil.getMarketIdByMark(exchange), symbol, stockCode, shortName, exchange);
        }
    }

    /**
     * Opens the V2 quote detail for an inner code, with the broker type and before-trading status
     * set. A null or empty inner code opens nothing.
     */
    public static void openStockDetailWithBroker(String stockMark, String innerCode, String stockCode, String stockName, String beforeTradingStatus, String showShareImg, int brokerType) {
        if (innerCode == null || "".equals(innerCode)) return;
        ActivityRequestContext request = new ActivityRequestContext(-1);
        request.setStockMark(stockMark);
        request.setInnerCode(innerCode);
        request.setStockCode(stockCode);
        request.setStockName(stockName);
        request.setAssignBrokertype(brokerType);
        // An empty share-image value leaves the request's own default in place.
        if (!StringUtil.isEmpty(showShareImg)) {
            request.setShowShareImg(showShareImg);
        }
        // The request id is set to the market id derived from the stock mark, so it depends on the
        // exchange, not on a fixed number.
        request.setRequestID(StockMarketUtil.getMarketIdByMark(stockMark));
        request.setBeforetradingstatus(beforeTradingStatus);
        if (StockQuotaDetailV2Activitiy.isStockSupported(request)) {
            currentActivity.moveNextActivity(StockQuotaDetailV2Activitiy.class, request);
        }
    }

    /**
     * Queues the user's trade account request for a market, with the user token as the only
     * parameter. Empty markets and the listed market codes send nothing.
     */
    public static void requestAccountByMarket(String market) {
        if (StringUtil.isEmpty(market) || "3".equals(market) || "4".equals(market) || "6".equals(market)
                || "8".equals(market) || "15".equals(market)) {
            return;
        }
        // The request id depends on the market type of the given market
        int requestID = 1 == StockMarketUtil.getMarketType(market) ? 603 : 2 == StockMarketUtil.getMarketType(market) ? 604 : 602;
        ActivityRequestContext request = new ActivityRequestContext();
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        request.setKeyValueDatas(keyValueDatas);
        request.setRequestID(requestID);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Opens the simulated trade screen with user trade type 1. No screen in front means nothing
     * happens.
     */
    public static void openTradeSimulate(String stockCode, String stockName, String stockMark, String innerCode, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setStockCode(stockCode);
        request.setStockName(stockName);
        request.setStockMark(stockMark);
        request.setInnerCode(innerCode);
        request.setUserTradeType(1);
        request.setType(type);
        SystemBasicActivity activity = currentActivity;
        if (activity != null) {
            activity.moveNextActivity(TradeSimulateActivity.class, request);
        }
    }

    /**
     * Fetches request 316 in the background and parses it with StockJsonParser.
     */
    public static void fetchHkTips() {
        new AsyncTask<Void, Void, HKTIPS>() {

            @Override
            protected HKTIPS doInBackground(Void... args) {
                HKTIPS result;
                UserAccountRequest stockRequest = new UserAccountRequest(316);
                try {
                    ApiUrlRouter.sendRequest(stockRequest);
                    String data = (String) stockRequest.getData();
                    result = StockJsonParser.parseHkTips(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(HKTIPS result) {
                super.onPostExecute(result);
                // Only a parsed result replaces the app's Hong Kong tips, so a failed fetch keeps
                // the previous ones.
                if (result != null) {
                    MyApplicationLike.getInstance().hkTips = result;
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Opens UserSettingActivity with the user id, or queues the request when next is false.
     */
    public static void openUserSettingPage(int requestID, String userId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setUserId(userId);
        if (next) {
            currentActivity.moveNextActivity(UserSettingActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * An empty or null symbol stops here. isShort is stored as text, and a priority of 0 leaves
     * the order number unset; for example 2 becomes "2". The follow-buy-day flag is set to true on
     * every request from here.
     */
    public static void openStockWithFlags(int market, String symbol, String stockCode, String shortName, String exchange, int isShort, int priority, boolean shouldCloseActivity) {
        if (StringUtil.isEmpty(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        request.setIsshort(String.valueOf(isShort));
        if (priority != 0) {
            request.setOrderNumber(String.valueOf(priority));
        }
        request.setFollowBuyDay(true);
        request.setIsdlp(shouldCloseActivity);
        openStockByContext(request);
    }

    public static void openStockShort(int market, String symbol, String stockCode, String shortName, String exchange, int isShort) {
        // Priority 0 (no order number) with the close flag set to true.
        openStockWithFlags(market, symbol, stockCode, shortName, exchange, isShort, 0, true);
    }

    public static void openStockShortWithOrder(int market, String symbol, String stockCode, String shortName, String exchange, int isShort, int priority) {
        // The close flag is set to true, and the priority is passed through.
        openStockWithFlags(market, symbol, stockCode, shortName, exchange, isShort, priority, true);
    }

    /**
     * Fetches quote extensions in the background. The request id depends on the exchange's market
     * type: 1 gives 828, 0 gives 831 and any other type keeps 827.
     */
    public static void fetchUsQuoteExtensions(QuoteExtensionsCallback callback, String symbol, String exchange) {
        try {
            new AsyncTask<Void, Void, USQuoteExtensionsData>() {

                @Override
                protected USQuoteExtensionsData doInBackground(Void... args) {
                    USQuoteExtensionsData extData;
                    int mid = 827;
                    if (1 == StockMarketUtil.getMarketType(exchange)) {
                        mid = 828;
                    } else {
                        if (StockMarketUtil.getMarketType(exchange) == 0) {
                            mid = 831;
                        }
                    }
                    UserAccountRequest stockRequest = new UserAccountRequest(mid, symbol, exchange);
                    try {
                        ApiUrlRouter.sendRequest(stockRequest);
                        String data = (String) stockRequest.getData();
                        // Exceptions and parse failures give null, and onPostExecute ignores null.
                        extData = CommonDataParser.fromJson2(data, USQuoteExtensionsData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        extData = null;
                    }
                    return extData;
                }

                @Override
                protected void onPostExecute(USQuoteExtensionsData extData) {
                    super.onPostExecute(extData);
                    if (extData != null) {
                        // Only code 1 is used. It stores the quote source in
                        // ForeignTradeManager.pendingMessage before telling the callback.
                        if (1 == extData.getCode()) {
                            ForeignTradeManager.pendingMessage = extData.getData().getQuoteSrc();
                            if (callback != null) {
                                callback.onExtensionsLoaded(extData);
                            }
                        }
                    }
                }
            }.execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one page of alerts for a symbol, with a fixed fid of "1". The page index, page size
     * and type come from the caller.
     */
    public static void requestAlertList(int requestID, String symbol, int index, int size, int type) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setInnerCode(symbol);
        request.setIndex(index);
        request.setSize(size);
        request.setType(type);
        request.setFid("1");
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Opens MyAlertActivity for the symbol, or queues the request when next is false.
     */
    public static void openAlertPage(int requestID, String symbol, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setInnerCode(symbol);
        if (next) {
            currentActivity.moveNextActivity(MyAlertActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * The body combines the HK fund account id and trade account type from StockUtils with the
     * given code and name. The raw reply goes to showMessage.
     */
    public static void queryTradeInfo(String innerCode, String name, DayTradeView view) {
        okhttp3.RequestBody body = TradeRequestBodies.buildHoldingQueryBody(StockUtils.getHkFundAccountId(), StockUtils.getTradeAccountType(), innerCode, name);
        ServiceFactory.getSettingService().queryTradeInfo(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * Page fetch of list type 1.
     */
    public static void fetchListRequestSecond(int page, BaseApiObserver<String> callback) {
        fetchListRequest(1, page, callback);
    }

    /**
     * The caller's observer is subscribed directly, so it receives the reply and owns its
     * disposal.
     */
    public static void fetchListRequest(int type, int page, BaseApiObserver<String> callback) {
        ServiceFactory.getAuthService().getPagedList(type, page, UserSession.getUserToken()).compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    /**
     * Subscribes the caller's observer to the auth service's data call for the parameter.
     */
    public static void requestAuthData(String param, BaseApiObserver<String> callback) {
        ServiceFactory.getAuthService().getAuthData(param).compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    public static void queryDetailInfo(io.reactivex.observers.DisposableObserver<String> callback, String code) {
        // A null observer means no request is sent.
        if (callback == null) return;
        RiskRateApi riskRateApi = (RiskRateApi) ServiceLocator.get(RiskRateApi.class);
        riskRateApi.queryDetail(UserSession.getUserToken(), code).compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }


    /**
     * Builds a login body from the eight values and posts it to the report service's login. The
     * raw reply goes to showMessage, and errors go to showError.
     */
    public static void requestPostOrder(String paramA, String paramB, String paramC, String paramD, String paramE, int paramF, boolean paramG, boolean isLoading, DayTradeView view) {
        okhttp3.RequestBody body = TradeRequestBodies.buildLoginBody(paramA, paramB, paramC, paramD, paramE, paramF, paramG, isLoading);
        ServiceFactory.getReportService().login(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /** The second step of the trade login (the SMS code); the reply goes to view.showMessage. */
    public static void secondLogin(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getReportService().secondLogin(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * The event id is carried in the relation id field.
     */
    public static void requestOperate(int requestCode, String operateType, String eventId) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestCode);
        request.setOperate(operateType);
        request.setRelationId(eventId);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Page 1 with 10 items, passed as numbers, for the given stock code.
     */
    public static void requestKeyValues(int requestID, String stockCode) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("stockCode", stockCode));
        keyValueDatas.add(new KeyValueData("page", 1));
        keyValueDatas.add(new KeyValueData("size", 10));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * The screen opens only after PrivacyAgreementService reports agreement, and currentActivity
     * is read at that moment, not when this method was called.
     */
    public static void openLoginPage() {
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setBoo(false);
            // Type 1 is set when MainActivity is not among the open activities.
            if (!ActivityUtil.containsActivity(MainActivity.class, currentActivity)) {
                request.setType(1);
            }
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", request);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
            // Zero enter and exit animations, so the login screen appears with no transition.
            currentActivity.overridePendingTransition(0, 0);
        });
    }

    /**
     * Tells the view whether trading the code is blocked by a risk rule. Broker types other than 1
     * get a not-blocked result at once, without a request.
     */
    public static void checkRiskInfo(DayTradeView view, String code) {
        if (UserSession.getBrokerType() != 1) {
            if (view != null) {
                view.showResult(false, "", "", "");
            }
            return;
        }
        ServiceFactory.getChatService().getRiskInfo(UserSession.getUserToken(), code).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                RiskInfoData riskData = CommonDataParser.fromJson2(data, RiskInfoData.class);
                // Blocked only when code is 0, the message is non-empty and canNotTrade is 1;
                // every other reply gives a not-blocked result. If the data part is null while the
                // message is set, the read throws instead.
                if (riskData != null && riskData.getCode() == 0 && !StringUtil.isEmpty(riskData.getMessage())) {
                    if (1 == riskData.getData().getCanNotTrade()) {
                        if (view != null) {
                            view.showResult(true, riskData.getData().getRiskTip(), riskData.getData().getRiskButtonText(), riskData.getData().getRiskH5Url());
                            return;
                        }
                    }
                }
                if (view != null) {
                    view.showResult(false, "", "", "");
                }
            }

            // A failure shows a toast and never calls showResult.
            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showToast("");
                }
            }
        });
    }

    /**
     * An empty or null symbol stops here. The request is marked to need refresh.
     */
    public static void requestTimestamp(String symbol, long timestamp, int count) {
        if (StringUtil.isEmpty(symbol)) return;
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(783);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", symbol));
        keyValueDatas.add(new KeyValueData("timestamp", timestamp));
        keyValueDatas.add(new KeyValueData("count", count));
        request.setKeyValueDatas(keyValueDatas);
        request.setNeedRefresh(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Logged-in users only. Request 756 is parsed in the background.
     */
    public static void fetchDayTradeConfig(DayTradeView callback) {
        try {
            if (!UserSession.isLoggedIn()) {
                return;
            }
            new AsyncTask<Void, Void, DayTradeConfigData>() {

                @Override
                protected DayTradeConfigData doInBackground(Void... args) {
                    DayTradeConfigData dtConfig;
                    UserAccountRequest stockRequest = new UserAccountRequest(756);
                    try {
                        ApiUrlRouter.sendRequest(stockRequest);
                        String data = (String) stockRequest.getData();
                        dtConfig = CommonDataParser.fromJson2(data, DayTradeConfigData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dtConfig = null;
                    }
                    return dtConfig;
                }

                @Override
                protected void onPostExecute(DayTradeConfigData dtConfig) {
                    super.onPostExecute(dtConfig);
                    if (dtConfig != null) {
                        // Only error_no "0" stores the config and calls showLoading on the
                        // callback.
                        if ("0".equals(dtConfig.getError_no())) {
                            MyApplicationLike.getInstance().dayTradeConfigData = dtConfig;
                            if (callback != null) {
                                callback.showLoading();
                            }
                        }
                    }
                }
            }.execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is parsed with fastjson directly, not with CommonDataParser. Code 0 with data
     * passes the device-valid flag to setRefreshing. Any other parsed reply shows the server
     * message as a toast and then sets false.
     */
    public static void verifyDevice(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getReportService().verifyDevice(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                TjzDeviceVerifyBean deviceData = JSON.parseObject(data, TjzDeviceVerifyBean.class);
                if (deviceData != null) {
                    if (deviceData.getData() != null && deviceData.getCode() == 0) {
                        if (view != null) {
                            view.setRefreshing(deviceData.getData().isIsValidDevice());
                        }
                        return;
                    } else {
                        ToastTool.showToast(deviceData.getMessage());
                    }
                }
                // Reached after the toast, and also when the reply parses to null, which gives
                // false without a toast.
                if (view != null) {
                    view.setRefreshing(false);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Posts to the same verifyDevice endpoint as verifyDevice, but passes the raw reply to
     * showMessage.
     */
    public static void requestBind(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getReportService().verifyDevice(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * Same as showProgressDefault, for the current screen.
     */
    public static void showProgressDefaultPrimary() {
        showProgressWithParams(currentActivity, 1, false, -2);
    }

    /**
     * The frm value is passed as moveNextActivity's third argument.
     */
    public static void openWebWithTitleType(String url, String title, int frm) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(url);
        request.setType(1);
        request.setTitle(title);
        currentActivity.moveNextActivity(WebActivity.class, request, frm);
    }

    /**
     * Only code 0 with data reaches showData. Failures are dropped, so the view gets no callback
     * then.
     */
    public static void fetchAccountInfo(DayTradeView view) {
        ServiceFactory.getChatService().getAccountInfo(UserSession.getUserToken()).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                AccountInfoTJZBean infoData = CommonDataParser.fromJson2(data, AccountInfoTJZBean.class);
                if (infoData != null && infoData.getCode() == 0 && infoData.getData() != null) {
                    if (view != null) {
                        view.showData(infoData.getData());
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        });
    }

    /**
     * Sends a trade request to the service that belongs to the user's broker type. The callback
     * must not be null, because its tag is written first. Broker types other than 0 and 1 send
     * nothing and never call the callback.
     */
    public static void submitTradeRequest(Map<String, Object> params, BaseApiObserver<String> callback) {
        Integer brokerType = UserSession.getBrokerType();
        // The tag holds the broker type, so the observer can tell which service replied.
        callback.tag = brokerType;
        if (brokerType.intValue() == 0) {
            ServiceFactory.getBondService().getBuySellPoint(params).compose(RxSchedulers.applySchedulers()).subscribe(callback);
        } else if (brokerType.intValue() == 1) {
            // This broker needs the fund account that belongs to the order's market
            Object market = params.get("market");
            // For broker type 1, the fund account id is chosen from the market: HK, US or A-share.
            // The caller's map is changed in place by adding fundAccountId.
            if (market != null && market instanceof String) {
                String marketValue = (String) market;
                String fundAccountId;
                if (StockMarketUtil.isHkMarket(marketValue)) {
                    fundAccountId = StockUtils.getHkFundAccountId();
                } else if (StockMarketUtil.isUsMarket(marketValue)) {
                    fundAccountId = StockUtils.getUsFundAccountId();
                } else {
                    // A market that is none of the three is logged and returns without a request
                    // or a callback.
                    if (!StockMarketUtil.isAMarket(marketValue)) {
                        Log.d("meee",
                                "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                                + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")error market:" + marketValue);
                        return;
                    }
                    fundAccountId = StockUtils.getAFundAccountId();
                }
                params.put("fundAccountId", fundAccountId);
                ServiceFactory.getForumService().getBuySellPoint(params).compose(RxSchedulers.applySchedulers()).subscribe(callback);
            } else {
                // A missing or non-text market is only logged, and no request is sent.
                Log.d("meee",
                        "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                        + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")market params not found");
            }
        }
    }

    /**
     * The symbol goes into the id field and the flow type into type.
     */
    public static void openForeignHistory(String symbol, int flowType) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setId(symbol);
        request.setType(flowType);
        currentActivity.moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, request);
    }

    /**
     * Animation type 0, with the caller's close flag.
     */
    public static void showProgressForCurrent(boolean shouldCloseActivity) {
        showProgressWithParams(currentActivity, 0, shouldCloseActivity, -2);
    }

    /**
     * Puts the four options into a map and hands it to OneKeyLoginManager in mode 0, after binding
     * the activity. showProgressWithOptions uses mode 2 without binding an activity, and
     * showProgressWithUrl uses mode 1 with a URL and a title added.
     */
    public static void showProgressWithParams(SystemBasicActivity context, int animType, boolean shouldCloseActivity, int frm) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("animType", animType);
        params.put("fromType", frm);
        params.put("", shouldCloseActivity);
        params.put("ctx", context);
        OneKeyLoginManager
                .getInstance(context)
                .setActivity(context)
                .setParams(0, params)
                .startLogin(true);
    }

    /**
     * Posts the body to the setting service's query. The raw reply goes to showMessage, and errors
     * go to showError.
     */
    public static void queryInfo(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getSettingService().queryInfo(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * Same as queryInfo, for the delete call.
     */
    public static void deleteInfo(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getSettingService().deleteInfo(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    public static io.reactivex.observers.DisposableObserver<String> saveGroupInfo(int groupId, String groupName, int isShow, int order, int isSystem, BaseApiObserver<String> callback) {
        // A null callback is replaced by an observer that does nothing, so subscribe has a target
        // and the caller still gets a disposable back.
        if (callback == null) {
            callback = new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void handleError(Throwable e) {
                }
            };
        }
        // The static list is cleared before the one group is added, so the posted body holds only
        // this group.
        groupInfoList.clear();
        GroupInfoEntity info = new GroupInfoEntity();
        info.setIsSystem(isSystem);
        info.setOrder(order);
        info.setIsShow(isShow);
        info.setGroupName(groupName);
        info.setGroupId(groupId);
        groupInfoList.add(info);
        ServiceFactory.getLiveService().postGroups(OptionalRequests.groupListBody(groupInfoList)).compose(RxSchedulers.applySchedulers()).subscribe(callback);
        // Returns the subscribed observer, so the caller can dispose of the request.
        return callback;
    }

    /**
     * Like openWebUrl with a title, but without the empty-URL check.
     */
    public static void openWebWithTitle(String url, String title) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(url);
        request.setType(1);
        request.setTitle(title);
        currentActivity.moveNextActivity(WebActivity.class, request);
    }

    /**
     * Posts the group id and symbol to updateGroupDetail, using the same no-op fallback and
     * disposable return as saveGroupInfo.
     */
    public static io.reactivex.observers.DisposableObserver<String> requestGroupInfoPost(int gid, String symbol, BaseApiObserver<String> callback) {
        if (callback == null) {
            callback = new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void handleError(Throwable e) {
                }
            };
        }
        ServiceFactory.getLiveService().updateGroupDetail(OptionalRequests.groupOrderBody(gid, symbol)).compose(RxSchedulers.applySchedulers()).subscribe(callback);
        return callback;
    }

    /**
     * Posts the relation list to addRelation, with the same null-callback handling as
     * saveGroupInfo.
     */
    public static io.reactivex.observers.DisposableObserver<String> requestRelationInfo(List<RelationData> relDataList, BaseApiObserver<String> callback) {
        if (callback == null) {
            callback = new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void handleError(Throwable e) {
                }
            };
        }
        ServiceFactory.getLiveService().addRelation(OptionalRequests.relationListBody(relDataList)).compose(RxSchedulers.applySchedulers()).subscribe(callback);
        return callback;
    }

    public static io.reactivex.observers.DisposableObserver<String> fetchUserGroupData(io.reactivex.observers.DisposableObserver<String> callback) {
        // Unlike the methods above, a null callback sends no request at all. A new no-op observer
        // is returned instead.
        if (StockUtils.isNull(callback)) {
            return new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void handleError(Throwable e) {
                }
            };
        }
        ServiceFactory.getLiveService().fetchGroups(UserSession.getUserToken()).compose(RxSchedulers.applySchedulers()).subscribe(callback);
        return callback;
    }

    /**
     * Request id -1, with the parent id in the id field.
     */
    public static void openForeignPortfolio(String parentId) {
        ActivityRequestContext request = new ActivityRequestContext(-1);
        request.setId(parentId);
        currentActivity.moveNextActivity(ForeignPortfolioActivity.class, request);
    }

    /**
     * Writes into the caller's request object instead of a new one, so the caller sees the changed
     * fields too.
     */
    public static void openBbsPage(ActivityRequestContext request, int requestID, int index, int type, String fid, boolean next) {
        request.setRequestID(requestID);
        request.setFid(fid);
        request.setIndex(index);
        request.setSize(20);
        request.setType(type);
        if (next) {
            currentActivity.moveNextActivity(BbsActivity.class, request);
        } else {
            currentActivity.addRequestToRequestCache(request);
        }
    }

    /**
     * The exchange number goes into the HK-or-US field. No screen in front means nothing happens.
     */
    public static void openHkUsHotConcept(String symbol, int exchange) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setPlateid(symbol);
        request.setHKOrUS(exchange);
        SystemBasicActivity activity = currentActivity;
        if (activity != null) {
            activity.moveNextActivity(HKUSHotConceptActivity.class, request);
        }
    }

    /**
     * Queues request 189 for the symbol on the current screen.
     */
    public static void requestInnerCode189(String symbol) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(189);
        request.setInnerCode(symbol);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * The arguments are shifted: shortName becomes the symbol, name the stock code and symbol the
     * short name. The market id is derived from the exchange.
     */
    public static void openStockByName(String shortName, String name, String symbol, int type, String exchange) {
        openStockIfValid(StockMarketUtil.getMarketIdByMark(exchange), String.valueOf(shortName), name, symbol, exchange);
    }

    /**
     * Posts the order body to the report service. The raw reply goes to showMessage, and errors go
     * to showError.
     */
    public static void submitOrder(okhttp3.RequestBody body, DayTradeView view) {
        ServiceFactory.getReportService().submitOrder(body).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.showError(e);
                }
            }
        });
    }

    /**
     * Request 32 for a user, with the tag as text, marked as a fragment request.
     */
    public static void requestUserTag(String userId, int type, int tag) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(32);
        request.setUserId(userId);
        request.setType(type);
        request.setTag(String.valueOf(tag));
        request.setFragmentRequest(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Same as requestUserTag without a tag.
     */
    public static void requestUserType(String userId, int type, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(32);
        request.setUserId(userId);
        request.setType(type);
        request.setFragmentRequest(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * A null observer means no request is sent. The A-share fund account id goes with the user
     * token.
     */
    public static void fetchFundAccount(io.reactivex.observers.DisposableObserver<String> callback) {
        if (callback == null) return;
        RiskRateApi riskRateApi = (RiskRateApi) ServiceLocator.get(RiskRateApi.class);
        riskRateApi.queryFundAccount(UserSession.getUserToken(), StockUtils.getAFundAccountId()).compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    /**
     * The A-share counterpart of openTaojinOpenPage.
     */
    public static void openTaojinOpen4APage() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4A())) {
            ActivityRequestContext request = new ActivityRequestContext();
            request.setRequestID(-1);
            request.setUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinOpenUrl4A());
            request.setType(1);
            currentActivity.moveNextActivity(WebActivity.class, request);
        }
    }

    /**
     * Futures request 781. isShort is stored as text, a priority of 0 leaves the order number
     * unset, and the follow-buy-day flag is set.
     */
    public static void openFuturesStockWithFlags(String contractCode, String contractName, String stockMark, int isShort, int priority, boolean isDlp) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setContractCode(contractCode);
        request.setContractName(contractName);
        request.setStockMark(stockMark);
        request.setRequestID(781);
        request.setIsshort(String.valueOf(isShort));
        if (priority != 0) {
            request.setOrderNumber(String.valueOf(priority));
        }
        request.setFollowBuyDay(true);
        request.setIsdlp(isDlp);
        openFuturesByContext(request);
    }

    /**
     * Opens an unexpired contract, with the expired flag at 0.
     */
    public static void openFutures(String contractCode, String contractName) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setContractCode(contractCode);
        request.setContractName(contractName);
        request.setIsExpired(0);
        request.setRequestID(781);
        openFuturesByContext(request);
    }

    /**
     * Like openFutures with the caller's expired flag.
     */
    public static void openFuturesWithExpired(String contractCode, String contractName, int isExpired) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setContractCode(contractCode);
        request.setContractName(contractName);
        request.setIsExpired(isExpired);
        request.setRequestID(781);
        openFuturesByContext(request);
    }

    /**
     * The type becomes the isShort value. There is no order number and the flag is false.
     */
    public static void openFuturesSimple(String contractCode, String contractName, String stockMark, int type) {
        openFuturesStockWithFlags(contractCode, contractName, stockMark, type, 0, false);
    }

    /**
     * Same as openFuturesSimple with the flag true.
     */
    public static void openFuturesDlp(String contractCode, String contractName, String stockMark, int type) {
        openFuturesStockWithFlags(contractCode, contractName, stockMark, type, 0, true);
    }

    /**
     * Page index 1 with the flag set to true. No screen in front means nothing happens.
     */
    public static void openTradePwdReset() {
        ActivityRequestContext request = new ActivityRequestContext(-1);
        request.setIndex(1);
        request.setBoo(true);
        SystemBasicActivity activity = currentActivity;
        if (activity != null) {
            activity.moveNextActivity(TradePwdSetResetActivity.class, request);
        }
    }

    /**
     * K-line request 105. An empty or null code stops here, and the user token goes with the range
     * and step.
     */
    public static void requestKLine(String code, String marketType, int step, int start, int end) {
        if (StringUtil.isEmpty(code)) return;
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(105);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", code));
        keyValueDatas.add(new KeyValueData("step", step));
        keyValueDatas.add(new KeyValueData("start", start));
        keyValueDatas.add(new KeyValueData("end", end));
        keyValueDatas.add(new KeyValueData("stockMarket", marketType));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Queues a request carrying a type and a text, under a caller-chosen id. Three forwarders
     * below end here.
     */
    public static void requestContent(int requestID, int type, String content) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setType(type);
        request.setContent(content);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Like openStockIfValid, with a type added to the request.
     */
    public static void openStockWithType(int market, String symbol, String stockCode, String shortName, String exchange, int type) {
        if (symbol == null || "".equals(symbol)) return;
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(market, symbol, stockCode, shortName, exchange);
        request.setType(type);
        openStockByContext(request);
    }

    /**
     * Subscribes the caller's observer to the fund data call for the type.
     */
    public static void requestFund(BaseApiObserver<String> callback, int type) {
        ServiceFactory.getAuthService().getFundData(UserSession.getUserToken(), type).compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    /**
     * Mode-2 login parameters with animation type 1 and no close.
     */
    public static void showProgressWithContext(Context context, int fromType) {
        showProgressWithOptions(context, 1, false, fromType);
    }

    /**
     * No activity is bound here, unlike showProgressWithParams; the context goes only into the
     * map.
     */
    public static void showProgressWithOptions(Context context, int animType, boolean shouldCloseActivity, int fromType) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("animType", animType);
        params.put("fromType", fromType);
        params.put("", shouldCloseActivity);
        params.put("ctx", context);
        OneKeyLoginManager
                .getInstance(context)
                .setParams(2, params)
                .startLogin(true);
    }

    /**
     * Mode 1 adds the URL and title to the map.
     */
    public static void showProgressWithUrl(Context context, int animType, boolean shouldCloseActivity, int fromType, String url, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("ctx", context);
        params.put("animType", animType);
        params.put("", shouldCloseActivity);
        params.put("fromType", fromType);
        params.put("url", url);
        params.put("title", title);
        OneKeyLoginManager
                .getInstance(context)
                .setParams(1, params)
                .startLogin(true);
    }

    public static void fetchConditionRecordTjz(String conditionId, DayTradeView view) {
        // Parses the TJZ condition record and shows its data. A failure shows a fixed toast.
        BaseApiObserver callback = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                ConditionRecordDetailTJZBean recordData = CommonDataParser.fromJson2(response, ConditionRecordDetailTJZBean.class);
                if (recordData != null && recordData.getData() != null) {
                    if (view != null) {
                        view.showData(recordData.getData());
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("");
            }
        };
        io.reactivex.Observable observable = ServiceFactory.getSettingService().getConditionRecord(UserSession.getUserToken(), conditionId);
        // A null observable from the service means nothing is sent.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(callback);
        }
    }

    public static void fetchConditionRecordYl(String powerId, DayTradeView view) {
        // The same flow as fetchConditionRecordTjz, through the warrant service's order detail.
        BaseApiObserver callback = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                ConditionRecordDetailYLBean recordData = CommonDataParser.fromJson2(response, ConditionRecordDetailYLBean.class);
                if (recordData != null && recordData.getData() != null) {
                    if (view != null) {
                        view.showData(recordData.getData());
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("");
            }
        };
        io.reactivex.Observable observable = ServiceFactory.getWarrantService().getOrderDetail(UserSession.getUserToken(), powerId);
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(callback);
        }
    }

    public static void fetchConditionTipsTjz(DayTradeView view) {
        // Shows the TJZ condition-order images only when the reply is non-empty, has code 0 and
        // includes the image data. Errors are dropped.
        BaseApiObserver callback = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.isEmpty(response)) {
                    TJZConditionTipsBean measureData = CommonDataParser.fromJson2(response, TJZConditionTipsBean.class);
                    if (measureData != null && measureData.getCode() == 0) {
                        if (measureData.getData() != null && measureData.getData().getConditionOrderImgs() != null) {
                            if (view != null) {
                                view.showData(measureData.getData().getConditionOrderImgs());
                            }
                        }
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        };
        ServiceFactory.getSettingService().getConditionTips().compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    public static void fetchConditionTipsYl(DayTradeView view) {
        // Same flow as fetchConditionTipsTjz, through the warrant service.
        BaseApiObserver callback = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String response) {
                if (!StringUtil.isEmpty(response)) {
                    YLConditionTipsBean measureData = CommonDataParser.fromJson2(response, YLConditionTipsBean.class);
                    if (measureData != null && measureData.getCode() == 0) {
                        if (measureData.getData() != null && measureData.getData().getConditionOrderImgs() != null) {
                            if (view != null) {
                                view.showData(measureData.getData().getConditionOrderImgs());
                            }
                        }
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        };
        ServiceFactory.getWarrantService().getConditionTips().compose(RxSchedulers.applySchedulers()).subscribe(callback);
    }

    public static void fetchBeforeTradingStatus(String symbol, String exchange, DayTradeView view) {
        // The before-trading status from the reply goes to showMessage. A failure only hides the
        // loading state.
        ServiceFactory.getMarketService().getIpoInfoExt(symbol, exchange).compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                BeforeTradingStatusData measureData = CommonDataParser.fromJson2(data, BeforeTradingStatusData.class);
                if (measureData != null && measureData.getData() != null) {
                    if (view != null) {
                        view.showMessage(measureData.getData().getBeforeTradingStatus());
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Request 721 is queued only when a screen is in front.
     */
    public static void requestRequest721() {
        ActivityRequestContext request = new ActivityRequestContext(721);
        SystemBasicActivity activity = currentActivity;
        if (activity != null) {
            activity.addRequestToRequestCache(request);
        }
    }

    /**
     * Queues request 651 with no parameters.
     */
    public static void requestRequest651() {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(651);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Queues request 190 for the symbol.
     */
    public static void requestInnerCode190(String symbol) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(190);
        request.setInnerCode(symbol);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * The request id depends on the open status value: a non-empty value gives 718 and an empty
     * one gives 717. The content goes out as the active id, with the user token.
     */
    public static void requestActiveStatus(String content) {
        ActivityRequestContext request = new ActivityRequestContext();
        if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            request.setRequestID(718);
        } else {
            request.setRequestID(717);
        }
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("activeid", content));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Queues request 29 with no parameters.
     */
    public static void requestRequest29() {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(29);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Queues request 176 for the symbol.
     */
    public static void requestInnerCode176(String symbol) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(176);
        request.setInnerCode(symbol);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Opens TopicReplyActivity for page 1 with 20 items, with the content as the id. No request id
     * is set.
     */
    public static void openTopicReply(String content) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setId(content);
        request.setSize(20);
        request.setIndex(1);
        currentActivity.moveNextActivity(TopicReplyActivity.class, request);
    }

    /**
     * Queues request 458 as a fragment request.
     */
    public static void requestRequest458() {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(458);
        request.setFragmentRequest(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * An empty or null symbol stops here. Request 826 is a fragment request that needs refresh.
     */
    public static void requestInnerCodeFragment(String symbol) {
        if (StringUtil.isEmpty(symbol)) return;
        ActivityRequestContext request = new ActivityRequestContext(826);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("innerCode", symbol));
        request.setKeyValueDatas(keyValueDatas);
        request.setFragmentRequest(true);
        request.setNeedRefresh(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Queues on the given activity, not on currentActivity. The id goes out under the code key.
     */
    public static void requestCode753(String topicId, SystemBasicActivity activity) {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("code", topicId));
        ActivityRequestContext request = new ActivityRequestContext(753);
        request.setFragmentRequest(true);
        request.setKeyValueDatas(keyValueDatas);
        activity.addRequestToRequestCache(request);
    }

    /**
     * Request 775 is queued only when a screen is in front.
     */
    public static void requestUserToken775() {
        ActivityRequestContext request = new ActivityRequestContext(775);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserToken()));
        request.setKeyValueDatas(keyValueDatas);
        SystemBasicActivity activity = currentActivity;
        if (activity != null) {
            activity.addRequestToRequestCache(request);
        }
    }

    /**
     * Queues request 140 with a type and an inner code.
     */
    public static void requestRequest140(int type, String innerCode) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(140);
        request.setType(type);
        request.setInnerCode(innerCode);
        currentActivity.addRequestToRequestCache(request);
    }

    // ---- the router under the names other screens call it by

    private static OpenAccountListener accountListener;

    /**
     * Forwards to openStockIfValid without the before-trading status.
     */
    public static void openStockQuiet(int market, String symbol, String stockCode, String shortName, String exchange, String beforeTradingStatus) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    /**
     * Forwards to openStockIfValid in the same way as openStockQuiet.
     */
    public static void startQuoteChart(int market, String symbol, String stockCode, String shortName, String exchange, String beforeTradingStatus) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    /**
     * The three openStockDetail overloads differ: the five- and six-argument ones end in
     * openStockIfValid, and the seven-argument one in moveToStock with selection data.
     */
    public static void openStockDetail(int market, String symbol, String stockCode, String shortName, String exchange) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    public static void openStockDetail(int market, String symbol, String stockCode, String shortName, String exchange, String beforeTradingStatus) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    /**
     * Carries the selection type and id through moveToStock.
     */
    public static void openStockDetail(int market, String symbol, String stockCode, String shortName, String exchange, String seltype, String selid) {
        moveToStock(market, symbol, stockCode, shortName, exchange, seltype, selid);
    }

    /**
     * Forwards to openStockIfValid.
     */
    public static void openStockQuote(int market, String symbol, String stockCode, String shortName, String exchange) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    /**
     * Keeps the parent id through openStockWithParentId.
     */
    public static void openStockWithParent(int market, String symbol, String stockCode, String shortName, String exchange, String parentId) {
        openStockWithParentId(market, symbol, stockCode, shortName, exchange, parentId);
    }

    /**
     * Same as openStockWithParent.
     */
    public static void toStockDetail(int market, String symbol, String stockCode, String shortName, String exchange, String parentId) {
        openStockWithParentId(market, symbol, stockCode, shortName, exchange, parentId);
    }

    /**
     * Forwards to openStockDetailWithBroker with all of its values.
     */
    public static void openStockWithRouting(String stockMark, String innerCode, String stockCode, String stockName, String beforeTradingStatus, String showShareImg, int brokerType) {
        openStockDetailWithBroker(stockMark, innerCode, stockCode, stockName, beforeTradingStatus, showShareImg, brokerType);
    }

    /**
     * Opens the stock detail, not a separate trade screen.
     */
    public static void toTradePage(int market, String symbol, String stockCode, String shortName, String exchange) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    /**
     * Opens the stock detail with a type through openStockWithType.
     */
    public static void toTradePageWithType(int market, String symbol, String stockCode, String shortName, String exchange, int type) {
        openStockWithType(market, symbol, stockCode, shortName, exchange, type);
    }

    /**
     * Opens the stock detail with the close flag set to true.
     */
    public static void toTradePageWithTypes(int market, String symbol, String stockCode, String shortName, String exchange, int isShort, int priority) {
        openStockShortWithOrder(market, symbol, stockCode, shortName, exchange, isShort, priority);
    }

    /**
     * Opens the stock detail with the caller's close flag.
     */
    public static void toTradePageWithDirection(int market, String symbol, String stockCode, String shortName, String exchange, int isShort, int priority, boolean shouldCloseActivity) {
        openStockWithFlags(market, symbol, stockCode, shortName, exchange, isShort, priority, shouldCloseActivity);
    }

    /**
     * Forwards to openTradeSimulate.
     */
    public static void openSimulateTrade(String stockCode, String stockName, String stockMark, String innerCode, int type) {
        openTradeSimulate(stockCode, stockName, stockMark, innerCode, type);
    }

    /**
     * Opens an unexpired contract through openFutures.
     */
    public static void openFuturesByName(String contractCode, String contractName) {
        openFutures(contractCode, contractName);
    }

    /**
     * Same as openFuturesByName.
     */
    public static void openFutureDetail(String contractCode, String contractName) {
        openFutures(contractCode, contractName);
    }

    /**
     * Opens a contract with the caller's expired flag.
     */
    public static void openFuturesExpiry(String contractCode, String contractName, int isExpired) {
        openFuturesWithExpired(contractCode, contractName, isExpired);
    }

    /**
     * Opens futures with the flag set to false.
     */
    public static void openFutureTrade(String contractCode, String contractName, String stockMark, int type) {
        openFuturesSimple(contractCode, contractName, stockMark, type);
    }

    /**
     * Opens futures with the flag set to true.
     */
    public static void openFutureOrder(String contractCode, String contractName, String stockMark, int type) {
        openFuturesDlp(contractCode, contractName, stockMark, type);
    }

    /**
     * Forwards to openNewsList.
     */
    public static void openNewsListRequest(int requestID, String innerCode, String stockCode, int pageNum, String title, boolean next) {
        openNewsList(requestID, innerCode, stockCode, pageNum, title, next);
    }

    /**
     * Same as openNewsListRequest.
     */
    public static void openNewsListPage(int requestID, String innerCode, String stockCode, int pageNum, String title, boolean next) {
        openNewsList(requestID, innerCode, stockCode, pageNum, title, next);
    }

    /**
     * Forwards to openNewsContentWithTitle.
     */
    public static void openNewsContentDetailed(String newsId, String mainTitle, int type, String url, String title, String time) {
        openNewsContentWithTitle(newsId, mainTitle, type, url, title, time);
    }

    /**
     * Forwards to openNewsContent.
     */
    public static void openNewsContentById(String newsId, String title, int type, String url) {
        openNewsContent(newsId, title, type, url);
    }

    /**
     * Forwards to openWebUrl.
     */
    public static void openUrl(String url) {
        openWebUrl(url);
    }

    /**
     * The single-URL overload of openWebPage, ending in openWebUrl.
     */
    public static void openWebPage(String url) {
        openWebUrl(url);
    }

    /**
     * The title comes first here but is passed second to openWebWithTitle.
     */
    public static void openWebPage(String title, String url) {
        openWebWithTitle(url, title);
    }

    /**
     * Forwards to openWebWithTitleType, which passes frm to the opened screen.
     */
    public static void openWebPage(String url, String title, int frm) {
        openWebWithTitleType(url, title, frm);
    }

    /**
     * Queues and opens the fixed id-120 list through openCommunityList.
     */
    public static void openTopicAndRequest(int requestID, String mid, int pageindex, int requestType) {
        openCommunityList(requestID, mid, pageindex, requestType);
    }

    /**
     * Same as openTopicAndRequest.
     */
    public static void openBbsTopic(int requestID, String mid, int pageindex, int requestType) {
        openCommunityList(requestID, mid, pageindex, requestType);
    }

    /**
     * Same as openTopicAndRequest.
     */
    public static void moveToPage(int requestID, String mid, int pageindex, int requestType) {
        openCommunityList(requestID, mid, pageindex, requestType);
    }

    /**
     * Forwards to openTopicAtIndex.
     */
    public static void openTopicWithStart(String mid, String topicId, boolean next, int startIndex) {
        openTopicAtIndex(mid, topicId, next, startIndex);
    }

    /**
     * Forwards to openTopic.
     */
    public static void openTopicDetail(String mid, String topicId, boolean next) {
        openTopic(mid, topicId, next);
    }

    /**
     * Forwards to requestSortedList.
     */
    public static void requestByIdSort(int requestID, String mid, String id, int sortType) {
        requestSortedList(requestID, mid, id, sortType);
    }

    /** Likes (type 0) or steps on (type 1) a topic. */
    public static void requestTopDown(int requestID, String mid, String topicId, int type) {
        // Queues the caller's request id with the mid, topic id and type.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setMid(mid);
        request.setTopicId(topicId);
        request.setType(type);
        currentActivity.addRequestToRequestCache(request);
    }

    /** Follows ("add") or unfollows a user. */
    public static void requestFollow(int requestID, String operate, String userId) {
        // The user id goes in twice: once as the request's user id and once as a parameter, next
        // to the operation.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setUserId(userId);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("type", operate));
        keyValueDatas.add(new KeyValueData("userId", userId));
        request.setKeyValueDatas(keyValueDatas);
        currentActivity.addRequestToRequestCache(request);
    }

    /**
     * Goes through openTalkRecordPage, where the request id passed becomes the current page.
     */
    public static void openRelationPage(int requestID, String relationId, String relationName, boolean next) {
        openTalkRecordPage(requestID, relationId, relationName, next);
    }

    /**
     * Forwards to openTaojinOpenPage.
     */
    public static void openFundAccountOpenPage() {
        openTaojinOpenPage();
    }

    /**
     * Forwards to openTaojinOpen4APage.
     */
    public static void openFundAccountOpen4APage() {
        openTaojinOpen4APage();
    }

    /**
     * Forwards to openTaojinOpen4USPage.
     */
    public static void openFundAccountOpenUsPage() {
        openTaojinOpen4USPage();
    }

    /**
     * Same as openFundAccountOpenUsPage.
     */
    public static void openTaojinOpenUsPage() {
        openTaojinOpen4USPage();
    }

    /**
     * Opens the trade password screen through openTradePwdReset.
     */
    public static void openTradePwdSetPage() {
        openTradePwdReset();
    }

    /**
     * Forwards to requestKLine.
     */
    public static void requestDetailList(String code, String marketType, int step, int start, int end) {
        requestKLine(code, marketType, step, start, end);
    }

    /**
     * Forwards to requestUserType.
     */
    public static void requestUserFragment(String userId, int type, boolean next) {
        requestUserType(userId, type, next);
    }

    /**
     * Forwards to requestKeyValues.
     */
    public static void requestStockKeyValues(int requestID, String stockCode) {
        requestKeyValues(requestID, stockCode);
    }

    /**
     * The next three all forward to requestContent.
     */
    public static void requestModifyUserInfo(int requestID, int type, String content) {
        requestContent(requestID, type, content);
    }

    public static void sendRequest(int requestID, int type, String content) {
        requestContent(requestID, type, content);
    }

    public static void requestData(int requestID, int type, String content) {
        requestContent(requestID, type, content);
    }

    /**
     * Opens the account and safety page.
     */
    public static void requestPersonInfo(int requestID, String userId, boolean next) {
        openAccountSafePage(requestID, userId, next);
    }

    /**
     * Same as requestPersonInfo.
     */
    public static void openAccountSafeRequest(int requestID, String userId, boolean next) {
        openAccountSafePage(requestID, userId, next);
    }

    /**
     * Forwards to requestRelationInfo and drops the returned observer.
     */
    public static void RequestRelationInfo(List<RelationData> relDataList, BaseApiObserver<String> callback) {
        requestRelationInfo(relDataList, callback);
    }

    /**
     * A null callback sends nothing, as in fetchUserGroupData.
     */
    public static void getGroupInfo(BaseApiObserver<String> callback) {
        fetchUserGroupData(callback);
    }

    /**
     * Forwards to submitTradeRequest, which needs a non-null callback.
     */
    public static void requestMarketAccount(Map<String, Object> params, BaseApiObserver<String> callback) {
        submitTradeRequest(params, callback);
    }

    /**
     * Forwards to fetchUsQuoteExtensions.
     */
    public static void requestUsExtensions(QuoteExtensionsCallback callback, String symbol, String exchange) {
        fetchUsQuoteExtensions(callback, symbol, exchange);
    }

    /**
     * Forwards to fetchBeforeTradingStatus.
     */
    public static void requestTradingStatus(String symbol, String exchange, DayTradeView view) {
        fetchBeforeTradingStatus(symbol, exchange, view);
    }

    /**
     * Forwards to fetchOpenStockMessage, with the arguments in that method's order.
     */
    public static void requestDayTradeStatus(DayTradeView view, String code) {
        fetchOpenStockMessage(view, code);
    }

    /**
     * Forwards to verifyDevice.
     */
    public static void checkLoginState(okhttp3.RequestBody body, DayTradeView view) {
        verifyDevice(body, view);
    }

    /** The listener told when the user's account info has loaded. */
    public static void setAccountListener(OpenAccountListener listener) {
        // The listener is held in a static field until replaced; requestAccountInfo uses it when
        // called without a listener.
        accountListener = listener;
    }

    public static void requestAccountInfo(OpenAccountListener listener) {
        // With both listeners null, the account info still loads and updates the app state, but no
        // one is told.
        loadOpenAccountInfo(listener != null ? listener : accountListener);
    }

    public static void requestOpenAccountInfo(OpenAccountListener listener) {
        // Forwards to loadOpenAccountInfo without the stored fallback.
        loadOpenAccountInfo(listener);
    }

    public static void loadUserInfo(OpenAccountListener listener) {
        // Forwards to refreshUserInfo.
        refreshUserInfo(listener);
    }

    public static void requestUserInfo(OpenAccountListener listener) {
        // Same as loadUserInfo.
        refreshUserInfo(listener);
    }

    public static void requestStartupConfig() {
        // Forwards to requestStartupFlag.
        requestStartupFlag();
    }

    public static void doNothing() {
        // Forwards to emptyAction.
        emptyAction();
    }

    public static void moveToStockDetail(int market, String symbol, String stockCode, String shortName, String exchange, int switchType, int unused) {
        // Forwards to openStockWithSwitchType, where -1 leaves the switch type unset.
        openStockWithSwitchType(market, symbol, stockCode, shortName, exchange, switchType, unused);
    }

    public static void moveToAhStock(int market, String symbol, String stockCode, String shortName, String exchange) {
        // Forwards to openStockIfValid.
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    public static void openMyTopicPaged(int requestID, int index, String userId, boolean next) {
        // Forwards to openMyTopicPage.
        openMyTopicPage(requestID, index, userId, next);
    }

    public static void openMyTopicRequest(int requestID, int index, String userId, boolean next) {
        // Same as openMyTopicPaged.
        openMyTopicPage(requestID, index, userId, next);
    }

    /** A stock's (or plate's) posts of a type (request 121), one page of the given size at pageIndex. */
    public static void requestListPaged(int requestID, String innerCode, int pageIndex, int size, int type) {
        // Queues the caller's request id with the inner code, page index, size and type.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestID);
        request.setInnerCode(innerCode);
        request.setIndex(pageIndex);
        request.setSize(size);
        request.setType(type);
        currentActivity.addRequestToRequestCache(request);
    }

    /** The ADR data of a US stock (request 826). */
    public static void requestAdrData(String innerCode, SystemBasicActivity activity) {
        // Queues through requestInnerCodeFragment on currentActivity.
        requestInnerCodeFragment(innerCode);
    }

    /** The index scroll bar of the market (602 mainland, 603 Hong Kong, 604 US). */
    public static void requestZsData(String market) {
        ActivityRequestContext request = new ActivityRequestContext();
        // Uses the same id mapping as requestAccountByMarket. No markets are skipped here, and the
        // stock mark goes with it instead of the user token.
        int marketType = StockMarketUtil.getMarketType(market);
        request.setRequestID(marketType == 1 ? 603 : marketType == 2 ? 604 : 602);
        request.setStockMark(market);
        request.setFragmentRequest(true);
        currentActivity.addRequestToRequestCache(request);
    }

    /** The auction (bidding) data of a new stock (request 753). */
    public static void requestAuctionData(String innerCode) {
        // Queues on the current screen, with the inner code sent under the code key.
        requestCode753(innerCode, currentActivity);
    }

    public static void openFuturesDetail(String contractCode, String contractName) {
        openFutures(contractCode, contractName);
    }

    public static void openStockDetailWithStatus(int market, String symbol, String stockCode, String shortName, String exchange, String beforeTradingStatus) {
        openStockIfValid(market, symbol, stockCode, shortName, exchange);
    }

    public static void requestTopicList(ActivityRequestContext request, int requestID, int index, int type, String fid, boolean next) {
        openBbsPage(request, requestID, index, type, fid, next);
    }

    /** The related-stock strips of the A-share (506), Hong Kong (507) and US (508) detail pages. */
    public static void requestAStockList(String seltype, String selid) {
        requestSelection(seltype, selid);
    }

    public static void requestHkStockList(String seltype, String selid) {
        requestSelection507(seltype, selid);
    }

    public static void requestUsStockList(String seltype, String selid) {
        requestSelection508(seltype, selid);
    }

    /** Loads the indicator parameters and the other chart settings at start. */
    public static void initConfig() {
        // Without a current screen, the chart settings are not loaded.
        if (currentActivity != null) {
            ChartConfig.initParams(currentActivity);
        }
    }

    /** Leaves the live-room IM when the main screen closes. */
    public static void release() {
        // Goes through logoutIm, so TUIKit is torn down only when the logout succeeds.
        logoutIm();
    }

    /** Reloads the watch list from the server. */
    public static void syncOptionalStocks() {
        // Hands the reload to OptionalStockManager.
        OptionalStockManager.fetchOptionalList();
    }

    public static void dispatchQueryTradeInfo(String market, String symbol, DayTradeView view) {
        // The market goes into queryTradeInfo's code position and the symbol into its name
        // position.
        queryTradeInfo(market, symbol, view);
    }

    public static void openArticle(int requestID, String mid, int pageindex, int requestType) {
        // Another alias of openCommunityList.
        openCommunityList(requestID, mid, pageindex, requestType);
    }

    /** Reloads the account state, then runs the action. */
    public static void loadAccountConfig(Runnable action) {
        // Delegates to StockNavigator, which receives the action to run.
        StockNavigator.refreshOpenAccountStatus(action);
    }

    /** The start-time settings kept for later screens and the next start: Hong Kong tips, the trade tab flag and the splash image. */
    public static void requestKey() {
        // The three fetches start one after another but run independently in the background, so
        // their results can arrive in any order.
        fetchHkTips();
        fetchShowTradeView();
        fetchSplashData();
    }

    /** Reloads the open-account state, and the trade account of a market or for a view where given. */
    public static void requestAccountStatus(OpenAccountListener listener, String market, DayTradeView view) {
        // The three requests run independently. The market request and the view fetch each run
        // only when their argument is given.
        loadOpenAccountInfo(listener);
        if (market != null) {
            requestAccountByMarket(market);
        }
        if (view != null) {
            fetchAccountInfo(view);
        }
    }
}
