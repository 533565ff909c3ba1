/*
 * Wraps an upstream flow of Shanghai stock accounts so that every value passes through the A-share
 * taojin gate before reaching the collector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ATaojinFilterFlow(
    private val upstream: Flow<DataBean.ShStockAccountBean>
) : Flow<DataBean.ShStockAccountBean> {
    override suspend fun collect(collector: FlowCollector<DataBean.ShStockAccountBean>) {
        // Each collect call builds a fresh ATaojinFilterCollector around the given downstream
        // collector.
        upstream.collect(ATaojinFilterCollector(collector, this))
    }
}
