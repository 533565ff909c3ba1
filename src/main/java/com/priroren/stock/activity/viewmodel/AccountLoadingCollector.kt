/*
 * Maps each upstream value to a loading flag, true for null and false for an account response;
 * other types fail the cast.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

internal class AccountLoadingCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val outer: AccountLoadingFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as AllAccountTradeTjzBean?) == null)
    }
}
