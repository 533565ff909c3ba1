/*
 * Forwards the average section of each tech index result downstream, emitting null whenever the
 * result or any object along that path is null.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap12Collector(
    val downstream: FlowCollector<JsonResultTechIndexData.DataBean.TechBean.AverageBean?>
) : FlowCollector<JsonResultTechIndexData?> {

    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result = value
        val average = result?.data?.tech?.average
        downstream.emit(average)
    }
}
