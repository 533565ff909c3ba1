/*
 * Passes on only the JsonRespMyFragment responses whose data holds an adMessage. Responses with
 * null data or a null adMessage are skipped without any signal downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class AdMessageFilter(
    private val upstream: Flow<JsonRespMyFragment>,
) : Flow<JsonRespMyFragment> {

    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        upstream.collect { jsonMyFragment ->
            if (jsonMyFragment.data?.adMessage != null) {
                // Emitting inside the upstream lambda makes the upstream wait until the collector
                // has handled each response.
                collector.emit(jsonMyFragment)
            }
        }
    }

}
