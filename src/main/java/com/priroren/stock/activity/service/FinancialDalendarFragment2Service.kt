/*
 * Fetches financial-calendar news for each tab, works out display values for the items, and
 * renders a selected set of items into a shareable bitmap. Every per-tab request method passes
 * fixed filters to requestCalendarNews, which turns the enum filters into API parameters and wraps
 * the response in a RequestResult. The colour and reminder helpers are exposed through the service
 * property so that the anonymous share adapters can call them while binding rows. The last
 * selected tab is stored in FinancialCalendarPrefs by saveEventType and read back by
 * currentEventType. requestShareImage inflates a share layout off screen and fills its
 * RecyclerView with a header adapter followed by a per-tab item adapter, then measures, lays out
 * and draws the root view.
 */
package com.priroren.stock.activity.service

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.ConcatAdapter
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarEntitlementBinding
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialReportBinding
import com.priroren.stock.databinding.ItemFinancialCalendarNewStockBinding
import com.priroren.stock.databinding.ShareFinancialCalendarBinding
import com.priroren.stock.kotlin.ktx.*
import com.priroren.stock.network.api.CalendarNewsApi
import com.priroren.stock.network.api.FinancialCalendarPrefs
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.ReminderUtils
import com.priroren.stock.util.StockUtils
import com.bramevan.library.utils.ConfigUtils
import java.lang.reflect.Method

/**
 * Helpers such as userToken, warn, getContext2, isDayMode and sendRequestExtended come from
 * BaseStockActivity or the imported ktx extensions, not from this class.
 */
class FinancialDalendarFragment2Service : BaseStockActivity() {

    /**
     * Kept so that the service property can return the outer instance even from code nested in
     * anonymous adapter objects.
     */
    private val self = this
    /**
     * Resolved through the ServiceLocator delegate; it persists the last calendar tab between
     * calls.
     */
    private val viewModel: FinancialCalendarPrefs by com.priroren.stock.di.ServiceLocator.e(FinancialCalendarPrefs::class.java, null, null)
    private inline val vm get() = viewModel
    /**
     * Resolved the same way; every request below reaches the network only through newsApi.
     */
    private val calendarApi : CalendarNewsApi by com.priroren.stock.di.ServiceLocator.e(CalendarNewsApi::class.java, null, null)
    val newsApi get() = calendarApi
    /**
     * Returns whatever saveEventType last stored in the prefs.
     */
    fun currentEventType() = vm.lastCalendarTab

    /**
     * The first stock's marketCode takes priority, and in that case it is returned even when it is
     * null, without falling back to the newsType mapping. With no stocks, newsType groups map to a
     * fixed code: for example, newsType 8 gives "US", and newsType 5 gives null. Any exception
     * during the lookup also gives null.
     */
    fun getMarketCode(it:JsonRespCalendarNews.DataBean.ListBean): String? {
        try {
            it.stockList?.firstOrNull()?.also {
                return it.marketCode
            }
            return when(it.newsType) {
                1,2,3 -> "HK"
                7,8,9 -> "US"
                12,13,14 -> "HS"
                else -> null
            }
        } catch (e: Exception) {
            return null
        }
    }
    // 获取提醒时间戳
    fun getRemindTime(it: JsonRespCalendarNews.DataBean.ListBean): Long? {
        // Each reminder-capable newsType has a fixed clock time. Other types get null, which means
        // the item has no reminder.
        val specifTime = when(it.newsType) {
            1,2,3 -> "09:00:00" // 港股09:00提醒
            7 -> "21:00:00" // 美股21:00提醒
            8,9 -> "18:00:00" // 美股18:00提醒
            12,13,14 -> "09:00:00" // A股09:00提醒
            else -> null
        }

        // Stops here for types without a reminder slot, so the date parsing below never runs for
        // them.
        specifTime ?: return null
        // Keeps only the day part of publishTime and re-parses it with the fixed time. For
        // example, newsType 7 with publishTime "D 16:30:00" yields the epoch millis of "D
        // 21:00:00". The result is null when publishTime is null or either toDate call yields
        // null.
        return it.publishTime?.toDate("yyyy-MM-dd HH:mm:ss")
            ?.format("yyyy-MM-dd")?.let {
                "$it $specifTime".toDate("yyyy-MM-dd HH:mm:ss")?.time
            }
    }

