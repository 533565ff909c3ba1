/*
 * Shows the analysis tab for a US stock: short-selling positions, the daily short-sell ratio, the
 * price forecast, the analyst rating and a rating-history bar chart. onViewCreated requests the
 * combined analysis once and posts it to the view model. An observer splits it into one LiveData
 * per section, and each of those drives its own view. The two short-selling views ask for older
 * pages, whose results go to separate LiveData and are reversed and prepended. stockCode,
 * innerCode and stockMarket must be set from the arguments in onCreate before onViewCreated reads
 * them, and binding is valid only between onCreateView and onDestroyView.
 */
package com.priroren.stock.quotes

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal
import com.priroren.stock.data.manager.FinanceChartHelper
import com.priroren.stock.databinding.FragmentQuoteAnlayseLayoutUs2Binding
import com.priroren.stock.databinding.UsTabAnalysisDialogBinding
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SuspendDialogResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.waitMeasured
import com.priroren.stock.ui.component.UsEverydayShortSellView
import com.priroren.stock.ui.component.UsOpenShortView
import com.priroren.stock.util.SpanTextUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume

// 美股详情-Tab分析
class UsQuotesDetailsAnalyseFragment2 : QuotesDetailsAnalyseFragment(), View.OnClickListener {

    /**
     * Holds the per-section LiveData that the observers below both write and read, so one
     * section's observer can feed another's.
     */
    val viewModel by viewModel<UsQuoteDetailAnalyseViewModel>()
    /**
     * Supplies the suspend requests for the first load and both load-more pages.
     */
    val repository by inject<UsQuoteDetailAnalyseFragmentService>()
    /**
     * Backing field for binding; the getter below throws if it is read before onCreateView or
     * after onDestroyView.
     */
    private var _binding: FragmentQuoteAnlayseLayoutUs2Binding? = null
    val binding: FragmentQuoteAnlayseLayoutUs2Binding
        get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_quote_anlayse_layout_us2
    }

    /**
     * Data is loaded from onViewCreated instead, so this superclass hook and the three below do
     * nothing.
     */
    override fun requestData() {
        // no-ops
    }

    override fun updateViewData(pos: Int, viewKey: String?, json: String?) {
        // no-ops
    }

    override fun onClick(v: View) {
        // no-ops
    }

    override fun nestedFragmentResponseCallBack(pos: Int, viewKey: String?, json: String?) {
        // no-ops
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The return is a non-local return from onCreate, so a stock change skips reading
        // arguments. With null arguments nothing is set and the lateinit fields stay unset.
        arguments?.run {
            if (isHasChangeStock){
                return
            }

            // Each missing extra fails fast with IllegalStateException instead of leaving a
            // lateinit field unset.
            stockCode = getString("EXTRA_STOCK_CODE")
                    ?: throw IllegalStateException("UsQuotesDetailsAnalyseFragment must have param EXTRA_STOCK_CODE")
            innerCode = getString("EXTRA_INNER_CODE")
                    ?: throw IllegalStateException("UsQuotesDetailsAnalyseFragment must have param EXTRA_INNER_CODE")
            stockMarket = getString("EXTRA_STOCK_MARKET")
                    ?: throw IllegalStateException("UsQuotesDetailsAnalyseFragment must have param EXTRA_STOCK_MARKET")
        }
    }

    /**
     * Assigned only in onCreate; getStockCodeValue reads it inside the request coroutines.
     */
    lateinit var stockCode: String
    fun getStockCodeValue() = stockCode
    lateinit var stockMarket: String
    lateinit var innerCode: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentQuoteAnlayseLayoutUs2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Splits one combined response into the section LiveData; a null data field yields null
        // for every section, which hides it.
        viewModel.totalAnalysisLiveData.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.OK) {
                val data = result.data.data
                // apply reverses the list in place and returns the same bean, so openShortLiveData
                // holds the reversed order; for example [a, b, c] becomes [c, b, a].
                val openShortData = data?.shortSelling?.openShort?.apply { list.reverse() }
                viewModel.openShortLiveData.value = openShortData
                viewModel.messageLiveData.value = data?.shortSelling?.shortSellingIntroduction
                viewModel.shortSellingRatioLiveData.value = data?.shortSelling?.shortSellingRatio?.apply { list.reverse() }
                viewModel.stockPriceForecastLiveData.value = data?.stockAnalysis?.stockPriceForecast
                viewModel.analystForecastLiveData.value = data?.stockAnalysis?.analystForecast
            } else if (result is RequestResult.Fail) {
                // On failure only the two short-selling sections are cleared; the forecast
                // sections keep any value already set.
                viewModel.openShortLiveData.value = null
                viewModel.shortSellingRatioLiveData.value = null
            }
        }

        viewModel.openShortLiveData.observe(viewLifecycleOwner) { data ->
            binding.llOpenShort.setVisible(data != null)
            binding.openShortView.setData(data)
        }

        // Older pages from load-more are reversed in the same way as the first page, then
        // prepended to the view's existing rows.
        viewModel.notLiquidationShortSellLiveData.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.OK) {
                val data = result.data.data
                data?.list?.let {
                    it.reverse()
                    binding.openShortView.prependData(it)
                }
            }
        }

        viewModel.shortSellingRatioLiveData.observe(viewLifecycleOwner) { data ->
            binding.llShortSell.setVisible(data != null)
            binding.everydayShortSellView.setData(data)
        }

        viewModel.everydayShortSellLiveData.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.OK) {
                val data = result.data.data
                data?.list?.let {
                    it.reverse()
                    binding.everydayShortSellView.prependData(it)
                }
            }
        }

        // Hides the forecast block when the bean is null and otherwise fills the price bar and
        // message.
        viewModel.stockPriceForecastLiveData.observe(viewLifecycleOwner) { stockPriceForecastBean ->
            binding.llStockForecast.setVisible(stockPriceForecastBean != null)
            stockPriceForecastBean?.let { bean ->
                binding.stockPriceForecastView.setPrices(bean.low, bean.avg, bean.high, bean.now)
                binding.tvStockForecastNum.text = bean.stockPriceForecastMessage

                // Overwrites the plain text with a styled one; it relies on the message containing
                // 有 before 家. With "目前有12家…" the prefix is "目前有", " 12 " is shown bold in the main
                // color, and the fixed suffix "家机构做出评级" replaces whatever followed in the
                // original.
                bean.stockPriceForecastMessage?.let {
                    binding.tvStockForecastNum.text = it
                    val sb = StringBuilder(bean.stockPriceForecastMessage)
                    val index = sb.indexOf("有")
                    val end = sb.indexOf("家")
                    val colorText = sb.substring(index + 1, end)
                    val formatText = String.format(" %s ", colorText)

                    val ssb = SpanTextUtils.newBuilder(sb.substring(0, index + 1))
                            .append(formatText)
                            .setForegroundColor(viewModel.app.getSkinColor(R.color.main_color))
                            .bold()
                            .append("家机构做出评级")


                    binding.tvStockForecastNum.text = ssb.build()
                }
            }
        }

        // Uses the coroutine variant of observe because setRecommendPosition suspends until the
        // badge is measured.
        viewModel.analystForecastLiveData.observeWithCoroutine(viewLifecycleOwner) { bean ->
            binding.analystForecastLlayout.setVisible(bean != null)
            bean?.let {
                // The Triple is (band index, text color, badge drawable); the drawable is null for
                // scores outside 1..100, which skips the text and badge below.
                val first = getScoreStyle(it.score)
                val textColor = first.second
                val bg = first.third

                bg?.let {
                    // Same split as the price forecast, but on 共: the number between 共 and 家 is
                    // highlighted, and the tail from 家 onward is kept and followed by a line with
                    // the operation in the score's color.
                    val sb = StringBuilder(bean.analystForecastMessage)
                    val index = sb.indexOf("共")
                    val end = sb.indexOf("家")
                    val colorText = sb.substring(index + 1, end)
                    val formatText = String.format(" %s ", colorText)


                    val ssb = SpanTextUtils.newBuilder(sb.substring(0, index + 1))
                            .append(formatText)
                            .setForegroundColor(viewModel.app.getSkinColor(R.color.main_color))
                            .bold()
                            .append(sb.substring(end, sb.length) + "\n")
                            .append("综合分析师推荐：")
                            .append(bean.operation).setForegroundColor(textColor)
                            .bold()
                            .build()

                    binding.includeAnalystForecast.tvAnalystForecastTxt.text = ssb

                    binding.includeAnalystForecast.tvRecommend.apply {
                        background = bg
                        text = bean.score.toString()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    }

                    // Runs after the badge text is set, so the measured width matches the new
                    // content.
                    setRecommendPosition(bean.score, binding.includeAnalystForecast.llRecommend, binding.includeAnalystForecast.barView)
                }
            }

            binding.analystForecastLlayout.setVisible(bean != null)
            // The history chart is built even when the score is out of range; the list is reversed
            // in place before charting.
            bean?.list?.let {
                it.reverse()
                FinanceChartHelper.initBarChart(binding.includeHistoryLayout.barChart)
                bindHistoryChart(binding.includeHistoryLayout.barChart, it)
            }
        }

        // Requests the page before the oldest shown row, keyed on the first list item's
        // updateDate. An empty or null list, or a date that does not parse as yyyy-MM-dd, returns
        // without a request.
        binding.openShortView.setOnLoadMoreListener(object : UsOpenShortView.OnLoadMoreListener2 {
            override fun onLoadMore(data: JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean?) {
                if(data?.list == null || data.list.size == 0){
                    return
                }
                val lastDateItemValue = data.list[0].updateDate
                val last = lastDateItemValue?.toDate("yyyy-MM-dd")
                val date = last?.format("yyyyMMdd") ?: return

                // The loading indicator wraps only the request; the result goes to
                // notLiquidationShortSellLiveData, whose observer prepends it.
                coroutine {
                    showLoading()
                    val result = repository.requestLoadMoreOpenShortData(getStockCodeValue(), date)
                    hideLoading()
                    viewModel.notLiquidationShortSellLiveData.value = result
                }
            }
        })

        // Same flow as the open-short load-more, feeding everydayShortSellLiveData instead.
        binding.everydayShortSellView.setOnLoadMoreListener(object : UsEverydayShortSellView.OnLoadMoreListener2 {
            override fun onLoadMore(data: JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean?) {
                if(data?.list == null || data.list.size == 0){
                    return
                }
                val lastDateItemValue = data.list[0].updateDate
                val last = lastDateItemValue?.toDate("yyyy-MM-dd")
                val date = last?.format("yyyyMMdd") ?: return

                coroutine {
                    showLoading()
                    val result = repository.requestLoadMoreEveryDayShortSellData(getStockCodeValue(), date)
                    hideLoading()
                    viewModel.everydayShortSellLiveData.value = result
                }
            }
        })

        // Shows the short-selling explanation in a full-screen dialog and suspends the click
        // handler until the dialog ends.
        binding.ivShortSellQuestion.onClick(viewLifecycleOwner, { v ->
            val context = v.context
            val viewBinding = UsTabAnalysisDialogBinding.inflate(LayoutInflater.from(context))
            // The continuation resumes with true from the tvKnow button and with null on cancel,
            // on a missing window or on any exception. The isActive checks keep it from being
            // resumed twice.
            suspendCancellableCoroutine<Boolean?> { c ->
                c.invokeOnCancellation { if (c.isActive) c.resume(null) }
                val dialog = Dialog(context, R.style.FullDialogStyle)
                try {
                    SuspendDialogResult<Boolean?>(dialog, c).apply {
                        // Uses the introduction text stored by the combined-response observer;
                        // before that response arrives, the layout's own text remains.
                        viewModel.messageLiveData.value?.let { viewBinding.tvMessage.text = it }
                        viewBinding.tvKnow.setOnClickListener { resume(true) }
                    }
                    dialog.setContentView(viewBinding.root)
                    dialog.setOnCancelListener { if (c.isActive) c.resume(null) }
                    val dm = context.resources.displayMetrics
                    val window = dialog.window
                    if (window == null) {
                        c.resume(null)
                    } else {
                        // A transparent background plus window size taken from the display metrics
                        // makes the dialog cover the whole screen.
                        window.setBackgroundDrawable(ColorDrawable(0))
                        window.attributes = window.attributes.apply {
                            width = dm.widthPixels
                            height = dm.heightPixels
                        }
                        dialog.show()
                    }
                } catch (e: Exception) {
                    c.resume(null)
                }
            }
        })

        // 第一次进入
        coroutine {
            // The first load of the combined analysis; its result feeds every section observer
            // above.
            val analysisBean = repository.requestTotalAnalysisData(getStockCodeValue())
            viewModel.totalAnalysisLiveData.value = analysisBean
        }

        // Passes code and market straight to the technical-index view, which loads its own data.
        binding.techIndexView.setStock(stockCode, stockMarket)
    }

    /**
     * Places the badge along the bar in proportion to the score: score 75 on a 400 px bar gives
     * translationX 300 px. It waits for measurement so the widths are not zero.
     */
    private suspend fun setRecommendPosition(value: Int, recommend: View, bar: View) {
        waitMeasured(recommend)
        val barWidth = bar.measuredWidth
        val recWidth = recommend.measuredWidth
        val posX = ((value.toDouble() / 100) * barWidth)
        recommend.translationX = posX.toFloat()
    }

    /**
     * 设置评分颜色和背景
     */
    private fun getScoreStyle(score: Int): Triple<Int, Int, Drawable?> {
        // Scores map to five bands of 20. For example 45 falls in 41..60 and gives index 2,
        // score_41_60 and the third badge. Scores at or below 0 or above 100 return (0, 0, null).
        var i = 0
        var color = 0
        var drawable: Drawable? = null
        if (score <= 0 || score > 100) {
            // nothing
        } else if (score <= 20) {
            drawable = getResource().getDrawable(R.mipmap.analyst_recommend_score_pic)
            color = getResource().getColor(R.color.score_1_20_color)
            i = 0
        } else if (score <= 40) {
            drawable = getResource().getDrawable(R.mipmap.analyst_recommend_score_pic2)
            color = getResource().getColor(R.color.score_21_40)
            i = 1
        } else if (score <= 60) {
            drawable = getResource().getDrawable(R.mipmap.analyst_recommend_score_pic3)
            color = getResource().getColor(R.color.score_41_60)
            i = 2
        } else if (score <= 80) {
            drawable = getResource().getDrawable(R.mipmap.analyst_recommend_score_pic4)
            color = getResource().getColor(R.color.score_61_80)
            i = 3
        } else if (score <= 100) {
            drawable = getResource().getDrawable(R.mipmap.analyst_recommend_score_pic5)
            color = getResource().getColor(R.color.score_81_100)
            i = 4
        }
        return Triple(i, color, drawable)
    }

    /**
     * 绘制历史评级柱状图
     */
    private fun bindHistoryChart(barChart: BarChart, list: List<JsonRespUsAnaylysisTotal.DataBean.StockAnalysisBean.AnalystForecastBean.ListBean>) {
        // Builds one stacked bar per month at x = 0, 1, 2, …, and reads every field with a
        // non-null assertion.
        val context = barChart.context
        var startIndex = 0

        barChart.xAxis.setLabelCount(list.size, false)

        // The color order matches the stack order below, so sellOut uses score_1_20_color and buy
        // uses score_81_100.
        val colors = intArrayOf(
                context.resources.getColor(R.color.score_1_20_color),
                context.resources.getColor(R.color.score_21_40),
                context.resources.getColor(R.color.score_41_60),
                context.resources.getColor(R.color.score_61_80),
                context.resources.getColor(R.color.score_81_100)
        )

        val yVals = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        val xVals = ArrayList<String>()
        for (i in list.indices) {
            xVals.add(list.get(i)?.yearMonth!!)
            // The stack order is sellOut, reduce, hold, increase, buy, from the bottom segment to
            // the top.
            val values = floatArrayOf(list.get(i)?.sellOut!!.toFloat(), list.get(i)?.reduce!!.toFloat(), list.get(i)?.hold!!.toFloat(), list.get(i)?.increase!!.toFloat(), list.get(i)?.buy!!.toFloat())
            yVals.add(BarEntry(startIndex.toFloat(), values))
            startIndex += 1
        }

        val xAxis = barChart.xAxis
        if (xVals.size < 4) {
            xAxis.setLabelCount(xVals.size, false)
        }
        // Maps an x position back to its month label by index into xVals, rewriting yyyy/MM as
        // yyyy-MM. A label that does not parse shows as an empty string.
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase): String {
                val inputFormat = SimpleDateFormat("yyyy/MM", Locale.CHINA)
                val outputFormat = SimpleDateFormat("yyyy-MM", Locale.CHINA)
                try {
                    return outputFormat.format(inputFormat.parse(xVals.get(value.toInt())))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return ""
            }
        }

        var barData: BarData? = null

        // A chart that already has a data set reuses it, swapping in the new entries and notifying
        // the chart. Otherwise a new set is built with colors and formatting.
        if (barChart.data != null && barChart.data.dataSetCount > 0) {
            val set1 = barChart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = yVals
            // Bar width grows with the month count, for example 6 months gives 0.9.
            barChart.data.barWidth = (list.size * 0.15).toFloat()
            barChart.data.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {

            val set1 = BarDataSet(yVals, "")

            set1.setDrawIcons(false)
            set1.setColors(*colors)
            set1.setTypeIsDatum(true)

            val dataSets = ArrayList<BarDataSet>()
            dataSets.add(set1)
            barData = BarData(dataSets)
            barData.barWidth = (list.size * 0.15).toFloat()
            barData.setValueTextSize(9f)
            // Labels each segment with grouped whole numbers, for example 1234.0 shows as "1,234".
            // A value whose integer part is 0 gets no label, so empty segments stay unlabeled.
            barData.setValueFormatter(object : com.github.mikephil.charting.formatter.IValueFormatter {

                private val mFormat = DecimalFormat("###,###,###,##0")

                override fun getFormattedValue(value: Float, entry: com.github.mikephil.charting.data.Entry, dataSetIndex: Int, viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler): String {
                    return if (value.toInt() != 0) {
                        mFormat.format(value.toDouble()) + "" + ""
                    } else {
                        ""
                    }
                }
            })
            barData.setValueTextColor(Color.WHITE)
            // set data
            barChart.setData(barData)
        }
        // Fits the bars within the axis range and redraws for both the reuse and the new-data
        // paths.
        barChart.setFitBars(true)
        barChart.invalidate()
    }
}
