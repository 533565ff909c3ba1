/*
 * Handles the confirm button of the market filter dialog: it detaches the dialog's observers from
 * the ReportFilter LiveData, then resumes the suspended result with the current value, which may
 * be null.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

class MarketConfirmClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.ReportFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FinancialDalendarFragment2.FilterType.ReportFilter?>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        data.removeObservers(fragment.viewLifecycleOwner)
        result.resume(data.value)
    }
}
