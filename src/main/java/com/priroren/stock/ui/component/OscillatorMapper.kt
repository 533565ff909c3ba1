/*
 * Maps a flow of possibly null tech-index results to their oscillator beans, collecting source
 * anew through an OscillatorMapperCollector on every collect.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OscillatorMapper(private val source: Flow<JsonResultTechIndexData?>)
    : Flow<JsonResultTechIndexData.DataBean.TechBean.OscillatorBean?> {

    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData.DataBean.TechBean.OscillatorBean?>) {
        source.collect(OscillatorMapperCollector(collector, this))
    }
}
