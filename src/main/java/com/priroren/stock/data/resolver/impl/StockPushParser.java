/*
 * Turns JSON answers from the push and price-alert endpoints into arrays, lists and status codes.
 * Each static method parses its own input string with org.json and prints failures without
 * rethrowing. Failure shows up as null, or -1 for parseStatusCode. parsePriceRange also stores
 * three values in public static fields, which any caller can read and which hold whatever the most
 * recent response carried.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.AlertData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析服务推送系统相关接口数据
 */
public class StockPushParser {
    /**
     * Each is overwritten only when a response has the key with a non-null value. A response
     * without it leaves the earlier value, and nothing here clears them.
     */
    public static String lastPrice;
    public static String upDownRate;
    public static String usPushAll;

    //解析股票价格预警范围
    public static String[] parsePriceRange(String s) {
        if (s == null) {
            return null;
        }
        JSONObject jo;
        String[] result = null;
        try {
            jo = new JSONObject(s);
            // Status is read first. If it is missing, the exception skips the static-field updates
            // and the method returns null.
            String status = jo.getString("status");
            if (!jo.isNull("nowprice")) {
                lastPrice = jo.getString("nowprice");
            }
            if (!jo.isNull("updownrate")) {
                upDownRate = jo.getString("updownrate");
            }
            if (!jo.isNull("uspushall")) {
                usPushAll = jo.getString("uspushall");
            }
            // A status other than "success" leaves result null, yet the static fields above have
            // already been updated.
            if (status != null && "success".equals(status)) {
                // Slot layout: 0 maxprice, 1 minprice, 2 maxrate, 3 minrate, 4 to 6 the report,
                // annouce and quanti flags, 7 posprice. If any of these keys is missing, the
                // method returns null.
                result = new String[8];
                result[0] = jo.getString("maxprice");
                result[1] = jo.getString("minprice");
                result[2] = jo.getString("maxrate");
                result[3] = jo.getString("minrate");

                String report = jo.getString("report");
                String annNo = jo.getString("annouce");
                String quanti = jo.getString("quanti");
                // A flag slot holds "1" only when the value is exactly "1"; otherwise it holds the
                // empty string. Example: report "0" gives result[4] = "".
                if (report != null && "1".equals(report)) {
                    result[4] = report;
                } else {
                    result[4] = "";
                }
                if (annNo != null && "1".equals(annNo)) {
                    result[5] = annNo;
                } else {
                    result[5] = "";
                }

                if (annNo != null && "1".equals(quanti)) {
                    result[6] = quanti;
                } else {
                    result[6] = "";
                }
                result[7] = jo.getString("posprice");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    //解析接口状态，成功返回0，否则返回-1
    public static int parseStatusCode(String s) {
        if (s == null) {
            return -1;
        }
        // Starts at -1, so a parse error or a missing status also yields -1.
        int statusCode = -1;
        JSONObject jo;
        try {
            jo = new JSONObject(s);
            String status = jo.getString("status");
            if (status != null && "success".equals(status)) {
                statusCode = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    //查询预警列表数据解析
    public static List<AlertData> parseAlertList(String s) {
        if (s == null) {
            return null;
        }
        JSONObject jo;
        JSONArray array;
        // An empty "list" array gives an empty list. A bad element, or one missing any of the four
        // keys, discards the whole list and returns null.
        List<AlertData> list = new ArrayList<>();
        try {
            jo = new JSONObject(s);
            array = jo.getJSONArray("list");
            JSONObject alertJson;
            for (int i = 0; i < array.length(); i++) {
                AlertData data = new AlertData();
                alertJson = array.getJSONObject(i);

                data.setStockName(alertJson.getString("name"));
                data.setStockCode(alertJson.getString("stockcode"));
                data.setInnerCode(alertJson.getString("code"));
                data.setStockMarket(alertJson.getString("market"));

                list.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    //解析推送开关状态
    public static String[] parseSwitches(String s) {
        if (s == null) {
            return null;
        }
        JSONObject jo;
        // Slots in order: strategy, trade, breaking-news switch. An absent or null key leaves its
        // slot null, and only malformed JSON returns null. Example: {"tradeswitch":"1"} gives
        // [null, "1", null].
        String[] switches = new String[3];
        try {
            jo = new JSONObject(s);
            if (!jo.isNull("strategyswitch")) {
                switches[0] = jo.getString("strategyswitch");
            }
            if (!jo.isNull("tradeswitch")) {
                switches[1] = jo.getString("tradeswitch");
            }
            if (!jo.isNull("breakingnewsswitch")) {
                switches[2] = jo.getString("breakingnewsswitch");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return switches;
    }
}
