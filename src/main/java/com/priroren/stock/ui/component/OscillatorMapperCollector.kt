/*
 * Emits the oscillator of each upstream value.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class OscillatorMapperCollector(
    private val downstream: FlowCollector<JsonResultTechIndexData.DataBean.TechBean.OscillatorBean?>,
    private val outer: OscillatorMapper
) : FlowCollector<JsonResultTechIndexData?> {

    suspend override fun emit(value: JsonResultTechIndexData?) {
        // A null value, data or tech gives a null oscillator instead of being skipped.
        downstream.emit(value?.data?.tech?.oscillator)
    }
}
