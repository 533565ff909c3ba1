/*
 * Confirm handler for the new-stock filter dialog: detaches the fragment view's observers from the
 * filter LiveData, then resumes the waiting result with the filter it currently holds.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class ConfirmNewStockFilterClickListener(
    private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.NewStockFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.NewStockFilter?>) : View.OnClickListener {

    override fun onClick(v: View) {
        liveData.removeObservers(fragment.viewLifecycleOwner)
        // Null if the LiveData was never set.
        result.resume(liveData.value)
    }
}
