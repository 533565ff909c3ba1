/*
 * Parses each incoming price string to a Double, emitting null for null input or for text such as
 * "--" that fails to parse.
 */
package com.priroren.stock.activity.viewmodel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ParsePriceCollector(
    private val downstream: FlowCollector<Double?>,
    private val owner: ParsePriceFlow,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value?.toDoubleOrNull())
    }
}
