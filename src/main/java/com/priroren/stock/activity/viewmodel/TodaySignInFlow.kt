package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSignInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each sign-in response to whether the user has signed in today. */
@JvmInline
value class TodaySignInFlow(private val upstream: Flow<JsonRespSignInfo>) : Flow<Boolean> {
    /**
     * Each upstream value is read and emitted in order, with no buffering; the upstream is
     * collected anew on every call to collect.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            collector.emit(value.data.isTodaySignIn)
        }
    }
}
