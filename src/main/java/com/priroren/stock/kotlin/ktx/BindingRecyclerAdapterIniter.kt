/*
 * Default initAdaper sets a LinearLayoutManager only if the RecyclerView has no layout manager,
 * and creates an adapter through createAdapter only if none is attached.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.ui.component.rv.BrAdapter

interface BindingRecyclerAdapterIniter {

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    fun createAdapter(context: Context): BrAdapter<Any>

    fun initAdaper(rv: RecyclerView): BrAdapter<Any> {
        if (rv.layoutManager == null) {
            rv.layoutManager = createLayoutManager(rv.context)
        }
        // An adapter already attached is cast and returned, so repeated calls reuse it rather than
        // calling createAdapter again.
        return if (rv.adapter != null) {
            rv.adapter as BrAdapter<Any>
        } else {
            rv.adapter = createAdapter(rv.context)
            rv.adapter as BrAdapter<Any>
        }
    }
}
