/*
 * Toggles star ratings in the shared DataFilter when a star option is tapped, following the same
 * rules as the country and market listeners. The tag must be a StarType; other tags and an unset
 * LiveData are ignored.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.kotlin.ktx.reverseElement

class StarTypeClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.DataFilter>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = v.tag ?: return
        if (type !is FinancialDalendarFragment2Service.StarType) return
        val tmpValue = data.value ?: return
        val tmpTypes = tmpValue.starTypes
        // ALL is exclusive; toggling off the last type keeps it selected
        if (type == FinancialDalendarFragment2Service.StarType.ALL) {
            tmpTypes.clear()
            tmpTypes.add(type)
        } else {
            // A specific rating and ALL are never kept together; ALL is dropped before the toggle.
            tmpTypes.remove(FinancialDalendarFragment2Service.StarType.ALL)
            tmpTypes.reverseElement(type)
            // Example: the set is {THREE}; tapping THREE empties it through reverseElement, so
            // THREE is put back and the filter never becomes empty.
            if (tmpTypes.size == 0) {
                tmpTypes.add(type)
            }
        }
        data.value = tmpValue
    }
}
