/*
 * Passes the RequestResult values that satisfy isOk on to the downstream collector untouched.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelSpecialFilterOk29Collector(
    private val collector: FlowCollector<RequestResult<JsonResultTechIndexData>>,
    private val wrapper: TechIndexViewModelSpecialFilterOk29
) :
    FlowCollector<RequestResult<JsonResultTechIndexData>> {
    override suspend fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Results that fail isOk are skipped without throwing, so upstream keeps running and later
        // values can still be emitted unchanged.
        if (value.isOk().not())
            return
        collector.emit(value)
    }
}
