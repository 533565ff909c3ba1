/*
 * Resumes the waiting coroutine with the navigator's check result; it does not check for
 * completion first, so the callback may fire only once.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.tool.TradeNavigator
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResumeBoolCallback(
    private val continuation: CancellableContinuation<Boolean>
) : TradeNavigator.CheckedCallback {

    override fun onChecked(checked: Boolean) {
        continuation.resume(checked)
    }
}
