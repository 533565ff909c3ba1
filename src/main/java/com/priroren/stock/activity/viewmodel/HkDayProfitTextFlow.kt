/*
 * Adapts a flow of asset DataBeans into a flow of display strings, because collecting it collects
 * the upstream through HkDayProfitTextCollector, which formats each item.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 流程转换组件，转换日收益为展示文本
internal class HkDayProfitTextFlow(
    private val upstream: Flow<TjzAssetBean.DataBean>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HkDayProfitTextCollector(collector))
    }
}
