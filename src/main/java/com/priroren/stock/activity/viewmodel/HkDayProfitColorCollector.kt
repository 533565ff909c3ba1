/*
 * Converts each asset DataBean from upstream into a color Int by passing its dayProfit to the
 * owning flow's model service, then emits that color downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean

import kotlinx.coroutines.flow.FlowCollector

internal class HkDayProfitColorCollector(
    private val downstream: FlowCollector<Int>,
    private val owner: HkDayProfitColorFlow,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or any other type fails this cast and ends collection with an exception.
        val bean = value as TjzAssetBean.DataBean
        downstream.emit(owner.model.service.getChangeColor(bean.dayProfit))
    }
}
