/*
 * Builds the string parts of keys: market name, intraday prefix, trade-user suffix and category.
 * It also offers event-recording entry points, each forwarding to one of three store methods, and
 * a report sent to the user service. Every method is static and the class keeps no fields. The
 * many alias methods only rename getFenshiPrefix, getTradeUserSuffix, getMarketName,
 * StockMarketUtil.getMarketType or the store methods, so a change to a base method reaches every
 * alias.
 */
package com.priroren.stock.data.manager;

import android.content.Context;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.Map;

public class MarketKeyUtil {

    /**
     * 获取市场名称
     *
     * @param innerCode 内码
     * @return hk、us 或 hushen
     */
    public static String getMarketName(String innerCode) {
        // Only types 1 and 2 from StockMarketUtil.getMarketType are told apart. Any other value,
        // such as 0 or an unknown type, keeps the default set below, so the result is "hushen"
        // unless the code maps to 1 ("hk") or 2 ("us").
        int type = StockMarketUtil.getMarketType(innerCode);
        String marketName = "hushen";
        if (type == 1) {
            marketName = "hk";
        } else if (type == 2) {
            marketName = "us";
        }
        return marketName;
    }

    public static String getFenshiPrefix(String type) {
        // Calling equals on the literal lets a null type through without error. "1" gives
        // "ipoanpanfenshi.", "0" gives "ipofenshi.", and null or anything else gives "", so the
        // prefix can always be concatenated. The trailing dot joins it to the next key part.
        return "1".equals(type) ? "ipoanpanfenshi." : "0".equals(type) ? "ipofenshi." : "";
    }

    public static String getTradeUserSuffix() {
        // Reads the application-wide open-account status on every call, so the suffix follows that
        // value as it changes. A value that StockCommonUtils.isEmpty counts as empty gives
        // "_notradeuser"; any other gives "_tradeuser".
        return StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) ? "_notradeuser" : "_tradeuser";
    }

    public static void sendRequest(int fundtype, String extrainfo) {
        // Nothing is returned or observed here: the report is started with the schedulers from
        // RxSchedulers.applySchedulers, and the caller gets no signal of its outcome.
        ServiceFactory.getUserService().report(fundtype, extrainfo)
                .compose(RxSchedulers.applySchedulers()).subscribe();
    }

    /**
     * 获取分类key
     * @param category 1，技术面；其他，财务
     * @return
     */
    public static String getCategoryKey(int category) {
        String categoryKey = "caiwu";
        // Only 1 selects "jishu"; every other value, including 0 and negatives, keeps "caiwu".
        if(category == 1) {
            categoryKey = "jishu";
        }
        return categoryKey;
    }

    public static void storeValueWithParams(Context context, String key, String value, Map<String, Object> map) {

    }

    public static void storeValue(Context context, String key, String value) {

    }

    public static void clearStoredValue(Context context, String key) {

    }

    // ---- the same events under the names other screens call them by


    public static void onEvent(Context context, String eventId) {
        // The aliases that take only an event id, like this one, forward to clearStoredValue. The
        // three- and four-argument forms forward to storeValue and storeValueWithParams with the
        // label and params passed on unchanged.
        clearStoredValue(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void a(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void track(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void recordEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void record(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void logEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackPage(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithValue(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithParam(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void trackEventWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void trackWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithParam(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void onEventWithParams(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void trackWithParams(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    /** The key part for the trading status: "1" anpan, "0" ipo, else none. */
    public static String getStatusPrefix(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    public static String getTradingStatusKey(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    public static String getStatusTag(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    /** "_tradeuser" or "_notradeuser", after whether the user has opened an account. */
    public static String getEventSuffix() {
        return getTradeUserSuffix();
    }

    public static String getPageSuffix() {
        return getTradeUserSuffix();
    }

    public static String getSuffix() {
        return getTradeUserSuffix();
    }

    // ---- more names of the same events

    public static void onEventValue(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void trackEventWithValue(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void MarketHandlerAction(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventParams(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void storeKey(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void storeEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackClick(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static String getStatusKey(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    public static String getMarketKey(String stockMarket) {
        // The parameter is passed on as the inner code that getMarketName expects, so the result
        // is "hk", "us" or "hushen" by the same mapping.
        return getMarketName(stockMarket);
    }

    public static int getMarketType(String stockMarket) {
        // Returns StockMarketUtil's raw type, the same value that getMarketName turns into a name.
        return StockMarketUtil.getMarketType(stockMarket);
    }
}
