/*
 * Forwards one notice per upstream value to downstream, inside the collecting coroutine.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class NoticeMapperCollector(
    private val downstream: FlowCollector<String?>,
    private val outer: NoticeMapper
) : FlowCollector<JsonResultTechIndexData> {

    suspend override fun emit(value: JsonResultTechIndexData) {
        // A null data or tech yields a null notice rather than skipping the value, so the count of
        // emissions matches upstream.
        downstream.emit(value.data?.tech?.notice)
    }
}
