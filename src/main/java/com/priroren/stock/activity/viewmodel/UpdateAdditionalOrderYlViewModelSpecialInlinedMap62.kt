package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UpdateAdditionalOrderYlViewModelSpecialInlinedMap62(
    private val collector: FlowCollector<Boolean?>,
    private val parent: UpdateAdditionalOrderYlViewModelSpecialInlinedMap6,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A flag counts as set only for the text "1"; a null flag stays null.
        collector.emit(value?.let { "1" == it })
    }
}
