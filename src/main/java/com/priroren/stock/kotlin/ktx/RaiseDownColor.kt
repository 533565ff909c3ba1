/*
 * Rise and fall display colors, parsed again from hex strings on every property read.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Color

object RaiseDownColor {
    val viewPointRaiseColor: Int
        get() = Color.parseColor("#FFFF4D4D")

    val viewPointDownColor: Int
        get() = Color.parseColor("#ff32be7f")
}
