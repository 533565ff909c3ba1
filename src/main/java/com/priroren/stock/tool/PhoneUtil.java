package com.priroren.stock.tool;

import android.content.Context;

import com.priroren.stock.data.entity.SubscribeStockData;

/**
 * The local store of subscribed new stocks and the phone dialler, under the names some callers
 * use; they stand in {@link LocalDataHelper}.
 */
public class PhoneUtil extends LocalDataHelper {

    public static void subscribe(SubscribeStockData item) {
        saveSubscribeStock(item);
    }

    public static void saveSubscribe(SubscribeStockData item) {
        saveSubscribeStock(item);
    }

    /** Takes the stock off the subscribed list once it is listed; its stored status is returned. */
    public static String markListed(String innerCode, boolean needDelete) {
        return popBeforeTradingStatus(innerCode, needDelete);
    }

    public static String updateSubscribe(String innerCode, boolean needDelete) {
        return popBeforeTradingStatus(innerCode, needDelete);
    }

    public static String setSubscribed(String innerCode, boolean needDelete) {
        return popBeforeTradingStatus(innerCode, needDelete);
    }

    public static String saveIpoListed(String innerCode, boolean needDelete) {
        return popBeforeTradingStatus(innerCode, needDelete);
    }

    public static void callPhone(Context context, String phone) {
        dialPhone(context, phone);
    }

    public static void call(Context context, String phone) {
        dialPhone(context, phone);
    }
}
