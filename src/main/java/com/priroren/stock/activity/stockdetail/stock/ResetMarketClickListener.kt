/*
 * Resets the market dialog state to its default, market set {ALL} and myself type ALL, by editing
 * the current ReportFilter in place and reassigning it so observers redraw.
 */
package com.priroren.stock.activity.stockdetail.stock

import androidx.lifecycle.MutableLiveData
import android.view.View
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

class ResetMarketClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.ReportFilter>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the filter was never set, nothing is reset.
        val tmpValue = data.value ?: return
        tmpValue.marketTypes.clear()
        tmpValue.marketTypes.add(FinancialDalendarFragment2Service.MarketType.ALL)
        tmpValue.myselfType = FinancialDalendarFragment2Service.MyselfType.ALL
        data.value = tmpValue
    }
}
