/*
 * Draws a card with a rounded background over the whole view, then a filled shape made of a body
 * below a 34.5dp tab strip, joined to a tab on one half of that strip. onSizeChanged builds the
 * right-tab shape and mirrors it to get the left-tab shape. highlightLocation picks which shape
 * onDraw fills and the outline provider exposes. Skin and location changes only update state and
 * redraw, so the paths are rebuilt only when the size changes.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import skin.support.constraint.SkinCompatConstraintLayout

class SecuritiesAccountView(context: Context, attrs: AttributeSet) : SkinCompatConstraintLayout(context, attrs) {

    enum class Location{
        Left,
        Right,
    }

    private val rightPath = Path()
    private val leftPath = Path()

    private val cornerRadius = 4f.getDp()
    private var highlightLocation = Location.Left

    private val textPaint = Paint().apply {
        color = context.getSkinColor(R.color.main_color)
        textSize = 14f.getDp()
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        color = Color.parseColor(if (isDayMode()) "#FFF7F7F9" else "#FF1B222C")
        isAntiAlias = true
    }

    init {
        // A ViewGroup skips onDraw by default, so without this neither the background nor the tab
        // shape would appear.
        setWillNotDraw(false)
        // With clipping off, the outline only shapes the shadow and never crops children or
        // drawing.
        setClipToOutline(false)
        try {
            outlineProvider = OutlineProvider()
        }catch (ignore: Exception){

        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun updateBackgroundColor(){
        val color = if (isDayMode()) "#FFF7F7F9" else "#FF192029"
        backgroundPaint.color = Color.parseColor(color)
    }

    /**
     * The paints are refreshed before super.applySkin, so the redraw posted afterwards uses the
     * new theme colors.
     */
    override fun applySkin() {
        updateBackgroundColor()
        textPaint.apply {
            color = context.getSkinColor(R.color.main_color)
            textSize = 14f.getDp()
            isAntiAlias = true
        }
        super.applySkin()

        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The highlight path is painted over the full-size background and filled with the text
        // paint's color, because a Paint fills by default.
        canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), cornerRadius, cornerRadius, backgroundPaint)
        canvas.drawPath(getPath(highlightLocation), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = getMeasureSpecSize(widthMeasureSpec)
        val height = getMeasureSpecSize(heightMeasureSpec)
        // super still measures the children, but the view's own size is then forced to the sizes
        // read from the two specs, whatever the children need.
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rightPath.reset()
        val top = 34.5f.getDp()
        val right = w.toFloat()
        // The radii run top-left, top-right, bottom-right, bottom-left, so the top-right corner
        // stays square where the right-half tab meets the body.
        rightPath.addRoundRect(0f, top, right, h.toFloat(), floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius), Path.Direction.CW)
        val rt = Path().apply {
            val left = w.toFloat() / 2
            // The tab has rounded top corners, the left one three times the base radius, and
            // square bottom corners so the union merges it into the body.
            addRoundRect(left, 0f, right, 34.5f.getDp(), floatArrayOf(3 * cornerRadius, 3 * cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f), Path.Direction.CW)
        }
        rightPath.op(rt, Path.Op.UNION)
        val tr = Path().apply {
            val center = w.toFloat() / 2
            // This triangle runs from 3dp right of centre at 5dp down to 20dp left of centre at
            // the strip's bottom, giving the tab a sloped left edge.
            moveTo(center + 3f.getDp(), 5f.getDp())
            lineTo(center - 20f.getDp(), 34.5f.getDp())
            lineTo(center, 34.5f.getDp())
            close()
        }
        rightPath.op(tr, Path.Op.UNION)
        // The left shape is the right shape mirrored horizontally
        leftPath.reset()
        val matrix = Matrix()
        matrix.setScale(-1f, 1f)
        // Each x becomes measuredWidth − x: with a width of 300, a point at 153 moves to 147, so
        // the tab lands on the left half.
        matrix.postTranslate(measuredWidth.toFloat(), 0f)
        rightPath.transform(matrix, leftPath)
    }

    private inner class OutlineProvider: ViewOutlineProvider(){
        override fun getOutline(view: View, outline: Outline) {
            val currentPath = getPath(highlightLocation)
            val tr = Path()
            currentPath.op(tr, Path.Op.UNION)
            try {
                // If the path is rejected as an outline, the whole view gets a 5dp rounded
                // rectangle instead.
                outline.setConvexPath(currentPath)
            }catch (ignore: Exception){
                outline.setRoundRect(0, 0, width, height, 5f.getDp())
            }
        }

    }

    fun setHighLightLocation(location: Location){
        // Setting the current location again does nothing; otherwise a fresh provider is assigned
        // so the outline follows the new path.
        if (highlightLocation == location) return
        highlightLocation = location
        try {
            outlineProvider = OutlineProvider()
        }catch (ignore: Exception){

        }
        requestLayout()
        postInvalidateOnAnimation()
    }

    private fun getPath(location: Location): Path{
        return when(location){
            Location.Left -> {
                leftPath
            }
            Location.Right -> {
                rightPath
            }
        }
    }

}
