/*
 * Each upstream tech-index result is mapped by hand to a pair of trend text and an Int, both from
 * the view model's techService, and the pair is emitted downstream. Nothing runs until a collector
 * calls collect, and each call collects upstream again.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//map操作符对应的流
class AverageFlowMapper(private val upstream: Flow<JsonResultTechIndexData?>,private val viewModel: TechIndexViewModel):Flow<Pair<String,Int>>{
    override suspend fun collect(collector: FlowCollector<Pair<String, Int>>) {
        upstream.collect(object :FlowCollector<JsonResultTechIndexData?>{
            override suspend fun emit(value: JsonResultTechIndexData?) {
                val score=value?.data?.tech?.summary?.score
                // Rules are read by position: index 0 is passed as sell data and index 1 as buy
                // data. getOrNull gives null when the list is shorter, so a list with one rule
                // passes buyData as null.
                val sellData=value?.data?.tech?.rules?.getOrNull(0)
                val buyData=value?.data?.tech?.rules?.getOrNull(1)
                val averageStr=viewModel.techService.getTrendText(score,sellData,buyData)
                val angle:Int=viewModel.techService.getTrendColor(score,sellData,buyData)
                collector.emit(Pair(averageStr,angle))//将数据发射给下一级
            }

        })

    }
}
