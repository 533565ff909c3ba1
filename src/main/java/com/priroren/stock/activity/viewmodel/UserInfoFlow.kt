package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each response to its user info, or null when there is no data. */
@JvmInline
value class UserInfoFlow(private val upstream: Flow<JsonRespMyFragment>) : Flow<JsonRespMyFragment.DataBean.UserInfoBean?> {
    /**
     * A null data gives a null emission rather than being skipped, so collectors see one value per
     * response.
     */
    override suspend fun collect(collector: FlowCollector<JsonRespMyFragment.DataBean.UserInfoBean?>) {
        upstream.collect { value ->
            collector.emit(value.data?.userInfo)
        }
    }
}
