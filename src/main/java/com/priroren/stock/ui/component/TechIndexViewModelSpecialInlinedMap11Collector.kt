/*
 * Turns each tech index result into one nullable Int by passing the oscillator score and the first
 * two rules to viewModel.scoreToAngle.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialInlinedMap11Collector(
    val downstream: FlowCollector<Int?>,
    val viewModel: TechIndexViewModel
) : FlowCollector<JsonResultTechIndexData?> {

    // Emits the oscillator score scaled by the first two rules, or null when any of them is missing.
    override suspend fun emit(value: JsonResultTechIndexData?) {
        val result = value
        // Stays null unless all three values exist, so a null input still produces exactly one
        // emission.
        var score: Int? = null
        val oscillatorScore = result?.data?.tech?.oscillator?.score
        if (oscillatorScore != null) {
            // getOrNull returns null for a rules list shorter than two entries, so an index
            // exception cannot occur.
            val ruleMax = result?.data?.tech?.rules?.getOrNull(0)
            if (ruleMax != null) {
                val ruleMin = result?.data?.tech?.rules?.getOrNull(1)
                if (ruleMin != null) {
                    score = viewModel.scoreToAngle(oscillatorScore, ruleMax, ruleMin)
                }
            }
        }
        downstream.emit(score)
    }
}
