/*
 * Collects request parameters as string keys mapped to arbitrary values; the constructor skips a
 * null value, and addString skips null or empty strings and returns this so calls chain.
 */
package com.teldavan.library.network;

import android.text.TextUtils;

import java.util.HashMap;

public class ObjectParams {
    private HashMap<String, Object> params = new HashMap<>();

    public ObjectParams(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public ObjectParams addString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

}
