/*
 * Orders stock contexts by their rankmarket's position in a preferred market list.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.data.resolver.impl.StockDataContext

internal class RankComparator(private val smartMarketList: MutableList<Int>) :
    Comparator<StockDataContext?> {
    override fun compare(o1: StockDataContext?, o2: StockDataContext?): Int {
        if (o1 == null) {
            return 0
        }
        if (o2 == null) {
            return 0
        }
        // With [5, 2], o1 at 5 and o2 at 2 give -1 - 0 = -1, so o1 comes first; a null side
        // compares as equal.
        return OptionService.sortKeyForMarket(o2.rankmarket, smartMarketList) - OptionService.sortKeyForMarket(
            o1.rankmarket,
            smartMarketList
        )
    }
}
