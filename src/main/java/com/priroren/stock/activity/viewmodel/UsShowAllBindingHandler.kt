/*
 * A data-binding handler that applies a Boolean show-all flag to the position adapter of a US
 * holdings RecyclerView.
 */
package com.priroren.stock.activity.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler

class UsShowAllBindingHandler : CustomDataBindingHandler {
    override fun handleBinding(v: View, data: Any?) {
        val showAll = data as? Boolean ?: return // data值是否为boolean
        val recyclerView = v as? RecyclerView ?: return // v是否为recyclerview
        // A view with no adapter, or with an adapter of another type, ends the call without any
        // effect.
        val adapter = recyclerView.adapter as? TjzTotalTradePageViewModel.PositionAdapter ?: return
        adapter.setShowAll(showAll)
    }
}
