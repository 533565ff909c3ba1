/*
 * Each callback writes its first offset to the given FinancialCalendarView's slideOffsetX and
 * schedules a redraw on the next animation frame; the second offset is ignored.
 */
package com.priroren.stock.ui.component

class ScrollListener(private val view: FinancialCalendarView) : (Float, Float) -> Unit {
    override fun invoke(slideOffset: Float, slideOffset2: Float) {
        view.slideOffsetX = slideOffset
        view.postInvalidateOnAnimation()
    }
}
