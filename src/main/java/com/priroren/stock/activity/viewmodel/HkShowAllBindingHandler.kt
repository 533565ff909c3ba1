/*
 * A data-binding handler that pushes a Boolean show-all flag into the position adapter of a Hong
 * Kong holdings list.
 */
package com.priroren.stock.activity.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler

class HkShowAllBindingHandler : CustomDataBindingHandler {

    override fun handleBinding(v: View, data: Any?) {
        // If data is not a Boolean, the view is not a RecyclerView, or its adapter is not a
        // PositionAdapter, it returns without changing anything.
        val showAll = data as? Boolean ?: return
        val recyclerView = v as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? TjzTotalTradePageViewModel.PositionAdapter ?: return

        // The flag is passed straight through as the show-all argument.
        adapter.setShowAll(showAll)
    }
}
