/*
 * Picks the technical indicator list that matches a highlight mode from a tech index result.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.ui.component.TechIndexViewModel.Hightlight

object TechListSelector {
    operator fun invoke(
        result: JsonResultTechIndexData?,
        highlight: Hightlight
    ): List<JsonResultTechIndexData.DataBean.TechBean.TechBeanItem>? {
        // A null result, data or tech yields null rather than an empty list.
        val tech = result
            ?.data
            ?.tech
            ?: return null
        val list = when (highlight) {
            Hightlight.oscillate -> tech.oscillatorTech
            Hightlight.averageMoveLine -> tech.averageTech
        }
        return list
    }
}
