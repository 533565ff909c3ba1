/*
 * Binds a list of market-closure notices with one row layout, showing each notice's summary under
 * a date header. The publishTime is parsed with the pattern below and reformatted, and the label
 * gains "(今天)" when it equals today's formatted date. The header is shown only when the date
 * parsed and differs from the previous row's, and never on the first row.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarCloseMarketHintBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

/**
 * 财经日历休市提示列表的适配器
 */
class FinancialCalendarAdapter2(context: Context) :
    BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {

    private val dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
        return R.layout.item_financial_calendar_close_market_hint
    }

    override fun bindItem(
        holder: BaseRecyclerAdapter.ViewHolder,
        data: JsonRespCalendarNews.DataBean.ListBean,
        position: Int,
        type: Int
    ) {

        val view = ItemFinancialCalendarCloseMarketHintBinding.bind(holder.view)

        view.root.tag = data
        val tempDateStr = data.publishTime?.toDate(dateFormat)?.format()
        view.tvHeaderDate.text = "${tempDateStr ?: ""}${if (tempDateStr == now.format()) "(今天)" else ""}"
        val lastDateStr = getData(position - 1)?.publishTime?.toDate(dateFormat)?.format()
        // Rows whose publish times format to the same string share one header, which is shown on
        // the first of them.
        view.clHeader.setVisible(tempDateStr != null  && tempDateStr != lastDateStr && position!= 0)

        view.tvContent.text = data.summary
    }
}
