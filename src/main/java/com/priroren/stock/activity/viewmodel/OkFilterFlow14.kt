package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the data of each OK result; any non-OK value makes the cast throw, ending collection with
 * ClassCastException.
 */
class OkFilterFlow14(private val upstream: Flow<RequestResult<ForeignBuyPageData>>): Flow<ForeignBuyPageData> {

    /**
     * Chain after an isOk filter so the cast cannot fail.
     */
    override suspend fun collect(collector: FlowCollector<ForeignBuyPageData>) {
        // Upstream is expected to carry only OK results at this point
        upstream.collect {value ->
            collector.emit((value as RequestResult.OK).data) }
    }
}
