/*
 * Returns true for a list with at least one element and false for an empty one.
 */
package com.priroren.stock.activity.viewmodel

import androidx.arch.core.util.Function

class NonEmptyListMapperN<I, O>: Function<List<*>, Boolean> {
    override fun apply(input: List<*>): Boolean {
        return input.size > 0
    }
}