    /**
     * Lets the nested adapters call the colour and reminder helpers on this instance.
     */
    val service get() = self


    val viewModelInstance get() = vm

    /**
     * The rate is parsed by upDownRateToDouble. The exact-zero check comes first, so a zero rate
     * always gets the neutral colour. Any positive value gets the second colour, and everything
     * else, including negatives, gets the third.
     */
    fun getUpDownBackgroundColor(upDownRate: String?): Int {
        return upDownRateToDouble(upDownRate).let {
            when {
                it == 0.0 -> "#14919cad"
                it > 0 -> "#14ff4d4d"
                else -> "#1432be7f"
            }
        }.toColor()
    }

    // 获取股价涨跌颜色
    fun getRateTextColor(upDownRate: String?): Int {
        // Positive and negative rates get distinct colours, and zero falls through to a third
        // neutral colour.
        return upDownRateToDouble(upDownRate).let {
            when {
                it > 0 -> "#ffff4d4d"
                it < 0 -> "#ff32be7f"
                else -> "#ff585f6a"
            }
        }.toColor()
    }
    // 获取股价涨跌颜色
    fun getRateTextColorMuted(upDownRate: String?): Int {
        // Identical to getRateTextColor except for the colour used when the rate is zero or not
        // positive/negative.
        return upDownRateToDouble(upDownRate).let {
            when {
                it > 0 -> "#ffff4d4d"
                it < 0 -> "#ff32be7f"
                else -> "#ff919cad"
            }
        }.toColor()
    }

    /**
     * 跳转股票
     */
    fun navigateToStock(bean: JsonRespCalendarNews.DataBean.ListBean.StockListBean?) {
        // Market, innerCode and status are converted to strings. A null bean sends every argument
        // as null.
        sendRequestExtended(
            bean?.market?.toString(),
            bean?.innerCode?.toString(),
            bean?.stockCode,
            bean?.stockName,
            bean?.status?.toString(), // 状态
        )
    }
    /**
     * 请求财经日历数据
     */
    suspend fun requestCalendarNews(
        type: EventType = EventType.ALL,
        country: List<CountryType> = listOf(CountryType.ALL),
        star: List<StarType> = listOf(StarType.ALL),
        myself: MyselfType = MyselfType.ALL,
        showQuotation: ShowQuotationType = ShowQuotationType.SHOW,
        markets: List<MarketType> = listOf(MarketType.ALL),
        startDate: String? = null,
        endDate: String? = null,
        page: Int = 1,
        pageSize: Int = 10
    ): RequestResult<JsonRespCalendarNews> {
        // Builds the API query from the enum filters. Any failure is returned as a RequestResult
        // rather than thrown, so callers only need to inspect the result.
        try {
             // An empty list or a list holding only ALL sends no market filter. Otherwise the
             // values are comma-joined: [HK, HS] becomes "HK,SZ,SH", because HS already holds two
             // codes.
             val marketCode = if(markets.isNullOrEmpty() || markets.size==1&&markets.contains(MarketType.ALL)){
                null
            }else markets.joinToString(","){it.value.toString()}
            // Country and star are always sent. The default [ALL] becomes "0", and [CHINA, EUROPE]
            // becomes "1,3".
            val countryType = country.joinToString(",") { it.value.toString() }
            val starType = star.joinToString(",") { it.value.toString() }
            // The response is classified inside let. A non-zero code or null data returns empty
            // with the server message, and anything else returns success carrying the whole
            // entity.
            val calendarNewsData = newsApi.getCalendarNewsList(
                userToken = userToken,
                mySelf = myself.value,
                country = countryType,
                star = starType,
                isShowQuotation = showQuotation.value,
                beginTime = startDate,
                endTime = endDate,
                eventType = type.value,
                pageIndex = page,
                pageSize = pageSize,
                market = marketCode).let { entity ->
                if (entity.code != 0 || entity.data == null) {
                    return RequestResult.empty(entity.message)
                }
                return RequestResult.success(entity)
            }
        } catch (e: Exception) {
            // Exceptions from the call are logged and converted into a fail result.
            warn(e)
            return RequestResult.fail(e)
        }
    }


