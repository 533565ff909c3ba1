/*
 * Static check that turns a raw watchlist status string into a yes or no answer.
 */
package com.priroren.stock.watchlist;

import android.text.TextUtils;

/**
 * Watchlist状态判断工具类
 */
public class WatchlistChecker {
    
    /**
     * 判断给定的isOptional值是否表示属于watchlist
     * @param isOptional isOptional值（"1"或"2"表示在watchlist中，其他值表示不在watchlist中）
     * @return true表示在watchlist中，false表示不在watchlist中
     */
    public static boolean isWatchlisted(String isOptional) {
        // TextUtils.equals accepts null, so a null status returns false instead of throwing.
        return TextUtils.equals("2", isOptional) || TextUtils.equals("1", isOptional);
    }
}
