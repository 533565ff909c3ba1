/*
 * Converts each HS asset DataBean into a color Int from its dayProfit, using the owning flow's
 * model service, and emits it downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean

import kotlinx.coroutines.flow.FlowCollector

internal class HsDayProfitColorCollector(
    private val downstream: FlowCollector<Int>,
    private val owner: HsDayProfitColorFlow,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values that are not TjzHSAssetBean.DataBean, including null, fail this cast.
        val bean = value as TjzHSAssetBean.DataBean
        downstream.emit(owner.model.service.getChangeColor(bean.dayProfit))
    }
}
