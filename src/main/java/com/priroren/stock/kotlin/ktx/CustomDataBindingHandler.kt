/*
 * Contract for binding a possibly null value of any type onto a view.
 */
package com.priroren.stock.kotlin.ktx

import android.view.View

interface CustomDataBindingHandler {
    fun handleBinding(view: View, data: Any?)
}
