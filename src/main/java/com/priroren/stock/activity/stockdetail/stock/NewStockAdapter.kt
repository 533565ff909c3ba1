package com.priroren.stock.activity.stockdetail.stock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarNewStockBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.ReminderUtils

class NewStockAdapter(private val fragment: FinancialDalendarFragment2, context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    override fun getLayoutRes(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
        return R.layout.item_financial_calendar_new_stock
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
        // Binding is rebuilt on every bind from the recycled view; the row's bean is stored as the
        // root tag so other code can read it from the view.
        val binding = ItemFinancialCalendarNewStockBinding.bind(holder.view)
        binding.root.tag = data

        // Publish time is parsed with the full timestamp pattern, then reformatted to a day
        // string; a null or unparseable time leaves the header date empty.
        val time = data.publishTime?.toDate(dateFormat)?.format()
        binding.tvHeaderDate.text = (time ?: "") + if (getNow().format() == time) "(今天)" else ""
        val lastTime = this.getData(position - 1)?.publishTime?.toDate(dateFormat)?.format()
        // The day header shows only when this row's day differs from the previous row's day, and
        // never on the first row, so rows of one day form a single group.
        setVisible(binding.clHeader, time != null && time != lastTime && position != 0)

        val summary = data.summary ?: ""
        // Only the first stock of the list is shown; first() throws if stockList is present but
        // empty.
        val stockItem = data.stockList?.first()
        // INVISIBLE rather than GONE keeps the row's space when there is no stock.
        binding.llUpDown.visibility = if (stockItem != null) View.VISIBLE else View.INVISIBLE
        binding.tvContent.text = spannable {
            highlight(
                data = data,
                stockItem = stockItem,
                summary = summary,
                binding = binding
            )
        }

        //股票名称、涨跌幅
        fragment.stockTypeService.bindStockRow(
            rowView = listOf(binding.llUpDown),
            nameView = binding.tvStockName,
            valueView = binding.tvUpDownRate,
            iconView = binding.ivUpDownRate,
            name = stockItem?.stockName,
            value = stockItem?.upDownRate,
            stockType = stockItem?.status
        )


        // 提醒按钮

        val startTime = fragment.financialService.getRemindTime(data)
        // The remind button shows only while the remind time is still in the future.
        setVisible(binding.clRemind, startTime != null && startTime >= System.currentTimeMillis())
        if (startTime != null) {
            // Whether a reminder exists is looked up by summary and start time, so the same pair
            // must be used when adding it.
            val isRemind = ReminderUtils.isReminderAdded(binding.getContext(), data.summary, startTime)
            binding.clRemind.setBackgroundResource(if (isRemind) 2131230969 else 2131230967)
            setVisible(binding.ivRemind, !isRemind)
            binding.tvRemind.text = if (isRemind) "已提醒" else "提醒"
            binding.tvRemind.setTextColor(Color.parseColor(if (isRemind) "#919cad" else "#ff4c8bff"))

            // The click action gets the current state, binding and position so it can toggle the
            // reminder and refresh this row.
            binding.clRemind.onClick(fragment.viewLifecycleOwner, CalendarReminderPermissionAction(fragment, isRemind, binding, data, startTime, this, position))
            }
    }


}
