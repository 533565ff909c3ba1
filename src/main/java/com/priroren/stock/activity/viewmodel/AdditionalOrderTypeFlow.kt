/*
 * A cold Flow adapter: collecting it collects upstream, turning each detail item into an order
 * type.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ConditionRecordDetailYLBean.DataBean
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalOrderTypeFlow(
    private val upstream: Flow<DataBean>
) : Flow<UpdateAdditionalOrderYlViewModel.AdditonalOrderType> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<UpdateAdditionalOrderYlViewModel.AdditonalOrderType>) {
        // Each call builds a fresh AdditionalOrderTypeCollector, so every collection gets its own
        // wrapper around the caller's collector.
        upstream.collect(AdditionalOrderTypeCollector(collector, this))
    }

}
