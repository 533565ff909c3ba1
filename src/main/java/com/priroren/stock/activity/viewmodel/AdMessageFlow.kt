/*
 * Narrows each JsonRespMyFragment from the upstream flow to its data.adMessage, passing items one
 * for one and in order; upstream is collected afresh on every collect call.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdMessageFlow(private val upstream: Flow<JsonRespMyFragment>) :
    Flow<JsonRespMyFragment.DataBean.AdMessageBean> {

    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment.DataBean.AdMessageBean>) {
        upstream.collect(object : FlowCollector<JsonRespMyFragment> {

            override suspend fun emit(value: JsonRespMyFragment) {
                // An exception thrown by the downstream collector here leaves upstream's emit and
                // ends the upstream collection too.
                collector.emit(value.data.adMessage)
            }
        })
    }
}
