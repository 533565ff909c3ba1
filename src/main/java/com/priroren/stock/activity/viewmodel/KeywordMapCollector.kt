/*
 * Maps each keyword to whether it is non-empty: "" gives false, "a" gives true, and " " also gives
 * true because only length is checked.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class KeywordMapCollector(
    private val downstream: FlowCollector<Boolean>,
    private val parent: KeywordMapper
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.length > 0)
    }
}
