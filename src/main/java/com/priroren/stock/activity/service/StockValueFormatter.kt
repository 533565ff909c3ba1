/*
 * Turns stock figures into display text and chooses trend colors for them. formatSignedValue and
 * formatPercent both build on formatNumber, which uses a DecimalFormat pattern from
 * buildDecimalPattern. getTrendColorFromText strips sign characters from text and passes the
 * number to getTrendColor, which checks day or night mode only when the value is zero.
 */
package com.priroren.stock.activity.service

import android.graphics.Color
import android.widget.TextView
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.image.basic.ChartDrawUtil
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.warn
import java.text.DecimalFormat

class StockValueFormatter : BaseStockActivity() {
    private val upColor:Int = -0xbdb6
    private val downColor:Int = -0xff56c5
    private val dayFlatColor:Int = Color.parseColor("#585F6A")
    private val nightFlatColor:Int = Color.parseColor("#93a2b8")

    private fun buildDecimalPattern(decimals: Int): String {
        if (decimals <= 0) return "#"
        return "0." + "0".repeat(decimals)
    }

    // 核心数值格式化
    fun formatNumber(value: Double, decimalPlace: Int): String {
        // toInt truncates toward zero, so 2.9 gives "2", while the DecimalFormat path rounds.
        if (decimalPlace == 0) return value.toInt().toString()
        return try {
            // For example, 3 decimals gives the pattern "0.000", so 1.5 becomes "1.500".
            val dec = DecimalFormat(buildDecimalPattern(decimalPlace))
            dec.format(value)
        } catch (e: Exception) {
            warn(e.getStackString())
            value.toString()
        }
    }

    // 带正负号的格式化
    fun formatSignedValue(value: Double,
                          decimalPlace: Int=2,
                          percentile: Int=1,
                          withLeadingSign: Boolean = false,
                          withTailSign: Boolean = false): String {
        val suffix = (if (withTailSign) "%" else "")
        // Only strictly positive values get "+"; negatives keep the minus from formatting, and
        // zero gets no sign.
        val sign = if (!withLeadingSign || !(value > 0.0)) "" else "+"
        // The value is scaled before formatting, so 0.0123 with percentile 100 and the tail sign
        // gives "1.23%".
        return sign + formatNumber(value * percentile, decimalPlace) + suffix
    }

    fun bindMarketColor(tv: TextView, market: String) {
        ChartDrawUtil.setMarketTag(market, tv)
    }
    // 格式化为“+x.xx%”形式的百分比文本
    fun formatPercent(value: Double): String {
        val sign = if (value==0.0) "" else if (value > 0) "+" else ""
        // The value is not scaled here, so callers must pass it already in percent.
        val percent = formatNumber(value,2)
        return sign+percent+"%"
    }

    // 涨跌配色：正=红，负=绿，0 中性
    fun getTrendColor(value: Double): Int {
        return when {
            value >0 -> upColor
            value <0 -> downColor
            else -> if (isDayMode()) dayFlatColor else nightFlatColor
        }
    }

    fun getTrendColorFromText(s1: String?): Int {
        var value = 0.0
        var s = s1
        try {
            // Null or unparsable text lands in the empty catch and leaves value at 0.0, which
            // gives the flat color.
            s = s!!.replace("%", "")
            s = s.replace("+", "")
            value = s.toDouble()
        } catch (_: Exception) {
        }
        return getTrendColor(value)
    }

}
