/*
 * Resumes the shared SuspendDialogResult with false when the bound view is clicked, reporting a
 * cancel.
 */
package com.priroren.stock.activity.service

import android.view.View
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

internal class CancelClickListener(private val result: SuspendDialogResult<Boolean?>) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        result.resume(false)
    }
}
