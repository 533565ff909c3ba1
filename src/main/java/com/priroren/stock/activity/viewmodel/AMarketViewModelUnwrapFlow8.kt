/*
 * Turns an upstream flow of RequestResult<MarketAEntity> into a flow of bare MarketAEntity values;
 * the paired collector unwraps each result.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将上游 RequestResult.OK 中的数据解包后下发的 Flow。
 */
@Suppress("ktlint:standard:filename")
internal class AMarketViewModelUnwrapFlow8(
    private val upstream: Flow<RequestResult<MarketAEntity>>,
) : Flow<MarketAEntity> {
    override suspend fun collect(collector: FlowCollector<MarketAEntity>) {
        // Each collect call starts a separate upstream collection with its own collector.
        upstream.collect(AMarketViewModelUnwrapFlow8Collector(collector, this))
    }
}
