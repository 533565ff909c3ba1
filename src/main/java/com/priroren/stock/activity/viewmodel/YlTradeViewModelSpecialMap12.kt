/*
 * Maps each upstream value, a ForeignBuyPageData or null, to its fee-rate text for display;
 * collecting this flow collects the upstream through the collector, which converts each value and
 * forwards it.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YlTradeViewModelSpecialMap12(
	private val upstream: Flow<Any?>
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(
			YlTradeViewModelSpecialMap12Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap12Collector(
	private val collector: FlowCollector<String>,
	private val outer: YlTradeViewModelSpecialMap12
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// The cast throws ClassCastException for a non-null value of another type, while null
		// falls through to the "--" placeholder.
		val pageData = value as ForeignBuyPageData?
		var emitValue = pageData?.let { it.feeRateValue } ?: "--"
		collector.emit(emitValue)
	}
}
