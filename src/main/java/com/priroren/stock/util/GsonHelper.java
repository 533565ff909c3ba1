/*
 * Wraps one shared Gson instance, created lazily, to convert between JSON text and objects,
 * turning failures into null instead of exceptions. Both fromJson overloads return null for empty
 * input and for any parse error. toJson returns null when serialization throws.
 */
package com.priroren.stock.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.priroren.stock.tool.StringUtil;

import java.lang.reflect.Type;

/**
 * Json解析帮助类
 */
public class GsonHelper {

    private final Gson gson = new Gson();
    private static GsonHelper instance;

    //私有化构造方法， 单例模式
    private GsonHelper() {
    }

    //获取实例化对象
    public static synchronized GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }


    //解析json成为类对象
    public <T> T fromJson(String jsonString, Class<T> tClass) throws JsonSyntaxException {
        // Empty input returns null before Gson is called, so a null result can mean either no
        // input or unparseable input.
        if (StringUtil.isEmpty(jsonString)) {
            return null;
        }
        try {
            // The catch covers JsonSyntaxException too, so despite the throws clause callers get
            // null and never the exception.
            return gson.fromJson(jsonString, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //按指定Type解析json
    public <T> T fromJson(String jsonString, Type type) throws JsonSyntaxException {

        if (StringUtil.isEmpty(jsonString)) {
            return null;
        }
        try {
            // This overload is for generic targets, such as the Type from a TypeToken for a List,
            // which a Class object cannot express.
            return gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * 对象转json
     */
    public String toJson(Object object) {
        try {
            // Gson serializes a null argument to the text "null", so a null return here only
            // signals that toJson threw.
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
