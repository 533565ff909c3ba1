/*
 * Maps each Boolean to a drawable id. True gives the trading icon and false the eye-list icon,
 * each in its day or night variant according to isDayMode().
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.isDayMode
import kotlinx.coroutines.flow.FlowCollector

class SwitchIconCollector(val downstream: FlowCollector<Int>) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        // Both ids are picked again on every emit, so a change of display mode shows from the next
        // value.
        val iconRes1 = if (isDayMode()) {
            R.drawable.icon_trading_day
        } else {
            R.drawable.icon_trading_night
        }

        val iconRes2 = if (isDayMode()) {
            R.drawable.icon_eye_list_blue
        } else {
            R.drawable.icon_eye_list_blue_dark
        }
        if (it.not()) {
            downstream.emit(iconRes2)
        } else {
            downstream.emit(iconRes1)
        }
    }
}
