/*
 * Narrows a flow of whole account-trade beans so collectors receive only the nested Hong Kong
 * stock account, or null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.FlowCollector

class HkStockAccountCollector(
    private val collector: FlowCollector<AllAccountTradeTjzBean.DataBean.HkStockAccountBean?>,
    private val outer: HkStockAccountFlow,
) : FlowCollector<AllAccountTradeTjzBean?> {

    override suspend fun emit(value: AllAccountTradeTjzBean?) {
        // A null bean or null data is passed on as null, not skipped.
        collector.emit(value?.data?.hkStockAccount)
    }
}
