/*
 * Emits the HK account header for each upstream value, built from the stored account type, not
 * from the value.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.util.StockUtils
import kotlinx.coroutines.flow.FlowCollector

internal class HkHeaderNameCollector<T : Any>(
    private val collector: FlowCollector<String>,
    private val outer: HkHeaderNameFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            val bean = value as AllAccountTradeTjzBean.DataBean.HkStockAccountBean
            // Type "2001" gives 港股现金账户(2001); any other type gives 港股保证金账户 with that type in
            // parentheses.
            collector.emit(
                "港股" + (if ("2001".equals(StockUtils.getAccountType2()))
                    "现金账户" else "保证金账户")
                    + "(" + StockUtils.getAccountType2() + ")"
            )
        }
    }
}
