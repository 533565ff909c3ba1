/*
 * Turns each four-part quarter value into a quota lookup: the components are destructured in order
 * and handed to the view model's service, and its result, which may be null, goes downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.kotlin.ktx.MutableQuarter
import kotlinx.coroutines.flow.FlowCollector

class QuarterMapCollector(
    private val downstream: FlowCollector<List<KeyValueData>?>,
    private val model: StockQuotaDetailViewModel
) : FlowCollector<MutableQuarter<Int, Int, String, String>> {

    override suspend fun emit(value: MutableQuarter<Int, Int, String, String>) {
        val (kind, year, quarter, update) = value

        val keyValueResult = model
            .service
            .loadQuotaItems(kind, year, quarter, update)

        downstream.emit(keyValueResult)
    }
}
