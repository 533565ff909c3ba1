/*
 * Turns each Boolean from an upstream flow into a drawable id for the day/night switch and
 * forwards it downstream. Which drawable pair is used depends on isDayMode() at each emit.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.isDayMode

import kotlinx.coroutines.flow.FlowCollector

internal class DayModeSwitchIconCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val b = value as Boolean
        val iconNight = if (!isDayMode()) R.drawable.svg_night_mode_night else R.drawable.svg_night_mode_night_default
        val iconDay = if (!isDayMode()) R.drawable.svg_night_mode_day else R.drawable.svg_night_mode_day_default
        // False picks the day icon and true the night icon. When isDayMode() is false, the
        // non-default variants are used.
        val icon = if (!b) iconDay else iconNight
        downstream.emit(icon)
    }
}
