/*
 * Flow that yields the Hong Kong stock account part of each item from a source flow of
 * account-trade beans.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkStockAccountFlow(
    private val source: Flow<AllAccountTradeTjzBean?>,
) : Flow<AllAccountTradeTjzBean.DataBean.HkStockAccountBean?> {
    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.HkStockAccountBean?>) {
        // Each collect call runs the source again, and nothing is cached between collectors.
        source.collect(HkStockAccountCollector(collector, this))
    }

}
