/*
 * Adds a pass-through step to a quote flow that copies each quote's stockName into the TJZ view
 * model's code property, then re-emits the same object downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<StockQuoteInfoData.DataBean>.stockNameSetting(model: UpdateAdditionalOrderTjzViewModel): Flow<StockQuoteInfoData.DataBean> {
    return StockNameSettingFlow(this, model)
}

private class StockNameSettingFlow(
    private val upstream: Flow<StockQuoteInfoData.DataBean>,
    private val model: UpdateAdditionalOrderTjzViewModel,
) : Flow<StockQuoteInfoData.DataBean> {
    override suspend fun collect(collector: FlowCollector<StockQuoteInfoData.DataBean>) {
        upstream.collect { value ->
            // Hand the stock name to the view model, then pass the quote on unchanged
            model.code = value.stockName
            // The assignment comes before emit, so downstream collectors already see model.code
            // set from this quote, and the latest quote overwrites earlier ones.
            collector.emit(value)
        }
    }
}
