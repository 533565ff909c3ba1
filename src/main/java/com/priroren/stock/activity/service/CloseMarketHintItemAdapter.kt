/*
 * Binds calendar news items into close-market hint rows that show the summary under a date header.
 * Each item's publishTime is parsed with the fixed pattern and reformatted. The result is then
 * compared with today's formatted date and with the previous item's date.
 */
package com.priroren.stock.activity.service

import android.content.Context

import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews.DataBean.ListBean
import com.priroren.stock.databinding.ItemFinancialCalendarCloseMarketHintBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class CloseMarketHintItemAdapter(context: Context) :
    BaseRecyclerAdapter<ListBean>(context, null, null) {

    private val dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun getItemType(position: Int, data: ListBean): Int =
        R.layout.item_financial_calendar_close_market_hint

    override fun bindItem(
        holder: ViewHolder,
        data: ListBean,
        position: Int,
        viewType: Int,
    ) {
        val update = holder.bind<ItemFinancialCalendarCloseMarketHintBinding>()
        update.root.tag = data
        val publishDate = data.publishTime?.toDate(dateFormat)?.format()
        val nowDate = now.format()
        // An unparseable or missing publishTime leaves the header text empty, and it then never
        // matches today.
        update.tvHeaderDate.text = "${publishDate ?: ""}${if (nowDate == publishDate) "(今天)" else ""}"
        val lastData = getData(position - 1)
        val lastDate = lastData?.publishTime?.toDate(dateFormat)?.format()
        // The header shows only when the date is known and differs from the previous item's. For
        // dates A, A, B, the second row hides it and the third shows it.
        update.clHeader.setVisible(publishDate != null && publishDate != lastDate)
        update.tvContent.text = data.summary
    }
}
