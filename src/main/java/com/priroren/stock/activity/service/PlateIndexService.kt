/*
 * Fetches and prepares data for a plate index screen in two markets, HK and US, and lays out its
 * chart views. The public fetch methods pick a per-market private call by PlateIndexMarket; each
 * call sends userToken and the symbol to an injected API and returns a RequestResult. A non-zero
 * server code, a response with null data, or a thrown exception becomes a failure. Converter
 * methods then turn a quotation or time line response into title data, price entities and a grid
 * of quote cells, each working out change and change ratio from last and preClosing. For the
 * charts, layoutCharts first calls getBodyRect, which resizes the chart container, and then splits
 * the returned area into strips for three chart views.
 */
package com.priroren.stock.activity.service

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.detail.DetailChartPresenter
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.stockdetail.stock.PlateIndexComponentStockV2Fragment
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTabFundFlowFragment
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTabNewsFragment
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTitleView
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.JsonRespPlateIndexHkQuotation
import com.priroren.stock.data.entity.JsonRespPlateIndexKLine
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine
import com.priroren.stock.data.entity.PlateIndexKLineEntity
import com.priroren.stock.data.entity.PlateIndexNewPriceEntity
import com.priroren.stock.data.entity.PlateIndexTimeViewEntity
import com.priroren.stock.data.entity.ScrollbarZSDataInfo
import com.priroren.stock.data.manager.ChartConfig
import com.priroren.stock.databinding.ItemStockDetailInfoV2Binding
import com.priroren.stock.image.basic.PlateIndexIndexView
import com.priroren.stock.image.basic.PlateIndexTimeView
import com.priroren.stock.image.basic.PlateIndexWaterLineView
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.add
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.withGridLayoutManager
import com.priroren.stock.network.api.FundFlowApi
import com.priroren.stock.network.api.PlateApi
import com.priroren.stock.network.api.ScrollbarApi
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean
import com.priroren.stock.tool.DensityUtils
import com.priroren.stock.tool.ScreenUtil
import com.priroren.stock.ui.component.ImmersiveUtil
import com.priroren.stock.ui.component.PlateIndexTimeViewTypeView.TimeViewType
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.AppLogger
import com.priroren.stock.util.DisplayUtils
import com.priroren.stock.util.StatusBarUtil
import com.teldavan.library.chart.DeviceInfo
import org.koin.java.KoinJavaComponent.inject
import java.io.Serializable
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min

class PlateIndexService : BaseStockActivity() {
    /**
     * Pattern for the endTime sent with K-line requests. toDate parses a different, compact
     * pattern with no separators.
     */
    val dateFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * The Koin `by inject` delegates are lazy, so each API or helper is resolved the first time it
     * is read, not when the object is built.
     */
    val numberFormatter: StockValueFormatter by inject(StockValueFormatter::class.java)
    val plateApi: PlateApi by inject(PlateApi::class.java)
    val fundFlowApi: FundFlowApi by inject(FundFlowApi::class.java)
    val scrollBarApi: ScrollbarApi by inject(ScrollbarApi::class.java)
    /**
     * Supplies neutralTextColor, used by buildQuoteInfo for cells that are not coloured by the
     * price change.
     */
    val placeholderFormatter: PercentColorHelper by inject(PercentColorHelper::class.java)

    companion object {
        // Number of bars each K-line request asks for; fetchKLine sends this as count.
        val pageSize = 240
    }

    /**
     * Turns the timestamp's decimal digits into text and parses it as yyyyMMddHHmmss. If the
     * extension returns null, the !! throws NullPointerException instead of returning.
     */
    fun toDate(timestamp: Long): Date {
        return timestamp.toString().toDate("yyyyMMddHHmmss")!!
    }

