/*
 * A cold flow of asset data. Each collect starts the upstream asset-bean flow again and routes
 * every bean through HsAssetDataCollector, so each bean emits one data value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HsAssetDataFlow(val upstream: Flow<TjzHSAssetBean?>) : Flow<TjzHSAssetBean.DataBean?> {
    override suspend fun collect(collector: FlowCollector<TjzHSAssetBean.DataBean?>) {
        upstream.collect(HsAssetDataCollector(collector))
    }
}
