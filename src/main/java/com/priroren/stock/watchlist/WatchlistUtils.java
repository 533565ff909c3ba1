package com.priroren.stock.watchlist;

import com.priroren.stock.data.manager.ScreenRouter;

/**
 * Watchlist状态判断工具类
 */
public class WatchlistUtils {
    
    /**
     * 判断股票是否在watchlist中
     * @param isOptional 自选股状态："1"或"2"表示在watchlist中
     * @return true表示在watchlist中，false表示不在watchlist中
     */
    public static boolean isWatchlisted(String isOptional) {
        // Null or any other value counts as not in the watchlist.
        return "1".equals(isOptional) || "2".equals(isOptional);
    }
    
    /**
     * 切换watchlist状态（添加或删除）
     * 根据当前状态自动决定是添加还是删除操作
     * @param isOptional 当前自选股状态
     * @param code 股票代码
     */
    public static void toggleWatchlist(String isOptional, String code) {
        // Same rule as isWatchlisted; both values "1" and "2" are removed with "del".
        if ("1".equals(isOptional) || "2".equals(isOptional)) {
            // 当前已在watchlist中，执行删除操作
            ScreenRouter.requestOperate(46, "del", code);
        } else {
            // 当前不在watchlist中，执行添加操作
            ScreenRouter.requestOperate(46, "add", code);
        }
    }
}
