/*
 * Forwards a value downstream only when the application's open-account info is present and its
 * getTaojinButtonText4A result is non-empty.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TjzFilter3Collector<T : Any>(
    private val collector: FlowCollector<T>,
    private val outer: TjzFilter3<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            // The cast runs first, so a value of any other type throws here even when the check
            // below would drop it.
            val bean = value as AllAccountTradeTjzBean.DataBean.ShStockAccountBean
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null
                && !StockCommonUtils.isEmpty(
                    MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinButtonText4A()
                )
            ) collector.emit(value)
        }
    }
}
