/*
 * Passes on only the responses whose data and personalItem are both non-null, and drops the others
 * without error, so later stages can read personalItem directly.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespMyFragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalItemFilterFlow constructor(
	private val upstream: Flow<JsonRespMyFragment>
) : Flow<JsonRespMyFragment> {
	override suspend fun collect(collector: FlowCollector<JsonRespMyFragment>) {
		upstream.collect {
			if (it.data != null && it.data.personalItem != null) {
				collector.emit(it)
			}
		}
	}
}
