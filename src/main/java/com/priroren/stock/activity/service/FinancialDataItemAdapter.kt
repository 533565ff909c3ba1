/*
 * Binds calendar news items into financial-data rows. Each row has a per-date header, a title, a
 * star rating, previous, consensus and actual values, country and event time. The header grouping
 * works the same way as in the other calendar adapters, comparing each item's formatted publish
 * date with the previous item's.
 */
package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews.DataBean.ListBean
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialDataBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class FinancialDataItemAdapter(context: Context) :
    BaseRecyclerAdapter<ListBean>(context, null, null) {

    private val dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun getItemType(position: Int, data: ListBean): Int =
        R.layout.item_financial_calendar_financial_data

    override fun bindItem(
        holder: ViewHolder,
        data: ListBean,
        position: Int,
        viewType: Int,
    ) {
        val update = holder.bind<ItemFinancialCalendarFinancialDataBinding>()
        // The bound item is kept as the root view's tag, so it stays reachable from the view.
        update.root.tag = data
        val publishDate = data.publishTime?.toDate(dateFormat)?.format()
        val nowDate = now.format()
        // "(今天)" is appended only when the formatted publish date equals the current formatted
        // date. A publishTime that fails to parse gives an empty header.
        update.tvHeaderDate.text = "${publishDate ?: ""}${if (nowDate == publishDate) "(今天)" else ""}"
        val lastData = getData(position - 1)
        val lastDate = lastData?.publishTime?.toDate(dateFormat)?.format()
        // The null check keeps rows without a parseable publishTime from ever showing a header.
        update.clHeader.setVisible(publishDate != null && publishDate != lastDate)
        update.tvTitle.text = data.summary
        update.ratingBar.rating = data.star
        // Null and empty strings both fall back to "--". The same rule is used for previous,
        // consensus and actual, so blank data never shows as an empty cell.
        update.tvPre.text = data.previous?.takeIf { it.isNotEmpty() } ?: "--"
        update.tvForecast.text = data.consensus?.takeIf { it.isNotEmpty() } ?: "--"
        update.tvPublish.text = data.actual?.takeIf { it.isNotEmpty() } ?: "--"
        update.tvLocation.text = data.country
        update.tvTime.text = data.eventTime
    }
}
