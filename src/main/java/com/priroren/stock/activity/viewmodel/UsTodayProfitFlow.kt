/*
 * Collects the UsStockAccountBean flow through UsTodayProfitCollector, giving one String per
 * account that joins its day profit and its percent.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsTodayProfitFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        this.source.collect(UsTodayProfitCollector(collector, this))
    }
}
