/*
 * Binds new-stock calendar items to rows with a date header, a styled content line, a stock name
 * and rate row, and a calendar-reminder button. The fragment supplies financialService and
 * stockTypeService, the lifecycle owner that scopes click handlers, and the permission request.
 * SpannableStockConfigurator builds the content text. A click on the reminder button goes through
 * CalendarReminderPermissionAction, which asks for calendar permissions, adds or deletes the
 * reminder through ReminderUtils, and then calls notifyItemChanged so that bindItem reads the
 * reminder state again.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarNewStockBinding
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.toast
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.ReminderUtils

/**
 * The fragment reference is needed for its services, its viewLifecycleOwner and requestPermission.
 */
class NewStockAdapter(private val fragment: FinancialDalendarFragment2, context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
        return R.layout.item_financial_calendar_new_stock
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
        val binding = ItemFinancialCalendarNewStockBinding.bind(holder.view)
        binding.root.tag = data

        val time = data.publishTime?.toDate(dateFormat)?.format()
        // '(今天)' is added only when the formatted publish time equals the formatted getNow(); a
        // null time gives an empty header.
        binding.tvHeaderDate.text = (time ?: "") + if (getNow().format() == time) "(今天)" else ""
        val lastTime = this.getData(position - 1)?.publishTime?.toDate(dateFormat)?.format()
        // The header shows only where the formatted time changes from the previous row, and never
        // on row 0.
        binding.clHeader.setVisible(time != null && time != lastTime && position != 0)

        // A null summary becomes an empty string so the contains and replace calls in the
        // configurator can run.
        val summary = data.summary ?: ""
        // Only the first stock of the list is shown; an empty stockList is treated as no stock.
        val stockItem = data.stockList?.firstOrNull()
        // INVISIBLE rather than GONE keeps the stock row's space even when there is no stock.
        binding.llUpDown.visibility = if (stockItem != null) View.VISIBLE else View.INVISIBLE
        binding.tvContent.text = spannable(SpannableStockConfigurator(fragment, data, stockItem, summary, binding))

        //股票名称、涨跌幅
        fragment.stockTypeService.bindStockRow(
            listOf(binding.llUpDown),
            binding.tvStockName,
            binding.tvUpDownRate,
            binding.ivUpDownRate,
            stockItem?.stockName,
            stockItem?.upDownRate,
            stockItem?.status
        )


        // 提醒按钮

        val startTime = fragment.financialService.getRemindTime(data)
        // The button shows only for a reminder time that is not already past. The styling below
        // still runs for a past time, but the button stays hidden.
        binding.clRemind.setVisible(startTime != null && startTime >= System.currentTimeMillis())
        if (startTime != null) {
            // Whether a reminder exists is looked up by the summary together with startTime, so
            // rebinding after a change picks up the new state.
            val isRemind = ReminderUtils.isReminderAdded(binding.getContext(), data.summary, startTime)
            // Background, icon visibility, label and text colour all follow isRemind, so an added
            // reminder shows '已提醒' with no icon.
            binding.clRemind.setBackgroundResource(if (isRemind) 2131230969 else 2131230967)
            binding.ivRemind.setVisible(!isRemind)
            binding.tvRemind.text = if (isRemind) "已提醒" else "提醒"
            binding.tvRemind.setTextColor(Color.parseColor(if (isRemind) "#919cad" else "#ff4c8bff"))

            // A new action is created on every bind and captures the current isRemind and
            // position, so each click acts on the state shown at that moment.
            binding.clRemind.onClick(fragment.viewLifecycleOwner, CalendarReminderPermissionAction(fragment, isRemind, binding, data, startTime, this, position)::requestReminder)
            }
    }

    /**
     * A stage that applies no styling, used for the summary text that remains after the stock name
     * is removed.
     */
    internal object PlainSuffixStage : (SpannableTextStageConfig) -> Unit {
        override fun invoke(config: SpannableTextStageConfig): Unit = Unit
    }

    /**
     * Bolds the stock name when it is moved to the front of the summary.
     */
    internal object StockNameBoldStage : (SpannableTextStageConfig) -> Unit {
        override fun invoke(config: SpannableTextStageConfig) {
            config.textStyle { setBold() }
        }
    }

    /**
     * Bolds the whole summary when no stock name can be found in it.
     */
    internal object SummaryBoldStage : (SpannableTextStageConfig) -> Unit {
        override fun invoke(config: SpannableTextStageConfig) {
            config.textStyle { setBold() }
        }
    }

    /**
     * Shows the market code in 10dp text. A drawable background with white text and 3dp corners is
     * added only when marketIconDrawable returns one; otherwise only the size applies.
     */
    internal object MarketIconStageText : (SpannableTextStageConfig) -> Unit {
        override fun invoke(config: SpannableTextStageConfig) {
            config.textStyle {
                setTextSize(10.getDp())
                marketIconDrawable(config.text)?.let { setDrawableBackground(it, Color.WHITE, 3.getDp(), 3.getDp(), 0.getDp(), 0.getDp()) }
            }
        }
    }

    /**
     * Builds the stages in a fixed order: an optional market-code badge, then either the bold
     * stock name followed by the plain rest of the summary, or the whole summary in bold.
     */
    private inner class SpannableStockConfigurator(
        private val fragment: FinancialDalendarFragment2,
        private val bean: JsonRespCalendarNews.DataBean.ListBean,
        private val stock: JsonRespCalendarNews.DataBean.ListBean.StockListBean?,
        private val summary: String,
        private val binding: ItemFinancialCalendarNewStockBinding,
    ) : (SpannableConfig) -> Unit {
        override fun invoke(spannable: SpannableConfig) {
            fragment.financialService.getMarketCode(bean)?.let {
                spannable.stageText(it, MarketIconStageText)
            }
            val stockName = stock?.stockName
            if (stockName != null && summary.contains(stockName)) {
                // replace removes every occurrence of the name, so it moves to the front. Example:
                // summary '新股ABC申购' with name 'ABC' gives ' ABC' in bold followed by '新股申购'.
                val text = summary.replace(stockName, "")
                spannable.stageText(" $stockName", StockNameBoldStage)
                spannable.stageText(text, PlainSuffixStage)
            } else {
                spannable.stageText(" $summary", SummaryBoldStage)
            }
            // The stock row's click is set each time the text is built and passes the stock, which
            // may be null, to navigateToStock.
            binding.llUpDown.onClick(fragment.viewLifecycleOwner) {
                fragment.financialService.navigateToStock(stock)
            }
        }
    }

    /**
     * Holds the state captured at bind time so that a click on the reminder button can add or
     * remove a calendar entry after permission is checked.
     */
    private inner class CalendarReminderPermissionAction(
        private val fragment: FinancialDalendarFragment2,
        private val isReminded: Boolean,
        private val binding: ItemFinancialCalendarNewStockBinding,
        private val bean: JsonRespCalendarNews.DataBean.ListBean,
        private val remindTime: Long,
        private val adapter: RecyclerView.Adapter<*>,
        private val position: Int,
    ) {
        suspend fun requestReminder(view: View) {
            val permissions = arrayOf(READ_CALENDAR, WRITE_CALENDAR)
            // Both read and write calendar permissions are requested, and work continues only when
            // the fragment reports they were granted.
            val permissionGranted = fragment.requestPermission(permissions)
            if (permissionGranted) {
                // The flag captured at bind time decides the toggle: an existing reminder is
                // deleted, otherwise one is added.
                if (isReminded) {
                    ReminderUtils.deleteReminder(binding.getContext(), bean.summary, remindTime)
                } else {
                    // The summary serves as both the first and the second text argument. The toast
                    // appears only when adding succeeds, and a failed add shows nothing.
                    val isAdded = ReminderUtils.addReminder(binding.getContext(), bean.summary, bean.summary, remindTime, 0)
                    if (isAdded) {
                        toast("添加日程成功")
                    }
                }
                // The row is refreshed in both branches so that bindItem queries isReminderAdded
                // again and restyles the button.
                adapter.notifyItemChanged(position)
            } else {
                // If permission is denied, nothing is changed and only this toast is shown.
                toast("请求权限时失败")
            }
        }
    }
}
