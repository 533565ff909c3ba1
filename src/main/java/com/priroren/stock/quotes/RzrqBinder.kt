/*
 * Singleton function object that passes an RzrqBean to a RongZiRongQuanView when invoked; a view
 * of any other type is skipped, while data of another type reaches setData as null.
 */
package com.priroren.stock.quotes

import android.view.View
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.ui.component.RongZiRongQuanView

internal class RzrqBinder
private constructor() : (View, Any) -> Unit {
    fun bindRzrq(view: View, data: Any) {
        (view as? RongZiRongQuanView)?.setData(data as? JsonRespAStockAnalysis.DataBean.RzrqBean)
    }

    companion object {
        private val INSTANCE = RzrqBinder()

        val instance
            get() = INSTANCE
    }

    override fun invoke(v: View, data: Any) {
        bindRzrq(v, data)
    }
}
