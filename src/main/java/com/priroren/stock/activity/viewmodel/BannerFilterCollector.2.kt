package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBannerV2
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow collector for filtering a flow emission of a type
 */
class BannerFilterCollector(
    private val downstream: FlowCollector<JsonRespBannerV2>,
    private val outer: BannerFilter,
) : FlowCollector<JsonRespBannerV2> {

    /**
     * Emissions whose data is null are dropped without error; the upstream keeps running and later
     * values still reach the downstream.
     */
    suspend override fun emit(value: JsonRespBannerV2) {
        if (value.data == null) {
            return
        }

        downstream.emit(value)
    }
}
