/*
 * Turns a display key into a value read from an IEntityData quote and wraps the key, the value and
 * a show-type flag in a new KeyValueData. It also maps a market top code string to a StockType.
 * getKeyValue only delegates to buildKeyValue. Several labels share one branch, and suffixed keys
 * such as __HS, __US or __WARRANT select a market-specific source. An unknown key gets a null
 * value.
 */
package com.priroren.stock.data.manager;

import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.NumberFormatUtil;

public class StockHelper {
    /**
     * 根据 key返回 key value
     */
    public static KeyValueData getKeyValue(IEntityData data, String key) {
        return buildKeyValue(data, key);
    }

    public static KeyValueData buildKeyValue(IEntityData data, String key) {
        // The empty-key case keeps this starting value, while the default branch sets null, so a
        // caller can tell a blank key from an unknown one.
        String value = "";
        // true for the keys whose value is shown with the alternative show type
        boolean isRequestData = false;
        // A switch on a String compares with equals, so a null key throws NullPointerException.
        // data must also be non-null for every case that reads from it.
        switch (key) {
            case "\u5916\u76d8__HS":
            case "\u5916\u76d8":
                // Some accessors serve several label groups, so check every branch before changing
                // one: outerVol, innerVol, peratio and amplitude each appear in three places, and
                // turnoverRatio, circulation, stockTotalValue and litotalvaluetrade each appear in
                // two.
                value = data.outerVol();
                break;
            case "\u5185\u76d8__HS":
            case "\u5185\u76d8":
                value = data.innerVol();
                break;
            case "\u5230\u671f\u65e5__WARRANT":
                value = data.peratio();
                break;
            case "":
                break;
            case "\u4e0a\u6da8":
            case "\u6da8\u5bb6":
            case "\u6da8\u5bb6\u6570":
                value = data.bullish();
                break;
            case "\u4eca\u5f00":
                value = data.openPrice();
                // The flag is set only in the branches that assign it and reaches
                // KeyValueData.setShowType; every other key gets false.
                isRequestData = true;
                break;
            case "\u4e0b\u8dcc":
            case "\u8dcc\u5bb6":
            case "\u8dcc\u5bb6\u6570":
                value = data.bearish();
                break;
            case "\u51c0\u503c":
                value = data.pernetValue();
                break;
            case "\u59d4\u6bd4":
                value = data.wratio();
                isRequestData = true;
                break;
            case "\u5e02\u503c":
            case "\u603b\u503c":
            case "\u603b\u5e02\u503c":
                value = data.stockTotalValue();
                break;
            case "\u5e73\u5bb6":
            case "\u5e73\u76d8":
            case "\u5e73\u5bb6\u6570":
                value = data.unchange();
                break;
            case "\u5e02\u76c8":
            case "\u5e02\u76c8\u52a8":
            case "\u5e02\u76c8\u7387":
                value = data.peratio();
                break;
            case "\u603b\u624b":
            case "\u6210\u4ea4\u91cf":
                // Only volume and turnover go through NumberFormatUtil.format; every other value
                // is passed on as the entity returns it.
                value = NumberFormatUtil.format(data.totalVol());
                break;
            case "\u632f\u5e45":
                value = data.amplitude();
                break;
            case "\u6362\u624b":
            case "\u6362\u624b\u7387":
                value = data.turnoverRatio();
                break;
            case "\u6628\u6536":
                value = data.lastClosePriceStr();
                isRequestData = true;
                break;
            case "\u6700\u4f4e":
                value = data.lowPrice();
                isRequestData = true;
                break;
            case "\u6700\u9ad8":
                value = data.highPrice();
                isRequestData = true;
                break;
            case "\u6bcf\u624b":
                value = data.circulation();
                break;
            case "\u6d41\u503c":
            case "\u6d41\u901a\u503c":
                value = data.circulation();
                break;
            case "\u6da8\u505c":
            case "\u6da8\u505c\u4ef7":
                value = data.upLimit();
                break;
            case "\u6ea2\u4ef7":
                value = data.turnoverRatio();
                break;
            case "\u7c7b\u522b":
                value = data.stocktype();
                break;
            case "\u8dcc\u505c":
            case "\u8dcc\u505c\u4ef7":
                value = data.lowlimit();
                break;
            case "\u91cf\u6bd4":
                value = data.qratio();
                break;
            case "\u91d1\u989d":
            case "\u6210\u4ea4\u989d":
                value = NumberFormatUtil.format(data.totalTurnover());
                break;
            case "52\u5468\u4f4e":
            case "52\u5468\u6700\u4f4e":
                value = data.outerVol();
                isRequestData = true;
                break;
            case "52\u5468\u9ad8":
            case "52\u5468\u6700\u9ad8":
                value = data.innerVol();
                isRequestData = true;
                break;
            case "\u5230\u671f\u65e5":
                value = data.amplitude();
                break;
            case "\u56de\u6536\u4ef7":
                value = data.peratio();
                break;
            case "\u5e02\u51c0\u7387":
                value = data.pbr();
                break;
            case "\u603b\u80a1\u672c":
                value = data.totalstocknum();
                break;
            case "\u6ea2\u4ef7\u7387":
                value = data.discount();
                break;
            case "\u6d41\u901a\u80a1":
            case "\u6d41\u901a\u80a1\u672c":
                // Uses publicfloatshareqty when StockCommonUtils.isEmpty reports flowsharenum as
                // empty; otherwise it uses flowsharenum.
                value = StockCommonUtils.isEmpty(data.flowsharenum()) ? data.publicfloatshareqty() : data.flowsharenum();
                break;
            case "\u884c\u6743\u4ef7":
                value = data.innerVol();
                break;
            case "\u8857\u8d27\u6bd4":
                value = data.outerVol();
                break;
            case "\u6210\u4ea4\u989d__US":
                value = data.litotalvaluetrade();
                break;
            case "\u6210\u4ea4\u989d__US_ETF":
                value = data.litotalvaluetrade();
                break;
            case "\u4ea4\u6613\u7c7b\u578b":
                value = data.transactiontype();
                break;
            case "\u5269\u4f59\u5929\u6570":
                value = data.restdaycount();
                break;
            case "\u5e02\u76c8\u7387TTM":
                value = data.pettm();
                break;
            case "\u5b9e\u9645\u6760\u6746":
                value = data.stockTotalValue();
                break;
            case "\u5e02\u76c8\u7387\u9759":
                value = data.pefy();
                break;
            case "\u5f15\u7533\u6ce2\u5e45":
                value = data.amplitude();
                break;
            case "\u6362\u80a1\u6bd4\u7387":
                value = data.strikeMode();
                break;
            case "\u6700\u540e\u4ea4\u6613":
                value = data.callbackdate();
                break;
            case "\u6d41\u901a\u5e02\u503c":
                value = data.flowsharevalue();
                break;
            case "\u59d4\u6bd4__HS":
                value = data.wb();
                isRequestData = true;
                break;
            default:
                // Any key not listed gets a null value and a false show type, including a listed
                // label with a different suffix or extra spaces.
                value = null;
                break;
        }
        // A new object is built on each call, and the key is stored exactly as passed, suffix
        // included.
        KeyValueData keyValueData = new KeyValueData();
        keyValueData.setKey(key);
        keyValueData.setValue(value);
        keyValueData.setShowType(isRequestData);
        return keyValueData;
    }

