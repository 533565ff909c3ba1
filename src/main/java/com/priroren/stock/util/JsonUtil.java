/*
 * Wraps one shared Gson instance with default settings, converting objects to JSON and back
 * through a raw Class token.
 */
package com.priroren.stock.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

    private static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(String jsonString, Class<T> cls) {
        return gson.fromJson(jsonString, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

}
