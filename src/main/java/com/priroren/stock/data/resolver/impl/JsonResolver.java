package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.CommonData;

import java.lang.reflect.Type;

/**
 * The common JSON parser ({@link CommonDataParser}) under the names some screens call it by.
 */
public class JsonResolver extends CommonDataParser {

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

    public static boolean isSuccess(String json) {
        CommonData data = parseStatusInfo(json);
        return data != null && data.isSuccessBoo();
    }
}
