/*
 * Configures and fills MPAndroidChart views for stock screens: donut charts for profile shares and
 * fund flow, a combined bar-and-line chart for finance figures, and bar charts built from pair
 * rows or string-array rows. The public show methods check or map their input, then either build
 * pie entries inline or hand off to private companion functions. Those functions style the chart
 * and its axes, build entries in list order, and finally assign data and invalidate. Every bar or
 * line entry uses its row index as x, and the X-axis formatters read the same list by that index
 * to turn x back into a date label, so a list must keep its order while its chart is shown. The
 * fund pie style is the one companion function that reads from the instance, for a skin color.
 */
package com.priroren.stock.activity.service

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import androidx.core.graphics.toColorInt
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.ProfileHomeResponse
import com.priroren.stock.data.entity.ProfileUniteResponse
import com.priroren.stock.data.entity.QuotesDetailsFinanceData.ListBean
import com.priroren.stock.data.entity.QuotesDetailsFundData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.util.NumberFormatUtils
import java.util.Locale

/**
 * Extends BaseStockActivity. The companion code reaches the instance only through
 * stylePieFundChart's helper parameter; the other chart code takes its context from the chart
 * view.
 */
class StockChartHelper : BaseStockActivity() {
    /**
     * Each item in data.list is read at index 1 as a percentage string, so an item with fewer than
     * two elements, or a value that does not parse as a float, throws out of this method.
     */
    fun showProfilePie(
        pieChart: PieChart,
        data: ProfileHomeResponse.ProfileHomeItemArray
    ) {
        // Applies static options first: no rotation, no tap highlight, a hole, and hidden legend
        // and entry labels. The Y animation is also started here, before any data is attached.
        stylePieChart(pieChart)

        // 设置颜色
        val colors = intArrayOf(
            "#4C8BFF".toColorInt(),
            "#1AB1F6".toColorInt(),
            "#FFB019".toColorInt(),
            "#FF4D4D".toColorInt()
        )
        // Holds one color per entry, in the same order as pieEntries, so slice i is drawn in
        // ints[i].
        val ints: MutableList<Int?> = ArrayList<Int?>()
        // 输入比例
        var pieEntries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        // A null list is treated as empty. More than four items reuse the color table from the
        // start, as the legend rows do.
        val length = if (data.list == null) 0 else data.list!!.size
        // For example, five items get colors from table positions 0, 1, 2, 3, 0. An empty or null
        // list adds no entries, and the chart receives an empty data set.
        for (i in 0..<length) {
            val item = data.list!![i]
            // "35.2%" becomes 35.2f. The values are used as slice weights, and the pie draws each
            // one in proportion to the sum of all of them, so they do not need to add up to 100.
            val v = item[1].replace("%", "").toFloat()
            pieEntries.add(PieEntry(v))
            ints.add(colors[i % colors.size])
        }

        // The empty label is harmless because the legend is turned off in stylePieChart.
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.setSliceSpace(1f)
        pieDataSet.setSelectionShift(1f)
        // The library drops the 1f gap between slices when the smallest slice is too thin to hold
        // it.
        pieDataSet.setAutomaticallyDisableSliceSpacing(true)

        pieDataSet.setColors(ints)
        pieDataSet.setDrawValues(false)


        // From here on, the name data refers to the PieData and no longer to the parameter.
        val data = PieData(pieDataSet)
        pieChart.setData(data)
        // A fully transparent hole replaces the white hole set in stylePieChart, so whatever is
        // behind the view shows through the center.
        pieChart.setHoleColor("#00000000".toColorInt())
        // Clears any highlight left over from earlier data before the redraw.
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    /**
     * Works like showProfilePie with a different palette: each row is a string array whose index 1
     * holds the percentage. An empty list yields a chart with no slices, and a value that does not
     * parse throws.
     */
    fun showPieChart(pieChart: PieChart, data: MutableList<Array<String>>) {
        stylePieChartCompat(pieChart)

        // 设置颜色
        val colors = intArrayOf(
            "#3f92d6".toColorInt(),
            "#f9c854".toColorInt(),
            "#ab9ce5".toColorInt(),
            "#e9b5dd".toColorInt()
        )
        val ints: MutableList<Int?> = ArrayList<Int?>()
        // 输入比例
        val pieEntries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        // More than four rows reuse the color table from the start.
        val length = data.size
        for (i in 0..<length) {
            val array = data.get(i)
            val v = array[1].replace("%", "").toFloat()
            pieEntries.add(PieEntry(v))
            ints.add(colors[i % colors.size])
        }

        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.setSliceSpace(1f)
        pieDataSet.setSelectionShift(1f)
        pieDataSet.setAutomaticallyDisableSliceSpacing(true)

        pieDataSet.setColors(ints)
        pieDataSet.setDrawValues(false)


        val data = PieData(pieDataSet)
        pieChart.setData(data)
        pieChart.setHoleColor("#00000000".toColorInt())
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    /**
     * Returns without touching the chart if any argument is null. The string called color is
     * passed on as financeType, which selects the layout and the data sets in
     * setupFinanceCombinedChart.
     */
    fun showFinanceChart(
        chart: CombinedChart?,
        list: MutableList<ListBean>?,
        color: String?,
        lineMonth: Int
    ) {
        if (chart == null) return
        if (list == null) return
        if (color == null) return
        setupFinanceCombinedChart(chart, list, color, lineMonth)
    }

    fun showFundPieChart(
        chart: PieChart,
        data: QuotesDetailsFundData,
        isHsPankou: Boolean,
        transparent: Boolean
    ) {
        // Styling must run before filling, because styling sets the center text and
        // fillFundPieChart may replace it with the no-data text when the total is not positive.
        stylePieFundChart(
            this,
            chart,
            transparent
        )
        fillFundPieChart(chart, data, isHsPankou)
    }

    /**
     * Only the first block in chartlist is used, and each of its items becomes a (value, date)
     * pair. A null response, an empty or missing chartlist, or a null item list returns early and
     * leaves the chart as it was.
     */
    fun showProfileBarChart(chart: BarChart, response: ProfileUniteResponse?) {
        if (response == null) return
        val profileItem =
            response.chartlist?.getOrNull(0)
        val datas = profileItem?.list?.map { item ->
            item.value to item.date
        }?.toMutableList()
        if (datas == null) return
        setupPairBarChart(chart, datas)
    }

    /**
     * Each row holds a "yyyy-MM-dd" date at index 0 and an integer count at index 1.
     */
    fun showBarChart(chart: BarChart, datas: MutableList<Array<String>>) {
        setupStringBarChart(chart, datas)
    }


    companion object {
        /**
         * Sets the same options as stylePieChartCompat, one for one. The two are kept separate so
         * each caller's look can change on its own.
         */
        private fun stylePieChart(chart: PieChart) {
            with(chart) {
                description.isEnabled = false
                setNoDataText("暂未更新相关数据")
                setNoDataTextColor(Color.BLACK)
                // The extra 10 at the bottom leaves space under the donut.
                setExtraOffsets(0f, 0f, 0f, 10f)
                dragDecelerationFrictionCoef = 0.95f //设置加速摩擦系数

                //不允许旋转转动
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
                animateY(1500, Easing.EasingOption.EaseInOutQuad)

                // 设置绘制圆孔
                isDrawHoleEnabled = true
                // The hole covers 57 percent of the radius. The transparent circle, at 31 and
                // alpha 0, lies inside the hole, so no translucent ring appears around it.
                holeRadius = 57f
                transparentCircleRadius = 31f
                setTransparentCircleColor(Color.WHITE)
                setTransparentCircleAlpha(0)

                setHoleColor(Color.WHITE)
                setDrawEntryLabels(false)
                legend.isEnabled = false
            }
        }

        /**
         * Same options as stylePieChart. This one is used by showPieChart.
         */
        private fun stylePieChartCompat(chart: PieChart) {
            with(chart) {
                description.isEnabled = false
                setNoDataText("暂未更新相关数据")
                setNoDataTextColor(Color.BLACK)
                setExtraOffsets(0f, 0f, 0f, 10f)
                dragDecelerationFrictionCoef = 0.95f //设置加速摩擦系数

                //不允许旋转转动
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
                animateY(1500, Easing.EasingOption.EaseInOutQuad)

                // 设置绘制圆孔
                isDrawHoleEnabled = true
                holeRadius = 57f
                transparentCircleRadius = 31f
                setTransparentCircleColor(Color.WHITE)
                setTransparentCircleAlpha(0)

                setHoleColor(Color.WHITE)
                setDrawEntryLabels(false)
                legend.isEnabled = false
            }
        }

        /**
         * Runs in fixed steps: general style, X axis, left Y axis, data sets chosen by financeType
         * and lineMonth, the dashed zero line, and finally data assignment with animation.
         */
        private fun setupFinanceCombinedChart(
            chart: CombinedChart,
            dataList: List<ListBean>,
            financeType: String,
            lineMonth: Int
        ) {
            // 1. 配置图表通用样式
            chart.apply {
                setNoDataText("暂无数据")
                setNoDataTextColor(Color.parseColor("#c7c7c7"))
                setDrawBorders(true)
                setBorderColor(Color.parseColor("#E7EAED"))
                // Fixed viewport offsets stop the chart from computing its own margins. Only the
                // bottom keeps space, for the date labels.
                setViewPortOffsets(0f, 0f, 0f, 100f)
                setScaleEnabled(false)
                setDrawValueAboveBar(true)
                setDrawGridBackground(true)
                setCalculateBoundsY(false)
                setDrawGridBackground(false)
                // With touch off there is no dragging, zooming or highlighting, so the fixed X
                // range always stays in view.
                setTouchEnabled(false)
                // 设置绘制顺序：柱在下，线在上
                drawOrder = arrayOf(
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE
                )
                legend.isEnabled = false
                description.isEnabled = false
            }

            // 2. 配置X轴
            chart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = chart.context.getSkinColor(R.color.font_black_h23)
                textSize = 12f
                // Granularity 1 together with one label per row puts a label at each whole index.
                granularity = 1f
                setLabelCount(dataList.size)
                // Each bar is centered on its index with half a slot of padding at both ends. For
                // example, four rows span -0.5 to 3.5.
                axisMinimum = -0.5f
                axisMaximum = dataList.size.toFloat() - 0.5f

                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatDateLabel(dataList, value, axis)
                }
            }

            // 3. 配置左Y轴
            chart.axisLeft.apply {
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                // Adds 20 percent of the value range as padding above and below the data.
                spaceTop = 20f
                spaceBottom = 20f

                // 所有值都不为负时从0开始
                val min: Float = dataList.mapNotNull { it.value.toFloat() }.minOrNull() ?: 0f
                if (min >= 0) {
                    axisMinimum = 0f
                }
            }

            val combinedData = CombinedData()

            // 6. 根据类型构建数据
            if (StockMarketUtil.isStandardQuoteType(financeType)) {
                // Standard types with lineMonth 0 or 1 get bars plus a yellow line at 70 percent
                // of each value. With 2 or 3 they get a single filled blue line showing raw values
                // and right-axis labels. Any other lineMonth adds no data set, so the chart
                // receives an empty CombinedData.
                if (lineMonth == 0 || lineMonth == 1) {
                    // 右轴
                    chart.axisRight.isEnabled = false

                    // 数据：柱体 + 黄线
                    combinedData.setData(createFinanceBarData(dataList))
                    combinedData.setData(
                        createFinanceLineData(
                            dataList,
                            Color.parseColor("#FFFFB019"),
                            false
                        )
                    )

                } else if (lineMonth == 2 || lineMonth == 3) {
                    // 右轴
                    val axisRight = chart.axisRight
                    axisRight.isEnabled = true
                    // The true flag forces exactly five evenly spaced labels on the right axis.
                    axisRight.setLabelCount(5, true)
                    axisRight.setDrawLabels(true)
                    axisRight.setDrawGridLines(false)
                    axisRight.setDrawAxisLine(false)
                    axisRight.setTextColor(Color.LTGRAY)
                    // The labels are drawn inside the plot, because the viewport offsets leave no
                    // right margin.
                    axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

                    //蓝线
                    combinedData.setData(
                        createFinanceLineData(
                            dataList,
                            Color.parseColor("#FF4C8BFF"),
                            true
                        )
                    );
                }
            } else {
                // 非标准类型
                // 右轴
                chart.axisRight.isEnabled = false

                // 数据：柱体
                combinedData.setData(createFinanceBarData(dataList));
                // For non-standard types, lineMonth 1 shows bars only. Any other value adds the
                // orange 70 percent line and a zero line.
                if (lineMonth != 1) {
                    // 左轴特殊处理
                    val axisLeft = chart.axisLeft

                    axisLeft.setDrawZeroLine(true)
                    axisLeft.setZeroLineColor(Color.parseColor("#1A1D26"))
                    axisLeft.setZeroLineWidth(0.5f)
                    combinedData.setData(
                        createFinanceLineData(
                            dataList,
                            Color.parseColor("#ffaa41"),
                            false
                        )
                    )
                }
            }

            // 7. 配置左轴的零线（自定义虚线）
            val rendererLeftYAxis = chart.rendererLeftYAxis
            // Gives the left axis zero line a dash of 30 on and 10 off, with no phase shift.
            if (rendererLeftYAxis != null) {
                rendererLeftYAxis.mZeroLinePaint?.setPathEffect(
                    DashPathEffect(
                        floatArrayOf(
                            30f,
                            10f
                        ), 0f
                    )
                )
            }
            // 确保左轴零线显示

            with(chart.axisLeft) {
                // This block runs after both branches, so its color and width decide the final
                // look of the zero line: the skin font color at 30 percent alpha.
                setDrawZeroLine(true)
                zeroLineColor = chart.context.getSkinColor(R.color.font_black_h23)
                    .withAlpha(0.3f)
                zeroLineWidth = 1f
            }

            // 8. 设置数据并刷新
            chart.data = combinedData
            // Borders were turned on during styling and are turned off here before the first draw,
            // so none show.
            chart.setDrawBorders(false)
            chart.animateY(500)
            chart.invalidate()
        }

        /**
         * Builds one bar per row, with x equal to the index and height equal to the row's value.
         * Every bar and its value text use the same blue.
         */
        private fun createFinanceBarData(dataList: List<ListBean>): BarData {
            val entries = ArrayList<BarEntry>()
            val colors = ArrayList<Int>()

            dataList.forEachIndexed { index, item ->
                entries.add(BarEntry(index.toFloat(), item.value.toFloat()))

                // 设定颜色
                colors.add(Color.parseColor("#FF4C8BFF"))
            }

            val dataSet = BarDataSet(entries, "Values").apply {
                // The value is first rounded by NumberFormatUtils, then printed with two decimals.
                // Locale.CHINA keeps a dot as the decimal separator, so 3.14159 shows as "3.14".
                valueFormatter = object : IValueFormatter {
                    override fun getFormattedValue(
                        value: Float,
                        entry: Entry?,
                        dataSetIndex: Int,
                        viewPortHandler: ViewPortHandler?
                    ): String {
                        return String.format(
                            Locale.CHINA, "%.2f",
                            NumberFormatUtils.formatFloat(value, "0.00")
                        )
                    }
                }
                // Alpha 255 makes the bars fully opaque.
                setColors(colors.toIntArray(), 255) // Alpha 255
                setValueTextColors(colors)
                valueTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
                barBorderWidth = 0f
                setBarBorderColors(colors)
            }

            return BarData(dataSet).apply {
                setValueTextSize(12f)
                // Each bar takes a quarter of the one-unit slot between indexes.
                barWidth = 0.25f
            }
        }

        /**
         * When isSuperbigIncrease is true, the line follows the raw values, fills the area under
         * them and shows value text. When false, each point is value minus three tenths of value,
         * so 10 becomes 7, and no fill or text is drawn.
         */
        private fun createFinanceLineData(
            dataList: List<ListBean>,
            lineColor: Int,
            isSuperbigIncrease: Boolean
        ): LineData {
            val lineData = LineData()
            val entries = ArrayList<Entry>()

            dataList.forEachIndexed { index, item ->
                // 简单的折线：取值的 70%
                val yValue = if (isSuperbigIncrease) {
                    item.value
                } else {
                    item.value.toFloat() - item.value.toFloat() / 10 * 3
                }
                entries.add(Entry(index.toFloat(), yValue))
            }

            LineDataSet(entries, "Line DataSet").apply {
                setDrawFilled(isSuperbigIncrease)
                setDrawValues(isSuperbigIncrease)
                valueTextColor = lineColor
                color = lineColor
                lineWidth = 1f
                // The point dots are always yellow with a 3f radius and no hole, whatever
                // lineColor is.
                setCircleColor(Color.parseColor("#FFFFB019"))
                circleRadius = 3f
                setDrawCircleHole(false)
                fillColor = lineColor
                mode = LineDataSet.Mode.LINEAR
                valueTextSize = 12f

            }.let { lineData.addDataSet(it) }
            return lineData
        }

        /**
         * x is truncated to an index, so 2.0 gives row 2's date, and -0.5 truncates to 0. An index
         * outside the list, or a null date, yields an empty label.
         */
        private fun formatDateLabel(dataList: List<ListBean>, value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            val item = dataList.getOrNull(index)
            return item?.date ?: ""
        }

        // 资金流向饼图的样式
        private fun stylePieFundChart(
            helper: StockChartHelper,
            chart: PieChart,
            transparent: Boolean
        ) {
            // The 35 and 20 extra offsets leave room for the value labels that are drawn outside
            // the slices with connector lines.
            with(chart) {
                // 基础设置
                setUsePercentValues(false)
                description.isEnabled = false
                setNoDataText("暂无数据")
                setNoDataTextColor(Color.parseColor("#c7c7c7"))
                legend.isEnabled = false

                // 间距与动画
                setExtraOffsets(35f, 20f, 35f, 20f)
                dragDecelerationFrictionCoef = 0.95f

                // 交互设置
                isRotationEnabled = true
                // The pie can be spun, but tapping does not highlight a slice.
                isHighlightPerTapEnabled = false

                //数值标签不可见
                setDrawEntryLabels(false)
                setEntryLabelColor(Color.parseColor("#ffffff"))
                setEntryLabelTextSize(10f)

                // 孔洞设置
                isDrawHoleEnabled = true
                holeRadius = 57f
                setHoleColor(Color.parseColor("#000000"))

                transparentCircleRadius = 30f
                setTransparentCircleColor(Color.parseColor("#000000"))
                setTransparentCircleAlpha(105)
                radius
                // 8. 中心文字
                setDrawCenterText(true)
                setDrawSlicesUnderHole(true)
                centerText = "资金\n流向"
                setCenterTextSize(13f)
                setCenterTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                setCenterTextColor(Color.BLACK)

                // A transparent background gets a white hole with black text. Otherwise the hole
                // takes the skin tab color and the text turns white.
                if (transparent) {
                    setHoleColor(Color.WHITE)
                    setCenterTextColor(Color.BLACK)
                } else {
                    setHoleColor(helper.getContext2().getSkinColor(R.color.bgColorBottomTabSelect))
                    setCenterTextColor(Color.WHITE)
                }
            }
        }

        /**
         * Pairs each flow amount with a color and an optional label: eight unlabeled buckets, or,
         * for isHsPankou, four labeled main-force and retail buckets. Each amount becomes a
         * percentage of the total.
         */
        private fun fillFundPieChart(chart: PieChart, data: QuotesDetailsFundData?, isHsPankou: Boolean) {
            if (data == null) return
            try {
                val list = ArrayList<Triple<Float, Int, String?>>()

                if (!isHsPankou) {
                    list.add(Triple(data.superbigin, Color.parseColor("#ff7b7f"), null))
                    list.add(Triple(data.bigin, Color.parseColor("#ff4c51"), null))
                    list.add(Triple(data.midin, Color.parseColor("#ff7c2d"), null))
                    list.add(Triple(data.smallin, Color.parseColor("#fa9a60"), null))
                    list.add(Triple(data.smallout, Color.parseColor("#22bb7a"), null))
                    list.add(Triple(data.midout, Color.parseColor("#5fdfac"), null))
                    list.add(Triple(data.bigout, Color.parseColor("#33c8bf"), null))
                    list.add(Triple(data.superbigout, Color.parseColor("#57dad2"), null))
                } else {
                    list.add(Triple(data.mainforcein, Color.parseColor("#FE4247"), "主力流入"))
                    list.add(Triple(data.privateinvestin, Color.parseColor("#FF7C3D"), "散户流入"))
                    list.add(Triple(data.mainforceout, Color.parseColor("#2DC1B5"), "主力流出"))
                    list.add(Triple(data.privateinvestout, Color.parseColor("#54D9A1"), "散户流出"))
                }

                val total = sumTripleValues(list)

                var rates = ArrayList<PieEntry>()
                var colors = ArrayList<Int>()

                for (triple in list) {
                    // For example, amounts 50, 48 and 2 give rates 50, 48 and 2. When the total is
                    // zero, the division gives NaN or infinity. NaN fails the 3 test below, and
                    // that case is replaced further down in any event.
                    val rate = triple.first / total * 100

                    // Slices of 3 percent or less are left out. The remaining slices then fill the
                    // whole circle, while their labels still show their share of the full total,
                    // so in the example above 50 and 48 cover the full pie.
                    if (rate > 3) {
                        rates.add(PieEntry(rate, triple.third))
                        colors.add(triple.second)
                    }
                }

                // A non-positive total replaces everything with a single gray 100 slice and
                // no-data center text.
                if (total <= 0f) {
                    rates = ArrayList<PieEntry>()
                    rates.add(PieEntry(100f, false))
                    colors = ArrayList<Int>()
                    colors.add(Color.parseColor("#c7c7c7"))
                    chart.setCenterText("暂无\n数据")
                }

                val dataSet = PieDataSet(rates, "")
                dataSet.setSliceSpace(1f)
                dataSet.setSelectionShift(1f)
                dataSet.setColors(colors)

                // 引线长度
                dataSet.setValueLinePart1Length(0.6f)

                dataSet.setValueLinePart2Length(0.6f)

                // 把标签设置在切片外部，才会显示引线
                dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                // 数值标签字体大小
                dataSet.valueTextSize = 12f
                val pieData = PieData(dataSet)
                // PercentFormatter appends a percent sign to the value, which is already a
                // percentage computed above. A line break and the slice label follow it; the
                // unlabeled buckets give an empty second line.
                pieData.setValueFormatter(object : PercentFormatter() {
                    override fun getFormattedValue(
                        value: Float,
                        entry: Entry?,
                        dataSetIndex: Int,
                        viewPortHandler: ViewPortHandler?
                    ): String {
                        // 获取原本的百分比字符串
                        val percentString = super.getFormattedValue(
                            value,
                            entry,
                            dataSetIndex,
                            viewPortHandler
                        )

                        // 2. 获取 Entry 对应的文本
                        // 在 MPAndroidChart 中，PieEntry 存储的文本在 label 字段
                        var label = ""
                        if (entry is PieEntry) {
                            label = entry.label ?: ""
                        }

                        // 3. 拼接字符串，用 \n 换行
                        return "$percentString\n$label"
                    }
                })
                pieData.setValueTextSize(12f)
                pieData.setValueTextColor(Color.BLACK)
                pieData.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // Entry labels stay off, so the large text size set here has no visible effect.
                chart.setEntryLabelTextSize(18f);
                chart.setDrawEntryLabels(false);
                chart.setData(pieData)
                chart.highlightValues(null)
                chart.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 辅助方法：计算总和
        private fun sumTripleValues(list: MutableList<Triple<Float, Int, String?>>): Float {
            var sum = 0f
            for (item in list) {
                sum += item.first
            }
            return sum
        }

        /**
         * Follows the same steps as setupFinanceCombinedChart for a BarChart. Each pair holds a
         * value string first and a date string second. Left-axis labels are drawn inside the plot,
         * and extra offsets are used in place of fixed viewport offsets.
         */
        private fun setupPairBarChart(
            chart: BarChart,
            dataList: List<Pair<String, String>>
        ) {
            // 1. 配置图表通用样式
            chart.apply {
                setNoDataText("暂无数据")
                setNoDataTextColor(Color.parseColor("#c7c7c7"))
                setDrawBorders(true)
                setBorderColor(Color.parseColor("#E7EAED"))
                setExtraOffsets(0f, 6f, 0f, 20f)
                setScaleEnabled(false)
                setDrawValueAboveBar(true)
                setDrawGridBackground(true)
                setDrawGridBackground(false)
                setTouchEnabled(false)
                legend.isEnabled = false
                description.isEnabled = false
            }

            // 2. 配置X轴
            chart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = chart.context.getSkinColor(R.color.font_black_h23)
                textSize = 12f
                granularity = 1f
                setLabelCount(dataList.size)
                // Starts 0.7 before the first bar but ends 0.5 after the last, which gives the
                // inside axis labels more room on the left. For example, three rows span -0.7 to
                // 2.5.
                axisMinimum = -0.7f
                axisMaximum = dataList.size.toFloat() - 0.5f

                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatDoubleLineLabel(dataList, value, axis)
                }

                setEnableDoubleLine(true, "\n")
            }

            // 3. 配置左Y轴
            chart.axisLeft.apply {
                setDrawLabels(true)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                spaceTop = 20f
                spaceBottom = 20f
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatAxisValue(value, axis)
                }
                textSize = 9f
                textColor = chart.context.getSkinColor(R.color.font_black_h23)

                // 所有值都不为负时从0开始
                val min: Float = dataList.mapNotNull { it.first.toFloat() }.minOrNull() ?: 0f
                if (min >= 0) {
                    axisMinimum = 0f
                }
            }

            val combinedData = createPairBarData(dataList);

            chart.axisRight.isEnabled = false

            // 7. 配置左轴的零线（自定义虚线）
            val rendererLeftYAxis = chart.rendererLeftYAxis
            if (rendererLeftYAxis != null) {
                rendererLeftYAxis.mZeroLinePaint?.setPathEffect(
                    DashPathEffect(
                        floatArrayOf(
                            30f,
                            10f
                        ), 0f
                    )
                )
            }
            // 确保左轴零线显示

            with(chart.axisLeft) {
                setDrawZeroLine(true)
                zeroLineColor = chart.context.getSkinColor(R.color.font_black_h23)
                    .withAlpha(0.3f)
                zeroLineWidth = 1f
            }

            // 8. 设置数据并刷新
            chart.data = combinedData
            chart.setDrawBorders(false)
            chart.animateY(500)
            chart.invalidate()
        }

