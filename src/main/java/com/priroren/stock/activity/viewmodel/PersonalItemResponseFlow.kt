package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalItemResponseFlow(
	private val upstream: Flow<RequestResult<JsonRespMyFragment>>
) : Flow<JsonRespMyFragment> {
	override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
		upstream.collect {
			// Any non-OK result makes this cast throw and ends collection, so upstream must
			// already be filtered to OK results.
			val data = (it as RequestResult.OK).data
			collector.emit(data)
		}
	}
}
