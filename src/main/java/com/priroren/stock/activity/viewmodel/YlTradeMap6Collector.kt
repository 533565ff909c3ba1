/*
 * Derives a rounded limit buy price from each upstream value, reading the view model's page data,
 * side and cash state fresh on every emission.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.multiply
import kotlinx.coroutines.flow.FlowCollector

class YlTradeMap6Collector(
    private val downstream: FlowCollector<Double>,
    private val owner: YlTradeMap6
) : FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        // A missing or non-numeric isShortS counts as 0, which means not shortable.
        val shortable = (owner.viewModel.pageDataState.value?.isShortS?.toIntOrNull() ?: 0) != 0
        val needLimitBuyPrice =
            shortable && owner.viewModel.sideState.value == 1
        val pageData = owner.viewModel.pageDataState.value
        // tradeService picks the decimal digits from market, spread, price step and cash amount;
        // null page-data fields are passed as null.
        val priceSpread = owner.viewModel.tradeService
            .resolveDecimalDigits(
                pageData?.market,
                pageData?.spread,
                pageData?.priceStep,
                owner.viewModel.cashAmountState.value
            )

        val validPricePrecision =
            owner.viewModel.tradeService.buildPriceFormat(priceSpread)
        // Short-sellable buys are priced 5% above the value, everything else 5% below
        val limitBuyPrice = value
            .multiply((if (needLimitBuyPrice) 1.05 else 0.95))
            .format(validPricePrecision)
        // For example, 10.0 with the 1.05 factor becomes 10.5 before it is formatted to that
        // precision.
        downstream.emit(limitBuyPrice)
    }
}
