/*
 * Opens screens and queues data requests through the inherited ScreenRouter, under many alias
 * names that collapse onto a few router calls. Requests are built either with withParams (request
 * id plus key/value pairs) or with ActivityRequestFactory, then handed by send to the activity
 * that current() returns. current() prefers the router's currentActivity and falls back to the
 * static activity field. When both are null, send does nothing and the request is lost without an
 * error. The class also gates actions behind login or identity checks, stores the risk
 * confirmation in SharedPreferences, and keeps a small stock-list edit state.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen router ({@link ScreenRouter}) under the names some screens call it by: it opens
 * screens and queues requests on the current activity. The first int of the stock methods is the
 * request id that MarketTypeResolver gives for the market.
 */
public class StockNavigator extends ScreenRouter {

    /** The current activity, seen as the screen, its context and its request handler (set with ScreenRouter.setCurrentActivity). */
    public static SystemBasicActivity activity;
    public static SystemBasicActivity context;
    public static SystemBasicActivity requestHandler;

    /** Runs after the user has verified their identity. */
    public interface ActionAfterVerifyIdentity {
        /**
         * verifyIdentity calls this only after UserSession.needLogin returned false.
         */
        void action();
    }

    private static SystemBasicActivity current() {
        // This can return null when neither currentActivity nor the static activity field has been
        // set, and every caller checks for that.
        return currentActivity != null ? currentActivity : activity;
    }

    private static void send(ActivityRequestContext request) {
        SystemBasicActivity a = current();
        if (a != null) {
            // The request is cached on the activity, which handles sending it. No response reaches
            // this class.
            a.addRequestToRequestCache(request);
        }
    }

