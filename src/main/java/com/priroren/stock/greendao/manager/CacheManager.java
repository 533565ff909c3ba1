package com.priroren.stock.greendao.manager;

/**
 * The cached responses and stock events ({@link com.priroren.stock.greendao.cache.CacheManager})
 * under the package some tabs import them from.
 */
public class CacheManager extends com.priroren.stock.greendao.cache.CacheManager {

    private CacheManager() {
    }
}
