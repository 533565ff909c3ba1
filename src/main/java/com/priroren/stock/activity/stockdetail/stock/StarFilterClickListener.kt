/*
 * Edits the star-level set of the shared event filter when a star option is clicked, reading the
 * StarType from the view's tag and re-posting the changed filter so the dialog repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.StarType
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.kotlin.ktx.reverseElement

class StarFilterClickListener internal constructor(private val liveData: MutableLiveData<FilterType.EventFilter>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Untagged views, tags that are not a StarType and an empty LiveData are ignored.
        val tag = v.tag ?: return
        if (tag !is StarType) return
        liveData.run {
            if (value != null) {
                value?.apply {
                    // ALL is exclusive: a set of {ONE, THREE} becomes {ALL}.
                    if (tag == StarType.ALL) {
                        starTypes.apply {
                            clear()
                            add(tag)
                        }
                    } else {
                        // toggle the clicked star level; keep it selected if nothing else remains
                        starTypes.apply {
                            remove(StarType.ALL)
                            reverseElement(tag)
                            if (size == 0) {
                                add(tag)
                            }
                        }
                    }
                }
                // Self-assignment fires the LiveData observers for the in-place change.
                value = value
            }
        }
    }
}
