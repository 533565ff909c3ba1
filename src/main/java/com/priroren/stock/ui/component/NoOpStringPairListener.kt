/*
 * A (String, String) -> Unit function object whose invoke ignores both arguments, for places that
 * require a listener.
 */
package com.priroren.stock.ui.component

internal object NoOpStringPairListener : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {

    }
}
