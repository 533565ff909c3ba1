package com.priroren.stock.data.manager;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.List;

/**
 * The market helpers ({@link StockMarketUtil}) under the names some screens call them by. A
 * market code is the numeric code of the quote server ("1", "5", "7", ...) or "HK"/"US".
 */
public class MarketTypeResolver extends StockMarketUtil {

    /** Inner code of the one index whose derivatives page has no own detail screen. */
    public static final String SPECIAL_INNER_CODE = "1000";

    /** The last picked search result, as "name(code)". */
    public static String c = "";

    // ---- the detail request id of a market

    public static int resolve(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getRequestId(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int resolveMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toQuoteMarket(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int parseMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getStockType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int j(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int toDtsMarketType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getDlpType(String stockMarket) {
        return getMarketCodeId(stockMarket);
    }

    public static int getTalkType(String stockMarket) {
        return getMarketGroupId(stockMarket);
    }

    public static int resolveType(String stockMarket) {
        return getMarketGroupId(stockMarket);
    }

    // ---- the market's name in statistics keys

    public static String getMarketTag(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getStatMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketKey(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getStatisticsMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String resolveMarket(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketCode(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String resolveMarketCode(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    public static String getMarketName(String stockMarket) {
        return getMarketSlug(stockMarket);
    }

    // ---- market kinds

    public static boolean isHkMarket(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKMarket(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKStock(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHkQuote(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isHKType(String stockMarket) {
        return isHongKongMarket(stockMarket);
    }

    public static boolean isUSMarket(String stockMarket) {
        return isUsMarket(stockMarket);
    }

    public static boolean isUSType(String stockMarket) {
        return isUsMarket(stockMarket);
    }

    public static boolean isHkOrUsMarket(String stockMarket) {
        return isHongKongMarket(stockMarket) || isUsMarket(stockMarket);
    }

    public static boolean isAStock(String stockMarket) {
        return isMainlandType(stockMarket);
    }

    public static boolean isDomesticMarket(String stockMarket) {
        return isMainlandMarket(stockMarket);
    }

    /** Index and warrant screens (and the markets of isSpecialMarketType) show no index info bar. */
    public static boolean hideIndexInfo(String stockMarket) {
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean hidesIndexInfo(String stockMarket) {
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean hidesZsInfo(String stockMarket) {
        return isIndexOrWarrantType(stockMarket);
    }

    public static boolean isBannerMarket(String stockMarket) {
        return isUsMarket(stockMarket);
    }

    public static boolean isNoAlertMarket(String stockMarket) {
        return isPortfolioType(stockMarket) || isFundType(stockMarket);
    }

    public static boolean isShareSupported(String stockMarket) {
        return isQuoteSupportedType(stockMarket);
    }

    public static boolean supportsChartState(String stockMarket) {
        return isChartSupportedType(stockMarket);
    }

    public static boolean supportsAllChartModes(String stockMarket) {
        return isStandardQuoteType(stockMarket);
    }

    public static boolean f(String stockMarket) {
        return isSpecialMarketType(stockMarket);
    }

    public static boolean h(String stockMarket) {
        return isOverseasType(stockMarket);
    }

    public static boolean canTrade(String stockMarket, String stockCode) {
        return shouldShowTradeEntry(stockMarket, stockCode);
    }

    public static boolean isTradable(String stockMarket, String stockCode) {
        return shouldShowTradeEntry(stockMarket, stockCode);
    }

    // ---- views and screens

    public static SpannableStringBuilder formatRate(String value) {
        return formatPercentChange(value);
    }

    public static void setStockName(String name, TextView tv) {
        setAutoSizedText(name, tv);
    }

    public static String setMarketTag(String stockMarket, TextView tv, TextView unused, SystemBasicActivity activity) {
        return setMarketTag(stockMarket, tv, activity);
    }

    public static String a(String stockMarket, TextView tv, SystemBasicActivity activity) {
        return setMarketTag(stockMarket, tv, activity);
    }

    /** Keeps the picked search result for the detail request that follows. */
    public static void a(SearchResponse.SearchData data) {
        saveStockRecord(data);
    }

    public static void moveToStockDetail(StockDataContext stock) {
        StockNavigator.openStockIfValid(getMarketCodeId(stock.getStockMarket()), stock.getInnerCode(),
                stock.getStockCode(), stock.getStockName(), stock.getStockMarket());
    }

    public static String[] getTabTitles(Context context, String stockMarket, String marketString, int sectionType,
                                        boolean a, boolean b, boolean isIndex, boolean c) {
        return getTabTitleArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static String[] getTabTitles(Context context, String stockMarket, String marketString, int sectionType, boolean isIndex) {
        return getTabTitleArray(context, stockMarket, marketString, sectionType, false, false, isIndex, false);
    }

    public static String[] getTabNames(Context context, String stockMarket, String marketString, int sectionType,
                                       boolean a, boolean b, boolean isIndex, boolean c) {
        return getTabTitleArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static String[] getTabLabels(Context context, String stockMarket, String marketString, int sectionType,
                                        boolean a, boolean b, boolean isIndex, boolean c) {
        return getTabHintArray(context, stockMarket, marketString, sectionType, a, b, isIndex, c);
    }

    public static List<BaseFragment> getTabFragments(String stockMarket, String innerCode, String stockName, String stockCode,
                                                     int sectionType, boolean a, boolean b, boolean isIndex, boolean c) {
        return createDetailFragments(stockMarket, innerCode, stockName, stockCode, sectionType, a, b, isIndex, c);
    }

    public static List<BaseFragment> createTabFragments(String stockMarket, String innerCode, String stockName, String stockCode,
                                                        int sectionType, boolean isIndex) {
        return createDetailFragments(stockMarket, innerCode, stockName, stockCode, sectionType, false, false, isIndex, false);
    }

    public static void onTabEvent(Context context, int position, String stockMarket, String marketString, String stockCode,
                                  String stockName, int type, boolean hasForeCasts, boolean hasRelatedStock) {
        reportFenshiEvent(context, position, stockMarket, marketString, stockCode, stockName, type, hasForeCasts, hasRelatedStock);
    }

    public static void trackTabSelected(Context context, int position, String stockMarket, String marketString, String stockCode,
                                        String stockName, int type, boolean hasForeCasts, boolean hasRelatedStock) {
        reportFenshiEvent(context, position, stockMarket, marketString, stockCode, stockName, type, hasForeCasts, hasRelatedStock);
    }
}
