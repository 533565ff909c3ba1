/*
 * Unwraps each request result into its JsonRespSignInfo payload, with one emission per result.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespSignInfo
import com.priroren.stock.kotlin.ktx.RequestResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInInfoMapFlow(
	private val upstream: Flow<RequestResult<JsonRespSignInfo>>
) : Flow<JsonRespSignInfo> {
	override suspend fun collect(collector: FlowCollector<JsonRespSignInfo>) {
		upstream.collect {
			// Any result that is not RequestResult.OK makes this cast throw and ends collection,
			// so the upstream must emit only OK results.
			val data = (it as RequestResult.OK).data
			collector.emit(data)
		}
	}
}
