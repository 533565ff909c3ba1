/*
 * Converts each upstream String into a Double?, the same parse as YlTradeViewModelSpecialMap15 but
 * as a flow of its own.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YlTradeViewModelSpecialMap16(
	private val upstream: Flow<Any?>
) : Flow<Double?> {
	override suspend fun collect(collector: FlowCollector<Double?>) {
		upstream.collect(
			YlTradeViewModelSpecialMap16Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap16Collector(
	private val collector: FlowCollector<Double?>,
	private val outer: YlTradeViewModelSpecialMap16
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// A non-String value throws ClassCastException, and since null input and unparsable text
		// both emit null, downstream cannot tell them apart.
		var emitValue =
			(value as String?)?.toDoubleOrNull()

		collector.emit(emitValue)
	}
}
