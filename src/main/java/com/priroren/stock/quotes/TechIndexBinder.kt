package com.priroren.stock.quotes

import android.view.View
import com.priroren.stock.ui.component.TechIndexView

/**
 * Singleton binder that passes the stock code and market pair to a TechIndexView.
 */
internal class TechIndexBinder
private constructor() : (View, Any) -> Unit {
    fun bindTechIndex(v: View, data: Any) {
        // The cast checks only that data is a Pair, not its element types, because generics are
        // erased at run time.
        @Suppress("UNCHECKED_CAST")
        val pair = data as? Pair<String, String> ?: return
        (v as? TechIndexView)?.setStock(pair.first, pair.second)
    }

    companion object {
        private val INSTANCE = TechIndexBinder()

        val instance
            get() = INSTANCE
    }

    override fun invoke(v: View, data: Any) {
        bindTechIndex(v, data)
    }
}
