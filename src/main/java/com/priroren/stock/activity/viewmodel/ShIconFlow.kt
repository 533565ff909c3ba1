/*
 * Turns each Boolean from the source into a mipmap resource id, emitting once per source value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShIconFlow(private val source: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { it: Boolean ->
            val icon: Int = if (it) R.mipmap.ic_stock_shopen else R.mipmap.ic_stock_shopen_red
            collector.emit(icon)

        }
    }
}
