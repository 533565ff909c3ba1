/*
 * Declares three setters, each taking a lambda that supplies one group's views.
 */
package com.priroren.stock.kotlin.ktx

import android.view.View

interface VisibleModelConfiguration {
    fun visibleViewsOnTrue(lambda: () -> List<View>)
    fun goneViewsOnTrue(lambda: () -> List<View>)
    fun invisibleViewsOnTrue(lambda: () -> List<View>)
}
