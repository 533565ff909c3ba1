/*
 * Exposes how an inserted drawable lines up with the surrounding text.
 */
package com.priroren.stock.kotlin.ktx

interface SpannableDrawableStageConfig {

    /**
     * 设置显示效果
     * */
    fun setAlign(align: Align)

    enum class Align {
        TOP, BOTTOM, VERTICAL_CENTER
    }
}