    // TAB: 休市提醒
    suspend fun requestCloseMarket(
        startDate: String?,
        endDate: String?,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // The close-market tab applies no market, country or star filter and always covers all
        // stocks.
        return requestCalendarNews(
            type = EventType.CLOSE_MARKET,
            myself = MyselfType.ALL,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }
    // TAB：财报

    suspend fun requestFinancialReport(
        startDate: String?,
        endDate: String?,
        marketTypes: List<MarketType>,
        myself: MyselfType,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // The financial-report tab filters by market and by MyselfType, and leaves country and
        // star at ALL.
        return requestCalendarNews(
            type = EventType.FINANCIAL_REPORT,
            myself = myself,
            markets = marketTypes,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }

    // TAB: 除权
    suspend fun requestEntitlement(
        startDate: String,
        endDate: String,
        marketTypes: List<MarketType>,
        myself: MyselfType,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // Same filter shape as the report tab, but requests ENTITLEMENT events.
        return requestCalendarNews(
            type = EventType.ENTITLEMENT,
            myself = myself,
            markets = marketTypes,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }

    // TAB: 新股
    suspend fun requestNewStock(
        startDate: String,
        endDate: String,
        marketTypes: List<MarketType>,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // The new-stock tab filters by market only, and MyselfType is fixed to ALL.
        return requestCalendarNews(
            type = EventType.NEW_STOCK,
            myself = MyselfType.ALL,
            markets = marketTypes,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }

    // TAB: 财经事件
    suspend fun requestFinancialEvent(
        startDate: String,
        endDate: String,
        countryTypes: List<CountryType>,
        stars : List<StarType>,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // The financial-event tab filters by country and star level instead of by market.
        return requestCalendarNews(
            type = EventType.FINANCIAL_EVENT,
            star = stars,
            myself = MyselfType.ALL,
            country = countryTypes,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }

    // TAB: 经济数据
    suspend fun requestFinancialData(
        startDate: String,
        endDate: String,
        countryTypes: List<CountryType>,
        stars : List<StarType>,
        page: Int = 1
    ): RequestResult<JsonRespCalendarNews> {
        // Same filters as requestFinancialEvent, but requests FINANCIAL_DATA events.
        return requestCalendarNews(
            type = EventType.FINANCIAL_DATA,
            star = stars,
            myself = MyselfType.ALL,
            country = countryTypes,
            startDate=startDate,
            endDate=endDate,
            page=page,)
    }

    // 切换TAB
    fun saveEventType(tabType: EventType) {
        // Writes to the prefs, so currentEventType returns this tab until it is saved again.
        vm.lastCalendarTab = tabType
    }



    /**
     * value is sent as the eventType API parameter and is also the index into eventNames.
     */
    enum class EventType(val value: Int) {
        ALL(0),//全部
        FINANCIAL_REPORT(1), // 财报
        ENTITLEMENT(2), // 除权
        NEW_STOCK(3), // 新股
        FINANCIAL_DATA(4), // 经济数据
        FINANCIAL_EVENT(5), // 财经事件
        CLOSE_MARKET(6); // 休市提醒

        /**
         * The order must match value 0–6, because getEventName indexes the list directly by value.
         * Each constant builds its own copy of the list.
         */
        private val eventNames = mutableListOf(
            "全部",
            "财报",
            "除权派息",
            "新股",
            "经济数据",
            "财经事件",
            "休市提醒"
        )

        /**
         * Values 0–6 return the matching name. The else branch logs and returns an empty string,
         * and it only runs for a value outside that range.
         */
        fun getEventName(): String {
            return when (value) {
                0, 1, 2, 3, 4, 5, 6 -> {
                    eventNames[value]
                }
                else -> {
                    warn("EventType.eventName errorType" + value)
                    ""
                }
            }
        }
    }

    /**
     * value is what requestCalendarNews comma-joins into the country parameter.
     */
    enum class CountryType(val value:Int) {
        ALL(0),
        CHINA(1), // 中国
        NORTH_AMERICA(2), // 北美洲
        EUROPE(3), // 欧洲
        ASIA_PACIFIC(4), // 亚太
        OTHER(5); // 其他

        /**
         * This is an instance method, so it must be called on an existing constant. For 0–5 it
         * returns the constant whose value matches; any other value is logged and throws a
         * RuntimeException.
         */
        fun from(value: Int): CountryType {
            return when (value) {
                0,1,2,3,4,5 -> {
                    CountryType.values().find { it.value == value }!!
                }
                else -> {
                    warn("CountryType.from() errorValue:" + value)
                    throw (RuntimeException("error type"))
                }
            }

        }
    }

    /**
     * ALL carries null, which requestCalendarNews treats as "no market filter" when it is the only
     * entry. HS expands to two exchange codes.
     */
    enum class MarketType(val value: String?) {
        ALL(null) ,
        HK("HK"),
        US("US"),
        HS("SZ,SH"),

    }
    /**
     * value is comma-joined into the star parameter. ALL is 0.
     */
    enum class StarType(val value: Int) {
        ALL(0),
        ONE(1),
        TWO(2),
        THREE(3),
    }

    /**
     * value is passed directly as the mySelf parameter.
     */
    enum class MyselfType(val value: Int) {
        ALL(0), // 全部
        OPTIONAL(1), // 自选
    }
    /**
     * requestCalendarNews defaults to SHOW, and none of the tab methods override it.
     */
    enum class ShowQuotationType(val value: Int) {
        NO_SHOW(0), // 无行情
        SHOW(1), // 显示行情
    }

    /**
     * 生成分享图片
     */
    suspend fun requestShareImage(type: EventType, list: List<JsonRespCalendarNews.DataBean.ListBean>): RequestResult<Bitmap> {
        //转换adapter
        if(list.isNullOrEmpty()) return RequestResult.fail("您未勾选分享内容")
        // The adapter is chosen by tab. ALL returns a fail result immediately. Report, entitlement
        // and new-stock use inline adapters with rich rows; the other three reuse the simple
        // nested adapters.
        val adapter : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean> = when(type) {
            EventType.ALL -> return RequestResult.fail("error type ${type.getEventName()}")
            // Binds a report row with a date header, a stock up/down footer and a reminder button.
            // It reaches service and upDownRateToDouble through the outer instance.
            EventType.FINANCIAL_REPORT -> object : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(getContext2(), null, null) {
                private val dateFormat = "yyyy-MM-dd HH:mm:ss"

                override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean) = R.layout.item_financial_calendar_financial_report
                override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
                    // Calls the binding class's static bind(View) by reflection, which gives the
                    // same binding as calling bind on holder.view directly.
                    val binding = ItemFinancialCalendarFinancialReportBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.view) as ItemFinancialCalendarFinancialReportBinding

                    with(binding) {
                        // The bound item is stored on the row's root view tag.
                        root.tag = data
                        // 设置 date
                        val tvHeaderDate = tvHeaderDate
                        // The day string comes from format() with its default pattern. A match
                        // with now.format() appends the today marker.
                        val date = data.publishTime?.toDate(dateFormat)?.format()
                        tvHeaderDate.text = date.orEmpty() + if(date == now.format()) "(今天)" else ""
                        // 设置 header date
                        val lastDate = getData(position-1)?.publishTime?.toDate(dateFormat)?.format()
                        val isNeedHeader = date != null && date != lastDate
                        clHeader.setVisible(isNeedHeader)


                        val summary = data.summary.orEmpty()
                        // Only the first stock of the item feeds the title prefix and the footer.
                        val stockBean = data.stockList?.firstOrNull()

                        // 设置 bottom
                        val isNeedFooter = true
                        // INVISIBLE rather than GONE keeps the footer's space when there is no
                        // stock.
                        llUpDown.visibility = if(stockBean != null && isNeedFooter) View.VISIBLE else View.INVISIBLE

                        // 设置 title
                        tvContent.text = spannable {
                            stockBean?.stockName?.let { stageText(it) {} }
                            stageText(summary) {}
                        }

                        // 设置 bottom
                        tvStockName.setTextColor(service.getRateTextColor(stockBean?.upDownRate))
                        tvUpDownRate.setTextColor(service.getRateTextColorMuted(stockBean?.upDownRate))
                        tvStockName.text = stockBean?.stockName?.let {
                            StockUtils.formatStockName(it, 32, 1, 1)
                        }.orEmpty()
                        // A null rate shows "0.00%" but still goes through the colour helpers,
                        // which receive null.
                        tvUpDownRate.text = stockBean?.upDownRate ?: "0.00%"
                        llUpDown.setBackgroundColor(service.getUpDownBackgroundColor(stockBean?.upDownRate))
                        // Any non-negative rate uses the up icon, and the icon is hidden only for
                        // exactly zero.
                        ivUpDownRate.setImageResource(if(upDownRateToDouble(stockBean?.upDownRate) >= 0)R.drawable.ic_stock_up_big else R.drawable.ic_stock_down_big)
                        ivUpDownRate.setVisible(upDownRateToDouble(stockBean?.upDownRate) != 0.0)

                        // 设置 remind
                        val remindTime = service.getRemindTime(data)
                        // The reminder button shows only when a reminder time exists and has not
                        // passed yet. Its styling below still runs when the time has passed.
                        clRemind.setVisible(remindTime != null && remindTime >= System.currentTimeMillis())
                        if(remindTime != null) {
                            // An existing reminder is looked up by the summary text together with
                            // the computed time.
                            val remind = ReminderUtils.hasReminder(binding.getContext(), data.summary, remindTime)
                            clRemind.setBackgroundResource(if(!remind) R.drawable.bg_remind else R.drawable.bg_remind_unchecked)
                            ivRemind.setVisible(!remind)
                            tvRemind.text = if(remind) "已提醒" else "提醒"
                            tvRemind.setTextColor((if(remind) "#919cad" else "#ff4c8bff").toColor())
                        }
                    }
                }
            }
            // Same binding as the report adapter, except that the footer visibility goes through
            // setVisible instead of INVISIBLE.
            EventType.ENTITLEMENT -> object : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(getContext2(), null, null) {
                private val dateFormat = "yyyy-MM-dd HH:mm:ss"

                override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean) = R.layout.item_financial_calendar_entitlement
                override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
                    val binding = ItemFinancialCalendarEntitlementBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.view) as ItemFinancialCalendarEntitlementBinding

                    with(binding) {
                        root.tag = data
                        // 设置 date
                        val tvHeaderDate = tvHeaderDate
                        val date = data.publishTime?.toDate(dateFormat)?.format()
                        tvHeaderDate.text = date.orEmpty() + if(date == now.format()) "(今天)" else ""
                        // 设置 header date
                        val lastDate = getData(position-1)?.publishTime?.toDate(dateFormat)?.format()
                        val isNeedHeader = date != null && date != lastDate
                        clHeader.setVisible(isNeedHeader)


                        val summary = data.summary.orEmpty()
                        val stockBean = data.stockList?.firstOrNull()

                        // 设置 bottom
                        val isNeedFooter = true
                        llUpDown.setVisible(stockBean != null && isNeedFooter)
                        // 设置 title
                        tvContent.text = spannable {
                            stockBean?.stockName?.let { stageText(it) {} }
                            stageText(summary) {}
                        }

                        // 设置 bottom
                        tvStockName.setTextColor(service.getRateTextColor(stockBean?.upDownRate))
                        tvUpDownRate.setTextColor(service.getRateTextColorMuted(stockBean?.upDownRate))
                        tvStockName.text = stockBean?.stockName?.let {
                            StockUtils.formatStockName(it, 32, 1, 1)
                        }.orEmpty()
                        tvUpDownRate.text = stockBean?.upDownRate ?: "0.00%"
                        llUpDown.setBackgroundColor(service.getUpDownBackgroundColor(stockBean?.upDownRate))
                        ivUpDownRate.setImageResource(if(upDownRateToDouble(stockBean?.upDownRate) >= 0)R.drawable.ic_stock_up_big else R.drawable.ic_stock_down_big)
                        ivUpDownRate.setVisible(upDownRateToDouble(stockBean?.upDownRate) != 0.0)

                        // 设置 remind
                        val remindTime = service.getRemindTime(data)
                        clRemind.setVisible(remindTime != null && remindTime >= System.currentTimeMillis())
                        if(remindTime != null) {
                            val remind = ReminderUtils.hasReminder(binding.getContext(), data.summary, remindTime)
                            clRemind.setBackgroundResource(if(!remind) R.drawable.bg_remind else R.drawable.bg_remind_unchecked)
                            ivRemind.setVisible(!remind)
                            tvRemind.text = if(remind) "已提醒" else "提醒"
                            tvRemind.setTextColor((if(remind) "#919cad" else "#ff4c8bff").toColor())
                        }
                    }
                }
            }
            // A stock-less item skips footer styling entirely. Status 0 overrides the rate text
            // and background after the normal styling.
            EventType.NEW_STOCK -> object : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(getContext2(), null, null) {
                private val dateFormat = "yyyy-MM-dd HH:mm:ss"

                override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean) = R.layout.item_financial_calendar_new_stock
                override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
                    val binding = ItemFinancialCalendarNewStockBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.view) as ItemFinancialCalendarNewStockBinding

