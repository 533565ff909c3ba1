/*
 * Builds the analysis tab for one Hong Kong stock from a single summary request plus several paged
 * and polled requests. Repository calls run in coroutines and publish their results into
 * view-model LiveData. Observers registered in onViewCreated split the summary into per-section
 * LiveData and bind each section's views. Those sections are the top-ten list, shareholding
 * history, short-sell history, price forecast, and the analyst forecast with its score marker and
 * stacked history chart. The required call order is: onCreate reads the stock arguments,
 * onCreateView creates the binding, and onViewCreated wires observers and starts the first load.
 * After that, fragment resume and pause start and stop the top-ten polling.
 */
package com.priroren.stock.quotes

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.priroren.stock.R
import com.priroren.stock.activity.stockdetail.stock.BrokerStockRateActivity
import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal
import com.priroren.stock.data.manager.FinanceChartHelper
import com.priroren.stock.databinding.FragmentQuoteAnlayseLayoutHkBinding
import com.priroren.stock.databinding.GangGuTongDialogBinding
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.waitMeasured
import com.priroren.stock.ui.component.HkEverydayShortSellView
import com.priroren.stock.ui.component.HkGangGuTongView
import com.priroren.stock.util.SpanTextUtils
import com.teldavan.library.AppInfo
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment itself is the click listener, but its onClick body does nothing, so views handle
 * their own clicks through lambdas set in onViewCreated.
 */
class HKQuotesDetailsAnalyseFragment : QuotesDetailsAnalyseFragment(), View.OnClickListener {

    /**
     * Koin supplies the view model, so its LiveData survives view recreation and replays the last
     * value to newly registered observers.
     */
    val viewModel: HkQuoteDetailAnalyseViewModel by viewModel()
    /**
     * The repository is injected by Koin; every network call below goes through it and returns a
     * RequestResult, sometimes paired with the tab it was asked for.
     */
    val repository: HkQuoteDetailAnalyseFragmentService by inject()

    /**
     * The symbol is an alias for stockCode and throws if read before onCreate assigns it.
     */
    val symbol get() = stockCode
    lateinit var stockCode: String
    lateinit var innerCode: String
    lateinit var stockMarket: String

    /**
     * This holds the handle of the repeating top-ten refresh, so pause can stop it.
     */
    private var pollJob: Job? = null

    // Set when a load-more page has been requested and not yet shown.
    private var gangGuTongPageRequested = false
    /**
     * These flags make the load-more observers react only to a page fetched by this view. A value
     * replayed after view recreation finds the flag false and is not merged twice.
     */
    private var everyDayShortSellPageRequested = false

