/*
 * A mutable four-value tuple; every component can be reassigned in place.
 */
package com.priroren.stock.kotlin.ktx

data class Quarter<A, B, C, D>(
        var first: A,
        var second: B,
        var third: C,
        var fourth: D)
