/*
 * Each upstream tech-index result is mapped to an angle from viewModel.scoreToAngle, or to null,
 * and emitted downstream in the same order.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//map操作符对应的流
class OscillateFlowMapper(private val upstream: Flow<JsonResultTechIndexData?>,private val viewModel: TechIndexViewModel):Flow<Int?>{
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(object :FlowCollector<JsonResultTechIndexData?>{
            override suspend fun emit(value: JsonResultTechIndexData?) {
                val score=value?.data?.tech?.summary?.score
                val sellData=value?.data?.tech?.rules?.getOrNull(0)
                val buyData=value?.data?.tech?.rules?.getOrNull(1)
                var angle:Int?=null
                // scoreToAngle is called only when the score and both rules exist. Any missing
                // piece, such as a null result or a list with one rule, emits null instead of
                // skipping, so downstream still gets one value for each upstream item.
                if (score!=null&&sellData!=null&&buyData!=null) {
                    angle= viewModel.scoreToAngle(score,sellData,buyData)
                }
                collector.emit(angle)//将数据发射给下一级
            }

        })

    }
}
