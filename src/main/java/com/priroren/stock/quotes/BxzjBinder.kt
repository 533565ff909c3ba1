/*
 * Singleton function object that passes a BxzjBean to a BeiXiangZiJinView when invoked; a view of
 * any other type is skipped, while data of another type reaches setData as null.
 */
package com.priroren.stock.quotes

import android.view.View
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.ui.component.BeiXiangZiJinView

internal class BxzjBinder
private constructor() : (View, Any) -> Unit {
    fun bindBxzj(v: View, data: Any) {
        (v as? BeiXiangZiJinView)?.setData(data as? JsonRespAStockAnalysis.DataBean.BxzjBean)
    }

    companion object {
        private val INSTANCE = BxzjBinder()

        val instance
            get() = INSTANCE
    }

    override fun invoke(v: View, data: Any) {
        bindBxzj(v, data)
    }
}
