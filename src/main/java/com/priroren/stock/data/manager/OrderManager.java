/*
 * Maps the many names trade screens use onto a few inherited ForeignTradeManager operations, and
 * holds static trade state those screens share. The per-market methods all read and write one
 * day-trade flag, so a saved trade type and a saved trade tab overwrite each other for the same
 * market. The two-argument save methods and getTradeType(Context) use a separate,
 * market-independent trade mode. Result handlers either check a parsed TradeForeignBasicData or
 * interpret a raw response string. The screen methods start trade, account, hot-stock, school,
 * login and financing-list pages.
 */
package com.priroren.stock.data.manager;

import android.content.Context;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.TradeForeignBasicData;

/**
 * The trade helpers ({@link ForeignTradeManager}) under the names some trade screens call them
 * by, and the trade state those screens share.
 */
public class OrderManager extends ForeignTradeManager {

    /** Trade types kept per market: normal, financing, day trade. */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FINANCE = 1;
    public static final int TYPE_DLP = 2;
    /** The trade tabs kept per market. */
    public static final int TRADE_TAB_NORMAL = 0;
    /**
     * The tab values share storage with the type values above: getTradeTab and
     * getDayTradePermission read the same per-market flag that saveTradeType writes, so a stored 1
     * is read as TYPE_FINANCE by one caller and as TRADE_TAB_DAY_TRADE by another.
     */
    public static final int TRADE_TAB_DAY_TRADE = 1;
    /** Trade modes: virtual (simulated) and real. */
    public static final int VIRTUAL_TYPE = 0;
    /**
     * These modes go through saveTradeMode and getTradeMode, not through the per-market flag.
     */
    public static final int REAL_TYPE = 1;

    /** The trade type the trade screens show (-1: none chosen). */
    public static int tradeType = -1;
    /** The virtual account in use. */
    public static String accountId = "";
    /**
     * These fields are static, so one value is shared by every trade screen for the life of the
     * process, and nothing in this class resets them.
     */
    public static int accountMode;
    public static int pageState;
    public static int historyPositionType;
    public static int historyPositionTab;
    public static int tradeTabIndex;

    // ---- saved choices

    public static void saveTradeType(Context context, int type, String market) {
        // Writes the per-market flag. setTradeType and the three-argument saveTradeTab write the
        // same storage, so the last call for a market wins.
        saveDayTradeFlag(context, type, market);
    }

    public static void setTradeType(Context context, int type, String market) {
        saveDayTradeFlag(context, type, market);
    }

    public static void saveTradeTab(Context context, int tab, String market) {
        saveDayTradeFlag(context, tab, market);
    }

    /**
     * Returns whatever was last saved for the market through any of the three per-market save
     * methods.
     */
    public static int getTradeTab(Context context, String market) {
        return getDayTradeFlag(context, market);
    }

    public static int getDayTradePermission(Context context, String market) {
        return getDayTradeFlag(context, market);
    }

    /**
     * This overload has no market argument, so it stores the global trade mode rather than a
     * per-market type.
     */
    public static void saveTradeType(Context context, int mode) {
        saveTradeMode(context, mode);
    }

    public static void saveTradeTab(Context context, int mode) {
        saveTradeMode(context, mode);
    }

    /**
     * Despite its name, this returns the global mode (for example VIRTUAL_TYPE or REAL_TYPE), not
     * the per-market type that the three-argument saveTradeType stores.
     */
    public static int getTradeType(Context context) {
        return getTradeMode(context);
    }

    public static void switchTradeMode(Context context, int mode) {
        saveTradeMode(context, mode);
    }




    /**
     * The trade screen closes when it has no account to trade on: no fund account is known (the
     * trade tab's for broker B, the open-account info's for a 盈录 account). A missing trade login is
     * asked for by the orders themselves (error_no 1: the trade password).
     */
    public static boolean shouldFinishTrade(Context context) {
        // The check depends only on the inherited static fundAccountId: null or "" returns true
        // and the screen should close, while any non-empty id returns false.
        return fundAccountId == null || fundAccountId.length() == 0;
    }

