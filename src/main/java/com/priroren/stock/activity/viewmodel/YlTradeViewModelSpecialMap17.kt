/*
 * Rounds each upstream Double? price to the number of decimals suited to the current trade page.
 * For each value the collector reads the model's current page data and cash amount, asks
 * tradeService for a digit count and then a format, and emits the formatted value. State is read
 * at each emission, so a change to the page data affects only later values.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.format
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * model supplies pageDataState, cashAmountState and tradeService, and they are read at each
 * emission, not held from construction.
 */
internal class YlTradeViewModelSpecialMap17(
	private val upstream: Flow<Any?>,
	val model: YlTradeViewModel
) : Flow<Double?> {
	override suspend fun collect(collector: FlowCollector<Double?>) {
		upstream.collect(
			YlTradeViewModelSpecialMap17Collector(collector, this)
		)
	}
}

internal class YlTradeViewModelSpecialMap17Collector(
	private val collector: FlowCollector<Double?>,
	private val outer: YlTradeViewModelSpecialMap17
): FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// A non-null value that is not a Double makes this cast throw.
		var emitValue = value as Double?

		// Round the value to the price precision of the current page data
		var pageData = outer.model.pageDataState.value as ForeignBuyPageData?
		var state =  with(outer.model) {
			// With null page data, the market, spread and price step passed here are all null.
			tradeService.resolveDecimalDigits(
				pageData?.market,
				pageData?.spread,
				pageData?.priceStep,
				cashAmountState.value as String?
			)
		}

		var format = with(outer.model) {
			tradeService.buildPriceFormat(state)
		}

		emitValue = with(outer.model) {
			// A null price skips formatting and is emitted as null.
			emitValue?.format(format)
		}

		collector.emit(emitValue)
	}
}
