/*
 * Sets the single-choice "myself" filter of the shared ReportFilter from the tapped view's
 * MyselfType tag, then reassigns the LiveData value so the dialog redraws.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

class MyselfTypeClickListener(
    private val data: MutableLiveData<FinancialDalendarFragment2.FilterType.ReportFilter>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val type = v.tag ?: return
        if (type !is FinancialDalendarFragment2Service.MyselfType) return
        val tmpValue = data.value ?: return
        tmpValue.myselfType = type
        data.value = tmpValue
    }
}
