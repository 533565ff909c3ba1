/*
 * Keeps one shared object per key: "apptouch" holds a b_2 and "default" holds a c_2. Each is
 * created on its first request and reused after that.
 */
package com.huawei.updatesdk.b.e;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f {

    private static final Map<String, a> a = new ConcurrentHashMap<>();

    public static a a(boolean isAppTouch) {
        // The boolean alone picks the key.
        String name = isAppTouch ? "apptouch" : "default";
        if (TextUtils.isEmpty(name)) {
            return new c_2();
        }
        if (a.containsKey(name)) {
            return a.get(name);
        }
        a.put(name, "apptouch".equals(name) ? new b_2() : new c_2());
        return a.get(name);
    }
}
