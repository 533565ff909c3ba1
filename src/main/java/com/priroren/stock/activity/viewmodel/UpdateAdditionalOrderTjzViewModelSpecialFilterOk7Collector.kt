package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

class UpdateAdditionalOrderTjzViewModelSpecialFilterOk7Collector(
    private val collector: FlowCollector<RequestResult<StockQuoteInfoData>>,
    private val parent: UpdateAdditionalOrderTjzViewModelSpecialFilterOk7
) : FlowCollector<RequestResult<StockQuoteInfoData>> {
    override suspend fun emit(value: RequestResult<StockQuoteInfoData>) {
        // Only ok quote results go on.
        if (!value.isOk()) {
            return
        }
        collector.emit(value)
    }
}
