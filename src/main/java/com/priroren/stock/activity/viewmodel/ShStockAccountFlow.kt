package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that takes the Shanghai account out of each bean, and lets null pass on as it is.
 */
class ShStockAccountFlow(
    private val source: Flow<AllAccountTradeTjzBean?>
) : Flow<AllAccountTradeTjzBean.DataBean.ShStockAccountBean?> {

    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.ShStockAccountBean?>) {
        this.source.collect(ShStockAccountCollector(collector, this))
    }
}
