/*
 * Maps signed numeric or percent strings to rise, fall or neutral colors, and styles a TextView
 * percent label with them. getPercentColor parses a percent, turns it back into a string and
 * passes it to getChangeColor, so both use one sign-to-color rule. getPercentTintColor uses the
 * same parse but falls back to a skin color. bindPercentView sizes the view, picks a background
 * from pos, then builds spanned text with the label and the colored percent. Neutral colors follow
 * day or night mode, checked again on every call.
 */
package com.priroren.stock.activity.service

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.kotlin.ktx.getApplication
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.percentToFloat
import com.priroren.stock.kotlin.ktx.spannable

/**
 * 涨跌背景辅助类
 */
class PercentColorHelper : BaseStockActivity() {
    private fun isDay(): Boolean = isDayMode()

    val neutralColor: Int
        get() = getApplication().getSkinColor(R.color.kx_text_other)

    /** 无涨跌时的文字颜色（区分昼夜） */
    val neutralTextColor:Int
        get() = if (isDay()) {
        dayTextColor
    } else {
        nightTextColor
    }
    /**
     * 根据涨跌字符串获取颜色
     * value:
     * - >0 -> 涨
     * - <0  -> 跌
     * - null 或 "--" -> 无涨跌
     * - 0 或无法解析 -> 中性文字色
     */

    fun getChangeColor(value: String?): Int {
        if(value==null||value=="--"){
            return if(isDay())dayNeutralColor else nightNeutralColor
        }
        // An unparseable string becomes 0.0 and takes the else branch, so "abc" gets the day or
        // night text color rather than the gray used for null or "--".
        return (try { value.toDouble() } catch (e: Exception) { 0.0 }).let{
            when{
                it>0->riseColor
                it<0->fallColor
                else->if(isDay()) dayTextColor else nightTextColor
            }
        }

    }

    /**
     * 根据百分比字符串获取颜色
     */
    fun getPercentColor(percent: String?): Int {
        // A blank or unparseable percent becomes null, so getChangeColor returns the day or night
        // gray. A parsed float is turned back into a string only so getChangeColor can parse it
        // again.
        val percent = percent?.takeIf { it.isNotBlank() }?.let {
            try { it.percentToFloat() } catch (e: Exception) { null }
        }?.toString()
        return getChangeColor(percent)
    }
    val riseColor =   0xFFFF424A.toInt()
    val fallColor =   0xFF00A93B.toInt()

    private val dayNeutralColor = 0xFF919CAD.toInt()
    private val nightNeutralColor = 0xFF2A4159.toInt()
    private val nightTextColor = Color.parseColor("#ffe3e3e3")
    private val dayTextColor = Color.parseColor("#ff212832")
    /** 按百分比正负取颜色，为 0 或无法解析时用默认色 */
    fun getPercentTintColor(percent:String?):Int{
        val defColor= getApplication().getSkinColor(R.color.stock_state_other_color)
        val value = percent?.takeIf { it.isNotBlank() }?.let {
            try { it.percentToFloat() } catch (e: Exception) { null }
        } ?: return  defColor
        // Zero and a missing or bad value both give the skin default here, whereas getPercentColor
        // gives zero the text color.
        return if(value==0f) defColor
            else if(value>0) riseColor
                else fallColor
    }
    /** 设置百分比标签的样式、背景色和文本 */
    fun bindPercentView(
        tv: TextView,
        percent: String?,label:String?,
        pos:Int,
    ) {

        tv.height=17.getDp()
        tv.setGravity(Gravity.CENTER)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11f)
        // pos picks the background. -1 is fully transparent (alpha 00), and any pos other than -2,
        // -1 or 2 gets the same color as 1.
        tv.setBackgroundColor(
            when(pos){
                -2-> Color.parseColor("#1A919CAD")
                -1-> Color.parseColor("#00000000")
                1-> Color.parseColor("#268EBDE2")
                2-> Color.parseColor("#26ffa239")
                else -> Color.parseColor("#268EBDE2")
            }
        )
        val color=getPercentColor(percent)
        tv.text=spannable {
            // A null label is replaced by two spaces, so the label slot is never empty before the
            // separator and percent.
            stageText(label?:"  "){
                textStyle{
                    setTextSize(11.getDp())
                    setTextColor(
                        tv.context.getSkinColor(R.color.stock_state_other_color)
                    )
                }
            }
            stageText(" "){}
            stageText(percent?:" "){
                textStyle{
                    setTextColor(color)
                }
            }
        }
    }

}
