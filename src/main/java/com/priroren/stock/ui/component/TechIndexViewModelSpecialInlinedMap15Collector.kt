/*
 * Emits one Int per tech index result, obtained from viewModel.techService.getTrendColor using the
 * oscillator score and the first two rules.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap15Collector(
    val downstream: FlowCollector<Int>,
    val viewModel: TechIndexViewModel
) : FlowCollector<JsonResultTechIndexData?> {

    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result = value
        // Missing values are not filtered here, so a null score or rule is passed directly to
        // getTrendColor.
        val score = result?.data?.tech?.oscillator?.score
        val ruleMax = result?.data?.tech?.rules?.getOrNull(0)
        val ruleMin = result?.data?.tech?.rules?.getOrNull(1)
        val calculateHightlight = viewModel.techService.getTrendColor(score, ruleMax, ruleMin)
        downstream.emit(calculateHightlight)
    }
}
