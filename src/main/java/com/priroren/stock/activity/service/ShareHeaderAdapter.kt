/*
 * Shows each string of the supplied list, which may be null, as a share header row, all in one
 * layout.
 */
package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.R
import com.priroren.stock.databinding.FinancialCalendarShareHeaderBinding
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class ShareHeaderAdapter(
    context: Context,
    list: MutableList<String>?
) : BaseRecyclerAdapter<String>(context, list, null) {

    /**
     * data is not examined, so every position gets the same layout.
     */
    override fun getItemType(position: Int, data: String?): Int =
        R.layout.financial_calendar_share_header

    override fun bindItem(
        holder: ViewHolder,
        data: String,
        position: Int,
        viewType: Int,
    ) {
        val update = holder.bind<FinancialCalendarShareHeaderBinding>()
        update.tvHeader.text = data
    }
}