    private static ActivityRequestContext withParams(int requestId, String... keyValues) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestId);
        List<KeyValueData> list = new ArrayList<>();
        // Arguments are read in key/value pairs. With an odd count the last key is dropped: for
        // ("a","1","b"), i=0 adds a=1, then at i=2 the check 3<3 fails. With no arguments the list
        // is empty and only the request id is set.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            list.add(new KeyValueData(keyValues[i], keyValues[i + 1]));
        }
        request.setKeyValueDatas(list);
        return request;
    }

    // ---- web pages

    public static void openUrl(String url) {
        // All the web aliases open the page with no title. Use openWebPage(url, title) when a
        // title is needed.
        openWebUrl(url);
    }

    public static void openLink(String url) {
        openWebUrl(url);
    }

    public static void openDescUrl(String url) {
        openWebUrl(url);
    }

    public static void openWebPage(String url) {
        openWebUrl(url);
    }

    public static void openWebPage(String url, String title) {
        openWebWithTitle(url, title);
    }

    // ---- stock screens

    public static void openStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        // Validation of the stock fields happens inside the router's openStockIfValid.
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void openStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String beforeTradingStatus) {
        // This routes exactly like the five-argument form.
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void openStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        // This resolves to the router's seven-argument moveToStock, not to the five-argument
        // moveToStock declared below, so the call does not recurse.
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void openStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void openStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark, int type) {
        // The int type selects the router's openStockWithType path instead of the validity-checked
        // one.
        openStockWithType(requestId, innerCode, stockCode, stockName, stockMark, type);
    }

    public static void openStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void open(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void navigate(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void navigateToStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void navigateToStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void moveToStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void moveToStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void moveToStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String beforeTradingStatus) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void moveToStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void moveToStockWithSelection(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void openStockDetailWithSelection(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void toStockDetail(int requestId, String innerCode, String stockCode, String stockName, String stockMark, String seltype, String selid) {
        moveToStock(requestId, innerCode, stockCode, stockName, stockMark, seltype, selid);
    }

    public static void openSwitchStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark, int switchType, int unused) {
        openStockWithSwitchType(requestId, innerCode, stockCode, stockName, stockMark, switchType, unused);
    }

    public static void openAhStock(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    /** Opens a fund or other listed product by its request id. */
    public static void moveToStockDetails(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        openStockIfValid(requestId, innerCode, stockCode, stockName, stockMark);
    }

    /** Opens the stock's quote for trading: the market type comes last here. */
    public static void openStockQuote(String innerCode, String stockCode, String stockName, int type, int requestId) {
        // The parameters come in a different order, with requestId last, and the market mark is
        // passed as an empty string.
        openStockWithType(requestId, innerCode, stockCode, stockName, "", type);
    }

    public static void openDlpStock(String stockMark, String stockCode, String stockName, int type, int requestId) {
        // stockCode fills both the inner-code and stock-code positions, because no inner code is
        // passed in.
        openStockWithType(requestId, stockCode, stockCode, stockName, stockMark, type);
    }

    public static void openSubscribe(String stockMark, String innerCode, String stockCode, String stockName, String ipoType) {
        // The IPO type string becomes the request type. A value that cannot be parsed, such as
        // null or "abc", becomes 0.
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(705, innerCode, stockCode, stockName, stockMark);
        request.setType(StringUtilInt.parse(ipoType));
        openStockByContext(request);
    }

    public static void openAnpanDetail(String stockMark, String innerCode, String stockCode, String stockName, String type) {
        // This is built like openSubscribe but with request id 707, and the type string is parsed
        // the same way.
        ActivityRequestContext request = ActivityRequestFactory.createStockRequest(707, innerCode, stockCode, stockName, stockMark);
        request.setType(StringUtilInt.parse(type));
        openStockByContext(request);
    }

    public static void openTrade(String stockCode, String stockName, String stockMark, String innerCode, int type) {
        openTradeSimulate(stockCode, stockName, stockMark, innerCode, type);
    }

    // ---- stock data requests

    public static void requestStockData(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        // This only queues the request on the current activity. No screen is opened.
        send(ActivityRequestFactory.createStockRequest(requestId, innerCode, stockCode, stockName, stockMark));
    }

    public static void b(int requestId, String innerCode, String stockCode, String stockName, String stockMark) {
        requestStockData(requestId, innerCode, stockCode, stockName, stockMark);
    }

    public static void requestBuySellDetail(String code, String stockMarket, int step, int start, int end) {
        // All five aliases send the same K-line request with the given step and range.
        requestKLine(code, stockMarket, step, start, end);
    }

    public static void requestBuySellDetails(String code, String stockMarket, int step, int start, int end) {
        requestKLine(code, stockMarket, step, start, end);
    }

    public static void requestDetails(String code, String stockMarket, int step, int start, int end) {
        requestKLine(code, stockMarket, step, start, end);
    }

    public static void requestFiveData(String code, String stockMarket, int step, int start, int end) {
        requestKLine(code, stockMarket, step, start, end);
    }

    public static void requestDetailFive(String code, String stockMarket, int step, int start, int end) {
        requestKLine(code, stockMarket, step, start, end);
    }

    public static void requestNewsList(int requestId, String innerCode, int page, String title, boolean next) {
        // The news, announcement and chart aliases all pass "" as the router's second string
        // argument.
        openNewsPage(requestId, innerCode, "", page, title, next);
    }

    public static void requestAnnouncementList(int requestId, String innerCode, int page, String title, boolean next) {
        openNewsPage(requestId, innerCode, "", page, title, next);
    }

    public static void openChartPage(int requestId, String innerCode, int page, String title, boolean next) {
        openNewsPage(requestId, innerCode, "", page, title, next);
    }

    public static void openNewsDetail(String newsId, String mainTitle, int type, String url, String title, String time) {
        openNewsContentWithTitle(newsId, mainTitle, type, url, title, time);
    }

    public static void openNewsPage(String newsId, String mainTitle, int type, String url, String title, String time) {
        openNewsContentWithTitle(newsId, mainTitle, type, url, title, time);
    }

    public static void requestBondBrief(String innerCode) {
        // Each bond or XSB request goes to its own inherited router request.
        requestInnerCode189(innerCode);
    }

    public static void requestBondSame(String innerCode) {
        requestInnerCode190(innerCode);
    }

    public static void requestXsbBrief(String innerCode) {
        requestInnerCode176(innerCode);
    }

    public static void requestIpoDetail(String stockMark, String stockCode) {
        // The user token is read at call time and sent as the usertoken parameter. This uses the
        // same id, 705, as openSubscribe, but it sends key/value parameters instead of a stock
        // request.
        send(withParams(705, "market", stockMark, "symbol", stockCode, "usertoken", UserSession.getUserToken()));
    }

    public static void requestSubscribeDetail(String stockMark, String stockCode) {
        send(withParams(706, "market", stockMark, "symbol", stockCode, "usertoken", UserSession.getUserToken()));
    }

    public static void requestAd(int requestId, String innerCode, String stockMark) {
        send(withParams(requestId, "innerCode", innerCode, "stockMarket", stockMark));
    }

    public static void requestFinancing(int requestId, String stockCode, String price) {
        // This sends three pairs: stockCode, price and the current user token.
        send(withParams(requestId, "stockCode", stockCode, "price", price, "usertoken", UserSession.getUserToken()));
    }

    public static void requestMarketStatus(String stockMark) {
        send(withParams(146, "stockMarket", stockMark));
    }

    public static void refreshMarket(String stockMark) {
        requestMarketStatus(stockMark);
    }

    public static void requestIndexBar(String stockMark) {
        send(withParams(102, "stockMarket", stockMark));
    }

    public static void requestMarketExtra(String innerCode, SystemBasicActivity host) {
        // A given host receives the request directly and current() is bypassed. Only a null host
        // falls back to send.
        ActivityRequestContext request = withParams(7, "innerCode", innerCode);
        if (host != null) {
            host.addRequestToRequestCache(request);
        } else {
            send(request);
        }
    }

    public static void a(int requestId) {
        // The request carries only the id and an empty parameter list.
        send(withParams(requestId));
    }

    public static void a(int requestId, String innerCode) {
        send(withParams(requestId, "innerCode", innerCode));
    }

    public static void requestAStockList(String seltype, String selid) {
        requestSelection(seltype, selid);
    }

    public static void requestHkStockList(String seltype, String selid) {
        requestSelection507(seltype, selid);
    }

    public static void requestUsStockList(String seltype, String selid) {
        requestSelection508(seltype, selid);
    }

    // ---- the user's stocks and topics

    public static void request(int requestId, String userToken, boolean next) {
        send(withParams(requestId, "usertoken", userToken));
    }

    public static void requestMyStock(String userToken, int groupId, boolean next) {
        // The id is 0 and the groupId is sent as text: for example, group 3 is sent as "3".
        send(withParams(0, "usertoken", userToken, "groupId", String.valueOf(groupId)));
    }

    public static void requestUserStocks(String userToken, int groupId, boolean next) {
        requestMyStock(userToken, groupId, next);
    }

    public static void requestMyStockList(String userToken, int groupId, int pageType) {
        send(withParams(0, "usertoken", userToken, "groupId", String.valueOf(groupId), "pageType", String.valueOf(pageType)));
    }

    public static void requestStockSign(int pageType) {
        // The id is 1, and the token is whatever getUserTokenOrDeviceToken returns, so the request
        // can be sent without a login.
        send(withParams(1, "usertoken", UserSession.getUserTokenOrDeviceToken(), "pageType", String.valueOf(pageType)));
    }

    public static void requestTopicPraise(int requestId, String mainId, String topicId, int type) {
        // This is built by hand rather than with withParams because it fills mid, topicId and type
        // instead of key/value pairs.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(requestId);
        request.setMid(mainId);
        request.setTopicId(topicId);
        request.setType(type);
        send(request);
    }

    public static void sendTopAction(int requestId, String mainId, String topicId, int type) {
        requestTopicPraise(requestId, mainId, topicId, type);
    }

    public static void moveToTopicDetail(String mainId, String topicId, boolean next) {
        openTopic(mainId, topicId, next);
    }

    public static void moveToUserPage(int requestId, String userId, boolean next) {
        openUserSettingPage(requestId, userId, next);
    }

    public static void moveToPage(int requestId, int page, boolean next) {
        openCollectPage(requestId, page, next);
    }

    public static void moveToPage(int requestId, String mid, int page, int type) {
        openCommunityList(requestId, mid, page, type);
    }

    public static void openPage(int requestId, String mid, int page, int type) {
        openCommunityList(requestId, mid, page, type);
    }

    public static void moveToCombination(String accountId) {
        openForeignPortfolio(accountId);
    }

    public static void moveToDialogue(int type, String from, String roomId, boolean next) {
        ActivityRequestContext request = new ActivityRequestContext();
        // The id is -1, the room id is carried in mid and the origin in content.
        request.setRequestID(-1);
        request.setType(type);
        request.setMid(roomId);
        request.setContent(from);
        send(request);
    }

    // ---- app flow

    public static void goToMainPage() {
        // Without a current activity, nothing is opened.
        Activity a = current();
        if (a != null) {
            Intent intent = new Intent(a, MainActivity.class);
            // CLEAR_TOP makes an existing MainActivity in the task come forward and finishes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.startActivity(intent);
        }
    }

    public static void openLogin(Context from, int type, boolean next, int source) {
        openLoginPage();
    }

    public static void navigateAfterLogin(Runnable action) {
        // When logged in, the action runs right away on the calling thread. Otherwise only the
        // login page opens, and the action is not kept to run after login.
        if (UserSession.isLoggedIn()) {
            action.run();
        } else {
            openLoginPage();
        }
    }

    /** The action runs once the user is logged in with a verified identity. */
    public static void verifyIdentity(ActionAfterVerifyIdentity action) {
        // When needLogin returns true, the method returns early and the action never runs.
        // current() may pass null here.
        if (UserSession.needLogin(current())) {
            return;
        }
        action.action();
    }

    public static void saveRiskConfirmed() {
        Activity a = current();
        if (a != null) {
            // The key is the value of getUserIdOrDeviceId(true) and the value is true, stored in
            // the RISK_PREFS file. apply writes asynchronously.
            a.getApplicationContext().getSharedPreferences(UserManager.RISK_PREFS, Context.MODE_PRIVATE)
                    .edit().putBoolean(UserSession.getUserIdOrDeviceId(true), true).apply();
        }
    }

    public static void acceptRisk() {
        saveRiskConfirmed();
    }

    public static void requestOpenAccountStatus() {
        // A null listener means nothing is notified when the load ends.
        loadOpenAccountInfo(null);
    }

    public static void refreshOpenAccountStatus() {
        loadOpenAccountInfo(null);
    }

    /** Reloads the open-account state, then runs the action (also when the load fails). */
    public static void refreshOpenAccountStatus(Runnable action) {
        // The action is tied only to onDataLoaded and onRequestFailed. The other two callbacks do
        // nothing.
        loadOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onDataLoaded() {
                action.run();
            }

            @Override
            public void onRequestFailed() {
                action.run();
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
            }

            @Override
            public void onNoAccountData() {
            }
        });
    }

    public static void refreshAfterLogin() {
        // This passes a null callback, so no caller code runs after the refresh.
        refreshUserInfo(null);
    }

    public static void refresh() {
        refreshMarketInfo();
    }

    public static void prepareSimulateTrade() {
        // This performs the same market-info refresh as refresh().
        refreshMarketInfo();
    }

    /**
     * This is written only by setState and resetRefreshState.
     */
    private static int state;

    /** The edit state of the stock list (0: not editing). */
    public static void setState(int value) {
        state = value;
    }

    public static void resetRefreshState() {
        state = 0;
    }

    private static final class StringUtilInt {
        /**
         * This turns "12" into 12. For null or a non-numeric string the parse throws, and the
         * catch returns 0.
         */
        static int parse(String s) {
            try {
                return Integer.parseInt(s);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static void openNews(String newsId, String mainTitle, int type, String url, String title, String time) {
        // This opens the same news content page as openNewsDetail and openNewsPage.
        openNewsContentWithTitle(newsId, mainTitle, type, url, title, time);
    }
}