    /**
     * The result is either a TimeLineType, for the real-time and five-day views, or a KLineType,
     * for the others, so callers must check which enum they got. The when has no else, so a new
     * TimeViewType value will not compile until a branch is added here.
     */
    fun toChartType(it: TimeViewType): Any {
        return when (it) {
            TimeViewType.RealTime -> TimeLineType.RealTime
            TimeViewType.FiveDay -> TimeLineType.FiveDay
            TimeViewType.KLineDay -> KLineType.Day
            TimeViewType.KLineWeek -> KLineType.Week
            TimeViewType.KLineMonth -> KLineType.Month
            TimeViewType.KLineMinute1 -> KLineType.Min1
            TimeViewType.KLineMinute5 -> KLineType.Min5
            TimeViewType.KLineMinute15 -> KLineType.Min15
            TimeViewType.KLineMinute30 -> KLineType.Min30
            TimeViewType.KLineMinute60 -> KLineType.Min60
        }
    }

    /**
     * A null bean gives null; otherwise the bean is wrapped as a PlateIndexKLineEntity.
     */
    fun toKLineEntity(bean: JsonRespPlateIndexKLine.DataBean?): IEntityData? {
        return bean?.let { PlateIndexKLineEntity(it) }
    }

    /**
     * The list order is the order in which the tabs appear, the same as the Tab declaration order.
     */
    fun getTabs(): List<Tab> {
        return listOf<Tab>(
            Tab.ConstituentStock,
            Tab.News,
            Tab.Funds
        )
    }

