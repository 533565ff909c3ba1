package com.priroren.stock.kotlin.ktx

/**
 *
 * 四元素的元组
 */
data class MutableQuarter<A, B, C, D>(
    var first: A,
    var second: B,
    var third: C,
    var fourth: D
)
