/*
 * Updates the market set of the shared ReportFilter when a market option is tapped. The tag must
 * be a MarketType; other tags and an unset LiveData are ignored. The set is edited in place, then
 * reassigned to notify observers such as MarketStateObserver.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.kotlin.ktx.reverseElement

class MarketTypeClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.ReportFilter>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val type = v.tag ?: return
        if (type !is FinancialDalendarFragment2Service.MarketType) return
        val tmpValue = data.value ?: return
        val tmpTypes = tmpValue.marketTypes
        // ALL is exclusive; toggling off the last type keeps it selected
        if (type == FinancialDalendarFragment2Service.MarketType.ALL) {
            tmpTypes.clear()
            tmpTypes.add(type)
        } else {
            // ALL is removed before the toggle so that a specific market never sits alongside ALL.
            tmpTypes.remove(FinancialDalendarFragment2Service.MarketType.ALL)
            tmpTypes.reverseElement(type)
            // Example: the set is {HK}; tapping HK leaves the set empty after reverseElement, so
            // HK is added back and the set stays {HK}.
            if (tmpTypes.size == 0) {
                tmpTypes.add(type)
            }
        }
        data.value = tmpValue
    }
}
