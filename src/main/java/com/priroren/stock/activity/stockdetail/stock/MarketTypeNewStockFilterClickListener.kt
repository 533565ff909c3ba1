/*
 * Click handler for the market options of the new-stock filter dialog: it edits the selected
 * market set in place and republishes the LiveData so the observer repaints.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.kotlin.ktx.reverseElement

class MarketTypeNewStockFilterClickListener(private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.NewStockFilter>) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Views without a MarketType tag are ignored, and a click before the LiveData has a value
        // changes nothing.
        val tag = v.tag ?: return
        if (tag !is FinancialDalendarFragment2Service.MarketType) {
            return
        }
        if (liveData.value != null) {
            val data = liveData.value!!
            // ALL is exclusive: e.g. {HK, US} becomes {ALL}, and picking a single market first
            // drops ALL.
            if (tag == FinancialDalendarFragment2Service.MarketType.ALL) {
                data.marketTypes.clear()
                data.marketTypes.add(tag)
            } else {
                data.marketTypes.remove(FinancialDalendarFragment2Service.MarketType.ALL)
                data.marketTypes.reverseElement(tag)
                // 如果全部取消了，则保留当前选项
                if (data.marketTypes.size == 0) {
                    data.marketTypes.add(tag)
                }
            }
            // The same object is reassigned because in-place mutation does not notify observers;
            // setValue must run on the main thread.
            liveData.value = liveData.value
        }
    }
}
