/*
 * Passes on only the JsonRespMyFragment responses whose data carries an activityCenter value. A
 * response with null data is also dropped, because the safe call yields null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ActivityCenterFilter(
    private val upstream: Flow<JsonRespMyFragment>,
) : Flow<JsonRespMyFragment> {

    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
        // Each collect starts a new collection of the upstream, and kept responses keep their
        // order.
        upstream.collect { jsonMyFragment ->
            if (jsonMyFragment.data?.activityCenter != null) {
                collector.emit(jsonMyFragment)
            }
        }
    }

}