                    with(binding) {
                        root.tag = data
                        // 设置 date
                        val tvHeaderDate = tvHeaderDate
                        val date = data.publishTime?.toDate(dateFormat)?.format()
                        tvHeaderDate.text = date.orEmpty() + if(date == now.format()) "(今天)" else ""
                        // 设置 header date
                        val lastDate = getData(position-1)?.publishTime?.toDate(dateFormat)?.format()
                        val isNeedHeader = date != null && date != lastDate
                        clHeader.setVisible(isNeedHeader)


                        val summary = data.summary.orEmpty()
                        val stockBean = data.stockList?.firstOrNull()

                        // 设置 bottom
                        val isNeedFooter = true
                        // INVISIBLE keeps the footer's space, as in the report adapter.
                        llUpDown.visibility = if(stockBean != null && isNeedFooter) View.VISIBLE else View.INVISIBLE
                        // 设置 title
                        tvContent.text = spannable {
                            stockBean?.stockName?.let { stageText(it) {} }
                            stageText(summary) {}
                        }

                        // 设置 bottom
                        if(stockBean != null) {
                            tvStockName.setTextColor(service.getRateTextColor(stockBean.upDownRate))
                            tvUpDownRate.setTextColor(service.getRateTextColorMuted(stockBean.upDownRate))
                            tvStockName.text = stockBean.stockName?.let {
                                StockUtils.formatStockName(it, 32, 1, 1)
                            }.orEmpty()
                            // An empty rate string falls back to "0.00%" here, as well as a null
                            // one.
                            tvUpDownRate.text = stockBean.upDownRate?.takeIf { it.isNotEmpty() } ?: "0.00%"
                            llUpDown.setBackgroundColor(service.getUpDownBackgroundColor(stockBean.upDownRate))
                            ivUpDownRate.setImageResource(if(upDownRateToDouble(stockBean.upDownRate) >= 0)R.drawable.ic_stock_up_big else R.drawable.ic_stock_down_big)
                            ivUpDownRate.setVisible(upDownRateToDouble(stockBean.upDownRate) != 0.0)

                            // For status 0, the pending-listing label and neutral background
                            // replace the rate text and colour set just above. The arrow icon
                            // keeps the state chosen from the rate.
                            if(stockBean.status == 0) {
                                tvUpDownRate.text = "待上市"
                                llUpDown.setBackgroundColor("#14919cad".toColor())
                            }

                        }

                        // 设置 remind
                        val remindTime = service.getRemindTime(data)
                        clRemind.setVisible(remindTime != null && remindTime >= System.currentTimeMillis())
                        if(remindTime != null) {
                            val remind = ReminderUtils.hasReminder(binding.getContext(), data.summary, remindTime)
                            clRemind.setBackgroundResource(if(!remind) R.drawable.bg_remind else R.drawable.bg_remind_unchecked)
                            ivRemind.setVisible(!remind)
                            tvRemind.text = if(remind) "已提醒" else "提醒"
                            tvRemind.setTextColor((if(remind) "#919cad" else "#ff4c8bff").toColor())
                        }
                    }
                }
            }
            // The three remaining tabs use the nested adapters, which show only text fields.
            EventType.FINANCIAL_DATA ->  FinancialDataItemAdapter(getContext2())
            EventType.FINANCIAL_EVENT -> FinancialEventItemAdapter(getContext2())
            EventType.CLOSE_MARKET -> CloseMarketHintItemAdapter(getContext2())
        }

        // Rows are shown in the order of the given list. The header logic compares each row with
        // its neighbour in that order.
        adapter.setData(list)

        // 分享头部
        val shareHeaderAdapter = ShareHeaderAdapter(getContext2(), listOf(type.getEventName()))
        // 初始图
        val inflater = LayoutInflater.from(getContext2())
        // Inflates the share layout through its generated static inflate(LayoutInflater), called
        // by reflection.
        val inflateMethod: Method = ShareFinancialCalendarBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            ?: throw RuntimeException("error viewBinding class")
        val shareBinding = inflateMethod.invoke(null, inflater) as ShareFinancialCalendarBinding
        // The list background follows day or night mode.
        shareBinding.rv.setBackgroundResource(
            if(!isDayMode())
                R.drawable.bg_share_dark
            else
                R.drawable.bg_share
        )
        // The ConcatAdapter places the header row above the item rows in one vertical list.
        shareBinding.rv.withLinearLayoutManager()
        shareBinding.rv.adapter = ConcatAdapter(shareHeaderAdapter, adapter)
        val shareImageUrl = ConfigUtils.getString(
            MyApplicationLike.getInstance().context,
            if (MyApplicationLike.isDayMode()) "share_image_ur"
            else "share_image_dark_ur"
        )
        val bitmap = shareImageUrl.toBitmap()

        // 生成
        return shareBinding.also { shareBinding ->
            shareBinding.ivBottomQrcode.setImageResource(
                if(!isDayMode())
                    R.drawable.ic_small_dark_share_code
                else
                    R.drawable.ic_small_share_code
            )
            // The view is never attached to a window, so it is measured with at-most bounds of
            // 375dp by 2160dp and laid out at the origin. drawToBitmap from androidx core needs a
            // laid-out view with a size.
            shareBinding.root.measure(getToAtmostModeSize(375.dp), getToAtmostModeSize(2160.dp))
            shareBinding.root.layout(0, 0, shareBinding.root.measuredWidth, shareBinding.root.measuredHeight)
            // Logs the measured size, which shows how much the content used within the bounds.
            log("${shareBinding.root.measuredWidth} ${shareBinding.root.measuredHeight}")
        }.root.drawToBitmap()?.let { RequestResult.success(it) } ?: RequestResult.fail("生成分享图失败")
    }


    /**
     * 休市提醒 -> adapter
     */
    class CloseMarketHintItemAdapter(context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {

        /**
         * Every row uses the same close-market layout.
         */
        override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
            return R.layout.item_close_market_hint
        }

        override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
            val itemView = holder.view
            // The layout must contain tvContent, or the non-null assertion throws.
            itemView.findViewById<TextView>(R.id.tvContent)!!.text = data.summary
            val tvCloseMarketDate = itemView.findViewById<TextView>(R.id.tvCloseMarketDate)!!
            // The date is shown as "yyyy-MM-dd HH:mm" followed by the market-closed suffix. When
            // publishTime is null or does not parse, the text is left as it was.
            data.publishTime?.toDate("yyyy-MM-dd HH:mm:ss")?.format("yyyy-MM-dd HH:mm")?.apply {
                tvCloseMarketDate.text = "$this 休市"
            }
        }
    }

    /**
     * 财经事件 -> adapter
     */
    class FinancialEventItemAdapter (context: Context): BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {

        /**
         * Every row uses the financial-event layout and shows only its summary.
         */
        override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
            return R.layout.item_financial_event
        }

        override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
            // A null summary sets null text.
            holder.view.findViewById<TextView>(R.id.tvContent)!!.text = data.summary
        }
    }

    /**
     * 经济数据 -> adapter
     */
    class FinancialDataItemAdapter (context: Context ): BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {

        /**
         * Every row uses the financial-data layout and shows only its summary.
         */
        override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
            return R.layout.item_financial_data
        }

        override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
            // The layout must contain tvContent, or the non-null assertion throws.
            holder.view.findViewById<TextView>(R.id.tvContent)!!.text = data.summary
        }
    }

    /**
     * header adapter
     */
    class ShareHeaderAdapter(context: Context, dataSource: List<String>) : BaseRecyclerAdapter<String>(context, null, null) {

        /**
         * The adapter gets its data at construction, so it shows one row per string passed in.
         */
        init {
            setData(dataSource)
        }

        override fun getItemType(position: Int, data: String): Int {
            return R.layout.header_share_financial_calendar
        }

        /**
         * The tv_title view must exist in the header layout, or the non-null assertion throws.
         */
        override fun bindItem(holder: BaseRecyclerAdapter.ViewHolder, data: String, position: Int, itemType: Int) {
            // 设置标题
            holder.view.findViewById<TextView>(R.id.tv_title)!!.text = data
        }
    }
}
