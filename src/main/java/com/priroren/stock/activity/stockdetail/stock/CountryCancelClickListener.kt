/*
 * Handles the cancel button of the country filter dialog: it detaches the dialog's observers from
 * the filter LiveData and resumes the suspended dialog result with null, whatever the current
 * selection is.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class CountryCancelClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.DataFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.DataFilter?>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Observers are removed before resuming so that the dialog's views stop reacting to later
        // changes of this LiveData.
        data.removeObservers(fragment.viewLifecycleOwner)
        result.resume(null)
    }
}
