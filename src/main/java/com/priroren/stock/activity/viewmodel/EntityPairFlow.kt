/*
 * Pairs each upstream entity, null included, with a constant false, emitting one pair per source
 * item in source order whenever a collector collects.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.IEntityData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EntityPairFlow(
    private val source: Flow<IEntityData?>
) : Flow<Pair<IEntityData?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<IEntityData?, Boolean>>) {
        source.collect { entity ->
            collector.emit(Pair(entity, false))
        }
    }
}
