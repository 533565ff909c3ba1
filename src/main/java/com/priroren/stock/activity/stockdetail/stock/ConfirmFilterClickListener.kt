/*
 * Applies the event filter dialog's choice: on click, the suspended caller is resumed with the
 * filter currently held in the shared LiveData.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.kotlin.ktx.SuspendDialogResult

internal class ConfirmFilterClickListener(
    private val liveData: MutableLiveData<FilterType.EventFilter>,
    private val fragment: FinancialDalendarFragment2,
    private val result: SuspendDialogResult<FilterType.EventFilter?>
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        liveData.removeObservers(fragment.viewLifecycleOwner)
        // The value is read after the observers are detached; it is null if no filter was ever
        // set.
        result.resume(liveData.value)
    }
}
