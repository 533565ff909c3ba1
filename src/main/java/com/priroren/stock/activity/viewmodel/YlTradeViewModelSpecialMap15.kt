/*
 * Parses each upstream String into a Double for numeric use, emitting null where parsing fails;
 * the flow only wraps the upstream with the collector.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YlTradeViewModelSpecialMap15(
	private val upstream: Flow<Any?>
) : Flow<Double?> {
	override suspend fun collect(collector: FlowCollector<Double?>) {
		upstream.collect(
			YlTradeViewModelSpecialMap15Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap15Collector(
	private val collector: FlowCollector<Double?>,
	private val outer: YlTradeViewModelSpecialMap15
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// Text that is not a number, such as "abc" or "1,000", gives null instead of throwing,
		// while "12.5" gives 12.5.
		var emitValue =
			(value as String?)?.toDoubleOrNull()
		collector.emit(emitValue)
	}
}
