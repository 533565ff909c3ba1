package com.priroren.stock.activity.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler

class ShShowAllBindingHandler : CustomDataBindingHandler {
    override fun handleBinding(v: View, data: Any?) {
        // Each cast failure returns silently, so a wrong binding does nothing.
        val showAll = data as? Boolean ?: return
        val recyclerView = v as? RecyclerView ?: return
        val adapter = recyclerView.adapter as? TjzTotalTradePageViewModel.PositionAdapter ?: return

        // The flag is forwarded unchanged as setShowAll's argument.
        adapter.setShowAll(showAll)
    }
}
