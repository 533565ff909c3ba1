/*
 * The summary bean is taken from each upstream tech-index result and emitted, giving one
 * downstream value for each upstream value.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//map操作符对应的流
class SummaryFlowMapper(private val upstream: Flow<JsonResultTechIndexData?>):Flow<JsonResultTechIndexData.DataBean.TechBean.SummaryBean?>{
    override suspend fun collect(collector: FlowCollector<JsonResultTechIndexData.DataBean.TechBean.SummaryBean?>) {
        upstream.collect(object :FlowCollector<JsonResultTechIndexData?>{
            override suspend fun emit(value: JsonResultTechIndexData?) {
                // The safe-call chain gives null if the result, its data, tech or summary is null,
                // and that null is still emitted.
                val summaryBean=value?.data?.tech?.summary

                collector.emit(summaryBean)//将数据发射给下一级
            }

        })

    }
}
