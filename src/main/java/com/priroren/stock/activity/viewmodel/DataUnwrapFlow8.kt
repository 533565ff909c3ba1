/*
 * Maps the upstream flow of RequestResult values to their ConditionRecordDetailYLBean data in
 * arrival order; each collect call starts a new upstream collection.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 取出 OK 结果中的数据并转发给下游。 */
class DataUnwrapFlow8(
    private val upstream: Flow<RequestResult<ConditionRecordDetailYLBean>>
) : Flow<ConditionRecordDetailYLBean> {
    override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
        // The unchecked cast throws on any non-OK value, so only OK results may reach this flow.
        upstream.collect { value ->
            collector.emit((value as RequestResult.OK<ConditionRecordDetailYLBean>).data)
        }
    }
}
