/*
 * Copies the date-header text of the list child lying under a fixed point near the top of
 * rvContent into tvMessageDate.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.MutablePair
import com.priroren.stock.kotlin.ktx.getDp

class MessageDateUpdater(private val binding: FinancialCalendarFragment2Binding) {

    suspend fun update(visibleItems: MutablePair<Int, Int>) {
        val (startItem, lastItem) = visibleItems
        // x is 30 passed through getDp and y is a raw 10. If no child or header view is found
        // there, the text becomes null.
        binding.tvMessageDate.text = binding.rvContent.findChildViewUnder(30f.getDp(), 10f)
            ?.findViewById<TextView>(R.id.tv_header_date)?.text

    }

}
