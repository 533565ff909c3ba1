/*
 * Emits true for each upstream request result that is OK and whose technical-index data includes a
 * pivot point section, and false otherwise. There is one Boolean per upstream value.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class PivotpointAvailableFlow(
        private val upstream: Flow<RequestResult<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<RequestResult<*>> {
            override suspend fun emit(value: RequestResult<*>) {
                // Non-OK results and null data or pivotpoint all collapse to false through the
                // safe-call chain.
                collector.emit(
                        ((value as? RequestResult.OK)?.data as JsonResultTechIndexData?)?.data?.pivotpoint != null
                )
            }
        })
    }
}
