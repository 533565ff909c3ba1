/*
 * Click listener that completes the pending suspend dialog result with true, whatever view was
 * clicked.
 */
package com.priroren.stock.activity.service

import android.view.View
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

internal class ResumeTrueClickListener(
    private val result: SuspendDialogResult<Boolean>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        result.resume(true)
    }
}
