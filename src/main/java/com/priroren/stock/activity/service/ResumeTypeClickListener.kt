/*
 * Completes a pending popup-window result with the order type fixed at construction, so each
 * option view gets its own listener carrying its type.
 */
package com.priroren.stock.activity.service

import android.view.View
import com.priroren.stock.activity.viewmodel.YlTradeViewModel.AdditonalOrderType
import com.priroren.stock.kotlin.ktx.SuspendPopupWindowResult

internal class ResumeTypeClickListener(
    private val result: SuspendPopupWindowResult<AdditonalOrderType>,
    private val type: AdditonalOrderType
) : View.OnClickListener {

    override fun onClick(v: View?) {
        result.resume(type)
    }
}
