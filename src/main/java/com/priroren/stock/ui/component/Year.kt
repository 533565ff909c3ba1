/*
 * A calendar-year value that lists its twelve months, numbered 1 for January to 12 for December,
 * and steps to the adjacent year. The months getter builds a new list on every access.
 */
package com.priroren.stock.ui.component

data class Year (
        val year: Int
) {

        val months: List<Month>
                get() {
                        val result = ArrayList<Month>(12)
                        for (i in 0 until 12) {
                                result.add(Month(this.year, i + 1))
                        }
                        return result
                }

        fun getNextYear(): Year {
                return Year(this.year + 1)
        }

        fun getPreviousYear(): Year {
                return Year(this.year - 1)
        }

}
