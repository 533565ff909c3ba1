/*
 * Holds an automatic skin-switch range as two HH:mm strings.
 */
package com.priroren.stock.mvs.service

data class SmartSkinTimeRange(
    val startTime: String,
    val endTime: String
)