        /**
         * Builds one blue bar per pair at x = index, with its height parsed from the value string.
         * Value text uses the "0.#" pattern.
         */
        private fun createPairBarData(dataList: List<Pair<String, String>>): BarData? {
            val entries = java.util.ArrayList<BarEntry?>()
            val colors = ArrayList<Int>()

            for ((index, item) in dataList.withIndex()) {
                entries.add(BarEntry(index.toFloat(), item.first.toFloat()))
                colors.add("#FF4C8BFF".toColorInt())
            }

            val dataSet = BarDataSet(entries, "Values")
            dataSet.setValueFormatter(object : IValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry?, dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler?
                ): String? {
                    return value.format("0.#")
                }
            })
            dataSet.setColors(colors.toIntArray(), 255)


            val iconsOffset = dataSet.iconsOffset
            val x1: Float = iconsOffset.x
            dataSet.setIconsOffset(iconsOffset)

            dataSet.setValueTextColors(colors)
            dataSet.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            dataSet.setBarBorderWidth(0f)
            dataSet.setBarBorderColors(colors)
            val dataSets = java.util.ArrayList<IBarDataSet?>()
            dataSets.add(dataSet)

            return BarData(dataSets).apply {
                setValueTextSize(12f)
                barWidth = 0.3f
            }
        }


        /**
         * Puts the first four characters of the date string on one line and the rest on a second
         * line. A label shorter than four characters, or an index outside the list, throws, and
         * the catch returns an empty label.
         */
        private fun formatDoubleLineLabel(
            datas: List<Pair<String, String>>,
            value: Float,
            axis: AxisBase?
        ): String {
            val index = value.toInt()
            try {
                val label = datas[index].second     // 读取日期
                var splits = "";
                splits += label.substring(0, 4) + "\n" + label.substring(4, label.length);
                return splits
            } catch (e: Exception) {
                return ""
            }
        }
        private fun formatAxisValue(value: Float, axis: AxisBase?): String {
            return value.format("0.#")
        }

        /**
         * Shares its layout with setupPairBarChart. Rows here give a "yyyy-MM-dd" date at index 0
         * and an integer at index 1, and the axis labels and value text are shown in units of
         * 10000.
         */
        private fun setupStringBarChart(
            chart: BarChart,
            dataList: MutableList<Array<String>>
        ) {
            // 1. 配置图表通用样式
            chart.apply {
                setNoDataText("暂无数据")
                setNoDataTextColor(Color.parseColor("#c7c7c7"))
                setDrawBorders(true)
                setBorderColor(Color.parseColor("#E7EAED"))
                setExtraOffsets(0f, 6f, 0f, 16f)
                setScaleEnabled(false)
                setDrawValueAboveBar(true)
                setDrawGridBackground(true)
                setDrawGridBackground(false)
                setTouchEnabled(false)
                legend.isEnabled = false
                description.isEnabled = false
            }

            // 2. 配置X轴
            chart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textColor = chart.context.getSkinColor(R.color.font_black_h23)
                textSize = 12f
                granularity = 1f
                setLabelCount(dataList.size)
                axisMinimum = -0.7f
                axisMaximum = dataList.size.toFloat() - 0.5f

                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatStringDateLabel(dataList, value, axis)
                }

                setEnableDoubleLine(true, "\n")
            }

            // 3. 配置左Y轴
            chart.axisLeft.apply {
                setDrawLabels(true)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                spaceTop = 20f
                spaceBottom = 20f
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatWanAxisValue(value, axis)
                }
                textSize = 9f
                textColor = chart.context.getSkinColor(R.color.font_black_h23)

                // 所有值都不为负时从0开始
                val min: Float = dataList.mapNotNull { it[1].toInt().toFloat() }.minOrNull() ?: 0f
                if (min >= 0) {
                    axisMinimum = 0f
                }
            }

            val combinedData = createStringBarData(dataList);

            chart.axisRight.isEnabled = false

            // 7. 配置左轴的零线（自定义虚线）
            val rendererLeftYAxis = chart.rendererLeftYAxis
            if (rendererLeftYAxis != null) {
                rendererLeftYAxis.mZeroLinePaint?.setPathEffect(
                    DashPathEffect(
                        floatArrayOf(
                            30f,
                            10f
                        ), 0f
                    )
                )
            }
            // 确保左轴零线显示

            with(chart.axisLeft) {
                setDrawZeroLine(true)
                zeroLineColor = chart.context.getSkinColor(R.color.font_black_h23)
                    .withAlpha(0.3f)
                zeroLineWidth = 1f
            }

            // 8. 设置数据并刷新
            chart.data = combinedData
            chart.setDrawBorders(false)
            chart.animateY(500)
            chart.invalidate()
        }

        /**
         * Bar heights keep the raw integers. Only their value text is divided by 10000, so 123456
         * shows as "12.35".
         */
        private fun createStringBarData(dataList: MutableList<Array<String>>): BarData? {
            val entries = java.util.ArrayList<BarEntry?>()
            val colors = ArrayList<Int>()

            for ((index, item) in dataList.withIndex()) {
                entries.add(BarEntry(index.toFloat(), item[1].toInt().toFloat()))
                colors.add("#FF4C8BFF".toColorInt())
            }

            val dataSet = BarDataSet(entries, "Values")
            dataSet.setValueFormatter(object : IValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry?, dataSetIndex: Int,
                    viewPortHandler: ViewPortHandler?
                ): String? {
                    return String.format(
                        Locale.CHINA, "%.2f",
                        NumberFormatUtils.formatFloat(value / 10000, "0.00")
                    )
                }
            })
            dataSet.setColors(colors.toIntArray(), 255)


            val iconsOffset = dataSet.iconsOffset
            log("x " + iconsOffset.x, tag = "debug");
            log("y " + iconsOffset.y, tag = "debug");
            dataSet.setIconsOffset(iconsOffset)

            dataSet.setValueTextColors(colors)
            dataSet.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            dataSet.setBarBorderWidth(0f)
            dataSet.setBarBorderColors(colors)
            val dataSets = java.util.ArrayList<IBarDataSet?>()
            dataSets.add(dataSet)

            return BarData(dataSets).apply {
                setValueTextSize(12f)
                barWidth = 0.3f
            }
        }

        /**
         * Divides the axis value by 10000 and formats it with "0.0", so an axis value of 25000 is
         * labelled with the formatted 2.5.
         */
        private fun formatWanAxisValue( value: Float, axis: AxisBase?): String {
            return (value / 10000).format( "0.0")
        }
        /**
         * x is truncated to a row index. The row's date is parsed and split into a year line and a
         * "-MM-dd" line. A missing row or a date that does not parse yields an empty label.
         */
        private fun formatStringDateLabel(
            datas: MutableList<Array<String>>,
            value: Float,
            axis: AxisBase?
        ): String {
            val index = value.toInt()
            val label: String? = datas.getOrNull(index)?.get(0)
            return if (label == null) {
                ""
            } else {
                val date = label.toDate("yyyy-MM-dd")
                if (date == null) "" else date.format("yyyy") + "\n" + date.format("-MM-dd")
            }

        }
    }
}
