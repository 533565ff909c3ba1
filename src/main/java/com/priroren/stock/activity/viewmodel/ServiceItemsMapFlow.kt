/*
 * Maps each upstream response to its serviceItems list, with one emission per response.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.data.entity.JsonRespMyFragment.DataBean.ServiceItemsBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceItemsMapFlow(
	private val upstream: Flow<JsonRespMyFragment>
) : Flow<List<ServiceItemsBean>> {
	override suspend fun collect(collector: FlowCollector<List<ServiceItemsBean>>) {
		upstream.collect {
			// Reads data and serviceItems without checks, so the upstream must supply only
			// responses where both are set, which ServiceItemsFilterFlow ensures.
			val data = it.data.serviceItems
			collector.emit(data)
		}
	}
}
