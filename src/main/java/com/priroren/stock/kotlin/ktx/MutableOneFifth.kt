package com.priroren.stock.kotlin.ktx

/**
 *
 * 5元素的元组
 */
data class MutableOneFifth<A, B, C, D, E>(
    var first: A,
    var second: B,
    var third: C,
    var fourth: D,
    var fifth: E
)
