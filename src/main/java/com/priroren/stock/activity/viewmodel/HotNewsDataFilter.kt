/*
 * Last stage of the hot news chain: collecting it collects HotNewsMapper through a
 * HotNewsDataFilterCollector, which holds back data that has no news list.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsDataFilter(
    private val source: Flow<JsonRespHotNews.DataBean>
) : Flow<JsonRespHotNews.DataBean> {
    override suspend fun collect(collector: FlowCollector<JsonRespHotNews.DataBean>) {
        source.collect(HotNewsDataFilterCollector(collector, this))
    }
}
