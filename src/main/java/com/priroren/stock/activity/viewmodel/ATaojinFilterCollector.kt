/*
 * Passes each Shanghai stock account downstream only while the app's open-account info exists and
 * its A-share taojin button text is non-empty, and drops it otherwise.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.AllAccountTradeTjzBean.DataBean
import com.priroren.stock.tool.StringUtil
import kotlinx.coroutines.flow.FlowCollector

// A股套金自定义过滤Flow
class ATaojinFilterCollector(
    val collector: FlowCollector<DataBean.ShStockAccountBean>,
    private val flow: ATaojinFilterFlow
) :FlowCollector<DataBean.ShStockAccountBean> {
    /**
     * The app instance is read again on every emission, so the gate tracks the current account
     * info; a rejected value is dropped silently and does not stop collection.
     */
    override suspend fun emit(value: DataBean.ShStockAccountBean) {
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null
            && !StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountInfo!!.taojinButtonText4A))
            collector.emit(value)
    }
}
