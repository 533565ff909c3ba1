package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap18Collector(private val downstream: FlowCollector<String>, private val parent: TechIndexViewModelMap18):
    FlowCollector<JsonResultTechIndexData?> {
    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result: String = kotlin.run { 
        // Average score, not the oscillator score used by Map16; both pass through the same
        // getTrendText.
        val score = value?.data?.tech?.average?.score
        val up = value?.data?.tech?.rules?.getOrNull(0)
        // getOrNull means a rules list of length one gives a null down rather than an exception.
        val down = value?.data?.tech?.rules?.getOrNull(1)
        // 计算文案提示
        val advice = parent.viewModel.techService.getTrendText(score, up, down)
        advice
    }
        downstream.emit(result)
    }
}
