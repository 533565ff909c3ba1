/*
 * Sits between an upstream flow and a downstream collector, forwarding each value that passes isOk
 * unchanged and in order, and dropping the rest.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 丢弃非成功结果，其余原样交给下游。
 */
@Suppress("ktlint:standard:filename")
internal class AMarketViewModelFilterFlow7Collector(
    private val downstream: FlowCollector<RequestResult<MarketAEntity>>,
    private val outer: AMarketViewModelFilterFlow7,
) : FlowCollector<RequestResult<MarketAEntity>> {
    override suspend fun emit(value: RequestResult<MarketAEntity>) {
        // A dropped value causes no emission at all, so downstream sees neither the value nor any
        // sign it arrived.
        if (!value.isOk()) return
        downstream.emit(value)
    }
}
