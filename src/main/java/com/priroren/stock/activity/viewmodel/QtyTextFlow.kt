/*
 * Turns a stream of nullable page data into quantity text. Every "股" character is stripped from
 * each value's qty, and a null page or null qty yields "--".
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QtyTextFlow(private val upstream: Flow<ForeignBuyPageData?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector, this))
    }

    class Collector(private val collector: FlowCollector<String>, private val outer: QtyTextFlow) : FlowCollector<ForeignBuyPageData?> {
        override suspend fun emit(value: ForeignBuyPageData?) {
            // For example, qty "300股" is emitted as "300". Text without that character passes
            // through unchanged.
            collector.emit(value?.qty?.replace("股", "") ?: "--")
        }

    }
}
