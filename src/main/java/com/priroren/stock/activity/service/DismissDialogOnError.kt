/*
 * Dismisses the dialog if it is still showing whenever invoked; the cause is ignored.
 */
package com.priroren.stock.activity.service

import android.app.Dialog

internal class DismissDialogOnError(private val dialog: Dialog) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
