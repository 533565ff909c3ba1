package com.priroren.stock.mvs.service

/**
 * The automatic day/night time range is SmartSkinTimeRange; screens that build it as
 * SkinTimeRange get the same class.
 */
typealias SkinTimeRange = SmartSkinTimeRange
