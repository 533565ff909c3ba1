/*
 * Click handler for the self-selection options of the entitlement filter: it stores the tapped
 * view's MyselfType tag as the single choice and republishes the LiveData.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service

/**
 * 自选筛选条件设置点击事件
 */
class MyselfTypeFilterClickListener(private val liveData: MutableLiveData<FinancialDalendarFragment2.FilterType.EntitlementFilter>) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Views without a MyselfType tag, or clicks before the LiveData has a value, change
        // nothing.
        val tag = v.tag ?: return
        if (tag !is FinancialDalendarFragment2Service.MyselfType) {
            return
        }
        if (liveData.value != null) {
            val data = liveData.value!!
            data.myselfType = tag
            // 刷新liveData
            liveData.value = liveData.value
        }
    }
}
