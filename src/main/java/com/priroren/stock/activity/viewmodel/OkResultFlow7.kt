/*
 * Passes on only the upstream RequestResult values for which isOk() is true, unchanged and in
 * arrival order, and drops the rest without a signal; each collect call runs upstream again.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 只向下游转发 OK 的请求结果，其余结果丢弃。 */
class OkResultFlow7(
    private val upstream: Flow<RequestResult<ConditionRecordDetailYLBean>>
) : Flow<RequestResult<ConditionRecordDetailYLBean>> {
    override suspend fun collect(collector: FlowCollector<RequestResult<ConditionRecordDetailYLBean>>) {
        upstream.collect { value ->
            if (value.isOk()) {
                // Because emit suspends, upstream pauses until downstream has taken this value.
                collector.emit(value)
            }
        }
    }
}
