/*
 * Unwraps each emitted asset bean into its data field, and passes null downstream when the bean
 * itself is null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import kotlinx.coroutines.flow.FlowCollector

class HsAssetDataCollector(val downstream: FlowCollector<TjzHSAssetBean.DataBean?>) : FlowCollector<TjzHSAssetBean?> {
    override suspend fun emit(value: TjzHSAssetBean?) {
        downstream.emit(value?.data)
    }
}
