package com.priroren.stock.kotlin.ktx

/**
 * Side of a view where a drawable is placed.
 */
enum class DrawableLocation {
    Left,
    Top,
    Right,
    Bottom,
}
