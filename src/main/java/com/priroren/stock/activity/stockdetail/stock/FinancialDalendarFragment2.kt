package com.priroren.stock.activity.stockdetail.stock

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarEntitlementBinding
import com.priroren.stock.databinding.ItemFinancialCalendarNewStockBinding
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.ReminderUtils

/**
 * 财经日历个股二级页面
 */
class FinancialDalendarFragment2 {
    /**
     * 打新股
     */
    internal class NewStockAdapter {
        /**
         * Stage that leaves the remaining summary text unstyled.
         */
        internal object PlainSuffixStage : (SpannableTextStageConfig) -> Unit {
            override fun invoke(p1: SpannableTextStageConfig): Unit = Unit
        }

        internal object StockNameBoldStage : (SpannableTextStageConfig) -> Unit {
            override fun invoke(p1: SpannableTextStageConfig) {
                p1.textStyle { setBold() }
            }
        }

        internal object SummaryBoldStage : (SpannableTextStageConfig) -> Unit {
            override fun invoke(p1: SpannableTextStageConfig) {
                p1.textStyle { setBold() }
            }
        }

        internal object MarketIconStageText : (SpannableTextStageConfig) -> Unit {
            override fun invoke(config: SpannableTextStageConfig) {
                config.textStyle {
                    setTextSize(getDp(10))
                    // The icon background is applied only when a drawable exists for the tag text;
                    // otherwise the tag shows as plain 10dp text.
                    marketIconDrawable(config.text)?.let { setDrawableBackground(it, Color.WHITE, getDp(3), getDp(3), getDp(0), getDp(0)) }
                }
            }
        }

        private inner class SpannableStockConfigurator(
            private val fragment: FinancialDalendarFragment2,
            private val bean: JsonRespCalendarNews.DataBean.ListBean,
            private val stock: JsonRespCalendarNews.DataBean.ListBean.StockListBean?,
            private val summary: String,
            private val binding: ItemFinancialCalendarNewStockBinding,
        ) : (SpannableConfig) -> Unit {
            override fun invoke(spannable: SpannableConfig) {
                // The market icon is staged first so it leads the text; with no market tag the row
                // starts directly with the name or summary.
                fragment.getFinancialService().getMarketTag(bean)?.let {
                    spannable.stageText(it, MarketIconStageText)
                }
                val stockName = stock?.stockName
                // Same split as the entitlement rows, but each staged text here is prefixed with a
                // space so it sits apart from the market icon staged before it.
                if (stockName != null && summary.contains(stockName)) {
                    val text = summary.replace(stockName, "")
                    spannable.stageText(" $stockName", StockNameBoldStage)
                    spannable.stageText(text, PlainSuffixStage)
                } else {
                    spannable.stageText(" $summary", SummaryBoldStage)
                }
                binding.llUpDown.onClick(fragment.viewLifecycleOwner) {
                    fragment.getFinancialService().onStockClick(stock)
                }
            }
        }

        private inner class CalendarReminderPermissionAction(
            private val fragment: FinancialDalendarFragment2,
            private val isReminded: Boolean,
            private val binding: ItemFinancialCalendarNewStockBinding,
            private val bean: JsonRespCalendarNews.DataBean.ListBean,
            private val remindTime: Long?,
            private val adapter: RecyclerView.Adapter<*>,
            private val position: Int,
        ) {
            /**
             * Calendar read and write are both requested before touching reminders; if either is
             * refused, nothing is changed and only a toast is shown.
             */
            suspend fun requestReminder(view: View) {
                val permissions = arrayOf(READ_CALENDAR, WRITE_CALENDAR)
                val permissionGranted = fragment.requestPermission(*permissions)
                if (permissionGranted) {
                    if (isReminded) {
                        ReminderUtils.deleteReminder(binding.context, bean.summary, remindTime)
                    } else {
                        val isAdded = ReminderUtils.addReminder(binding.context, bean.summary, bean.summary, remindTime, 0)
                        if (isAdded) {
                            toast("添加日程成功")
                        }
                    }
                    // Rebinding this row refreshes the reminded state even when adding the
                    // reminder failed.
                    adapter.notifyItemChanged(position)
                } else {
                    toast("请求权限时失败")
                }
            }
        }
    }

