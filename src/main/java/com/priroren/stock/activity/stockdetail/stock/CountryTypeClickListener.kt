/*
 * Updates the country part of the shared DataFilter when a country option is tapped. The option's
 * view tag must hold a CountryType; the set is edited in place and then written back to the
 * LiveData so observers redraw.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.kotlin.ktx.reverseElement

class CountryTypeClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.DataFilter>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = v.tag ?: return
        if (type !is FinancialDalendarFragment2Service.CountryType) return
        // Returns quietly if the filter was never initialised.
        val tmpValue = data.value ?: return
        val tmpTypes = tmpValue.countryTypes
        // ALL is exclusive; toggling off the last type keeps it selected
        if (type == FinancialDalendarFragment2Service.CountryType.ALL) {
            tmpTypes.clear()
            tmpTypes.add(type)
        } else {
            tmpTypes.remove(FinancialDalendarFragment2Service.CountryType.ALL)
            // Example: the set is {ALL} and HK is tapped: ALL is removed first, then HK goes
            // through reverseElement.
            tmpTypes.reverseElement(type)
            if (tmpTypes.size == 0) {
                tmpTypes.add(type)
            }
        }
        // The same instance is assigned again; LiveData still notifies its observers. This must
        // run on the main thread.
        data.value = tmpValue
    }
}
