/*
 * Casts each upstream result to RequestResult.OK and emits its data downstream.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class OkDataFilter6Collector(
    private val downstream: FlowCollector<JsonResultTechIndexData>,
    private val outer: OkDataFilter6
) : FlowCollector<RequestResult<JsonResultTechIndexData>> {

    suspend override fun emit(value: RequestResult<JsonResultTechIndexData>) {
        // Any other RequestResult makes the cast throw ClassCastException, which ends the
        // collection, so only OK values may arrive here.
        downstream.emit((value as RequestResult.OK).data)
    }
}