    //HK---------------------------------------------------
    private suspend fun hkPlateQuotaition(code: String): RequestResult<JsonRespPlateIndexHkQuotation> {
        // There are three outcomes. A non-zero code fails with the server's message. Code 0 with
        // null data fails with a fixed text. Anything else succeeds with the whole response, not
        // just its data. Any exception thrown by the call, such as a network or parsing error,
        // becomes fail(e).
        return try {

            val entity = plateApi.fetchHkPlateQuotation(
                userToken = userToken,
                symbol = code
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                // Reached only when the code is 0, so only a missing payload fails here.
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * @param code 板块ID
     */
    private suspend fun hkTimeLine(code: String, type: TimeLineType): RequestResult<JsonRespPlateIndexTimeLine> {
        // type.value goes out as the type parameter, "0" for real time or "1" for five days. The
        // result is checked the same way as the quotation call.
        return try {

            val entity = plateApi.fetchHkPlateTimeLine(
                userToken = userToken,
                symbol = code,
                type = type.value
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * @param code 板块ID
     */
    private suspend fun hkKLine(
        code: String, type: KLineType, time: Date,
        count: Int,
    ): RequestResult<JsonRespPlateIndexKLine> {
        return try {


            // endTime is the given Date written with dateFormat, and count is the number of bars
            // wanted up to that time. fetchKLine always passes pageSize.
            val entity = plateApi.fetchHkPlateKLine(
                userToken = userToken,
                symbol = code,
                type = type.value,
                endTime = time.format(dateFormat),
                count = count

            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * Reuses the adapter already on the RecyclerView when it is a PlateIndexInfoAdapter. Repeated
     * calls therefore keep its data and showAll state and do not reset the layout manager.
     * Otherwise the list gets a 3-column grid and a new adapter.
     */
    fun quoteDetailAdapter(rv: RecyclerView): PlateIndexInfoAdapter {
        val pro = rv.adapter
        if (pro != null && pro is PlateIndexInfoAdapter) {
            return pro
        }
        val adapter = PlateIndexInfoAdapter(rv.context)
        // Three columns work together with the 9-item limit in getItemCount to show three full
        // rows.
        rv.withGridLayoutManager(3)
        rv.adapter = adapter
        return adapter
    }

    //US---------------------------------------------------
    private suspend fun usPlateQuotaition(code: String): RequestResult<JsonRespPlateIndexHkQuotation> {
        // The US endpoint returns the same response type as the HK one, so the converters below
        // handle both markets.
        return try {

            val entity = plateApi.fetchUsPlateQuotation(
                userToken = userToken,
                symbol = code,
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * @param code 板块ID
     */
    private suspend fun usTimeLine(code: String, type: TimeLineType): RequestResult<JsonRespPlateIndexTimeLine> {
        return try {

            // Same request and checks as hkTimeLine, sent to the US endpoint.
            val entity = plateApi.fetchUsPlateTimeLine(
                userToken = userToken,
                symbol = code,
                type = type.value,
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * @param code 板块ID
     */
    private suspend fun usKLine(
        code: String, type: KLineType, time: Date,
        count: Int,
    ): RequestResult<JsonRespPlateIndexKLine> {
        return try {


            // Same request and checks as hkKLine, sent to the US endpoint.
            val entity = plateApi.fetchUsPlateKLine(
                userToken = userToken,
                symbol = code,
                type = type.value,
                endTime = time.format(dateFormat),
                count = count

            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    //资金
    //HK -----------------------------------------
    suspend fun hkPlateIndexFundsFlow(code: String): RequestResult<FundFlowBean> {
        // Public and called per market directly; no dispatcher picks between this and the US
        // version. Results are checked like the chart calls.
        return try {

            val entity = fundFlowApi.getHkFundFlow(
                userToken = userToken,
                symbol = code
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    //US -----------------------------------------
    suspend fun usPlateIndexFundsFlow(code: String): RequestResult<FundFlowBean> {
        return try {

            // Same checks as the HK fund flow call, using the US endpoint.
            val entity = fundFlowApi.getUsFundFlow(
                userToken = userToken,
                symbol = code
            )

            when {
                entity.code != 0 -> RequestResult.fail(entity.message)
                entity.code == 0 && entity.data == null -> RequestResult.fail("system error:code = 0,but data is null")

                else -> RequestResult.success(entity)
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * value is the string sent as the time line type parameter.
     */
    enum class TimeLineType(val value: String) {
        /**
         * 实时
         */
        RealTime("0"),

        /**
         * 五日
         */
        FiveDay("1"),

        ;
    }

    /**
     * Each value is the same text as the constant's name and is sent as the K-line type parameter.
     */
    enum class KLineType(val value: String) {
        /**
         * 一分钟k线
         */
        Min1("Min1"),

        /**
         * 五分钟k线
         */
        Min5("Min5"),

        /**
         * 十五分钟k线
         */
        Min15("Min15"),

        /**
         * 30分钟k线
         */
        Min30("Min30"),

        /**
         * 60分钟k线
         */
        Min60("Min60"),

        /**
         * 日线k线
         */
        Day("Day"),

        /**
         * 周线k线
         */
        Week("Week"),

        /**
         * 月线k线
         */
        Month("Month"),

        ;
    }

    /**
     * Direction codes carried as strings, "0" for positive order and "1" for reverse order.
     */
    enum class Dir(val value: String) {
        /**
         * 顺序
         */
        PositiveOrder("0"),

        /**
         * 逆序
         */
        ReverseOrder("1"),

        ;
    }

    /**
     * Codes carried as strings, "1" to ask for dividend data and "0" not to.
     */
    enum class NeedDistData(val value: String) {
        /**
         * 需要分红数据
         */
        Need("1"),

        /**
         * 不需要分红数据
         */
        DontNeed("0"),

        ;
    }

    /**
     * Serializable, so a market value can be put into a Bundle or Intent as a serializable extra.
     */
    enum class PlateIndexMarket : Serializable {
        US,
        HK
    }

    /**
     * tabName is the label shown for the tab. fragmentFactory builds a new fragment on every call,
     * so each caller gets its own instance.
     */
    enum class Tab(val tabName: String, val fragmentFactory: () -> Fragment) {
        ConstituentStock("报价", { PlateIndexComponentStockV2Fragment.newInstance() }),
        News("资讯", { PlateIndexTabNewsFragment.newInstance() }),
        Funds("资金", { PlateIndexTabFundFlowFragment.newInstance() });
    }

    //scrollbar----------------------------------

    suspend fun fetchScrollbarData(market: PlateIndexMarket): RequestResult<ScrollbarZSDataInfo> {

        // Unlike the other fetchers, there is no code or null-data check here; any response that
        // does not throw counts as success. HK uses fetchScrollBar and US uses fetchUsScrollBar.
        return try {
            val info = when (market) {
                PlateIndexMarket.US -> scrollBarApi.fetchUsScrollBar()
                PlateIndexMarket.HK -> scrollBarApi.fetchScrollBar()
            }

            RequestResult.success(info)
        } catch (e: Exception) {
            RequestResult.fail(e)
        }

    }

    suspend fun fetchKLine(
        market: PlateIndexMarket,
        code: String,
        type: KLineType,
        time: Date
    ): RequestResult<JsonRespPlateIndexKLine> {
        // Every K-line request asks for pageSize bars, which is 240, ending at the given time,
        // sent as yyyy-MM-dd HH:mm:ss.
        val count = pageSize
        // The market alone picks the endpoint; code, type and time pass through unchanged.
        return when (market) {
            PlateIndexMarket.HK -> hkKLine(code, type, time, count)

            PlateIndexMarket.US -> usKLine(code, type, time, count)
        }
    }

    /**
     * The parameter order is code then market, the reverse of fetchKLine and fetchTimeLine, so
     * callers using positional arguments must keep the order straight.
     */
    suspend fun fetchQuotation(
        code: String,
        market: PlateIndexMarket
    ): RequestResult<JsonRespPlateIndexHkQuotation> {
        val quotationResult: RequestResult<JsonRespPlateIndexHkQuotation> =
            when (market) {
                PlateIndexMarket.HK -> hkPlateQuotaition(code)

                PlateIndexMarket.US -> usPlateQuotaition(code)
            }
        return quotationResult
    }

    suspend fun fetchTimeLine(
        market: PlateIndexMarket,
        code: String,
        type: TimeLineType
    ): RequestResult<JsonRespPlateIndexTimeLine> {
        return when (market) {
            PlateIndexMarket.HK -> hkTimeLine(code, type)

            PlateIndexMarket.US -> usTimeLine(code, type)
        }
    }

    // screen-------------------------------------------------------------------------

    /**
     * Sizes the chart container and returns the drawing area inside it.
     * [screenSpec] 2 is the full screen layout, 1 the normal one.
     */
    private fun getBodyRect(
        valueStyle: Int,
        screenSpec: Int,
        activity: Activity,
        previewBoard: FrameLayout,
    ): Rect {
        AppLogger.error("getBodyRect")
        // Loads the screen metrics if needed before any density below is read; otherwise
        // displayMetrics would still be null.
        if (DeviceInfo.displayMetrics == null) {
            DeviceInfo.initScreenInfo(MyApplicationLike.getInstance().context)
        }

        // The default area is the full screen width by 260dp, rounded up. For example, density 3
        // gives a height of 780 px.
        val defaultHeight =
            ceil((260 * DeviceInfo.displayMetrics.density).toDouble()).toInt()
        val defaultWidth = DeviceInfo.screenWidth

        var bodyRc = Rect(0, 0, defaultWidth, defaultHeight)
        // In full screen the width comes from the screen height, less the navigation bar and, when
        // immersive, the status bar plus 2dp. The height comes from heightPixels. The code
        // therefore treats the long side of the screen as the width.
        if (screenSpec == 2) {

            val screenHeight =
                MyApplicationLike.getInstance().context.resources.displayMetrics.heightPixels
            var chartWidth =
                ScreenUtil.getScreenHeight(activity)
                    .minus(
                        DisplayUtils.getNavBarHeightCompat(activity)
                    )
            if (ImmersiveUtil.isImmersive(MyApplicationLike.getInstance().context)) {
                chartWidth = chartWidth.minus(
                    StatusBarUtil.getStatusBarHeight(
                        MyApplicationLike.getInstance().context
                    ).plus(
                        DensityUtils.dpToPx(MyApplicationLike.getInstance().context, 2f)
                    )
                )
            }

            // Height held back below the chart: 50dp plus the price strip. The strip uses a larger
            // dimension when DetailChartPresenter.isBigFont() is true.
            val defaultBottomHeight = ceil(
                (50 * DeviceInfo.displayMetrics.density).toDouble()
            ).toInt()
            var priceHeigth = MyApplicationLike.getInstance().context.resources
                .getDimensionPixelOffset(R.dimen.min_k_price_height)

            if (DetailChartPresenter.isBigFont()) {
                priceHeigth = MyApplicationLike.getInstance().context.resources.getDimensionPixelOffset(
                    R.dimen.min_k_price_height_big
                )
            }
            // valueStyle 1 takes ceil(80dp)+ceil(5dp) off the width. For example, density 2.75
            // gives 220+14=234 px. Otherwise, when ChartConfig.guideShown is set, only 5dp is
            // taken off.
            if (valueStyle == 1) {
                val dow = ceil(
                    (80 * DeviceInfo.displayMetrics.density).toDouble()
                ).toInt() + ceil(
                    (5 * DeviceInfo.displayMetrics.density).toDouble()
                ).toInt()

                chartWidth = chartWidth - dow

            } else if (ChartConfig.guideShown) {
                chartWidth =
                    chartWidth - ceil(
                        (5 * DeviceInfo.displayMetrics.density).toDouble()
                    ).toInt()
            }

            // Height is screenHeight - 50dp - priceHeight. For example, 1080 px at density 3 with
            // a 60 px price strip gives 1080-150-60=870 px.
            bodyRc = Rect(
                0,
                0,
                chartWidth,
                screenHeight - defaultBottomHeight - priceHeigth
            )
        } else {
            // Moving left in by 5dp also narrows width(). For example, a 1080 px screen at density
            // 3 gives left 15 and width 1065.
            bodyRc.left =
                bodyRc.left + ceil((5 * DeviceInfo.displayMetrics.density).toDouble())
                    .toInt()
        }

        // The container takes its size from the rectangle before the inset. The rectangle returned
        // is then shrunk by one pixel on every side, so the drawing area sits just inside the
        // container.
        previewBoard.layoutParams.height = bodyRc.height()
        previewBoard.layoutParams.width = bodyRc.width()
        previewBoard.requestLayout()
        bodyRc.inset(1, 1)

        return bodyRc
    }

    /**
     * Each strip starts as a copy of the body rectangle and is then narrowed: leftRc and rightRc
     * as side strips, boundRc as the plot area, bottomRc along the bottom edge.
     */
    fun layoutCharts(
        valueStyle: Int,
        fullScreen: Boolean,
        activity: Activity,
        imageFrameLayout: FrameLayout,
        timeImageView: PlateIndexTimeView,
        indexView: PlateIndexIndexView,
        waterLineView: PlateIndexWaterLineView
    ) {
        val screenSpec = if (fullScreen) 2 else 1
        val rect = getBodyRect(valueStyle, screenSpec, activity, imageFrameLayout)
        val leftRc = Rect(rect)
        val rightRc = Rect(leftRc)
        val bottomRc = Rect(leftRc)
        val boundRc = Rect(leftRc)

        // This Paint is only used to measure a 10sp text line, which sets the full-screen top
        // margin.
        val mPaint = Paint()
        mPaint.textSize =
            DensityUtils.spToPx(
                activity,
                10f
            ).toFloat()

        var reserved = 5f

        // These four styles share one layout. The left strip starts at 5dp and is 5 px wide; the
        // right strip first covers the last 5 px of the body.
        if (valueStyle == 0 ||
            valueStyle == 22 ||
            valueStyle == 18 ||
            valueStyle == 19
        ) {

            leftRc.left =
                ceil((reserved * DeviceInfo.displayMetrics.density).toDouble()).toInt()
            leftRc.right = leftRc.left + 5
            rightRc.right = rect.right
            rightRc.left = rightRc.right - 5


            // Full screen leaves one text line of height above the plot. The normal layout uses a
            // 5 px top and widens the right strip to 5dp.
            if (screenSpec == 2) {
                boundRc.top = StockQuoteFormatter.getTextLineHeight(mPaint)
            } else {
                boundRc.top = 5
                rightRc.left =
                    rect.right - ceil((reserved * DeviceInfo.displayMetrics.density).toDouble())
                        .toInt()
            }


            // bottomRc.top is set equal to its bottom, rect.bottom, so it has zero height. The
            // plot area then runs down to the same edge.
            bottomRc.left = leftRc.right
            bottomRc.top = rect.bottom
            bottomRc.right = rect.right

            boundRc.left = leftRc.right
            boundRc.right = rightRc.left
            boundRc.bottom = bottomRc.top
        } else {

            // All other valueStyle values come here.
            reserved = 5f
            leftRc.left =
                ceil((reserved * DeviceInfo.displayMetrics.density).toDouble()).toInt()
            leftRc.right = leftRc.left + 5
            // This 5 px value is used for bottomRc.right just below, before rightRc.left is
            // changed to rect.right minus 5dp further down. Moving these lines would change where
            // the bottom strip ends.
            rightRc.left = rect.right - 5

            bottomRc.left = leftRc.right
            bottomRc.top = rect.bottom
            bottomRc.right = rightRc.left

            // The plot starts 44 px down, except in the normal layout for valueStyle 0 or 23,
            // where it starts at 5 px. Since 0 goes to the first branch, only 23 gets 5 px here.
            if (screenSpec == 1) {
                if (valueStyle != 0 && valueStyle != 23) {
                    boundRc.top = 44
                } else {
                    boundRc.top = 5
                }
            } else {
                boundRc.top = 44
            }
            rightRc.left =
                rect.right - ceil((reserved * DeviceInfo.displayMetrics.density).toDouble()).toInt()

            boundRc.left = leftRc.right
            boundRc.right = rightRc.left
            boundRc.bottom = bottomRc.top
        }

        // The water line view gets all four rectangles, the time view the left strip and plot
        // area, and the index view only the plot area.
        waterLineView.setRects(leftRc, rightRc, boundRc, bottomRc)
        timeImageView.setRects(leftRc, boundRc)
        indexView.setImageRect(boundRc)

    }

    // 指数的标题位置大的盈亏多少点和涨跌多少的标题
    // --------------------------------------------------------------------------------------------------------------------------------------------
    fun toTitleInfo(source: RequestResult<JsonRespPlateIndexHkQuotation>): PlateIndexTitleView.PlateIndexData? {
        // Returns null for a failed result, a missing payload, decimalPlace, name, symbol or
        // timeContext, or a market code that marketFromCode does not know. Any exception also
        // gives null.
        if (source !is RequestResult.OK) return null
        try {
            val bean = source.data?.data ?: return null

            val preClosing = bean.preClosing
            val last = bean.last
            val decimalPlace = bean.decimalPlace ?: return null

            val loss = last - preClosing
            // A zero preClosing gives a ratio of 0 instead of a division by zero. For example,
            // last 105 and preClosing 100 give loss 5 and ratio 0.05, which is formatted with
            // percentile 100.
            val lossRatio = if (preClosing == 0.0) 0.0 else loss / preClosing

            // Each `?: return null` inside the arguments returns from toTitleInfo itself, so no
            // partly filled title is built.
            return PlateIndexTitleView.PlateIndexData(
                market = marketFromCode(bean.detailMarket) ?: return null,
                plateIndexName = bean.plateName ?: return null,
                plateIndexId = bean.symbol ?: return null,
                lastNewPriceDesc = numberFormatter.formatNumber(last, decimalPlace),
                lossDesc = numberFormatter.formatSignedValue(loss, decimalPlace, withLeadingSign = true),
                lossRatioDesc = numberFormatter.formatSignedValue(
                    lossRatio,
                    decimalPlace,
                    percentile = 100,
                    withTailSign = true,
                    withLeadingSign = true
                ),
                color = StockQuoteFormatter.getParsedSignColor(loss.toString()),
                timeContext = bean.timeContext ?: return null,
            )
        } catch (e: Exception) {

            return null
        }
    }

    /**
     * A null bean or any isDelay value other than 1 counts as not delayed.
     */
    fun isDelayed(bean: JsonRespPlateIndexTimeLine.DataBean.QuotationBean?): Boolean {
        return bean?.isDelay == 1
    }

    /**
     * @return Pair<delayContent,url>
     */
    fun extractDelayNotice(result: RequestResult<JsonRespPlateIndexHkQuotation>?): Pair<String, String>? {
        // Both delayContent and delayUrl must be present, or the result is null. A null result or
        // a non-OK result also gives null.
        return when (result) {
            is RequestResult.OK -> {
                val bean = result.data.data

                Pair(
                    bean?.delayContent ?: return null,
                    result.data.data?.delayUrl ?: return null
                )
            }

            else -> null
        }
    }

    // 数值，盈亏，盈亏率的实体
    // ----------------------------------------------------------------------------------------------------------------------------------
    fun toNewPriceEntity(source: RequestResult<JsonRespPlateIndexHkQuotation>): IEntityData? {
        // Unlike toTitleInfo, the ratio uses upDownRateDecimalPlace for its decimals, with 0 read
        // as unset and replaced by 2. Price and change use decimalPlace.
        if (source !is RequestResult.OK) return null
        val bean = source.data.data ?: return null
        val preClosing = bean.preClosing
        val last = bean.last
        val decimalPlace = bean.decimalPlace
        val upRatioDecimal = bean.upDownRateDecimalPlace.takeIf { r -> r != 0 } ?: 2

        val profit = last - preClosing
        val profitRatio = if (preClosing == 0.0) 0.0 else profit / preClosing

        return PlateIndexNewPriceEntity(
            numberFormatter.formatNumber(last, decimalPlace),
            numberFormatter.formatSignedValue(
                profit,
                decimalPlace,
                withLeadingSign = true
            ),
            numberFormatter.formatSignedValue(
                profitRatio,
                upRatioDecimal,
                100,
                true,
                true
            )
        )
    }

    /**
     * Same calculation as toNewPriceEntity, but from a time line response. A null bean or
     * quotation gives null.
     */
    fun timeLineToNewPriceEntity(bean: JsonRespPlateIndexTimeLine.DataBean?): IEntityData? {

        val quotation = bean?.quotation ?: return null
        val preClosing = quotation.preClosing
        val last = quotation.last
        val decimalPlace = quotation.decimalPlace
        val upRatioDecimal = quotation.upDownRateDecimalPlace.takeIf { r -> r != 0 } ?: 2

        val profit = last - preClosing
        val profitRatio =
            if (preClosing == 0.0) 0.0
            else profit / preClosing

        return PlateIndexNewPriceEntity(
            numberFormatter.formatNumber(last, decimalPlace),
            numberFormatter.formatSignedValue(
                profit,
                decimalPlace,
                withLeadingSign = true
            ),
            numberFormatter.formatSignedValue(
                profitRatio,
                upRatioDecimal,
                100,
                true,
                true
            )
        )
    }

    /**
     * Only the quotation is required. A null timeLine is passed into the entity as it is.
     */
    fun toTimeViewEntity(
        bean: JsonRespPlateIndexTimeLine.DataBean?,
        market: PlateIndexMarket,
        viewType: TimeLineType
    ): IEntityData? {
        val timeLine = bean?.timeLine

        return PlateIndexTimeViewEntity(
            bean?.quotation ?: return null,
            timeLine,
            market,
            viewType
        )
    }

    /**
     * Same rules as toTitleInfo, but from a time line response that has already been unwrapped, so
     * there is no RequestResult check.
     */
    fun toTitleInfoFromTimeLine(bean: JsonRespPlateIndexTimeLine.DataBean?): PlateIndexTitleView.PlateIndexData? {
        try {
            val quotation = bean?.quotation ?: return null
            val preClosing = quotation.preClosing
            val last = quotation.last
            val decimalPlace = quotation.decimalPlace ?: return null


            val loss = last - preClosing
            val lossRatio = if (preClosing == 0.0) 0.0 else loss / preClosing

            return PlateIndexTitleView.PlateIndexData(
                market = marketFromCode(quotation.detailMarket) ?: return null,
                plateIndexName = quotation.plateName ?: return null,
                plateIndexId = quotation.symbol ?: return null,
                lastNewPriceDesc = numberFormatter.formatNumber(last, decimalPlace),
                lossDesc = numberFormatter.formatSignedValue(loss, decimalPlace, withLeadingSign = true),
                lossRatioDesc = numberFormatter.formatSignedValue(
                    lossRatio,
                    decimalPlace,
                    percentile = 100,
                    withTailSign = true,
                    withLeadingSign = true
                ),
                color = StockQuoteFormatter.getParsedSignColor(loss.toString()),
                timeContext = quotation.timeContext ?: return null,
            )
        } catch (e: Exception) {

            return null
        }
    }

    // One grid cell of the quote info: label, value text and text colour.
    private fun MutableList<Triple<String, String, Int>>.add(label: String, value: String, color: Int) {
        // Inside this extension, the one-argument add resolves to the list's own add(E), because a
        // member always wins over an extension. This line does not call the extension itself.
        add(Triple(label, value, color))
    }

    //  信息---------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------
    fun buildQuoteInfo(quotation: JsonRespPlateIndexTimeLine.DataBean.QuotationBean?): List<Triple<String, String, Int>>? {
        // No quotation means no grid at all; the caller gets null rather than an empty list.
        if (quotation == null) {
            return null
        }
        val preClosing = quotation.preClosing
        val last = quotation.last
        val decimalPlace = quotation.decimalPlace

        //信息--------------
        val color = StockQuoteFormatter.getParsedSignColor(
            (last - preClosing).toString()
        )

        // Entries fill the 3-column grid row by row. The rows are highest, opening, turnover; then
        // lowest, previous close, volume; then flow value, PE, market value. Turnover ratio is the
        // tenth entry, so it shows only after setShowAll(true).
        return mutableListOf<Triple<String, String, Int>>().also {
            with(it) {

                add(
                    label = "最高",
                    value = numberFormatter.formatNumber(
                        value = quotation.highest,
                        decimalPlace = decimalPlace
                    ),
                    color = color
                )

                add(
                    label = "今开",
                    value = numberFormatter.formatNumber(
                        value = quotation.opening,
                        decimalPlace = decimalPlace
                    ),
                    color = color
                )

                // Missing server strings show as "--". Volume is passed through as it is.
                add(
                    label = "成交额",
                    value = quotation.turnover ?: "--",
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "最低",
                    value = numberFormatter.formatNumber(
                        value = quotation.lowest,
                        decimalPlace = decimalPlace
                    ),
                    color = color
                )

                add(
                    label = "昨收",
                    value = numberFormatter.formatNumber(
                        value = quotation.preClosing,
                        decimalPlace = decimalPlace
                    ),
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "成交量",
                    value = quotation.volume,
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "流通值",
                    value = quotation.flowValue ?: "--",
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "市盈率(静)",
                    value = quotation.pelyr ?: "--",
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "市总值",
                    value = quotation.marketValue ?: "--",
                    color = placeholderFormatter.neutralTextColor
                )

                add(
                    label = "换手率",
                    value = quotation.turnoverRatio ?: "--",
                    color = placeholderFormatter.neutralTextColor
                )
            }
        }
    }

    /**
     * Shows the quote cells produced by buildQuoteInfo. Each Triple holds the label, the value
     * text and the value colour.
     */
    class PlateIndexInfoAdapter(context: Context) :
        BaseInflateAdapter<Triple<String, String, Int>>(context) {

        /**
         * Starts collapsed, limited to the first 9 cells.
         */
        private var showAll = false

        override fun resolveItemType(
            position: Int,
            data: Triple<String, String, Int>
        ): Int {
            // Every cell uses the same layout, so there is a single view type.
            return R.layout.item_stock_detail_info_v2
        }

        override fun getItemCount(): Int {
            // Only the first 9 items show until showAll is set, which fills three rows of the
            // 3-column grid set up in quoteDetailAdapter.
            return min(super.getItemCount(), if (showAll) Int.MAX_VALUE else 9)
        }

        override fun bindItem(
            holder: BaseViewHolder,
            data: Triple<String, String, Int>,
            position: Int,
            type: Int
        ) {
            // Marks the holder as not recyclable, so RecyclerView does not reuse this holder's
            // view for other positions.
            holder.setIsRecyclable(false)
            val binding = ItemStockDetailInfoV2Binding.bind(holder.itemView)

            with(binding) {
                // The label goes to tvTab0. The value goes to tvTab1, which is coloured with the
                // Triple's third element.
                tvTab0.plusAssign(data.first)
                tvTab1.plusAssign(data.second)
                tvTab1.setTextColor(data.third)
            }
        }

        /**
         * notifyDataSetChanged makes the list read getItemCount again, so the cells past the first
         * 9 appear or disappear.
         */
        fun setShowAll(showAll: Boolean) {
            this.showAll = showAll
            notifyDataSetChanged()
        }
    }

    /**
     * Codes 36 to 38 map to "US" and 46 to 48 map to "HK". Any other code gives null, which makes
     * both title builders return null.
     */
    fun marketFromCode(marketCode: Int): String? {
        return when (marketCode) {
            36, 37, 38 -> "US"

            46, 47, 48 -> "HK"
            else -> null
        }
    }

}
