/*
 * Shares and saves a bitmap through shareService, shows a toast for the outcome, and then clears
 * the pending list and the loading flag.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Bitmap
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.toast

suspend fun FinancialDalendarFragment2.shareImage(shareBitmap: Bitmap) {
    // If the fragment is detached, the function returns here and leaves the list and the loading
    // flag untouched.
    val result = shareService.shareWithSave2Local(shareBitmap, activity ?: return)
    // An OK result whose data is false shows no toast, but the cleanup below still runs.
    if (result is RequestResult.OK && result.data) {
        toast("保存成功")
    }
    if (result is RequestResult.Fail) {
        toast(result.message)
    }
    // The cleanup writes LiveData with setValue, so the caller must resume on the main thread.
    viewModel.listBeans.clear()
    viewModel.loadingLiveData.value = false
}
