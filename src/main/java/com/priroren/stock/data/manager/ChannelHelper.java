/*
 * Caches the channel in a static field on the first call. Later calls return the cached value
 * without reading the manifest again, even when given a different or null context.
 */
package com.priroren.stock.data.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 渠道: the distribution channel of this build, read once from the manifest meta-data "CHANNEL"
 * ("official" when the manifest names none).
 */
public class ChannelHelper {

    private static String channel;

    /**
     * Only primes the cache; the returned channel is discarded.
     */
    public static void initChannel(Context context) {
        getChannel(context);
    }

    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        String value = null;
        // A null context skips the lookup, so the default "official" is cached and no later call
        // reads the manifest.
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    Object v = meta.get("CHANNEL");
                    // String.valueOf lets a number-typed meta-data value serve as a channel too,
                    // so 123 becomes "123".
                    value = v == null ? null : String.valueOf(v);
                }
            } catch (PackageManager.NameNotFoundException e) {
                value = null;
            }
        }
        channel = TextUtils.isEmpty(value) ? "official" : value;
        return channel;
    }
}
