/*
 * Turns each ExpireTime choice into a Chinese validity sentence that names the last trading date.
 * It then hands that sentence to the downstream collector that ExpireTextFlow supplies.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ExpireTextCollector(
    private val downstream: FlowCollector<String>,
    private val owner: ExpireTextFlow,
) : FlowCollector<TjzTradeViewModel.ExpireTime> {
    override suspend fun emit(value: TjzTradeViewModel.ExpireTime) {
        val days = when (value) {
            TjzTradeViewModel.ExpireTime.Today -> 0
            // Today keeps the current date, while Day30 adds 29 days, because today counts as the
            // first of the 30 days.
            TjzTradeViewModel.ExpireTime.Day30 -> 29
        }
        val startAt = Calendar.getInstance().also { it.time = now }.plusDay(days)
        val text = "订单将于" + startAt.toDate().format("yyyy/MM/dd") + "收市前有效"
        downstream.emit(text)
    }
}
