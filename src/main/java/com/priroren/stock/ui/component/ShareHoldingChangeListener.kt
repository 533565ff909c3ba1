/*
 * Callback that receives a changed broker shareholding entry, which may be null.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingChange

interface ShareHoldingChangeListener {
    fun onShareHoldingChanged(item: JsonRespHKBrokerShareHoldingChange.DataBean.ChangeBean?)
}
