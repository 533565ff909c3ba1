/*
 * Forwards only the request results that isOk accepts, keeping upstream order, and discards every
 * other result without error.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestOkFilterFlow constructor(
	private val upstream: Flow<RequestResult<JsonRespMyFragment>>
) : Flow<RequestResult<JsonRespMyFragment>> {
	override suspend fun collect(collector: FlowCollector<RequestResult<JsonRespMyFragment>>) {
		upstream.collect {
			if (!it.isOk()) {
				// This returns from the lambda only: it skips the current element, and collection
				// of later upstream elements goes on.
				return@collect
			}
			collector.emit(it)
		}
	}
}
