/*
 * Fills an MPAndroidChart PieChart from one PieBean: it styles the chart, turns item 2 of four
 * string lists into up to four slices, colours each slice by its source list, then sets the data
 * and redraws. A view that is not a PieChart, or data that is not a PieBean, returns early and
 * leaves the chart as it was.
 */
package com.priroren.stock.quotes

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler
import com.priroren.stock.kotlin.ktx.getSkinColor

class PieChartBinder : CustomDataBindingHandler {
    override fun handleBinding(v: View, data: Any?) {
        val pieChart = v as? PieChart ?: return
        val pieData = data as? JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean ?: return
        pieChart.description.isEnabled = false
        pieChart.setNoDataText("暂未更新相关数据")
        pieChart.setNoDataTextColor(Color.BLACK)
        //饼状图距离上下左右的偏移量
        pieChart.setExtraOffsets(0f, 0f, 0f, 10f)
        //设置pieChart图表的阻尼动画效果
        pieChart.dragDecelerationFrictionCoef = 0.95f
        //禁止滑动
        pieChart.isRotationEnabled = false
        //禁止点击高亮
        pieChart.setHighlightPerTapEnabled(false)
        //设置pieChart图表的动画效果
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad)
        //显示中间的圆孔
        pieChart.setDrawHoleEnabled(true)
        //圆环的半径
        pieChart.holeRadius = 57f

        //透明圆半径
        pieChart.transparentCircleRadius = 31f
        pieChart.setTransparentCircleColor(Color.WHITE)
        // Alpha 0 makes the transparent circle fully see-through, whatever radius and colour are
        // set for it.
        pieChart.setTransparentCircleAlpha(0)
        //圆环中间的颜色
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setDrawEntryLabels(false) //不绘制条目文字
        pieChart.legend.isEnabled = false
        pieChart.centerText = "资金\n流向"
        pieChart.setCenterTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD)) //设置居中文字加粗
        pieChart.setCenterTextColor(pieChart.context.getSkinColor(R.color.tv_first_title))

        // Indexed in the same order as the lists below: mainforceout, retailinvestorout,
        // mainforcein, retailinvestorin.
        val colorBlockArray = intArrayOf(
            Color.parseColor("#FF007D45"), Color.parseColor("#FF00AF61"),
            Color.parseColor("#FFC10A0A"), Color.parseColor("#FFEB2D2D")
        )

        val colors = mutableListOf<Int>()

        val entries = mutableListOf<PieEntry>()

        listOf(
            pieData.mainforceout?.get(2),
            pieData.retailinvestorout?.get(2),
            pieData.mainforcein?.get(2),
            pieData.retailinvestorin?.get(2),
        ).map { it?.toFloatOrNull() }.forEachIndexed { index, fl ->
            if (fl == null) return@forEachIndexed
            // Example: with mainforceout[2] = "12.5", retailinvestorout null, mainforcein[2] =
            // "n/a" and retailinvestorin[2] = "8", entries become [12.5, 8.0] and colours the
            // first and fourth of colorBlockArray.
            entries.add(PieEntry(fl))
            // The colour comes from the slice's source field, so a dropped slice shifts no other
            // slice's colour: outflows stay green and inflows red.
            colors.add(colorBlockArray[index])
        }


        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.sliceSpace = 1f //每一块饼之间的距离
        pieDataSet.selectionShift = 1f //突出部分的偏移量（选中后某一部分突出状态长度）
        pieDataSet.isAutomaticallyDisableSliceSpacing = true //是否自动禁用切片间隔
        pieDataSet.colors = colors
        pieDataSet.setDrawValues(false)
        val pieData2 = PieData(pieDataSet)
        pieChart.data = pieData2
        // Runs after the earlier setHoleColor(Color.WHITE), so this fully transparent colour is
        // the one the hole ends up with.
        pieChart.setHoleColor(Color.parseColor("#00000000"))
        pieChart.highlightValues(null) //清除高亮的扇区
        pieChart.invalidate()
    }
}
