/*
 * Maps each account data of the source to its title string; every collect re-collects the source
 * through AccountNameCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountNameFlow(private val source: Flow<AllAccountTradeTjzBean.DataBean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(AccountNameCollector(collector, this))
    }
}
