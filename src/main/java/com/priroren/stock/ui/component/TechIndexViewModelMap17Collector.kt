/*
 * Computes one trend color per upstream item from the average score and the first two rules, then
 * forwards it downstream.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap17Collector(private val downstream: FlowCollector<Int>, private val parent: TechIndexViewModelMap17):
    FlowCollector<JsonResultTechIndexData?> {
    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result: Int = kotlin.run { 
        val score = value?.data?.tech?.average?.score
        // getOrNull keeps a list with fewer than two rules from throwing, so the missing entry is
        // passed on as null.
        val up = value?.data?.tech?.rules?.getOrNull(0)
        val down = value?.data?.tech?.rules?.getOrNull(1)
        val count = parent.viewModel.techService.getTrendColor(score, up, down)
        count
    }
        downstream.emit(result)
    }
}
