/*
 * A calendar date (year, month, day) that converts to Date or Calendar by parsing a "yyyy-MM-dd"
 * string, and that finds its own week in its month's grid. getDaysOfCurrentWeek uses
 * Month.getShowingDays, which returns 35 or 42 days in rows of seven, so the row that holds this
 * day is its week.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getWeekOfMonth
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import java.util.Date

data class Day(
        val year: Int,
        val month: Int,
        val day: Int
) {

        fun toCalendar(): Calendar {
                val date = toDate()
                return Calendar.getInstance().apply {
                        time = date
                }
        }

        fun toDate(): Date {
                // A null parse result becomes an IllegalStateException, so callers never get a
                // null Date.
                return ("$year-$month-$day").toDate("yyyy-MM-dd") ?: throw IllegalStateException("Month.toDate() fail $year-$month-$day")
        }

        fun getDaysOfCurrentWeek(): List<Day> {
                val monthDays = this.toDate().toMonth().getShowingDays()
                var currentWeekDayIndex = -1
                // The year is not compared. The grid spans three consecutive months with different
                // month numbers, so at most one entry matches.
                monthDays.forEachIndexed { index, d ->
                        if (d.month == this.month && d.day == this.day) {
                                currentWeekDayIndex = index
                        }
                }
                if (currentWeekDayIndex == -1) {
                        throw RuntimeException("day.daysOfCurrentWeek error:${this.toDate().format()} not found in ${monthDays.map { it.toDate().format() }}")
                }
                // For example, index 9 gives currentWeek = 9 / 7 + 1 = 2, and the slice below
                // takes indices 7 until 14.
                val currentWeek = currentWeekDayIndex / 7 + 1
                // subList 前闭后开   [)
                val daysOfCurrentWeek = monthDays.subList((currentWeek - 1) * 7, (currentWeek) * 7)
                return daysOfCurrentWeek
        }

        fun isSameWeekOfMonth(other: Day): Boolean {
                if (this == other) return true
                // Days in different months never count as the same week here, even when they
                // appear in the same grid row.
                if (this.year != other.year || this.month != other.month) return false
                return this.toCalendar().getWeekOfMonth() == other.toCalendar().getWeekOfMonth()
        }

}
