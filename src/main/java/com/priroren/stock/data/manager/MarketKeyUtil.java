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
        // Market type 1 maps to "hk", 2 to "us", and any other value to "hushen".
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
        // "1" gives the anpan prefix, "0" the plain ipo prefix, and anything else, including null,
        // gives "".
        return "1".equals(type) ? "ipoanpanfenshi." : "0".equals(type) ? "ipofenshi." : "";
    }

    public static String getTradeUserSuffix() {
        return StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) ? "_notradeuser" : "_tradeuser";
    }

    /**
     * The report is sent once and its result is ignored.
     */
    public static void sendRequest(int fundtype, String extrainfo) {
        ServiceFactory.getUserService().report(fundtype, extrainfo)
                .j(RxSchedulers.applySchedulers()).Y();
    }

    /**
     * 获取分类key
     * @param category 1，技术面；其他，财务
     * @return
     */
    public static String getCategoryKey(int category) {
        String categoryKey = "caiwu";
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
}
