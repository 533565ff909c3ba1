/*
 * Drawable that draws one Path with one Paint, both shaped by lambdas supplied through initPath
 * and initPaint. The lambdas are stored, not run when they are set. Every draw call runs them on
 * the same reused Path and Paint objects before drawing.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 *
 * 用于可以画任意的路径的drawable
 */
internal class PathDrawable : Drawable(), IPathDrawable {
    private val path = Path()
    private val paint = Paint()
    private var initPathBlock: Path.() -> Unit = {}
    private var initPaintBlock: Paint.() -> Unit = {}
    override fun draw(canvas: Canvas) {
        path.initPathBlock()
        paint.initPaintBlock()
        canvas.drawPath(path, paint)
    }

    override fun initPath(block: Path.() -> Unit) {
        initPathBlock = block
    }

    override fun initPaint(block: Paint.() -> Unit) {
        initPaintBlock = block
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    /**
     * Copies the current bounds into a new RectF, so callers can change the result without moving
     * the drawable.
     */
    override fun getSize(): RectF {
        return getBounds().run { RectF(this) }
    }
}
