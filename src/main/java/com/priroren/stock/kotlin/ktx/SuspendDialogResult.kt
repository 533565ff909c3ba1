/*
 * Connects a dialog to a suspended coroutine: the first resume delivers the result to the
 * continuation and closes the dialog, and later calls do nothing.
 */
package com.priroren.stock.kotlin.ktx

import android.app.Dialog
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SuspendDialogResult<T>(
    val dialog: Dialog,
    val continuation: CancellableContinuation<T>
) {
    var isResumed = false
    fun resume(result: T) {
        if (isResumed) {
            return
        }
        // The flag is set before resuming and dismissing, so a second call, for example from a
        // dismiss listener, returns early and never resumes the continuation twice, which would
        // throw.
        isResumed = true
        continuation.resume(result)
        dialog.dismiss()
    }
}
