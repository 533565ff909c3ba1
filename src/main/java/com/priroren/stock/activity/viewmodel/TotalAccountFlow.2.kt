package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow with no buffering: each collect starts a fresh collection of the source and maps every
 * bean to its total-account part.
 */
class TotalAccountFlow(
    private val source: Flow<AllAccountTradeTjzBean>,
) : Flow<AllAccountTradeTjzBean.DataBean.TotalAccountBean> {
    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.TotalAccountBean>) {
        source.collect(TotalAccountCollector(collector, this))
    }

}
