/*
 * Renumbers each position's index to match its place in a mutable list, counting from the end of
 * the list when reversed.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.TradePositionData

class TradePositionIndexer : BaseStockActivity() {

    /**
     * 检查列表中是否有某一项的[TradePositionData.index]与其在列表中的索引不一致。
     */
    private fun isIndexMisaligned(positions: List<TradePositionData>): Boolean {
        var hasMisalignedIndex = false
        positions.forEachIndexed { index, pos ->
            if (index != pos.index) {
                hasMisalignedIndex = true
            }
        }
        return hasMisalignedIndex
    }

    /**
     * 给持仓列表重新安排[TradePositionData.index]，[isReversed]为true时按倒序编号。
     */
    fun reindex(
        positions: MutableList<TradePositionData>?,
        isReversed: Boolean,
    ) {
        if (positions == null) {
            return
        }
        if (isReversed) {
            // Reversing first lets the same ascending loop number from the end: [A,B,C] becomes
            // [C,B,A] and gets 0,1,2, and the second reverse restores [A,B,C] with indices 2,1,0.
            positions.reverse()
        }
        // Indexes are rewritten only when at least one is out of place.
        if (isIndexMisaligned(positions)) {
            positions.forEachIndexed { index, pos ->
                pos.index = index
            }
        }
        if (isReversed) {
            positions.reverse()
        }
    }
}
