/*
 * Adapts a response flow so each collected response is re-emitted as its broker info list, one for
 * one, in the collector's own coroutine.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each response to its list of broker infos. */
@JvmInline
value class BrokerInfosFlow(private val upstream: Flow<JsonRespMyFragment>) : Flow<List<JsonRespMyFragment.DataBean.BrokerInfosBean>> {
    override suspend fun collect(collector: FlowCollector<List<JsonRespMyFragment.DataBean.BrokerInfosBean>>) {
        // Upstream runs only when this flow is collected, and each emit suspends until the
        // downstream collector has handled that list.
        upstream.collect { value ->
            collector.emit(value.data.brokerInfos)
        }
    }
}
