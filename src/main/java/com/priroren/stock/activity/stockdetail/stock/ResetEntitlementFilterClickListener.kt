/*
 * Reset handler for the entitlement filter dialog: it restores the defaults in place, with markets
 * set to just ALL and self-selection set to ALL, then republishes the LiveData so the observer
 * repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

/**
 * 权益筛选条件重置点击
 */
class ResetEntitlementFilterClickListener(private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.EntitlementFilter>) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Without a value the click does nothing.
        if (liveData.value != null) {
            val data = liveData.value!!
            // 将全部全部置为默认的
            data.marketTypes.clear()
            data.marketTypes.add(FinancialDalendarFragment2Service.MarketType.ALL)
            data.myselfType = FinancialDalendarFragment2Service.MyselfType.ALL
            liveData.value = liveData.value
        }
    }
}
