/*
 * Maps a flow of UsStockAccountBean to Booleans by collecting it through UsDataBigCollector, which
 * tests whether more than two positions are held.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsDataBigFlow(
    private val source: Flow<AllAccountTradeTjzBean.DataBean.UsStockAccountBean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.source.collect(UsDataBigCollector(collector, this))
    }
}
