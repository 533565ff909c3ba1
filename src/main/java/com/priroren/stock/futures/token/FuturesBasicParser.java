/*
 * Turns a futures trade response string into a TradeFuturesBasicData object in one of two ways.
 * parseBasicData reads the top-level code, message and data keys by hand with org.json, while
 * resolveBasicData hands the whole string to CommonDataParser. Both methods are static and catch
 * every exception, printing its stack trace instead of passing it to the caller. SAMPLE_JSON holds
 * a response in the shape these methods read.
 */
package com.priroren.stock.futures.token;

import com.google.gson.Gson;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;

import org.json.JSONObject;

public class FuturesBasicParser {

    private static Gson gson = new Gson();

    /**
     * Sample response with a string code, an empty message and a data object. The data object
     * holds five lists (dlpList, positionList, orderList, dlpOrderList, conditionList) of two
     * entries each, plus three count fields, and every value is a JSON string. parseBasicData
     * keeps the data object whole, so these list keys are not read anywhere in this class.
     */
    public static String SAMPLE_JSON =
        "{\"code\":\"0\",\"message\":\"\",\"data\":{"
            + "\"dlpList\":[{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"isShort\":\"0\",\"leverage\":\"50\",\"profit\":\"374\",\"profitPercent\":\"37\",\"nowPrice\":\"1212\",\"cost\":\"3746\",\"sureMoney\":\"374\",\"lossPirce\":\"37\",\"lossCloseOrdType\":\"0\",\"earnPrice\":\"50\",\"earnCloseOrdType\":\"1\",\"deadPrice\":\"37\",\"nearestCloseTxt\":\"1212\",\"nearestCloseSeconds\":\"1212\"},"
            + "{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"isShort\":\"1\",\"leverage\":\"50\",\"profit\":\"374\",\"profitPercent\":\"37\",\"nowPrice\":\"1212\",\"cost\":\"3746\",\"sureMoney\":\"374\",\"lossPirce\":\"37\",\"lossCloseOrdType\":\"0\",\"earnPrice\":\"50\",\"earnCloseOrdType\":\"1\",\"deadPrice\":\"37\",\"nearestCloseTxt\":\"1212\",\"nearestCloseSeconds\":\"1212\"}],"
            + "\"positionList\":[{\"contractCode\":\"HSIV9\",\"exchangeCode\":\"HKFE\",\"contractName\":\"日内1\",\"nowPrice\":\"1212\",\"cost\":\"3746\",\"quantity\":\"50\",\"isShort\":\"0\",\"canShort\":\"1\",\"available\":\"37\",\"profit\":\"374\",\"profitPercent\":\"37\",\"transId\":\"0\"},"
            + "{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"日内2\",\"nowPrice\":\"1212\",\"cost\":\"3746\",\"quantity\":\"50\",\"isShort\":\"1\",\"canShort\":\"0\",\"available\":\"37\",\"profit\":\"374\",\"profitPercent\":\"37\",\"transId\":\"0\"}],"
            + "\"orderList\":[{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"普通1\",\"isDlp\":\"0\",\"isShort\":\"0\",\"leverage\":\"50\",\"sureMoney\":\"37\",\"nowPrice\":\"1212\",\"price\":\"1212\",\"quantity\":\"1212\",\"filledQty\":\"1212\",\"exePrice\":\"3746\",\"orderStatus\":\"1\",\"canCancel\":\"1\",\"note\":\"37\",\"statusName\":\"0\"},"
            + "{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"普通2\",\"isDlp\":\"0\",\"isShort\":\"1\",\"leverage\":\"50\",\"sureMoney\":\"37\",\"nowPrice\":\"1212\",\"price\":\"1212\",\"quantity\":\"1212\",\"filledQty\":\"1212\",\"exePrice\":\"3746\",\"orderStatus\":\"2\",\"canCancel\":\"1\",\"note\":\"37\",\"statusName\":\"0\"}],"
            + "\"dlpOrderList\":[{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"isDlp\":\"1\",\"isShort\":\"0\",\"leverage\":\"50\",\"sureMoney\":\"37\",\"nowPrice\":\"1212\",\"price\":\"1212\",\"quantity\":\"1212\",\"filledQty\":\"1212\",\"exePrice\":\"3746\",\"orderStatus\":\"1\",\"canCancel\":\"1\",\"note\":\"37\",\"statusName\":\"0\"},"
            + "{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"isDlp\":\"1\",\"isShort\":\"1\",\"leverage\":\"50\",\"sureMoney\":\"37\",\"nowPrice\":\"1212\",\"price\":\"1212\",\"quantity\":\"1212\",\"filledQty\":\"1212\",\"exePrice\":\"3746\",\"orderStatus\":\"2\",\"canCancel\":\"1\",\"note\":\"37\",\"statusName\":\"0\"}],"
            + "\"conditionList\":[{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"nowPrice\":\"1212\",\"isShort\":\"0\",\"quantity\":\"1212\",\"triggerType\":\"1\",\"triggerTypeName\":\"50\",\"triggerPrice\":\"37\",\"bsType\":\"B\",\"status\":\"1\",\"statusName\":\"3746\"},"
            + "{\"contractCode\":\"3746\",\"exchangeCode\":\"374\",\"contractName\":\"37\",\"nowPrice\":\"1212\",\"isShort\":\"1\",\"quantity\":\"1212\",\"triggerType\":\"0\",\"triggerTypeName\":\"50\",\"triggerPrice\":\"37\",\"bsType\":\"B\",\"status\":\"1\",\"statusName\":\"3746\"}],"
            + "\"hisDlpCount\":\"3746\",\"hisPositionCount\":\"346\",\"hisConditionCount\":\"374\"}}";

    public static TradeFuturesBasicData parseBasicData(String json) {

        // The result is created before parsing, so a failure still returns an instance. Keys are
        // copied in the order code, message, data, and fields set before a failure keep their
        // values: a data value that is not an object leaves code and message filled.
        TradeFuturesBasicData data = new TradeFuturesBasicData();
        JSONObject jsonObject;
        try {

            jsonObject = new JSONObject(json);

            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // leaves the matching field at its default. getInt also accepts a numeric string, so
            // the sample's "0" becomes 0, while a non-numeric code throws and skips the remaining
            // copies.
            if (!jsonObject.isNull("code")) {
                data.setCode(jsonObject.getInt("code"));
            }
            if (!jsonObject.isNull("message")) {
                data.setMessage(jsonObject.getString("message"));
            }
            if (!jsonObject.isNull("data")) {
                // The data object is stored as the parsed JSONObject, without reading any of its
                // lists.
                data.setData(jsonObject.getJSONObject("data"));
            }

        } catch (Exception e) {
            // Errors are only printed, so a caller cannot tell a failed parse from a response that
            // lacked these keys, except by the default field values.
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析合约基本信息
     */
    public static TradeFuturesBasicData resolveBasicData(String basicData, boolean isLog) {

        // Starts from an empty instance, so when fromDecodedJson throws the caller gets an empty
        // object instead of an exception. On success, the returned object replaces this one
        // entirely.
        TradeFuturesBasicData data = new TradeFuturesBasicData();
        try {
            data = CommonDataParser.fromDecodedJson(basicData,
                TradeFuturesBasicData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }
}
