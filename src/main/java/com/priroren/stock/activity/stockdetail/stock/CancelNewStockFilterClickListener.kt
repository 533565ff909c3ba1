/*
 * Cancel handler for the new-stock filter dialog: removes the observers that the fragment's view
 * lifecycle owner put on the filter LiveData, then resumes the waiting result with null.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class CancelNewStockFilterClickListener(
    private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.NewStockFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.NewStockFilter?>) : View.OnClickListener {

    override fun onClick(v: View) {
        liveData.removeObservers(fragment.viewLifecycleOwner)
        result.resume(null)
    }
}
