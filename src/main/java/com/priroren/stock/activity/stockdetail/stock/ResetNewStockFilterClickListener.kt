/*
 * Reset handler for the new-stock filter dialog: it puts the market set back to only ALL and
 * republishes the LiveData so the dialog repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

/**
 * 新股筛选条件重置点击
 */
class ResetNewStockFilterClickListener(private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.NewStockFilter>) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (liveData.value != null) {
            val data = liveData.value!!
            data.marketTypes.run {
                // 将全部全部置为默认的
                clear()
                add(FinancialDalendarFragment2Service.MarketType.ALL)
            }
            // Reassigning the same object is what notifies observers.
            liveData.value = liveData.value
        }
    }
}
