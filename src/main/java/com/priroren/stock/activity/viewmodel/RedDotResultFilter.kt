package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a original Flow filter for filtering a flow emission of a type
 */
class RedDotResultFilter(
    private val upstream: Flow<RequestResult<RedDotEntity>>
) : Flow<RequestResult<RedDotEntity>> {

    /**
     * Each collect wraps the caller's collector freshly, so repeated collection reruns the
     * upstream with the same isOk check.
     */
    suspend override fun collect(collector: FlowCollector<RequestResult<RedDotEntity>>) {
        upstream.collect(RedDotResultFilterCollector(collector, this))
    }
}
