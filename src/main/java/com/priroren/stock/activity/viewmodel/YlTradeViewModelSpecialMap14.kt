/*
 * Maps each upstream ForeignBuyPageData to a fixed order label chosen by its currency code.
 * Collecting the flow collects the upstream through the collector, which does the lookup and emits
 * one string per value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class YlTradeViewModelSpecialMap14(
	private val upstream: Flow<Any?>
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(
			YlTradeViewModelSpecialMap14Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap14Collector(
	private val collector: FlowCollector<String>,
	private val outer: YlTradeViewModelSpecialMap14
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// This cast takes no null and throws on a null value.
		var foreignBuyPageData = value as ForeignBuyPageData

		// Only exact uppercase HKD, USD and CNY have their own labels, and any other code falls
		// back to the HKD label.
		var emitValue = when (foreignBuyPageData.currency) {
			"HKD" -> "港币订单"
			"USD" -> "美元订单"
			"CNY" -> "人民币订单"
			else -> "港币订单"
		}

		collector.emit(emitValue)
	}
}
