/*
 * Sets one child's horizontal bias by cloning the layout's current constraints, editing the copy
 * and applying it back.
 */
package com.priroren.stock.kotlin.ktx

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.setChildHorizontalBias(@IdRes viewId:Int, bias:Float){
    var set= ConstraintSet()
    set.clone(this)
    set.setHorizontalBias(viewId,bias)
    set.applyTo(this)
}
