/*
 * Passes a ZjlxBean to a MainNetInputView, returning early and leaving the view untouched when the
 * view is another type or the data is null or another type.
 */
package com.priroren.stock.quotes

import android.view.View
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler
import com.priroren.stock.ui.component.MainNetInputView

class MainNetBinder : CustomDataBindingHandler {
    override fun handleBinding(v: View, data: Any?) {
        val mainNetInputView = v as? MainNetInputView ?: return
        val zjlx = data as? JsonRespAStockAnalysis.DataBean.ZjlxBean ?: return
         mainNetInputView.setData(zjlx)
    }
}