    // ---- results of trade requests (true when the error was handled)

    public static boolean handleTradeResult(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        // Null is passed as the last argument. A true result means the error was shown or handled,
        // so the caller should stop processing the data.
        return handleTradeError(data, activity, request, null);
    }

    public static boolean handleResult(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleTradeError(data, activity, request, null);
    }

    public static boolean handleErrorResult(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleTradeError(data, activity, request, null);
    }

    public static boolean isErrorHandled(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleTradeError(data, activity, request, null);
    }

    public static boolean handleError(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        return handleTradeError(data, activity, request, null);
    }

    public static boolean checkOrderResult(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext request) {
        // The result is inverted: true means handleTradeError found nothing to handle, so the
        // order result can be used.
        return !handleTradeError(data, activity, request, null);
    }

    public static boolean handleTradeResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        // All string-result overloads below interpret the raw response identically through
        // handleTradeResponse. Only their names differ.
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleSubmitResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleOrderResponse(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleOrderResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleQuoteForTrade(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean checkCancelResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleUnlockResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    public static boolean handleTransactionResult(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        return handleTradeResponse(result, request, activity);
    }

    // ---- screens

    public static void openAccount(SystemBasicActivity activity) {
        openAccountWeb(activity);
    }

    public static void promptOpenAccount(SystemBasicActivity activity) {
        openAccountWeb(activity);
    }

    public static void openTradePage(SystemBasicActivity activity) {
        // This overload always passes pushIndex false. moveToGMDetail lets the caller choose.
        openTradeEntry(activity, false);
    }

    public static void moveToGMDetail(SystemBasicActivity activity, boolean pushIndex) {
        openTradeEntry(activity, pushIndex);
    }

    public static void switchTradeTab(SystemBasicActivity activity, boolean pushIndex, int type) {
        openTradeEntryWithType(activity, pushIndex, type);
    }

    public static void openHotStocks(SystemBasicActivity activity) {
        startHotStockList(activity);
    }

    public static void moveToHotStock(SystemBasicActivity activity) {
        startHotStockList(activity);
    }

    public static void moveToNoviceSchool(SystemBasicActivity activity) {
        startGeniusSchool(activity);
    }

    public static void toLogin(SystemBasicActivity activity) {
        // The boolean from needLogin is discarded, so callers cannot tell whether a login page was
        // opened.
        UserSession.needLogin(activity);
    }

    /** Opens the list of stocks of a kind (type), e.g. those open to financing. */
    public static void openStockList(SystemBasicActivity activity, int type, String stockMark, String title) {
        startFinancing(activity, type, stockMark, title);
    }

    public static void openTradePage(SystemBasicActivity activity, int type, String stockName, String stockCode,
                                     String innerCode, String stockMarket, boolean isHgtStock, String price,
                                     String count, boolean firstDlpTab, String customIpo) {
        // The arguments are reordered: this method takes name, code, inner code, but
        // startForeignBuy takes inner code, code, name.
        startForeignBuy(activity, type, innerCode, stockCode, stockName, stockMarket, isHgtStock, price, count,
                firstDlpTab, customIpo);
    }

    public static void openTradeSetting(SystemBasicActivity activity, int type, String stockName, String stockCode,
                                        String innerCode, String stockMarket, boolean isHgtStock, String price,
                                        String count, boolean firstDlpTab, String customIpo) {
        // This reorders the arguments in the same way as openTradePage and opens the same buy
        // screen.
        startForeignBuy(activity, type, innerCode, stockCode, stockName, stockMarket, isHgtStock, price, count,
                firstDlpTab, customIpo);
    }

    public static boolean submitOrder(String result, ActivityRequestContext request, SystemBasicActivity activity) {
        // Nothing is sent from here; this only interprets an already received response, as
        // handleOrderResult does.
        return handleTradeResponse(result, request, activity);
    }
}
