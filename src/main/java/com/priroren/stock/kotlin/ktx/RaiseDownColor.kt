package com.priroren.stock.kotlin.ktx

import android.graphics.Color

/**
 * Fixed ARGB colours, parsed again on every call rather than cached.
 */
object RaiseDownColor {
    fun getViewPointRaiseColor(): Int {
        return Color.parseColor("#FFFF4D4D")
    }

    fun getViewPointDownColor(): Int {
        return Color.parseColor("#ff32be7f")
    }
}
