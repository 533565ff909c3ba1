/*
 * Forwards a hot news DataBean only when its newsList is non-null, so the LiveData built on this
 * chain never receives a DataBean without a list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsDataFilterCollector(
    private val downstream: FlowCollector<JsonRespHotNews.DataBean>,
    private val parent: HotNewsDataFilter
) : FlowCollector<JsonRespHotNews.DataBean> {
    override suspend fun emit(value: JsonRespHotNews.DataBean) {
        if (value.newsList == null) {
            return
        }
        downstream.emit(value)
    }
}
