/*
 * Parses market-depth responses into DetailFiveData and futures transaction responses into
 * TransactionBean, and supplies sell-side and buy-side labels for 1, 5 or 10 price levels. Two
 * parsing styles sit side by side: the Gson methods map the whole JSON onto the entity class,
 * while parseDetailFive walks the JSON key by key and builds a ten-level quote list plus a
 * transaction list. The public parseFiveData, parseUsFiveData and parseTransaction methods only
 * delegate to those parsers. Every parser returns null for an empty response or on any exception,
 * and the exception is only printed.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.Gson;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 五档成交明细
 */

public class FiveDetailResolver {
    /**
     * 解析五档数据 Gson
     */
    public static DetailFiveData parseDetailFiveGson(String response){
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        try {
            // Gson fills DetailFiveData by matching JSON keys to the entity's field names, so a
            // key with no matching field is ignored; a malformed response throws and falls through
            // to the null return below.
            Gson gson = new Gson();
            DetailFiveData detailFiveData = gson.fromJson(response, DetailFiveData.class);
            return detailFiveData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析五档数据
     */
    public static DetailFiveData parseDetailFive(String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        // The entity is filled one key at a time. isNull is true both for a missing key and for an
        // explicit JSON null, so such keys leave the entity's own defaults in place. Any exception
        // later in the method discards this partly filled object and returns null.
        DetailFiveData detailFiveData = new DetailFiveData();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("upgradeTitle")) {
                detailFiveData.setUpgradeTitle(jsonObject.getString("upgradeTitle"));
            }
            if (!jsonObject.isNull("upgradeUrl")) {
                detailFiveData.setUpgradeUrl(jsonObject.getString("upgradeUrl"));
            }
            if (!jsonObject.isNull("upgradeBtn")) {
                detailFiveData.setUpgradeBtn(jsonObject.getString("upgradeBtn"));
            }

            if (!jsonObject.isNull("wb")) {
                detailFiveData.setWb(jsonObject.getString("wb"));
            }
            if (!jsonObject.isNull("wc")) {
                detailFiveData.setWc(jsonObject.getString("wc"));
            }
            // 内盘手数
            if (!jsonObject.isNull("innervol")) {
                detailFiveData.setInnerVol(jsonObject.getString("innervol"));
            }
            // 外盘手数
            if (!jsonObject.isNull("outervol")) {
                detailFiveData.setOuterVol(jsonObject.getString("outervol"));
            }
            if (!jsonObject.isNull("hqvisible")) {
                // getInt throws when hqvisible is not numeric, and that aborts the whole parse to
                // null, not just this field.
                detailFiveData.setHqvisible(jsonObject.getInt("hqvisible"));
            }

            // Each TradePositionData below holds one quote level. The variable numbers give the
            // list position, not the ask or bid level: data1 holds ask5 and data5 holds ask1,
            // while data7 to data15 hold bid1 to bid5.
            List<TradePositionData> fiveList = new ArrayList<TradePositionData>();
            TradePositionData data5 = new TradePositionData();
            if (!jsonObject.isNull("ask1p")) {
                data5.setPrice(jsonObject.getString("ask1p"));
            }
            if (!jsonObject.isNull("ask1v")) {
                data5.setVol(jsonObject.getString("ask1v"));
            }

            TradePositionData data4 = new TradePositionData();
            if (!jsonObject.isNull("ask2p")) {
                data4.setPrice(jsonObject.getString("ask2p"));
            }
            if (!jsonObject.isNull("ask2v")) {
                data4.setVol(jsonObject.getString("ask2v"));
            }

            TradePositionData data3 = new TradePositionData();
            if (!jsonObject.isNull("ask3p")) {
                data3.setPrice(jsonObject.getString("ask3p"));
            }
            if (!jsonObject.isNull("ask3v")) {
                data3.setVol(jsonObject.getString("ask3v"));
            }

            TradePositionData data2 = new TradePositionData();
            if (!jsonObject.isNull("ask4p")) {
                data2.setPrice(jsonObject.getString("ask4p"));
            }
            if (!jsonObject.isNull("ask4v")) {
                data2.setVol(jsonObject.getString("ask4v"));
            }

            TradePositionData data1 = new TradePositionData();
            if (!jsonObject.isNull("ask5p")) {
                data1.setPrice(jsonObject.getString("ask5p"));
            }
            if (!jsonObject.isNull("ask5v")) {
                data1.setVol(jsonObject.getString("ask5v"));
            }
            TradePositionData data7 = new TradePositionData();
            if (!jsonObject.isNull("bid1p")) {
                data7.setPrice(jsonObject.getString("bid1p"));
            }
            if (!jsonObject.isNull("bid1v")) {
                data7.setVol(jsonObject.getString("bid1v"));
            }
            TradePositionData data9 = new TradePositionData();
            if (!jsonObject.isNull("bid2p")) {
                data9.setPrice(jsonObject.getString("bid2p"));
            }
            if (!jsonObject.isNull("bid2v")) {
                data9.setVol(jsonObject.getString("bid2v"));
            }
            TradePositionData data11 = new TradePositionData();
            if (!jsonObject.isNull("bid3p")) {
                data11.setPrice(jsonObject.getString("bid3p"));
            }
            if (!jsonObject.isNull("bid3v")) {
                data11.setVol(jsonObject.getString("bid3v"));
            }
            TradePositionData data13 = new TradePositionData();
            if (!jsonObject.isNull("bid4p")) {
                data13.setPrice(jsonObject.getString("bid4p"));
            }
            if (!jsonObject.isNull("bid4v")) {
                data13.setVol(jsonObject.getString("bid4v"));
            }
            TradePositionData data15 = new TradePositionData();
            if (!jsonObject.isNull("bid5p")) {
                data15.setPrice(jsonObject.getString("bid5p"));
            }
            if (!jsonObject.isNull("bid5v")) {
                data15.setVol(jsonObject.getString("bid5v"));
            }
            // Adding the levels in this order puts the highest ask at index 0 and ask1 at index 4,
            // with bid1 at index 5 through bid5 at index 9, so asks run from the top down to the
            // best bid. All ten entries are added even when their keys were absent. The list
            // therefore always has ten items, and a level with no quote just keeps an unset price
            // and volume.
            fiveList.add(data1);
            fiveList.add(data2);
            fiveList.add(data3);
            fiveList.add(data4);
            fiveList.add(data5);
            fiveList.add(data7);
            fiveList.add(data9);
            fiveList.add(data11);
            fiveList.add(data13);
            fiveList.add(data15);
            detailFiveData.setFiveList(fiveList);

            //成交明细
            List<TradePositionData> listDetails = new ArrayList<TradePositionData>();
            if (!jsonObject.isNull("transaction")) {
                // Each array element must be an object, or getJSONObject throws and the whole
                // response parses to null. Entries keep the array's order, and no sorting by time
                // is done.
                JSONArray jsonArray = jsonObject.getJSONArray("transaction");
                for (int index = 0; index < jsonArray.length(); index++) {
                    TradePositionData datas = new TradePositionData();
                    JSONObject jo = jsonArray.getJSONObject(index);
                    //时间
                    if (!jo.isNull("time")) {
                        datas.setTime(jo.getString("time"));
                    }
                    //价格
                    if (!jo.isNull("price")) {
                        datas.setPrice(jo.getString("price"));
                    }
                    //手数
                    if (!jo.isNull("vol")) {
                        datas.setVol(jo.getString("vol"));
                    }
                    if (!jo.isNull("bs")) {
                        datas.setBs(jo.getString("bs"));
                    }

                    listDetails.add(datas);
                }
            }
            // This is set even when transaction is absent, so detailsList is an empty list rather
            // than null.
            detailFiveData.setDetailsList(listDetails);
            return detailFiveData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*********************************期货数据****************************************/

    public static TransactionBean parseTransactionBeanGson(String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // This is the Gson route for futures transaction data, with the same empty-input and
            // exception handling as parseDetailFiveGson.
            TransactionBean transactionBean = gson.fromJson(response, TransactionBean.class);
            return transactionBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /*********************************期货数据****************************************/
    /**
     * 卖盘描述
     */
    public static String sellLabel(int bid){
        // Only the level counts 1, 5 and 10 have a sell-side label. Any other value, for example
        // 3, leaves the switch without a match and yields an empty string.
        switch (bid){
             case 1 :
                 return "卖盘";
             case 5 :
                 return "卖盘五档";
             case 10 :
                 return "卖盘十档";
        }
        return "";
    }
    /**
     * 买盘描述
     */
    public static String buyLabel(int bid){
        // This mirrors sellLabel for the buy side: 1, 5 and 10 map to a label, and every other
        // count returns an empty string.
        switch (bid){
            case 1 :
                return "买盘";
            case 5 :
                return "买盘五档";
            case 10 :
                return "买盘十档";
        }
        return "";
    }

    public static DetailFiveData parseFiveData(String response) {
        // This uses the key-by-key parser, not the Gson variant, so parseFiveData and
        // parseUsFiveData produce identical results for the same response.
        return parseDetailFive(response);
    }

    public static DetailFiveData parseUsFiveData(String response) {
        return parseDetailFive(response);
    }

    public static TransactionBean parseTransaction(String response) {
        // Unlike the five-level entry points, this goes through Gson.
        return parseTransactionBeanGson(response);
    }
}
