/*
 * Wraps a SharePrefenceKtx store in typed properties, where each getter reads one fixed string key
 * and each setter writes it. No state lives in this object, so two instances over the same store
 * see the same values. Only lastCalendarTab converts its value, between an EventType and a stored
 * int.
 */
package com.priroren.stock.network.api

import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.EventType
import com.priroren.stock.kotlin.ktx.SharePrefenceKtx

/**
 * SharePref 数据封装。
 */
class FinancialCalendarPrefs(private val prefs: SharePrefenceKtx) {

    // region Key 定义

    private val lastCalendarTabKey =
        "com.priroren.stock.network.service.SpDataSource.getLAST_FINANCIAL_CALENDAR_TAB_KEY"

    /**
     * The key strings identify stored entries. Editing one makes its property read a different
     * entry, and values written under the old key are no longer seen.
     */
    private val ylDialogHiddenKey =
        "com.priroren.stock.network.service.SpDataSource.YL_FINANCING_DIALOG_DONT_SHOW_ANYMORE"

    private val tjzDialogHiddenKey =
        "com.priroren.stock.network.service.SpDataSource.TJZ_FINANCING_DIALOG_DONT_SHOW_ANYMORE"

    private val autoRankKey =
        "com.priroren.stock.network.service.SpDataSource.OPTION_AUTO_RANK"

    private val autoRankOrderKey =
        "com.priroren.stock.network.service.SpDataSource.OPTION_AUTO_RANK_ORDER"

    private val deviceIdKey =
        "com.priroren.stock.network.service.SpDataSource.DEVICE_ID_KEY"

    private val showTimeViewKey =
        "com.priroren.stock.network.service.SpDataSource.IS_SHOW_TIME_VIEW"

    // endregion

    // region 日历 Tab

    var lastCalendarTab: EventType
        get() {
            // A missing entry yields null here, and the getter then falls back to
            // FINANCIAL_REPORT.
            val value = prefs.int(lastCalendarTabKey)
                ?: return EventType.FINANCIAL_REPORT
            // The stored int is read as a position in this seven-entry list. Both 0 and 6 give
            // CLOSE_MARKET and 1 gives FINANCIAL_REPORT. Any int outside 0..6 makes arr[value]
            // throw IndexOutOfBoundsException.
            val arr = listOf(
                EventType.CLOSE_MARKET,
                EventType.FINANCIAL_REPORT,
                EventType.ENTITLEMENT,
                EventType.NEW_STOCK,
                EventType.FINANCIAL_DATA,
                EventType.FINANCIAL_EVENT,
                EventType.CLOSE_MARKET
            )
            return arr[value]
        }
        set(value) {
            // The setter writes the enum's own value field. Reading it back returns the same
            // EventType only when that value equals the enum's position in the getter's list.
            prefs.int(lastCalendarTabKey, value.value)
        }

    // endregion

    // region 弹窗隐藏

    var isYlDialogHidden: Boolean
        get() = prefs.boolean(ylDialogHiddenKey)
        set(value) { prefs.boolean(ylDialogHiddenKey, value) }

    var isTjzDialogHidden: Boolean
        get() = prefs.boolean(tjzDialogHiddenKey)
        set(value) { prefs.boolean(tjzDialogHiddenKey, value) }

    // endregion

    // region 自选配置

    var isAutoRank: Boolean
        get() = prefs.boolean(autoRankKey)
        set(value) { prefs.boolean(autoRankKey, value) }

    var autoRankOrder: String?
        get() = prefs.string(autoRankOrderKey)
        set(value) { prefs.string(autoRankOrderKey, value) }

    // endregion

    // region 设备

    var deviceId: String?
        get() = prefs.string(deviceIdKey)
        set(value) { prefs.string(deviceIdKey, value) }

    // endregion

    // region 展示配置

    var isShowTimeView: Boolean
        get() = prefs.boolean(showTimeViewKey)
        set(value) { prefs.boolean(showTimeViewKey, value) }

    // endregion
}
