/*
 * Builds a string-to-string parameter map, dropping any null or empty value in both the
 * constructor and addString, which returns this so additions chain; getParams returns the map
 * itself.
 */
package com.teldavan.library.network;

import android.text.TextUtils;

import java.util.HashMap;

public class StringParams {
    private HashMap<String, String> params = new HashMap<>();

    public StringParams(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public StringParams addString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

}
