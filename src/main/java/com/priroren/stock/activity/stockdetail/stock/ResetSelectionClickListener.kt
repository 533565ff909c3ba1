/*
 * Restores the country and star selections to their defaults, {ALL} each. It mutates the current
 * DataFilter and reassigns it so observers repaint; an unset LiveData makes it a no-op.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

class ResetSelectionClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.DataFilter>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tmpValue = data.value ?: return
        tmpValue.countryTypes.clear()
        tmpValue.countryTypes.add(FinancialDalendarFragment2Service.CountryType.ALL)
        tmpValue.starTypes.clear()
        tmpValue.starTypes.add(FinancialDalendarFragment2Service.StarType.ALL)
        data.value = tmpValue
    }
}