    /**
     * The three extras are required. A missing one throws IllegalStateException through error().
     * If arguments are null or isHasChangeStock is true, the lateinit fields keep whatever they
     * held before.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (!isHasChangeStock) {
                stockCode = bundle.getString("EXTRA_STOCK_CODE")
                    ?: error("HKQuotesDetailsAnalyseFragment must have param EXTRA_STOCK_CODE")
                innerCode = bundle.getString("EXTRA_INNER_CODE")
                    ?: error("HKQuotesDetailsAnalyseFragment must have param EXTRA_INNER_CODE")
                stockMarket = bundle.getString("EXTRA_STOCK_MARKET")
                    ?: error("HKQuotesDetailsAnalyseFragment must have param EXTRA_STOCK_MARKET")
            }
        }
    }

    /**
     * The backing binding is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentQuoteAnlayseLayoutHkBinding? = null
    /**
     * The !! makes any access outside the view lifetime throw, including from a coroutine that
     * finishes after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuoteAnlayseLayoutHkBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view hierarchy.
        _binding = null
    }

    override fun onClick(v: View) {

    }

    /**
     * Cancelling the loop here stops background refreshes while the fragment is hidden.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * The loop interval is the AppInfo timeout value multiplied by 1000, passed as milliseconds.
     * Each tick requests only the default tab "0".
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        // Periodically refresh the default top-ten tab while the fragment is visible
        pollJob = lifecycleScope.loop(AppInfo.getTimeout() * 1000L) {
            val result = repository.requestTopTenData(symbol, "0")
            viewModel.topTenLiveData.value = result
        }
        // The poll covers only tab "0", so when another tab is selected it is fetched once on
        // resume, with the loading indicator shown around the request.
        if (binding.topTenView.type != "0") {
            coroutine {
                showLoading()
                val result = repository.requestTopTenData(symbol, binding.topTenView.type)
                hideLoading()
                viewModel.topTenLiveData.value = result
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_quote_anlayse_layout_hk

    override fun requestData() {
    }

    override fun updateViewData(code: Int, name: String?, value: String?) {
    }

    override fun nestedFragmentResponseCallBack(code: Int, name: String?, value: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The LiveData holds a pair of result and requested tab. Results for a tab other than the
        // one currently selected are dropped, so poll results for "0" do not overwrite another
        // tab.
        viewModel.topTenLiveData.observe(viewLifecycleOwner) { (result, tab) ->

            if (tab != binding.topTenView.type) {
                return@observe
            }
            when (result) {
                is RequestResult.Loading -> {}
                is RequestResult.OK -> binding.topTenView.bindData(result.data.data, symbol)

                is RequestResult.Empty -> {}
                is RequestResult.Fail -> {}
            }
        }

        // One summary response feeds four section LiveData. An Empty result changes nothing, while
        // Fail clears the two history sections.
        viewModel.totalAnalysisLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Loading -> {}
                is RequestResult.OK -> {
                    // Lists are reversed in place before being published, so every observer sees
                    // them in the same order.
                    viewModel.shareHoldingLiveData.value =
                        result.data.data?.shareHolding?.also {
                            // The identity check matters when the same response is delivered
                            // again, for example on replay after view recreation. Its list is
                            // already the published instance, and reversing it again would flip
                            // the order back.
                            if (it !== viewModel.shareHoldingLiveData.value) it.list.reverse()
                        }
                    viewModel.shortSellLiveData.value =
                        result.data.data?.shortSell?.also {
                            if (it !== viewModel.shortSellLiveData.value) it.list.reverse()
                        }
                    viewModel.stockPriceForecastLiveData.value =
                        result.data.data?.stockAnalysis?.stockPriceForecast
                    viewModel.analystForecastLiveData.value =
                        result.data.data?.stockAnalysis?.analystForecast
                }
                is RequestResult.Empty -> {
                }
                is RequestResult.Fail -> {
                    // Publishing null hides the shareholding and short-sell blocks through their
                    // observers.
                    viewModel.shareHoldingLiveData.value = null
                    viewModel.shortSellLiveData.value = null
                }
            }
        }

        // The whole block is shown only when data exists; the title and update time are left
        // unchanged when data is null.
        viewModel.shareHoldingLiveData.observe(viewLifecycleOwner) { data ->
            binding.llGangGuTong.setVisible(data != null)
            binding.gangGuTongView.setData(data)
            if (data != null) {
                binding.tvGangGuTongTitle.text = data.title
                binding.tvGangGuTongUpdateTime.text = data.updateTime
            }
        }

        // Only results from onLoadMore below get past the flag check. The flag is reset before the
        // result is handled, so each fetched page is merged at most once.
        viewModel.gangGuTongLiveData.observe(viewLifecycleOwner) { result ->
            if (!gangGuTongPageRequested) {
                return@observe
            }
            gangGuTongPageRequested = false
            when (result) {
                is RequestResult.Loading -> {}
                is RequestResult.OK -> {
                    result.data.data?.apply {
                        // The page is reversed before being prepended, so the merged list stays in
                        // the same order as the first page.
                        list.reverse()
                        binding.gangGuTongView.prependData(list)
                    }
                }
                is RequestResult.Empty -> {}
                is RequestResult.Fail -> {}
            }
        }

        // The open-short detail fields are filled only when openShort is present; otherwise they
        // keep their previous text.
        viewModel.shortSellLiveData.observe(viewLifecycleOwner) { data ->
            binding.llShortSell.setVisible(data != null)
            binding.everydayShortSellView.setData(data)
            data?.openShort?.let { item ->
                binding.tvShortSellMessage.text = item.updateDate
                binding.tvNotLiquidationNumber.text = item.openShortNum
                binding.tvChangeNumberCompareWithLastWeek.text = item.changeNum
                binding.tvCirculateRate.text = item.flowStockRatio
                binding.tvShortPositionCost.text = item.averageCost
            }
        }

        // This mirrors the shareholding paging. The flag guard drops replays, and the reversed
        // page is handed to the view with addMoreData instead of prepended.
        viewModel.everyDayShortSellLiveData.observe(viewLifecycleOwner) { result ->
            if (!everyDayShortSellPageRequested) {
                return@observe
            }
            everyDayShortSellPageRequested = false
            when (result) {
                is RequestResult.Loading -> {}
                is RequestResult.OK -> {
                    result.data.data?.apply {
                        list.reverse()
                        binding.everydayShortSellView.addMoreData(list)
                    }
                }
                is RequestResult.Empty -> {}
                is RequestResult.Fail -> {}
            }
        }
        // Stock price forecast
        viewModel.stockPriceForecastLiveData.observe(viewLifecycleOwner) { data ->
            binding.llStockForecast.setVisible(data != null)
            // The price view receives low, average, high and current values in that order.
            data?.apply {
                binding.stockPriceForecastView.setPrices(
                    low, avg, high, now
                )
                // Highlight the count between the two marker characters
                binding.tvStockForecastNum.run {
                    // The plain message is set first. This way the text is not left stale if the
                    // span building below throws.
                    stockPriceForecastMessage?.let { text = it }
                    stockPriceForecastMessage?.let {
                        // The segment between the first marker and the second marker is wrapped in
                        // spaces, colored with the skin primary color and bolded. For a message of
                        // the form prefix, marker, "12", marker, rest, the result is
                        // prefix+marker, " 12 ", then marker+rest.
                        val text = StringBuilder(it)
                        val begin = text.indexOf("有")
                        val end = text.indexOf("家")
                        val builder = SpanTextUtils.newBuilder(
                            text.substring(0, begin + 1)
                        ).append(
                            " %s ".format(
                                text.substring(
                                    begin + 1, end
                                )
                            )
                        ).setForegroundColor(
                            viewModel.app.getSkinColor(R.color.colorPrimary)
                        ).bold().append(
                            text.substring(end)
                        )
                        binding.tvStockForecastNum.text = builder.build()
                    }
                }
            }
        }

        // Maps a score to its level, color and badge background
        val bindScore: (Int) -> Triple<Int, Int, Drawable?> = { score ->
            var level = 0
            var colorId = 0
            var wootDrawable: Drawable? = null
            when (score) {
                in 1..20 -> {
                    // The ranges split the 1..100 score into five bands, levels 0 to 4. For
                    // example, a score of 45 gives level 2. A score outside 1..100 matches no
                    // branch and yields level 0, color 0 and a null drawable.
                    level = 0
                    colorId = resource.getColor(R.color.color_fb354d)
                    wootDrawable = resource.getDrawable(R.drawable.icon_background_fb354d)
                }
                in 21..40 -> {
                    level = 1
                    colorId = resource.getColor(R.color.color_fc804e)
                    wootDrawable = resource.getDrawable(R.drawable.icon_background_fc804e)
                }
                in 41..60 -> {
                    level = 2
                    colorId = resource.getColor(R.color.color_fc804e)
                    wootDrawable = resource.getDrawable(R.drawable.icon_background_f9b333)
                }
                in 61..80 -> {
                    level = 3
                    colorId = resource.getColor(R.color.color_b8d11b)
                    wootDrawable = resource.getDrawable(R.drawable.icon_background_b8d11b)
                }
                in 81..100 -> {
                    level = 4
                    colorId = resource.getColor(R.color.color_23cf93)
                    wootDrawable = resource.getDrawable(R.drawable.icon_background_23cf93)
                }
            }
            Triple(level, colorId, wootDrawable)
        }

        // Analyst forecast
        viewModel.analystForecastLiveData.observeWithCoroutine(viewLifecycleOwner) { data ->
            binding.analystForecastLlayout.setVisible(data != null)
            // This observer uses observeWithCoroutine because setRecommendPosition suspends until
            // the marker view is measured.
            data?.apply {
                // A null drawable means the score fell outside 1..100, and then the text, badge
                // and marker are all left untouched.
                val (_, color, drawable) = bindScore(score)
                if (drawable != null) {
                    // The text is built like the price forecast message, but it uses the two
                    // markers of this message. It appends a newline, a fixed label and the
                    // operation text, colored with the score band's color.
                    val text = StringBuilder(analystForecastMessage)
                    val begin = text.indexOf("共")
                    val end = text.indexOf("家")
                    val builder = SpanTextUtils.newBuilder(
                        text.substring(0, begin + 1)
                    ).append(
                        " %s ".format(text.substring(begin + 1, end))
                    ).setForegroundColor(
                        viewModel.app.getSkinColor(R.color.colorPrimary)
                    ).bold().append(
                        text.substring(end, text.length) + "\n"
                    ).append(
                        "综合分析师推荐："
                    ).append(
                        operation
                    ).setForegroundColor(
                        color
                    ).bold()
                    binding.includeAnalystForecast.tvAnalystForecastTxt.text = builder.build()
                    binding.includeAnalystForecast.tvRecommend.let {
                        it.background = drawable
                        it.text = score.toString()
                        // The badge shows the raw score at a fixed 11sp size.
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                    }
                    setRecommendPosition(
                        score,
                        binding.includeAnalystForecast.llRecommend,
                        binding.includeAnalystForecast.barView
                    )
                }
            }

            // The history chart is drawn whenever the list exists, even if the score-dependent
            // part above was skipped.
            binding.analystForecastLlayout.setVisible(data != null)
            data?.list?.apply {
                // The shared chart styling is applied before the data is set, on every delivery.
                FinanceChartHelper.initBarChart(binding.includeHistoryLayout.barChart)
                setupHistoryBarChart(binding.includeHistoryLayout.barChart, this)
            }

        }

        // The "more" link opens the broker rate screen for this symbol.
        binding.topTenView.setGoMoreListener {
            startBrokerRate(it)
        }

        binding.topTenView.setOnTabSelectListener { tab, view ->
            onTopTenTabSelected(tab, view)
        }

        // Each load-more request is sent only with a first item that has a parsable date.
        // Otherwise it is silently ignored.
        binding.gangGuTongView.setOnLoadMoreListener(object : HkGangGuTongView.OnLoadMoreListener2 {
            override fun onLoadMore(data: JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean?) {
                // Older pages are requested by the date of the first item; that relies on the
                // earlier reverse leaving the oldest date at index 0. An unparseable date cancels the
                // request.
                val list = data?.list ?: return
                if (list.size == 0) return
                // The date is converted from yyyy-MM-dd form to the compact yyyyMMdd form the
                // repository call takes.
                val endDate = list[0].date?.toDate("yyyy-MM-dd")?.format("yyyyMMdd")
                    ?: return
                coroutine {
                    showLoading()
                    val result = repository.requestLoadMoreGangGuTongData(symbol, endDate)
                    hideLoading()
                    // The flag is set right before publishing, after the response arrives, so the
                    // observer accepts exactly this page.
                    gangGuTongPageRequested = true
                    viewModel.gangGuTongLiveData.value = result
                }
            }

        })
        // The help dialog shows the introduction text of the currently published shareholding
        // data. A null message leaves the dialog layout's own text.
        binding.ivGangGuTongQuestion.onClick(viewLifecycleOwner) { view ->
            val message = viewModel.shareHoldingLiveData.value?.introduction
            val dialog = createDetailDialog(view.context, message)
            dialog.show()
        }

        binding.everydayShortSellView.setOnLoadMoreListener(object :
            HkEverydayShortSellView.OnLoadMoreListener2 {
            override fun onLoadMore(data: JsonRespHkAnalysisTotal.DataBean.ShortSellBean?) {
                val list = data?.list ?: return
                if (list.size == 0) return
                // This uses the same date rule as the shareholding paging, applied to the
                // short-sell list's first item.
                val endDate = list[0].date?.toDate("yyyy-MM-dd")?.format("yyyyMMdd")
                    ?: return
                coroutine {
                    showLoading()
                    val result = repository.requestLoadMoreEveryDayShortSellData(symbol, endDate)
                    hideLoading()
                    everyDayShortSellPageRequested = true
                    viewModel.everyDayShortSellLiveData.value = result
                }
            }

        })

        // This is the same help dialog, filled from the short-sell introduction.
        binding.ivShortSellQuestion.onClick(viewLifecycleOwner) { view ->
            val message = viewModel.shortSellLiveData.value?.introduction
            val dialog = createDetailDialog(view.context, message)
            dialog.show()
        }

        // The initial summary load runs once per view creation. Everything except the top-ten list
        // and technical indicators flows from this result.
        coroutine {
            val result = repository.requestTotalAnalysisData(symbol)
            viewModel.totalAnalysisLiveData.value = result
        }

        // The technical indicator view is configured directly from the fragment arguments and not
        // through the view model.
        binding.techIndexView.setStock(stockCode, stockMarket)
    }

    /**
     * Each list item becomes one stacked bar at x equal to its index. The segments are stacked in
     * the order sellOut, reduce, hold, increase, buy, and are colored by the array below in the
     * same positions.
     */
    private fun setupHistoryBarChart(
        chart: BarChart, list: List<JsonRespHkAnalysisTotal.DataBean.StockAnalysisBean.AnalystForecastBean.ListBean>
    ) {
        val context = chart.context
        val xAxis = chart.xAxis
        // The label count is set to the list size here and set again below for lists shorter than
        // four. Without force, the chart library may still thin out labels.
        xAxis.setLabelCount(list.size, false)

        // The colors are indexed by stack segment, so the first color paints sellOut and the last
        // paints buy.
        val glides = intArrayOf(
            context.resources.getColor(R.color.color_fb354d),
            context.resources.getColor(R.color.color_f9b333),
            context.resources.getColor(R.color.color_fc804e),
            context.resources.getColor(R.color.color_b8d11b),
            context.resources.getColor(R.color.color_23cf93),
        )

        val values = ArrayList<BarEntry>()
        val xValues = ArrayList<String>()

        for (i in list.indices) {
            xValues.add(list[i].yearMonth)
            values.add(
                BarEntry(
                    i.toFloat(), floatArrayOf(
                        list[i].sellOut.toFloat(), list[i].reduce.toFloat(), list[i].hold.toFloat(), list[i].increase.toFloat(),
                        list[i].buy.toFloat()
                    ), null
                )
            )
        }

        // X axis labels
        val xAxis2 = chart.xAxis
        if (xValues.size < 4) {
            xAxis2.setLabelCount(xValues.size, false)
        }
        // The axis value is truncated to an index into xValues, read in yyyy/MM form and shown as
        // yyyy-MM. For example, 2.0 shows the third month. A label that does not parse becomes an
        // empty string.
        xAxis2.valueFormatter = object : IAxisValueFormatter {
            private val parser = SimpleDateFormat("yyyy/MM", Locale.CHINA)
            private val formatter = SimpleDateFormat("yyyy-MM", Locale.CHINA)
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                return try {
                    val date = parser.parse(xValues[value.toInt()])
                    formatter.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        // When the chart already has a data set, only its values and bar width are replaced. The
        // colors, formatter and text styling from the first setup are kept.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
            set1.setValues(values)
            // The bar width grows with the number of months, for example 6 items give 0.9 and 4
            // items give 0.6.
            chart.data.setBarWidth((list.size * 0.15).toFloat())
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            set1.setColors(*glides)
            set1.setTypeIsDatum(true)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val barData = BarData(dataSets)
            barData.barWidth = (list.size * 0.15).toFloat()
            barData.setValueTextSize(9f)
            barData.setValueFormatter(object : IValueFormatter {
                private val decimalFormat = DecimalFormat("###,###,###,##0")
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry,
                    dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler
                ): String {
                    // Zero-valued segments get no label, so empty stack parts stay unmarked. A
                    // value of 1234 prints as "1,234".
                    return if (value.toInt() == 0) "" else decimalFormat.format(value)
                }
            })
            barData.setValueTextColor(Color.WHITE)
            chart.setData(barData)
        }

        // Fit-bars pads the axis so the first and last bars are not clipped, and invalidate
        // redraws with the new data.
        chart.setFitBars(true)
        chart.invalidate()

    }

