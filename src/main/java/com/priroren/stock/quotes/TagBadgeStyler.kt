/*
 * Styles a TextView as a small badge from one of four string keys, each picking a filled
 * rounded-rectangle color and a one-character label. The input and output keys share labels in
 * pairs and differ only by color. Non-TextView views, non-string data and unknown keys return
 * early and leave the view untouched.
 */
package com.priroren.stock.quotes

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.toPair

/**
 * @description: 标签样式管理
 */

object TagBadgeStyler {
    fun styleTag(v: View, data: Any) {
        val view = v as? TextView ?: return
        // Destructured as background then label, so the pair's first element must be the drawable.
        val (bg, text) = when (data as? String ?: return) {
            "mainInput" -> "#ffc10a0a".toColor().shape(1f).toPair("主")
            "otherInput" -> "#FFEB2D2D".toColor().shape(1f).toPair("散")
            "mainOutput" -> "#FF007D45".toColor().shape(1f).toPair("主")
            "otherOutput" -> "#FF00AF61".toColor().shape(1f).toPair("散")
            else -> return
        }
        // Each call builds a new GradientDrawable, so no two styled views share one drawable's
        // state.
        view.background = bg
        view.setText(text)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the literals
     * above all use eight-digit hex with alpha.
     */
    private fun String.toColor(): Int = Color.parseColor(this)

    // Rectangle filled with this color, corners rounded by the given radius in dp
    private fun Int.shape(radius: Float): GradientDrawable {
        val dp = radius.getDp()
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        // GradientDrawable takes its corner radius in pixels, so the converted value from getDp is
        // what gets applied.
        drawable.cornerRadius = dp
        drawable.setColor(this)
        return drawable
    }
}
