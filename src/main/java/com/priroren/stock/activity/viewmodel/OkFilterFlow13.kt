/*
 * Collecting this flow collects the upstream and passes on only the ForeignBuyPageData results
 * that pass isOk(); a failed result is skipped, not turned into an error.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OkFilterFlow13(private val upstream: Flow<RequestResult<ForeignBuyPageData>>): Flow<RequestResult<ForeignBuyPageData>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<ForeignBuyPageData>>) {
        upstream.collect {value ->
            if (value.isOk()) {
                // The result is forwarded still wrapped in RequestResult, so the collector must
                // unwrap the data itself.
                collector.emit(value)
            }
        }
    }
}
