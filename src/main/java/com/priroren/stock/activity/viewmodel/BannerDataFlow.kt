/*
 * Passes on the data field of each JsonRespBannerV2 from the upstream flow, one item per item and
 * in order; upstream is collected anew each time collect is called.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBannerV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerDataFlow(private val upstream: Flow<JsonRespBannerV2>) :
    Flow<JsonRespBannerV2.DataBean> {
    override suspend fun collect(collector: FlowCollector<JsonRespBannerV2.DataBean>) {
        upstream.collect(object : FlowCollector<JsonRespBannerV2> {
            override suspend fun emit(value: JsonRespBannerV2) {
                collector.emit(
                    value.data
                )
            }
        })
    }
}
