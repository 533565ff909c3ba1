/*
 * Turns server response strings into objects, using org.json for the fixed-key status forms and
 * Gson for caller-chosen classes. parseStatusInfo and parseResponse copy known keys into a
 * CommonData by hand. fromJson2, fromJsonWithAdapter and fromDecodedJson pass the text to Gson,
 * the last one after ResponseDecoder. The one-line methods after the divider only forward to those
 * methods and change no behavior. Most failures are printed and become null or a partly filled
 * object; fromJsonWithAdapter instead lets Gson's exceptions reach the caller.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.CommonData;
import com.priroren.stock.tool.StringUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 公共JSON数据解析器
 */
public class CommonDataParser {

    /**
     * Returns null only for empty input; otherwise it always returns a CommonData. A parse error
     * is printed, and the object comes back with whatever was set before the error.
     */
    public static CommonData parseStatusInfo(String s) {
        if (StringUtil.isEmpty(s)) {
            return null;
        }
        CommonData data = new CommonData();
        JSONObject jo;
        try {
            jo = new JSONObject(s);

            String status = null;
            if (!jo.isNull("status")) {
                status = jo.getString("status");
            }
            // The match is exact and case-sensitive, so "Success", a missing status or a null
            // status all give false. Example: {"status":"ok","info":"x"} gives successBoo false
            // and info "x".
            if (status != null && "success".equals(status)) {
                data.setSuccessBoo(true);
            } else {
                data.setSuccessBoo(false);
            }

            if (!jo.isNull("info")) {
                data.setInfo(jo.getString("info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Unlike parseStatusInfo, empty input gives an empty CommonData rather than null. Every key is
     * optional. A non-numeric code throws inside the try, so action stays set while code, message
     * and zoneCode stay unset.
     */
    public static CommonData parseResponse(String jsonStr) {
        CommonData data = new CommonData();
        if (StringUtil.isEmpty(jsonStr)) {
            return data;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            if (!jsonObject.isNull("action")) {
                data.setAction(jsonObject.getString("action"));
            }
            if (!jsonObject.isNull("code")) {
                data.setResultCode(jsonObject.getInt("code"));
            }
            if (!jsonObject.isNull("message")) {
                data.setMessage(jsonObject.getString("message"));
            }
            if (!jsonObject.isNull("zoneCode")) {
                data.setZoneCode(jsonObject.getString("zoneCode"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static <T> T fromJson2(String jsonString,
                                  Class<T> objectClass) {
        if (StringUtil.isEmpty(jsonString)) {
            return null;
        }
        // A new Gson is built on every call. Any parse error, including a type mismatch, is
        // printed and becomes null, so null means either empty input or a failure.
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonString, objectClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJsonWithAdapter(String jsonString,
                                            Class<T> objectClass, Type type, Object typeAdapter) {
        if (StringUtil.isEmpty(jsonString)) {
            return null;
        }
        // There is no try block, so malformed JSON reaches the caller as a Gson exception.
        // registerTypeAdapter also throws IllegalArgumentException if the adapter is not a kind
        // Gson accepts.
        Gson gson = new GsonBuilder().registerTypeAdapter(type, typeAdapter).create();
        return gson.fromJson(jsonString, objectClass);
    }

    public static <T> T fromDecodedJson(String jsonString, Class<T> objectClass) {
        if (StringUtil.isEmpty(jsonString)) {
            return null;
        }
        Gson gson = new Gson();
        String decodedJson = null;
        try {
            // The whole string goes through ResponseDecoder before Gson. An exception from either
            // step is printed and the method returns null.
            decodedJson = ResponseDecoder.decode(jsonString);
            return gson.fromJson(decodedJson, objectClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ---- the same parser under the names other screens call it by


    public static <T> T parse(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    public static <T> T fromJson(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    public static <T> T parseObject(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    public static <T> T parseData(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    public static <T> T resolve(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    public static <T> T parseJson(String json, Class<T> objectClass) {
        return fromJson2(json, objectClass);
    }

    /**
     * This overload forwards to fromJsonWithAdapter, so unlike the one-class parse it can throw.
     */
    public static <T> T parse(String json, Class<T> objectClass, Type type, Object typeAdapter) {
        return fromJsonWithAdapter(json, objectClass, type, typeAdapter);
    }

    /** The status answer ("status": "success", "info") of a request. */
    public static CommonData parseCommonData(String json) {
        return parseStatusInfo(json);
    }

    public static CommonData parseCommon(String json) {
        return parseStatusInfo(json);
    }

    public static CommonData b(String json) {
        return parseStatusInfo(json);
    }

    /**
     * Returns false for empty input. Otherwise it returns the flag that parseStatusInfo set, which
     * it sets true only for a status of exactly "success".
     */
    public static boolean isSuccess(String json) {
        CommonData data = parseStatusInfo(json);
        return data != null && data.isSuccessBoo();
    }
}
