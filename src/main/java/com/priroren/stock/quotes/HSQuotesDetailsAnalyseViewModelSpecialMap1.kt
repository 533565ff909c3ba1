/*
 * Maps each upstream triple to a pair built from its first and third strings, emitting one pair
 * per triple.
 */
package com.priroren.stock.quotes

import com.priroren.stock.kotlin.ktx.toPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HSQuotesDetailsAnalyseViewModelSpecialMap1(private val upstream: Flow<Triple<String, *, String>>) :
    Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        upstream.collect(object : FlowCollector<Triple<String, *, String>> {
            override suspend fun emit(value: Triple<String, *, String>) {
                // The middle element is never read; toPair runs on the first element with the
                // third as its argument.
                collector.emit(value.first.toPair(value.third))
            }
        })
    }
}
