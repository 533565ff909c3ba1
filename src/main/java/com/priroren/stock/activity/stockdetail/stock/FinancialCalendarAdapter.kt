/*
 * Binds financial-calendar entries into recycler rows, each with an optional date header, a styled
 * summary, the first related stock's quote row and a reminder button. The adapter leans on the
 * hosting fragment for its services (market code, navigation, stock-row binding, remind time) and
 * for calendar permission requests. Date headers come from comparing each item's formatted publish
 * date with the previous item's. A reminder tap asks for calendar permissions, adds or cancels a
 * reminder keyed by summary and time, then rebinds the row so the button reflects the new state.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews.DataBean.ListBean
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialReportBinding
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.viewBinding
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.ReminderUtils

class FinancialCalendarAdapter(
    private val fragment: FinancialDalendarFragment2,
    context: Context?
) : BaseRecyclerAdapter<ListBean>(context, null, null) {
    /**
     * Parses publishTime for both the current and the previous row; an unparsable or missing time
     * gives a null date, so the header text is empty and the header stays hidden.
     */
    private val dateTimePattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Every item uses the same financial-report layout, so the list has a single view type.
     */
    override fun getItemType(position: Int, data: ListBean): Int {
        return R.layout.item_financial_calendar_financial_report
    }

    override fun bindItem(
        holder: BaseRecyclerAdapter.ViewHolder,
        data: ListBean,
        position: Int,
        itemType: Int
    ) {
        with(holder.viewBinding<ItemFinancialCalendarFinancialReportBinding>()) {
            root.tag = data
            //区块头
            val date = data.publishTime?.toDate(pattern = dateTimePattern)?.format()
            tvHeaderDate
                .text = (date ?: "") + if (now.format() == date) "(今天)" else ""
            val lastDate = getData(position - 1)?.publishTime?.toDate(pattern = dateTimePattern)
                ?.format()
            // Consecutive items on the same day share one header, and the first row never shows
            // one, even when its date parsed.
            clHeader.setVisible(date != null && date != lastDate && position != 0)

            val summaryText = data.summary ?: ""
            val stockBean = data.stockList?.firstOrNull()
            // INVISIBLE rather than GONE keeps the stock row's space, so rows without a stock keep
            // the same layout.
            llUpDown.visibility = if (stockBean == null) View.INVISIBLE else View.VISIBLE
            tvContent.text = spannable {
                // The market badge is prepended only when the service returns a code; it gets a
                // 10dp size and a white, rounded background when a drawable exists for that text.
                fragment.financialService.getMarketCode(data)
                    ?.let { marketText ->
                        stageText(text = marketText) {
                            textStyle {
                                setTextSize(10.dp)
                                marketIconDrawable(text)?.let {
                                    setDrawableBackground(
                                        it,
                                        Color.WHITE,
                                        3.dp,
                                        3.dp,
                                        0.dp,
                                        0.dp
                                    )
                                }
                            }
                        }
                    }
                val stockName = stockBean?.stockName
                // When the summary contains the stock name, every occurrence is removed and the
                // name is shown bold first. For example, "Acme Q3 report" with name "Acme" becomes
                // bold " Acme" followed by plain " Q3 report". Otherwise the whole summary is
                // shown bold.
                if (stockName != null && summaryText.contains(stockName)) {
                    val text = summaryText.replace(stockName, "")
                    stageText(text = " $stockName") {
                        textStyle {
                            setBold()
                        }
                    }
                    stageText(text = text) {

                    }
                } else {
                    stageText(text = " $summaryText") {
                        textStyle {
                            setBold()
                        }
                    }
                }
            }

            llUpDown.onClick(fragment.viewLifecycleOwner) {
                fragment.financialService.navigateToStock(stockBean)
            }
            // The stock values may all be null when the item has no related stock.
            fragment.stockTypeService.bindStockRow(
                listOf(llUpDown),
                tvStockName,
                tvUpDownRate,
                ivUpDownRate,
                stockBean?.stockName,
                stockBean?.upDownRate,
                stockBean?.status,
            )
            val reminderTime = fragment.financialService.getRemindTime(data)
            // The button is shown only for remind times that are still in the future.
            clRemind.setVisible(reminderTime != null && reminderTime >= System.currentTimeMillis())

            if (reminderTime != null) {
                // hasReminder is read once at bind time and captured by the click handler, so the
                // row must be rebound before a second tap sees the new state.
                val hasReminder = ReminderUtils.hasReminder(getContext(), data.summary, reminderTime)
                clRemind.setBackgroundResource(if (hasReminder) R.drawable.bg_shape_f0f2f5_cor2 else R.drawable.bg_shape_ff4c8bff_cor2)
                ivRemind.setVisible(visible = !hasReminder)
                tvRemind.setText(if (hasReminder) "已提醒" else "提醒")
                tvRemind.setTextColor(if (hasReminder) Color.parseColor("#919cad") else Color.parseColor("#ff4c8bff"))
                clRemind.onClick(fragment.viewLifecycleOwner) {
                    val permission = fragment.requestPermission(
                        arrayOf(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                        )
                    )
                    // If the permissions are denied, a toast is shown and the reminder is left
                    // unchanged.
                    if (!permission) {
                        ("请求权限时失败").toast()
                        return@onClick
                    }

                    if (hasReminder) {
                        ReminderUtils.cancelReminder(
                            this@with.getContext(),
                            data.summary,
                            reminderTime
                        )
                    } else if (ReminderUtils.addReminder(
                            this@with.getContext(),
                            data.summary,
                            data.summary,
                            reminderTime,
                            0
                        )
                    ) {
                        ("添加日程成功").toast()
                    }
                    // Runs after both cancel and add, even a failed add, so hasReminder is queried
                    // again and the button is restyled.
                    notifyItemChanged(position)
                }
            }
        }
    }
}