    // Moves the recommend marker along the bar according to the score (0..100)
    private suspend fun setRecommendPosition(score: Int, recommend: View, bar: View) {
        // This suspends until the marker view has been measured, because measured widths read
        // before layout would be zero.
        waitMeasured(recommend)
        val width = bar.measuredWidth
        val recommendWidth = recommend.measuredWidth
        // The offset is the score's fraction of the bar width. For example, a score of 75 on a
        // 400px bar moves the marker 300px.
        recommend.translationX = (score / 100.0 * width).toFloat()
    }


    /**
     * The broker rate screen gets the stock symbol under the "symbol" extra.
     */
    private fun startBrokerRate(view: View) {
        val intent = Intent(view.context, BrokerStockRateActivity::class.java)
        intent.putExtra("symbol", symbol)
        view.context.startActivity(intent)
    }

    private fun onTopTenTabSelected(tab: String, view: View) {
        // Reselecting the current tab does nothing.
        if (tab == binding.topTenView.type) return
        // The type is switched before the request, so the top-ten observer accepts the response
        // tagged with this tab and drops late results for the old one.
        binding.topTenView.setType(tab)
        coroutine {
            // The finally block hides the loading indicator even when the request throws, and the
            // exception then still propagates out of the coroutine.
            val result = try {
                showLoading()
                repository.requestTopTenData(symbol, tab)
            } finally {
                hideLoading()
            }
            viewModel.topTenLiveData.value = result
            // A failed request for the new tab does not leave the previous tab's rows shown.
            if (result.first is RequestResult.Fail && tab == binding.topTenView.type) {
                binding.topTenView.showErrorState()
            }
        }
    }

    /**
     * The dialog is inflated with the fragment's layout inflater but built on the given context,
     * and is stretched to the full screen with a transparent window background.
     */
    fun createDetailDialog(context: Context, message: String?): Dialog {
        val dialogBinding = GangGuTongDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(context, R.style.DayNight)
        return try {
            dialog.setContentView(dialogBinding.root)
            dialogBinding.tvKnow.setOnClickListener {
                dialog.dismiss()
            }
            message?.apply {
                dialogBinding.tvMessage.text = this
            }
            // Cancelling by back press or outside touch is routed to dismiss as well.
            dialog.setOnCancelListener {
                dialog.dismiss()
            }
            val displayMetrics = context.resources.displayMetrics
            // Without a window the dialog is returned with content set but without full-screen
            // sizing.
            val dialogWindow = dialog.window ?: return dialog
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val p = dialogWindow.attributes
            p.width = displayMetrics.widthPixels
            p.height = displayMetrics.heightPixels
            dialogWindow.attributes = p
            dialog
        } catch (e: Exception) {
            dialog
        }
    }
}
