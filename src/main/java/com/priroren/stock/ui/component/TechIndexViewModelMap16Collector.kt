package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap16Collector(private val downstream: FlowCollector<String>, private val parent: TechIndexViewModelMap16):
    FlowCollector<JsonResultTechIndexData?> {
    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result: String = kotlin.run { 
        // Uses the oscillator score, where Map18 uses the average score; any null on the chain
        // passes null to getTrendText.
        val score = value?.data?.tech?.oscillator?.score
        // getOrNull keeps a rules list shorter than two from throwing; the missing bound is passed
        // on as null.
        val up = value?.data?.tech?.rules?.getOrNull(0)
        val down = value?.data?.tech?.rules?.getOrNull(1)
        // 计算文案提示
        val advice = parent.viewModel.techService.getTrendText(score, up, down)
        advice
    }
        // Emission runs in the upstream's coroutine, so a slow downstream suspends the upstream.
        downstream.emit(result)
    }
}
