package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Converts each OK red-dot result into a state pair via the view model's service. */
class RedDotMessageFlow(
    private val upstream: Flow<RequestResult<RedDotEntity>>,
    private val viewModel: MyFragmentViewModel
) : Flow<Pair<Boolean, String>> {
    /**
     * Not a value class, since it keeps both the upstream and the view model; the service is
     * looked up on every value.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, String>>) {
        // A non-OK result throws at the cast before the service is ever called.
        upstream.collect { value ->
            collector.emit(viewModel.service.buildUnreadBadge((value as RequestResult.OK<RedDotEntity>).data as RedDotEntity))
        }
    }
}
