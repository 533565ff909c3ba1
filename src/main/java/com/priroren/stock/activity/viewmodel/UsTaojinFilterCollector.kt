/*
 * Lets each Shanghai stock account bean through only when the app's open-account info is present
 * and its US taojin button text is non-empty.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.FlowCollector

// 美股套金自定义过滤Flow
class UsTaojinFilterCollector(
    val collector: FlowCollector<DataBean.ShStockAccountBean>,
    private val flow: UsTaojinFilterFlow
) :FlowCollector<DataBean.ShStockAccountBean> {
    /**
     * The account info is fetched again for each value, so later emissions follow the current
     * state; failing values are dropped silently and collection goes on.
     */
    override suspend fun emit(value: DataBean.ShStockAccountBean) {
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null
            && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo!!.taojinButtonText4US))
            collector.emit(value)
    }
}
