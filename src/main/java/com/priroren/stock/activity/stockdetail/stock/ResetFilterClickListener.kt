/*
 * Restores the shared event filter to its default of every region and every star level, {ALL} in
 * both sets, and re-posts it so the dialog repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.CountryType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.StarType
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType

internal class ResetFilterClickListener(private val liveData: MutableLiveData<FilterType.EventFilter>) : View.OnClickListener {
    override fun onClick(p0: View?) {
        liveData.run {
            // Does nothing before any filter has been set; the object is changed in place and then
            // reassigned to trigger observers.
            if (value != null) {
                value?.apply {
                    countryTypes.clear()
                    countryTypes.add(CountryType.ALL)
                    starTypes.clear()
                    starTypes.add(StarType.ALL)
                }
                value = value
            }
        }
    }
}
