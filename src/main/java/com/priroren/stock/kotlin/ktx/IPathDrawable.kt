/*
 * Contract for a drawable that is configured by Path and Paint lambdas and reports its size as a
 * RectF.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

interface IPathDrawable {

    fun initPath(block: Path.() -> Unit)

    fun initPaint(block: Paint.() -> Unit)

    fun getSize(): RectF
}