    /**
     * 权益配股
     */
    inner class CalendarEntitlementAdapter(context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(
        context, null, null
    ) {
        /**
         * Publish times must match this pattern exactly or toDate yields null and the row gets no
         * date.
         */
        private val datePattern = "yyyy-MM-dd HH:mm:ss"
        override fun getItemLayout(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
            return R.layout.item_financial_calendar_entitlement
        }

        override fun bindItem(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, viewType: Int) {
            val binding = ItemFinancialCalendarEntitlementBinding.bind(holder.view)
            binding.apply {
                root.tag = data
                val date = data.publishTime?.toDate(datePattern)?.format()
                // The "(今天)" suffix is added only when the formatted publish date equals today's
                // formatted date; an unparsable publishTime gives an empty header.
                binding.tvHeaderDate.text = "${date ?: ""}${if (now.format() == date) "(今天)" else ""}"
                // getData(position - 1) is read even at position 0, so it must tolerate an index
                // of -1; a null previous date then counts as a different day.
                val previousDate = this@CalendarEntitlementAdapter.getData(position - 1)?.publishTime?.toDate(datePattern)?.format()
                // The date header shows only when this row's day differs from the previous row's
                // day, so rows sharing a day are grouped under one header; the first row never
                // shows one.
                clHeader.setVisible(date != null && date != previousDate && position != 0)

                val summary = data.summary ?: ""
                val stock = data.stockList?.firstOrNull()
                // INVISIBLE rather than GONE keeps the row's layout space when there is no stock.
                llUpDown.visibility = if (stock != null) View.VISIBLE else View.INVISIBLE
                tvContent.text = spannable {
                    val stockName = stock?.stockName
                    // Only the stock name is bolded when it appears in the summary; every
                    // occurrence is removed from the rest, so with summary "ABC分红" and name "ABC"
                    // the text becomes bold "ABC" followed by "分红".
                    if (stockName != null && summary.contains(stockName)) {
                        val newText = summary.replace(stockName, "")
                        stageText(stockName) { textStyle { setBold() } }
                        stageText(newText) {}
                    } else {
                        stageText(summary) { textStyle { setBold() } }
                    }
                }
                llUpDown.onClick(this@FinancialDalendarFragment2.viewLifecycleOwner) {
                    this@FinancialDalendarFragment2.getFinancialService().onStockClick(stock)
                }
                getStockTypeService().bindStockRow(listOf(llUpDown), tvStockName, tvUpDownRate, ivUpDownRate, stock?.stockName, stock?.upDownRate, stock?.status)

                val remindTime = this@FinancialDalendarFragment2.getFinancialService().getRemindTime(data)
                // The reminder button is hidden for missing or past reminder times, but its state
                // and click handler are still bound whenever remindTime is non-null.
                clRemind.setVisible(remindTime != null && remindTime >= System.currentTimeMillis())
                remindTime?.let {
                    val isReminded = ReminderUtils.isReminderAdded(binding.context, data.summary, it)
                    binding.clRemind.setBackgroundResource(if (isReminded) R.drawable.bg_border_ff001029_radius_4 else R.drawable.bg_border_021d46_radius_4)
                    binding.ivRemind.setVisible(isReminded.not())
                    binding.tvRemind.text = if (isReminded) "已提醒" else "提醒"
                    binding.tvRemind.setTextColor(Color.parseColor(if (isReminded) "#919cad" else "#ff4c8bff"))
                    binding.clRemind.onClick(this@FinancialDalendarFragment2.viewLifecycleOwner) {
                        // The toggle acts on the isReminded captured at bind time;
                        // notifyItemChanged below rebinds the row so the next tap sees the new
                        // calendar state.
                        val permissionGranted = this@FinancialDalendarFragment2.requestPermission(READ_CALENDAR, WRITE_CALENDAR)
                        if (permissionGranted) {
                            if (isReminded) {
                                ReminderUtils.deleteReminder(binding.context, data.summary, remindTime)
                            } else {
                                val isAdded = ReminderUtils.addReminder(binding.context, data.summary, data.summary, remindTime, 0)
                                if (isAdded) {
                                    toast("添加日程成功")
                                }
                            }
                            notifyItemChanged(position)
                        } else {
                            toast("请求权限时失败")
                        }
                    }
                }
            }
        }
    }
}
