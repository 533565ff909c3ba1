/*
 * Answers a dialog cancel by resuming the waiting coroutine with false, and skips the resume if
 * the continuation already completed, since a second resume throws.
 */
package com.priroren.stock.activity.service

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CancelResumeListener(
    private val continuation: CancellableContinuation<Boolean>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        if (!continuation.isCompleted) {
            continuation.resume(false)
        }
    }
}
