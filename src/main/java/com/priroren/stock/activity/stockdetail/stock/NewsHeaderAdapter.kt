/*
 * Displays each TabEntity as a header chip with its event name, giving the first chip a wider left
 * inset than the rest.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.graphics.Color
import com.priroren.stock.R
import com.priroren.stock.databinding.ItemFinancialCalendarNewsHeaderBinding
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.setLeftMargin
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

/**
 * Builds the row of event-type header chips; the third TabEntity component (isSelected) decides highlighting.
 */
class NewsHeaderAdapter(context: Context) :
    BaseRecyclerAdapter<FinancialDalendarFragment2.TabEntity>(
        context, null, null
    ) {
    /**
     * Destructures the entity: type supplies the label, and c chooses between the highlight text
     * and background colours and the skin text colour with a neutral background.
     */
    override fun bindItem(
        holder: BaseRecyclerAdapter.ViewHolder,
        data: FinancialDalendarFragment2.TabEntity,
        pos: Int,
        viewType: Int,
    ) {
        val binding = ItemFinancialCalendarNewsHeaderBinding.bind(holder.view)
        val (type, items, c) = data
        // Position 0 gets 16dp from the edge and every later chip gets 6dp from the chip before
        // it.
        binding.tvHeader.setLeftMargin(if (pos == 0) 16.getDp() else 6.getDp())
        binding.tvHeader.text = type.getEventName()
        binding.tvHeader.setTextColor(
            if (c) Color.parseColor("#ff4c8bff") else
                binding.context.getSkinColor(R.color.color_191A1F)
        )
        binding.tvHeader.setBackgroundColor(Color.parseColor(if (c) "#1A4C8BFF" else "#14919cad"))
    }

    /**
     * Every item uses the same layout, which is why bindItem can bind every holder with
     * ItemFinancialCalendarNewsHeaderBinding.
     */
    override fun getItemType(viewType: Int, data: FinancialDalendarFragment2.TabEntity): Int {
       return R.layout.item_financial_calendar_news_header
    }
}