    /**
     * 将markettop 件务类型 转换为stockType
     */
    public static StockType getStockType(String markettop, int marketTi) {
        // A null or empty code falls back to HS, the same result as an unknown code.
        if (StockCommonUtils.isEmpty(markettop)) {
            return StockType.HS;
        }
        // Codes are compared as exact decimal strings, so unlisted codes such as 9, 16, 19 or 20,
        // and padded forms such as "07", fall through to HS.
        switch (markettop) {
            case "1":
            case "2":
                return StockType.HS;//个股
            case "3":
            case "4":
            case "15":
                return StockType.INDEX;
            case "5":
                return StockType.HK;
            case "6":
                return StockType.HK_INDEX;//港股指数
            case "7":
                // marketTi is read only for code 7. The value 1 gives US_ETF, and any other value,
                // such as 0, gives US.
                if (marketTi == 1) {
                    return StockType.US_ETF;
                } else {
                    return StockType.US;
                }
            case "8":
                return StockType.US_INDEX;//美股指数
            case "10":
            case "11":
                return StockType.FUND;
            case "12":
            case "13":
                return StockType.DEBT;
            case "14":
                return StockType.BOARD;
            case "17":
                return StockType.HK_BULL_BEAR;
            case "18":
                return StockType.HK_WARRANT;
            case "21":
                return StockType.HK_ETF;
            case "22":
                return StockType.REVERSE;
        }
        return StockType.HS;
    }

    /**
     * The declaration order sets each constant's ordinal, so reordering the constants changes what
     * ordinal() returns.
     */
    public enum StockType {
        HS,//沪深京
        BOARD,//板块
        REVERSE,//逆回购
        DEBT,//债券
        FUND,//基金
        INDEX,//指数
        BLOCK,//指数-> 板块
        HK,//港股
        HK_INDEX,//港股指数
        HK_WARRANT,//港股权证
        HK_BULL_BEAR,//港股牛熊证
        HK_ETF,//港股etf
        HK_RIGHTS,//港股rights
        US,//美股
        US_INDEX,//美股指数
        US_ETF,//美股etf
    }
}
