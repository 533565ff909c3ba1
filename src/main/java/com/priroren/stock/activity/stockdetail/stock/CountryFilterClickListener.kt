/*
 * Edits the region set of the shared event filter when a region option is clicked, reading the
 * CountryType from the view's tag and re-posting the changed filter so the dialog repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.CountryType
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.kotlin.ktx.reverseElement

class CountryFilterClickListener internal constructor(private val liveData: MutableLiveData<FilterType.EventFilter>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Untagged views, tags that are not a CountryType and an empty LiveData are ignored.
        val tag = v.tag ?: return
        if (tag !is CountryType) return
        liveData.run {
            if (value != null) {
                value?.apply {
                    // ALL is exclusive: a set of {CHINA, EUROPE} becomes {ALL}.
                    if (tag == CountryType.ALL) {
                        countryTypes.apply {
                            clear()
                            add(tag)
                        }
                    } else {
                        // toggle the clicked region; keep it selected if nothing else remains
                        countryTypes.apply {
                            remove(CountryType.ALL)
                            reverseElement(tag)
                            if (size == 0) {
                                add(tag)
                            }
                        }
                    }
                }
                // Reassigning the same mutated object is what notifies observers.
                value = value
            }
        }
    }
}
