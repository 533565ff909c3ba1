/*
 * Stores three view lists supplied through the configuration setters; each list starts empty.
 */
package com.priroren.stock.kotlin.ktx

import android.view.View

class VisibleModelConfigurationImpl : VisibleModelConfiguration{

    /**
     * An empty default leaves that group untouched.
     */
    var visibleViewsOnVisible : List<View> = emptyList()
    var goneViewsOnVisible : List<View> = emptyList()
    var invisibleViewsOnVisible : List<View> = emptyList()

    /**
     * Each setter runs its lambda once, right away, replacing any earlier list.
     */
    override fun goneViewsOnTrue(lambda: () -> List<View>) {
        goneViewsOnVisible = lambda()
    }

    override fun invisibleViewsOnTrue(lambda: () -> List<View>) {
        invisibleViewsOnVisible =  lambda()
    }

    override fun visibleViewsOnTrue(lambda: () -> List<View>) {
        visibleViewsOnVisible = lambda()
    }
}
