/*
 * Lists the styles that can be applied to the range of one text stage, such as weight, size,
 * colors, backgrounds, rounded or drawable blocks and click handling.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Every method sets a new span over the whole stage range, so styles combine, and a later span of
 * the same kind can overlap an earlier one.
 */
interface SpannableTextStyleConfig {
    /**
     * 粗体显示
     * */
    fun setBold()

    /**
     * 设置字体块显示 如圆角显示
     * */
    fun setColorRoundBackground(
        color: Int,
        radius: Int,
        ratio: Float,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    )

    /**
     * 设置点击事件
     * */
    fun setClick(textView: TextView?, listener: View.OnClickListener)

    /**
     * 正常显示
     * */
    fun setStypeNormal()

    /**
     * 设置对应区域文字大小
     * */
    fun setTextSize(size: Int)

    /**
     * 设置对应区域文字颜色
     * */
    fun setTextColor(@ColorInt color: Int)


    /**
     * 设置背景
     * */
    fun setTextBackgroundColor(color: Int)

    /**
     * 设置Drawable背景
     * */
    fun setDrawableBackground(
        drawable: Drawable,
        color: Int,
        paddingLeft: Int = 0,
        paddingTop: Int = 0,
        paddingRight: Int = 0,
        paddingBottom: Int = 0
    )

}
