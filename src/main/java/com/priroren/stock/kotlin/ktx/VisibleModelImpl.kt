/*
 * Stores three view lists; assigning visible updates each group's visibility within an onUiThread
 * block.
 */
package com.priroren.stock.kotlin.ktx

import android.view.View

class VisibleModelImpl(var visibleViewsOnVisible : List<View>
                  ,var goneViewsOnVisible : List<View>
                  ,var invisibleViewsOnVisible : List<View>)  : VisibleModel {

    /**
     * The initial true reaches no view until the first assignment.
     */
    override var visible : Boolean = true
        set(value) {
            field = value
            onUiThread {
                visibleViewsOnVisible.forEach { it.setVisible(value) }
                goneViewsOnVisible.forEach { it.setVisible(value == false) }
                // true gives INVISIBLE, false gives VISIBLE.
                invisibleViewsOnVisible.forEach { it.visibility = if(value) View.INVISIBLE else View.VISIBLE }
            }
        }
}
