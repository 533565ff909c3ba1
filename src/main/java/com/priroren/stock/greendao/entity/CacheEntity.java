package com.priroren.stock.greendao.entity;

/**
 * A cached response row: the cache tables of the screens share this shape, and the screens read
 * the cached text through it.
 */
public abstract class CacheEntity {

    public abstract String getData();

    public String getContent() {
        return getData();
    }
}
