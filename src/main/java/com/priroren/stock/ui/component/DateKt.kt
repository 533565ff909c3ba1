/*
 * Extensions that turn a Date into the Day, Month and Year value types by reading calendar fields,
 * and that step a Month back or forward by one. Each field is read from a new
 * Calendar.getInstance() set to the date, so the values follow the device's default time zone.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.kotlin.ktx.getDay
import com.priroren.stock.kotlin.ktx.getMonth
import com.priroren.stock.kotlin.ktx.getYear
import java.util.Calendar
import java.util.Date

fun Date.toDay(): Day {
        val year = Calendar.getInstance().also { it.time = this }.getYear()
        val month = Calendar.getInstance().also { it.time = this }.getMonth()
        val day = Calendar.getInstance().also { it.time = this }.getDay()
        return Day(year, month, day)
}

fun Date.toMonth(): Month {
        val year = Calendar.getInstance().also { it.time = this }.getYear()
        val month = Calendar.getInstance().also { it.time = this }.getMonth()
        return Month(year, month)
}

fun Date.toYear(): Year {
        val year = Calendar.getInstance().also { it.time = this }.getYear()
        return Year(year)
}

/**
 * The month before this one.
 */
fun Month.getPreviousMonth(): Month = if (month == 1) Month(year - 1, 12) else Month(year, month - 1)

/**
 * The month after this one.
 */
fun Month.getNextMonth(): Month = if (month == 12) Month(year + 1, 1) else Month(year, month + 1)
