/*
 * Binds calendar news items into financial-event rows that show the summary as title, a star
 * rating, country and event time. A date header appears only where the item's formatted publish
 * date differs from that of the item one position earlier. A run of items with the same date
 * therefore shares one header at its first row.
 */
package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews.DataBean.ListBean
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialEventBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class FinancialEventItemAdapter(context: Context) :
    BaseRecyclerAdapter<ListBean>(context, null, null) {

    private val dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun getItemType(position: Int, data: ListBean): Int =
        R.layout.item_financial_calendar_financial_event

    override fun bindItem(
        holder: ViewHolder,
        data: ListBean,
        position: Int,
        viewType: Int,
    ) {
        val update = holder.bind<ItemFinancialCalendarFinancialEventBinding>()
        update.root.tag = data
        val publishDate = data.publishTime?.toDate(dateFormat)?.format()
        val nowDate = now.format()
        // A missing or unparseable publishTime yields empty header text and no "(今天)" marker.
        update.tvHeaderDate.text = "${publishDate ?: ""}${if (nowDate == publishDate) "(今天)" else ""}"
        val lastData = getData(position - 1)
        val lastDate = lastData?.publishTime?.toDate(dateFormat)?.format()
        // For dates A, A, B, the second row hides its header and the third shows it.
        update.clHeader.setVisible(publishDate != null && publishDate != lastDate)
        update.tvTitle.text = data.summary
        update.ratingBar.rating = data.star
        update.tvLocation.text = data.country
        update.tvTime.text = data.eventTime
    }
}
