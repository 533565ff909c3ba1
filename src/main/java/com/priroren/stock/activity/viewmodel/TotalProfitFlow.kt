/*
 * Flow of profit label and color pairs, built by passing every total-account item through
 * TotalProfitCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalProfitFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.TotalAccountBean>,
) : Flow<Pair<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, Int>>) {
        // The source runs only while this flow is being collected.
        source.collect(TotalProfitCollector(collector, this))
    }

}
