/*
 * Converts each record's data into an AdditonalOrderType, emitting one type per record in source
 * order.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel.AdditonalOrderType
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each record's condition type to an [AdditonalOrderType].
 */
class UpdateAdditionalOrderTjzViewModelSpecialMap3(private val source: Flow<ConditionRecordDetailTJZBean.DataBean>) : Flow<AdditonalOrderType> {
    override suspend fun collect(collector: FlowCollector<AdditonalOrderType>) {
        source.collect {
            // conditionType is turned into its string form before the lookup, so find always
            // receives text, whatever type conditionType has.
            collector.emit(AdditonalOrderType.find(it.conditionType.toString()))
        }
    }
}
