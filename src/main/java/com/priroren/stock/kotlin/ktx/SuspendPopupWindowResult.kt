/*
 * Connects a popup window to a suspended coroutine: the first resume passes the result on and
 * dismisses the popup, and later calls return early.
 */
package com.priroren.stock.kotlin.ktx

import android.widget.PopupWindow
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SuspendPopupWindowResult<T>(
    val popupWindow: PopupWindow,
    val continuation: CancellableContinuation<T>
) {

    var isResume = false

    fun resume(result: T) {
        if (isResume) return
        // The flag is set after the continuation resumes but before dismiss, so a resume call
        // triggered by dismissal still sees it set.
        continuation.resume(result)
        isResume = true
        popupWindow.dismiss()
    }
}
