/*
 * Dismisses the event filter dialog without applying a choice by resuming the suspended dialog
 * result with null.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

internal class CancelFilterClickListener(
    private val liveData: MutableLiveData<FilterType.EventFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FilterType.EventFilter?>
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Detaches every observer tied to the fragment's view lifecycle first, so the dialog views
        // stop tracking the filter.
        liveData.removeObservers(fragment.viewLifecycleOwner)
        result.resume(null)
    }
}
