/*
 * For each upstream value, emits the bid and ask price strings of the first fiveList entry, each
 * passed through ChartDrawUtil.stripSignOrDash.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.image.basic.ChartDrawUtil
import kotlinx.coroutines.flow.FlowCollector

class TjzTradeViewModelSpecialMap9Collector(
    private val downstream: FlowCollector<Pair<String?, String?>>,
    private val parent: TjzTradeViewModelSpecialMap9
) : FlowCollector<DetailFiveData> {
    override suspend fun emit(value: DetailFiveData) {
        // A pair is emitted even when the data is incomplete: either side is null if fiveList is
        // null or empty, or that entry's field is null.
        downstream.emit(
            Pair(
                value.fiveList?.getOrNull(0)?.bidp?.let { bidp: String -> ChartDrawUtil.stripSignOrDash(bidp) },
                value.fiveList?.getOrNull(0)?.askp?.let { askp: String -> ChartDrawUtil.stripSignOrDash(askp) }
            )
        )
    }
}
