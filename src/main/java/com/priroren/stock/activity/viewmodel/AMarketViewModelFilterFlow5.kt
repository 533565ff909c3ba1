/*
 * Wraps an upstream flow of RequestResult<MarketAEntity> so that collecting it yields only results
 * passing isOk; the paired collector does the filtering.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.quotes.model.MarketAEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 只放行成功结果的 Flow。
 */
@Suppress("ktlint:standard:filename")
internal class AMarketViewModelFilterFlow5(
    private val upstream: Flow<RequestResult<MarketAEntity>>,
) : Flow<RequestResult<MarketAEntity>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<MarketAEntity>>) {
        // Each collect call subscribes upstream anew with its own collector, so separate
        // collectors share no state.
        upstream.collect(AMarketViewModelFilterFlow5Collector(collector, this))
    }
}
