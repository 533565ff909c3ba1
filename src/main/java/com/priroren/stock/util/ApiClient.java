package com.priroren.stock.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small object store on disk: each value is written, serialized, to its own file under the
 * app's cache folder and read back by its key (UpdateAppEntity keeps the date of the last update
 * popup here).
 */
public class ApiClient {

    private static ApiClient instance;

    private final File dir;

    private ApiClient(Context context) {
        dir = new File(context.getCacheDir(), "ApiClient");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Stores the value under the key, replacing what was there; a write that fails keeps nothing. */
    public void put(String key, Serializable value) {
        File file = fileOf(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /** The value stored under the key, or null when there is none or it cannot be read. */
    public Object get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
