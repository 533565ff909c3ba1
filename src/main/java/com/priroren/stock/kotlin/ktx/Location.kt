/*
 * Nine anchor positions on a 3x3 grid, named horizontal part first, then vertical.
 */
package com.priroren.stock.kotlin.ktx

/**
 * 用于对一个视图的指定方向的定位
 */
enum class Location {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER_CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
