/*
 * Forwards only the responses whose data and serviceItems are both non-null, so a later stage can
 * read serviceItems without null checks; the others are dropped.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceItemsFilterFlow(
	private val upstream: Flow<JsonRespMyFragment>
) : Flow<JsonRespMyFragment> {
	override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
		upstream.collect {
			if (it.data != null && it.data.serviceItems != null) {
				collector.emit(it)
			}
		}
	}
}
