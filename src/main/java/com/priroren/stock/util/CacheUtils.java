package com.priroren.stock.util;

/**
 * The app's preference caches. All of them stand in {@link com.priroren.stock.util.settings.TjzCache};
 * callers reach them directly, or through the nested names {@code CacheUtils.TjzCache} and
 * {@code CacheUtils.DayTradeCache}.
 */
public class CacheUtils extends com.priroren.stock.util.settings.TjzCache {

    public static class TjzCache extends com.priroren.stock.util.settings.TjzCache {
    }

    /** The caches as reached from Kotlin-style callers (CacheUtils.Companion.x()). */
    public static final TjzCache Companion = new TjzCache();

    public static class DayTradeCache extends com.priroren.stock.util.settings.TjzCache {
    }

    /** The cached "my" tab page data. */
    public static String getMyTabCache() {
        return getMyTab();
    }

    /** The cached "my" tab advert data. */
    public static String getAdCache() {
        return getMyTabAd();
    }
}
