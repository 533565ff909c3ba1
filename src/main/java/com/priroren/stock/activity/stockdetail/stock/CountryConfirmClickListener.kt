/*
 * Handles the confirm button of the country filter dialog: it detaches the fragment's view
 * observers from the filter LiveData, then resumes the suspended dialog result with the current
 * DataFilter.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class CountryConfirmClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.DataFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.DataFilter?>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        data.removeObservers(fragment.viewLifecycleOwner)
        // The value can still be null if the LiveData was never set, so the caller must accept a
        // null result even on confirm.
        result.resume(data.value)
    }
}
