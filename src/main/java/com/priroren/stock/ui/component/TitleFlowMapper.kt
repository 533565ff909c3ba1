/*
 * Pass-through stage: collecting TitleFlowMapper collects the upstream string flow through
 * TitleFlowCollector, which forwards each value, null included, unchanged to the downstream
 * collector.
 */
package com.priroren.stock.ui.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//map操作符对应的流
class TitleFlowMapper(private val upstream:Flow<String?>):Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TitleFlowCollector(collector,this))
    }
}

//将上游流中数据发射到下游流中
class TitleFlowCollector(private val downstream:FlowCollector<String?>, private val mapper:TitleFlowMapper):FlowCollector<String?>{
    override suspend fun emit(value: String?) {
        downstream.emit(value)//将数据发射给下一级
    }
}
