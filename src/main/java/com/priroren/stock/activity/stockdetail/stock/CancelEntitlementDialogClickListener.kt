/*
 * Cancel button handler for a report-filter dialog: it detaches the fragment view's observers from
 * the shared filter LiveData, then resumes the pending dialog result with null.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class CancelEntitlementDialogClickListener(
    private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.ReportFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.ReportFilter?>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        liveData.removeObservers(fragment.viewLifecycleOwner)
        result.resume(null)
    }
}
