/*
 * Builds request payloads for trade, account, login, error-report and market-data calls. Most
 * methods put their arguments into a new HashMap under the server's key names, serialize it with a
 * new default Gson into a JSON object, and wrap it as an OkHttp RequestBody typed
 * "application/json;charset=UTF-8". Methods that return a Map instead hand the caller raw
 * parameters and add optional keys only when their value is set. Where userToken is not a
 * parameter, it is read from AppInfo.getSessionId() at call time. loginParams and
 * conditionOrderParams each hold a key set shared by two builders.
 */
package com.teldavan.library.requestbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldavan.library.AppInfo;
import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.rx.CommonUtils;
import com.bramevan.library.BaseApplication;
import com.bramevan.library.utils.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 交易相关RequestBody工具类
 */
public class TradeRequestBodies {

    /**
     * 构建下单请求体
     */
    public static RequestBody buildPlaceOrderBody(String userToken, String tradeToken, String bsType, 
                                                 String fundAccountId, String market, String secuCode, 
                                                 String entrustType, String entrustPrice, String entrustNumber) {
        // Argument names differ from keys: secuCode goes under "symbol", entrustType under
        // "orderType", entrustPrice under "price" and entrustNumber under "qty". All are strings,
        // so they are sent as JSON strings, e.g. "price":"12.5".
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("bsType", bsType);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", secuCode);
        params.put("orderType", entrustType);
        params.put("price", entrustPrice);
        params.put("qty", entrustNumber);
        
        // HashMap keeps no order, so the JSON key order can differ from the put order. With
        // default Gson settings, a key whose value is null is left out of the output rather than
        // written as null.
        String json = new Gson().toJson(params);
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建下单请求体（带isAnPan参数）
     */
    public static RequestBody buildAnPanOrderBody(String userToken, String tradeToken, String bsType,
                                                String fundAccountId, String market, String secuCode,
                                                String entrustType, String entrustPrice, String entrustNumber, int isAnPan) {
        // Same keys as buildPlaceOrderBody plus "isAnPan", which, being an int, is written as a
        // JSON number such as 1.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("bsType", bsType);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", secuCode);
        params.put("orderType", entrustType);
        params.put("price", entrustPrice);
        params.put("qty", entrustNumber);
        params.put("isAnPan", isAnPan);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建做空下单请求体
     */
    public static RequestBody buildShortOrderBody(String userToken, String tradeToken, String bsType,
                                                String fundAccountId, String market, String secuCode,
                                                String entrustType, String entrustPrice, String entrustNumber, int isShort) {
        // Same keys as buildPlaceOrderBody plus "isShort" as a JSON number; the condition-order
        // builders pass their isShort as a String, so there it is a JSON string.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("bsType", bsType);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", secuCode);
        params.put("orderType", entrustType);
        params.put("price", entrustPrice);
        params.put("qty", entrustNumber);
        params.put("isShort", isShort);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建资金账户类型请求体
     */
    public static RequestBody buildFundTypeBody(String userToken, String fundAccountId, String fundAccountType,int type) {
        // type is an int and goes out as a JSON number; this body carries no tradeToken.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("type", type);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建撤销条件单请求体
     */
    public static RequestBody accountListBody(String userToken, String conditionId) {
        // Sends only the caller's userToken and the conditionId.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("conditionId", conditionId);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建委托记录列表请求体
     */
    public static RequestBody recordListBody(String fundAccountId, String type, int count) {
        // No userToken is added here; count is written as a JSON number.
        Map<String, Object> params = new HashMap<>();
        params.put("fundAccountId", fundAccountId);
        params.put("type", type);
        params.put("count", count);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 将字符串列表转换成JSON请求体
     */
    public static RequestBody buildStringListBody(List<String> codes) {
        // Serializes the list itself, so the body is a JSON array such as ["A1","B2"] rather than
        // an object; a null list becomes the literal null.
        String json = new Gson().toJson(codes);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建带currency参数的请求体
     */
    public static RequestBody buildCurrencyBody(String userToken, String tradeToken, String fundAccountId, String currency){
        // The caller supplies userToken; a null currency or token drops that key from the JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("currency", currency);
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }


    /**
     * 构建创建条件单请求体
     */
    public static RequestBody buildConditionOrderBody(String userToken, String tradeToken, String fundAccountId, String market,
                                                      String symbol, String bsType, String isShort,
                                                      String conditionType, String triggerPrice, String trackType,
                                                      String trackAmt, String trackRate, String tradePriceSpread,
                                                      String orderPrice, String quantity, String orderType,
                                                      String expireTimeType) {
        // Seventeen string keys, each under its parameter's own name; buildStopOrderBody sends the
        // same key set, and buildConditionOrderUpdateBody adds conditionId.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("bsType", bsType);
        params.put("isShort", isShort);
        params.put("conditionType", conditionType);
        params.put("triggerPrice", triggerPrice);
        params.put("trackType", trackType);
        params.put("trackAmt", trackAmt);
        params.put("trackRate", trackRate);
        params.put("tradePriceSpread", tradePriceSpread);
        params.put("orderPrice", orderPrice);
        params.put("quantity", quantity);
        params.put("orderType", orderType);
        params.put("expireTimeType", expireTimeType);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建修改条件单请求体
     */
    public static RequestBody buildConditionOrderUpdateBody(String userToken, String tradeToken, String fundAccountId, String conditionId,
                                                            String market, String symbol, String bsType, String isShort,
                                                            String conditionType, String triggerPrice, String trackType, String trackAmt,
                                                            String trackRate, String tradePriceSpread, String orderPrice, String quantity,
                                                            String orderType, String expireTimeType) {
        // Same seventeen keys as buildConditionOrderBody, plus "conditionId" naming the order to
        // change.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("conditionId", conditionId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("bsType", bsType);
        params.put("isShort", isShort);
        params.put("conditionType", conditionType);
        params.put("triggerPrice", triggerPrice);
        params.put("trackType", trackType);
        params.put("trackAmt", trackAmt);
        params.put("trackRate", trackRate);
        params.put("tradePriceSpread", tradePriceSpread);
        params.put("orderPrice", orderPrice);
        params.put("quantity", quantity);
        params.put("orderType", orderType);
        params.put("expireTimeType", expireTimeType);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建应用登录请求体
     */
    public static RequestBody buildLoginBody(String fundAccountId, String fundAccountPwd, String fundAccountType, 
                                            String deviceId, String deviceName, int expireMinutes, boolean needCodeAuth, boolean isFirstLogin) {
        // The shared login keys plus "isFirstLogin", written as a JSON true or false.
        Map<String, Object> params = loginParams(fundAccountId, fundAccountPwd, fundAccountType, deviceId, deviceName,
                expireMinutes, needCodeAuth);
        params.put("isFirstLogin", isFirstLogin);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建应用登录请求体（账户类型在最后，不带isFirstLogin）
     */
    public static RequestBody buildLoginBody(String fundAccountId, String fundAccountPwd, String deviceId,
                                            String deviceName, int expireMinutes, boolean needCodeAuth, String fundAccountType) {
        // Takes fundAccountType last instead of third and adds no isFirstLogin key; Java picks the
        // overload by the last argument, a boolean in the other and a String here.
        Map<String, Object> params = loginParams(fundAccountId, fundAccountPwd, fundAccountType, deviceId, deviceName,
                expireMinutes, needCodeAuth);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * Shared by both buildLoginBody overloads. userToken comes from AppInfo.getSessionId(), and
     * needCodeAuth is stored under "isLogin", not under its own name. The returned map is a new
     * mutable HashMap, so callers can add keys before serializing.
     */
    private static Map<String, Object> loginParams(String fundAccountId, String fundAccountPwd, String fundAccountType,
                                                   String deviceId, String deviceName, int expireMinutes,
                                                   boolean needCodeAuth) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountPwd", fundAccountPwd);
        params.put("fundAccountType", fundAccountType);
        params.put("deviceId", deviceId);
        params.put("deviceName", deviceName);
        params.put("expireMinutes", expireMinutes);
        params.put("isLogin", needCodeAuth);
        return params;
    }

    /**
     * 构建验证码登录请求体
     */
    public static RequestBody buildVerifyCodeBody(String fundAccountId, String varifyCode,
                                                  String deviceId, String deviceName,
                                                  int expireMinutes, boolean needCodeAuth, String fundAccountType) {
        // Same keys as loginParams except the verification code goes under "code" in place of a
        // password; needCodeAuth again goes under "isLogin".
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("code", varifyCode);
        params.put("deviceId", deviceId);
        params.put("deviceName", deviceName);
        params.put("expireMinutes", expireMinutes);
        params.put("isLogin", needCodeAuth);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建下条件单请求体（/Condition/PlaceOrder）
     */
    public static RequestBody placeConditionOrderBody(String userToken, String tradeToken, String memberID,
                                                      String marketID, String stockCode, String bsType, String direction,
                                                      String conditionType, String accountCode, String conditionMode,
                                                      String referIDBuy, String referIDSell, String entrustNum,
                                                      String conditionValue, String bsUnit, String bsExtValue,
                                                      String expireType) {
        // All seventeen keys come from conditionOrderParams, each under the same name as its
        // parameter.
        Map<String, Object> params = conditionOrderParams(userToken, tradeToken, memberID, marketID, stockCode,
                bsType, direction, conditionType, accountCode, conditionMode, referIDBuy, referIDSell, entrustNum,
                conditionValue, bsUnit, bsExtValue, expireType);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建修改条件单请求体（/Condition/UpdateOrder），比下单多一个orderDate
     */
    public static RequestBody modifyConditionOrderBody(String userToken, String tradeToken, String memberID,
                                                       String orderDate, String marketID, String stockCode, String bsType,
                                                       String direction, String conditionType, String accountCode,
                                                       String conditionMode, String referIDBuy, String referIDSell,
                                                       String entrustNum, String conditionValue, String bsUnit,
                                                       String bsExtValue, String expireType) {
        Map<String, Object> params = conditionOrderParams(userToken, tradeToken, memberID, marketID, stockCode,
                bsType, direction, conditionType, accountCode, conditionMode, referIDBuy, referIDSell, entrustNum,
                conditionValue, bsUnit, bsExtValue, expireType);
        // orderDate is the only key added on top of the place-order keys, so both bodies otherwise
        // match.
        params.put("orderDate", orderDate);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * Holds the keys shared by placeConditionOrderBody and modifyConditionOrderBody, so a key
     * added here reaches both bodies.
     */
    private static Map<String, Object> conditionOrderParams(String userToken, String tradeToken, String memberID,
                                                            String marketID, String stockCode, String bsType,
                                                            String direction, String conditionType, String accountCode,
                                                            String conditionMode, String referIDBuy, String referIDSell,
                                                            String entrustNum, String conditionValue, String bsUnit,
                                                            String bsExtValue, String expireType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("memberID", memberID);
        params.put("marketID", marketID);
        params.put("stockCode", stockCode);
        params.put("bsType", bsType);
        params.put("direction", direction);
        params.put("conditionType", conditionType);
        params.put("accountCode", accountCode);
        params.put("conditionMode", conditionMode);
        params.put("referIDBuy", referIDBuy);
        params.put("referIDSell", referIDSell);
        params.put("entrustNum", entrustNum);
        params.put("conditionValue", conditionValue);
        params.put("bsUnit", bsUnit);
        params.put("bsExtValue", bsExtValue);
        params.put("expireType", expireType);
        return params;
    }

    /**
     * 构建止损单请求体
     */
    public static RequestBody buildStopOrderBody(String userToken, String tradeToken, String fundAccountId, String market,
                                                String symbol, String bsType, String isShort,
                                                String conditionType, String triggerPrice, String trackType,
                                                String trackAmt, String trackRate, String tradePriceSpread,
                                                String orderPrice, String quantity, String orderType,
                                                String expireTimeType) {
        // Same key set as buildConditionOrderBody, so the two bodies differ only by the values
        // passed in.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("bsType", bsType);
        params.put("isShort", isShort);
        params.put("conditionType", conditionType);
        params.put("triggerPrice", triggerPrice);
        params.put("trackType", trackType);
        params.put("trackAmt", trackAmt);
        params.put("trackRate", trackRate);
        params.put("tradePriceSpread", tradePriceSpread);
        params.put("orderPrice", orderPrice);
        params.put("quantity", quantity);
        params.put("orderType", orderType);
        params.put("expireTimeType", expireTimeType);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建止损单修改请求体
     */
    public static RequestBody buildStopOrderUpdateBody(String userToken, String tradeToken, String fundAccountId, String conditionId,
                                                       String market, String symbol, String bsType, String isShort,
                                                       String conditionType, String triggerPrice, String trackType, String trackAmt,
                                                       String trackRate, String tradePriceSpread, String orderPrice, String quantity,
                                                       String orderType, String expireTimeType) {
        // Same key set as buildConditionOrderUpdateBody, including conditionId.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("conditionId", conditionId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("bsType", bsType);
        params.put("isShort", isShort);
        params.put("conditionType", conditionType);
        params.put("triggerPrice", triggerPrice);
        params.put("trackType", trackType);
        params.put("trackAmt", trackAmt);
        params.put("trackRate", trackRate);
        params.put("tradePriceSpread", tradePriceSpread);
        params.put("orderPrice", orderPrice);
        params.put("quantity", quantity);
        params.put("orderType", orderType);
        params.put("expireTimeType", expireTimeType);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建带融资比例的下单请求体
     */
    public static RequestBody buildLoanOrderBody(String fundAccountId, String tradeToken,
                                               String market, String symbol,
                                               String qty, String loanRatio) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        // A null or empty tradeToken becomes "", so the key is always present instead of being
        // dropped from the JSON as null.
        params.put("tradeToken", CommonUtils.isEmpty(tradeToken) ? "" : tradeToken);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("qty", qty);
        // loanRatio goes under snake-case "loan_ratio", unlike the camel-case keys used elsewhere.
        params.put("loan_ratio", loanRatio);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建持仓查询请求体
     */
    public static RequestBody buildHoldingQueryBody(String fundAccountId, String tradeToken,
                                                    String market, String stkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("tradeToken", CommonUtils.isEmpty(tradeToken) ? "" : tradeToken);
        params.put("market", market);
        // stkId is sent under "symbol".
        params.put("symbol", stkId);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建设备注册请求体
     */
    public static RequestBody buildDeviceRegisterBody(String userToken, String fundAccountId, 
                                                      String fundAccountType, String deviceId, 
                                                      String deviceName, boolean isFirstLogin) {
        Map<String, Object> params = new HashMap<>();
        // Uses the caller's userToken rather than the session id; isFirstLogin is written as a
        // JSON boolean.
        params.put("userToken", userToken);
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("deviceId", deviceId);
        params.put("deviceName", deviceName);
        params.put("isFirstLogin", isFirstLogin);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建资金账户密码请求体
     */
    public static RequestBody buildFundPasswordBody(String fundAccountId, String fundAccountPwd, String fundAccountType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountPwd", fundAccountPwd);
        params.put("fundAccountType", fundAccountType);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建股票历史数据查询参数
     */
    public static Map<String, Object> buildStockDateParams(String secuCode, String endDate) {
        // Returned as a map for the caller; stockCode is always set, while endDate is added only
        // when it is neither null nor empty.
        Map<String, Object> params = new HashMap<>();
        params.put("stockCode", secuCode);
        if(!TextUtils.isEmpty(endDate)){
            params.put("endDate", endDate);
        }
        return params;
    }

    /**
     * 构建条件ID请求体（包含userToken、fundAccountId和conditionId）
     */
    public static RequestBody buildConditionIdBody(String fundAccountId, String conditionId) {
        Map<String, Object> params = new HashMap<>();
        // Builds the same JSON as buildConditionDeleteBody for the same arguments.
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("conditionId", conditionId);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建条件单删除请求体
     *
     * @param fundAccountId 资金账号
     * @param conditionId 条件ID
     * @return RequestBody 请求体
     */
    public static RequestBody buildConditionDeleteBody(String fundAccountId, String conditionId) {
        // Identical keys and values to buildConditionIdBody.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("conditionId", conditionId);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
    
    /**
     * 构建订单转换请求体（带isAnPan参数）
     */
    public static RequestBody buildOrderSwitchBody(String fundAccountId, String orderNo, int anPan) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("orderNo", orderNo);
        // The anPan argument is sent under "isAnPan" as a JSON number.
        params.put("isAnPan", anPan);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    public static RequestBody buildOrderNoBody(String fundAccountId, String orderNo) {
        // Same keys as buildOrderSwitchBody without isAnPan.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("orderNo", orderNo);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建修改交易密码请求体
     */
    public static RequestBody buildChangePasswordBody(String fundAccountId, String oldPwd, String newPwd, String fundAccountType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建带tradeToken的请求体
     */
    public static RequestBody buildTradeTokenBody(String tradeToken,String fundAccountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        // tradeToken is passed as is, so a null token is dropped from the JSON, unlike the
        // builders that substitute "".
        params.put("tradeToken", tradeToken);
        params.put("fundAccountId", fundAccountId);
        
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建K线查询参数
     */
    public static Map<String, Object> buildKlineParams(String userToken, String market,
                                                      String symbol, String from, String to, String isDlp) {
        // Returned as a map; userToken, market and symbol are always put, even when null. from, to
        // and isDlp are added only when non-empty, so from = "" leaves no "from" key.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("market", market);
        params.put("symbol", symbol);
        if (!TextUtils.isEmpty(from)) params.put("from", from);
        if (!TextUtils.isEmpty(to)) params.put("to", to);
        if (!TextUtils.isEmpty(isDlp)) params.put("isDlp", isDlp);

        return params;
    }

    /**
     * 构建分时查询参数
     */
    public static Map<String, Object> buildTimestampParams(String symbol, int count, long timestamp) {
        Map<String, Object> params = new HashMap<>();
        params.put("symbol", symbol);
        params.put("count", count);
        // Only a positive timestamp is added, so 0 or a negative value leaves just symbol and
        // count.
        if (timestamp > 0) params.put("timestamp", timestamp);

        return params;
    }

    /**
     * Same single-key map as symbolQueryParams.
     */
    public static Map<String, Object> symbolParams(String symbol){
        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("symbol",symbol);
        return stringObjectMap;
    }


    /**
     * 构建文件上传请求体
     */
    public static RequestBody buildUploadBody(File file) {

        // OkHttp reads the file's bytes when the body is written, not here; the media type carries
        // no boundary, and the body is the raw file content.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * 构建symbol查询参数
     */
    public static Map<String, Object> symbolQueryParams(String symbol){
        Map<String,Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("symbol",symbol);
        // Same as symbolParams; a null symbol stays in the map as a null value.
        return stringObjectMap;
    }

    /**
     * 构建时间范围查询参数
     */
    public static Map<String, Object> buildTimeRangeParams(String symbol,String startTime,String endTime){
        Map<String,Object> stringObjectMap = new HashMap<>();
        // symbol goes under "stockCode" and startTime under "beginTime"; each time is added only
        // when non-empty.
        stringObjectMap.put("stockCode",symbol);
        if (!TextUtils.isEmpty(startTime)) {
            stringObjectMap.put("beginTime",startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            stringObjectMap.put("endTime",endTime);
        }
        return stringObjectMap;
    }

    /**
     * 构建错误日志请求体
     */
    public static RequestBody buildErrorReportBody(ErrUploadBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("packType", "601");
        // Version and device info are read at call time, not from the bean; only dateTime, level
        // and message come from it. The version code is sent as a string, e.g. 12 becomes "12".
        params.put("version", String.valueOf(AppUtils.getVersionCode(BaseApplication.getContext())));
        params.put("deviceInfo", ErrorLogUploader.getDeviceInfo());
        params.put("dateTime", bean.getDateTime());
        params.put("level", bean.getLevel());
        params.put("message", bean.getMessage());

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建设备绑定请求体
     */
    public static RequestBody buildDeviceBindBody(String userToken, String fundAccountId,
                                               String fundAccountType, String deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("deviceId", deviceId);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建订单查询请求体
     */
    public static RequestBody buildTradeQueryBody(String fundAccountId, String tradeToken, String symbol) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        // Same rule as buildLoanOrderBody: a null or empty tradeToken is sent as "".
        params.put("tradeToken", CommonUtils.isEmpty(tradeToken) ? "" : tradeToken);
        params.put("symbol", symbol);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建阶梯买入体请求体
     */
    public static RequestBody buildLotsOrderBody(String fundAccountId, String tradeToken, String market,
                                                 String symbol, String price, int lots) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        // Same keys as buildLotsSubmitBody; lots is written as a JSON number.
        params.put("tradeToken", CommonUtils.isEmpty(tradeToken) ? "" : tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("price", price);
        params.put("lots", lots);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建阶梯买入体请求体
     */
    public static RequestBody buildLotsSubmitBody(String fundAccountId, String tradeToken, String market,
                                                 String symbol, String price, int lots) {
        // Same keys and values as buildLotsOrderBody for the same arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("tradeToken", CommonUtils.isEmpty(tradeToken) ? "" : tradeToken);
        params.put("fundAccountId", fundAccountId);
        params.put("market", market);
        params.put("symbol", symbol);
        params.put("price", price);
        params.put("lots", lots);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建交易记录筛选参数
     */
    public static Map<String, Object> buildTimeFilterParams(int timeFilter, List<Integer> brokerTypes, String userToken) {
        // IdentityHashMap 允许多个同名 "BrokerType" 键
        Map<String,Object> stringObjectMap = new IdentityHashMap<>();
        // Keys are compared by reference here. The literals "timeFitter" and "userToken" are each
        // put once, while every new String("BrokerType") is a separate key.
        stringObjectMap.put("timeFitter",timeFilter);
        if (!CommonUtils.isListEmpty(brokerTypes)){
            int size = brokerTypes.size();
            for (int i = 0; i < size; i++) {
                // A new String object per entry keeps each BrokerType as its own key: for
                // brokerTypes [1, 3] the map holds two "BrokerType" entries, 1 and 3. When
                // CommonUtils.isListEmpty reports the list empty, none are added.
                stringObjectMap.put(new String("BrokerType"),brokerTypes.get(i));
            }
        }
        // userToken is put last, but IdentityHashMap keeps no insertion order, so its position
        // when iterated is not fixed.
        stringObjectMap.put("userToken",userToken);
        return stringObjectMap;
    }

    /**
     * 构建资金账户查询请求体
     */
    public static RequestBody buildFundAccountQueryBody(String fundAccountId, String fundAccountType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 构建交易记录筛选参数（带排序）
     */
    public static Map<String, Object> buildSortedTimeFilterParams(int timeFilter, List<Integer> brokerTypes, int sortField, int sortType, String userToken) {
        // Same entries as buildTimeFilterParams, plus sortField and sortType as ints; each
        // BrokerType again gets its own String key so duplicates survive.
        Map<String,Object> stringObjectMap = new IdentityHashMap<>();
        stringObjectMap.put("timeFitter",timeFilter);
        if (!CommonUtils.isListEmpty(brokerTypes)){
            int size = brokerTypes.size();
            for (int i = 0; i < size; i++) {
                stringObjectMap.put(new String("BrokerType"),brokerTypes.get(i));
            }
        }
        stringObjectMap.put("sortField",sortField);
        stringObjectMap.put("sortType",sortType);
        stringObjectMap.put("userToken",userToken);
        return stringObjectMap;
    }

    /**
     * 构建邮箱信息请求体
     */
    public static RequestBody buildEmailBody(String fundAccountId, String email, String fundAccountType) {
        Map<String, Object> params = new HashMap<>();
        // Session token, account id, account type and email, all sent as strings.
        params.put("userToken", AppInfo.getSessionId());
        params.put("fundAccountId", fundAccountId);
        params.put("fundAccountType", fundAccountType);
        params.put("email", email);

        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
}
