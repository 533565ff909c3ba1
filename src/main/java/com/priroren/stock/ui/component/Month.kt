/*
 * A year-month value that lists its days and builds a month-view grid. The grid holds the tail of
 * the previous month, all of this month's days, then the head of the next month, padded to 35 or
 * 42 cells. The neighbouring months come from the nextMonth and previousMonth getters, which step
 * one day past the last day or before the first day and convert back. Dates come from parsing a
 * "yyyy-MM" string, which lands on the first of the month.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getDayOfWeek
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.reduceDay
import com.priroren.stock.kotlin.ktx.subLastList
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import java.util.Date

data class Month(
        val year: Int,
        val month: Int
) {

        fun toCalendar(): Calendar {
                val date = toDate()
                return Calendar.getInstance().apply {
                        time = date
                }
        }

        /**
         * Returns January to June or July to December of this month's year, whichever contains
         * this month. Data-class equality makes contains match on year and month.
         */
        fun getHalfYearMonths(): List<Month> {
                val firstHalf = toDate().toYear().months.subList(0, 6)
                val secondHalf = toDate().toYear().months.subList(6, 12)
                return if (firstHalf.contains(this)) {
                        firstHalf
                }
                else {
                        secondHalf
                }
        }

        fun toDate(): Date {
                return ("$year-$month").toDate("yyyy-MM") ?: throw IllegalStateException("Month.toDate() fail $year-$month")
        }

        fun getDays(): List<Day> {
                val date = this.toDate()
                val calendar = Calendar.getInstance()
                calendar.time = date
                // getActualMaximum gives the month's length, for example 29 for February of a leap
                // year.
                val days = calendar.getActualMaximum(Calendar.DATE)
                val result = ArrayList<Day>(days)
                for (i in 0 until days) {
                        result.add(Day(this.year, this.month, i + 1))
                }
                return result

        }

        fun getShowingDays(): List<Day> {
                val thisDays = this.getDays()
                val thisFirstDay = thisDays.first()
                val previousDays = this.previousMonth.getDays()
                val nextDays = this.nextMonth.getDays()
                // The number of leading days taken from the previous month equals the day-of-week
                // value of this month's first day.
                val shouldAddDaysOfPreviousMonth = previousDays.subLastList(thisFirstDay.toCalendar().getDayOfWeek())
                // 用下个月的日期补足到7 * 5或7 * 6个格子
                val n = (if (shouldAddDaysOfPreviousMonth.size + thisDays.size > 5 * 7) 42 else 35) - shouldAddDaysOfPreviousMonth.size - thisDays.size
                val shouldAddDaysOfNextMonth = if (n > 0) nextDays.subList(0, n) else emptyList()
                val showingDays = mutableListOf<Day>()
                showingDays.addAll(shouldAddDaysOfPreviousMonth)
                showingDays.addAll(thisDays)
                showingDays.addAll(shouldAddDaysOfNextMonth)
                if (showingDays.size != 7 * 5 && showingDays.size != 7 * 6) {
                        throw IllegalStateException("错误的showingDays${showingDays.size} ${showingDays.map { it.toDate().format() }}")
                }
                return showingDays
        }

        val nextMonth: Month
                get() {
                        // Adding one day to the last day always crosses into the next month,
                        // including from December into January of the next year.
                        val maxDayNextMonth = getDays().last()
                        return maxDayNextMonth.toCalendar().plusDay(1).toDate().toMonth()
                }

        val previousMonth: Month
                get() {
                        val minDayPreviousMonth = getDays().first()
                        return minDayPreviousMonth.toCalendar().reduceDay(1).toDate().toMonth()
                }
}
