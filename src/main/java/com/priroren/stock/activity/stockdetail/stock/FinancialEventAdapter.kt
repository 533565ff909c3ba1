/*
 * Binds financial-event calendar items to rows that show a title, a star rating, the country and
 * the event time, without previous, forecast or actual figures. It uses the same date-header rule
 * as the data rows: the header is visible only when the formatted publish time is non-null,
 * differs from the previous item's, and the row is not the first.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.annotation.SuppressLint
import android.content.Context
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialEventBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class FinancialEventAdapter(context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
        return R.layout.item_financial_calendar_financial_event
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
        val binding = ItemFinancialCalendarFinancialEventBinding.bind(holder.view)
        // The item is kept as the root view's tag so it can be read back from the row.
        binding.root.tag = data

        val time = data.publishTime?.toDate(dateFormat)?.format()
        // '(今天)' is appended only when the formatted publish time equals the formatted getNow(); a
        // null time leaves the header empty.
        binding.tvHeaderDate.text = (time ?: "") + if (getNow().format() == time) "(今天)" else ""
        val lastTime = this.getData(position - 1)?.publishTime?.toDate(dateFormat)?.format()
        // position != 0 hides the first row's header whatever lastTime is.
        binding.clHeader.setVisible(time != null && time != lastTime && position != 0)

        binding.tvTitle.text = data.summary
        binding.ratingBar.rating = data.star
        binding.tvLocation.text = data.country
        binding.tvTime.text = data.eventTime


    }


}
