/*
 * Builds an order label from a quote bean: the currency name for its detail market, followed by
 * the Chinese word for order. It emits one label for each bean.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class OrderSuffixCollector(
    private val downstream: FlowCollector<String>,
    private val owner: OrderSuffixFlow,
) : FlowCollector<StockQuoteInfoData.DataBean> {
    override suspend fun emit(value: StockQuoteInfoData.DataBean) {
        val text = StockCommonUtils.getCurrencyName(value.getDetailMarket()) + "订单"
        downstream.emit(text)
    }
}
