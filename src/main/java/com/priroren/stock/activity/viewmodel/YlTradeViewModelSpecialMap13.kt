/*
 * Turns each upstream ExpireTime into a line of text naming the last day an order stays valid.
 * Collecting the flow collects the upstream through the collector, which reads the current time as
 * each value arrives, so the same choice gives different text on different days.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.viewmodel.YlTradeViewModel.ExpireTime
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YlTradeViewModelSpecialMap13(
	private val upstream: Flow<Any?>
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(
			YlTradeViewModelSpecialMap13Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap13Collector(
	private val collector: FlowCollector<String>,
	private val outer: YlTradeViewModelSpecialMap13
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// The value must be a non-null ExpireTime, or the cast throws; the when has no else, so it
		// covers exactly these two cases.
		var plusDay = when (value as ExpireTime) {
			ExpireTime.Today -> 0
			// Adding 29 days makes today the first of 30 days, so an order placed on day 1 is
			// valid through day 30.
			ExpireTime.Day30 -> 29
		}

		// The current time is copied into a Calendar, moved forward plusDay days, turned back into
		// a Date and formatted as yyyy/MM/dd inside fixed text.
		var emitValue = "订单将于${
			getNow()
				.run {
					Calendar.getInstance().also { it.time = this }
				}
				.plusDay(plusDay)
				.toDate()
				.format("yyyy/MM/dd")
		}收市前有效"

		collector.emit(emitValue)
	}
}
