/*
 * Each collect call collects the upstream afresh and passes on only the ForeignBuyPageData results
 * for which isOk() is true, skipping the rest.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkFilterFlow11(private val upstream: Flow<RequestResult<ForeignBuyPageData>>): Flow<RequestResult<ForeignBuyPageData>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<ForeignBuyPageData>>) {
        // Exceptions thrown by the upstream are not caught here and reach the caller of collect.
        upstream.collect {value ->
            if (value.isOk()) {
                collector.emit(value)
            }
        }
    }
}
