/*
 * Process-wide key-value cache behind one shared instance. It is backed by a ConcurrentHashMap, so
 * calls from several threads need no extra locking, and values stay until they are removed.
 */
package com.bramevan.library.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: 进程内的数据缓存，按 key 存取对象
 */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    /** key 对应的值；没有或类型不符时为 null */
    public <T> T get(String key, Class<T> type) {
        Object value = key == null ? null : values.get(key);
        // A stored value of another type gives null instead of throwing; for example, an Integer
        // read with String.class gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        // Putting null deletes the key, since ConcurrentHashMap rejects null values.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        if (key != null) {
            values.remove(key);
        }
    }
}
