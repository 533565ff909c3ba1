/*
 * Emits true only for a RequestResult.OK whose payload has a non-null data field, and false for
 * anything else, including null.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

class TechIndexViewModelMap2Collector(private val downstream: FlowCollector<Boolean>): FlowCollector<RequestResult<*>?> {
    override suspend fun emit(value: RequestResult<*>?) {
            val result: Boolean = kotlin.run { 
        (value as? RequestResult.OK)?.let {
            // The cast targets a nullable type, so a null payload gives false rather than
            // throwing.
            val data = it.data as JsonResultTechIndexData?
            data?.data != null
        } ?: false
    }
        downstream.emit(result)
    }
}
