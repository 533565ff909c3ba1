/*
 * Adapts a flow of tech index results into a flow of their average section, handing each item to
 * TechIndexViewModelSpecialInlinedMap12Collector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap12(
    val upstream: Flow<JsonResultTechIndexData?>
) : Flow<JsonResultTechIndexData.DataBean.TechBean.AverageBean?> {

    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData.DataBean.TechBean.AverageBean?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(TechIndexViewModelSpecialInlinedMap12Collector(collector))
    }
}
