package com.priroren.stock.activity.service

import android.view.View
import androidx.viewbinding.ViewBinding
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

/**
 * The item's view binding: the binding class's static bind(View) applied to the holder's row view
 * (the row was inflated from the layout that binding class belongs to).
 */
inline fun <reified T : ViewBinding> BaseRecyclerAdapter.ViewHolder.bind(): T {
    return T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
}
