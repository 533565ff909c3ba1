/*
 * Confirm handler for the entitlement filter dialog: detaches the fragment view's observers from
 * the filter LiveData, then resumes the waiting result with whatever filter it currently holds.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class ConfirmEntitlementFilterClickListener(
    private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.EntitlementFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.EntitlementFilter?>) : View.OnClickListener {

    override fun onClick(v: View) {
        liveData.removeObservers(fragment.viewLifecycleOwner)
        // Null if the LiveData was never set.
        result.resume(liveData.value)
    }
}
