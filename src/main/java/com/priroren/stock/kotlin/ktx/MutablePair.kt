package com.priroren.stock.kotlin.ktx

/**
 *
 * 可变的二元组
 */
data class MutablePair<A, B>(
    var first: A,
    var second: B
)
