package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter

/**
 * Click statistics of the profile tab and the search screen: each event id goes to the app's
 * event statistics (MarketKeyUtil, which MtaTool extends), with a label where the caller gives
 * one (the page name plus the 1-based position of a banner or a list row).
 */
class OrderService : BaseStockActivity() {

    fun track(event: String) {
        MarketKeyUtil.onEvent(getContext2(), event)
    }

    fun track(event: String, label: String) {
        MarketKeyUtil.onEvent(getContext2(), event, label)
    }

    fun trackEvent(event: String) {
        track(event)
    }

    fun trackEventWithValue(event: String, value: String) {
        track(event, value)
    }

    /** The screen the event comes from: the class name of the current activity. */
    fun currentPageName(): String {
        val activity: SystemBasicActivity = ScreenRouter.currentActivity ?: return ""
        return activity.javaClass.simpleName
    }

    fun getPagePrefix(): String = currentPageName()

    /** The event of a function entry of the profile tab (MyFragmentService). */
    fun recordEvent(event: String) {
        track(event)
    }

    companion object {
        // 我的
        const val floatAdCloseEvent = "my_float_ad_close"
        const val floatAdClickEvent = "my_float_ad_click"
        const val tjzAccountClickEvent = "my_tjz_account_click"
        const val tjzAccountNotLoginClickEvent = "my_tjz_account_not_login_click"
        const val ylAccountClickEvent = "my_yl_account_click"
        const val ylAccountNotLoginClickEvent = "my_yl_account_not_login_click"
        const val skinClickEvent = "my_skin_click"
        const val avatarClickEvent = "my_avatar_click"
        const val nickNameClickEvent = "my_nick_name_click"
        const val focusNumClickEvent = "my_focus_num_click"
        const val settingClickEvent = "my_setting_click"
        const val messageClickEvent = "my_message_click"
        const val activityCenterMoreClickEvent = "my_activity_center_more_click"
        const val bannerClickEvent = "my_banner_click"
        const val userLvTagClickEvent = "my_user_lv_tag_click"
        const val signClickEvent = "my_sign_click"

        // 我的: securities cards and functions (MyFragmentService)
        const val tjzNewStockEvent = "my_tjz_new_stock"
        const val tjzTradeEvent = "my_tjz_trade"
        const val tjzMoreEvent = "my_tjz_more"
        const val tjzDepositEvent = "my_tjz_deposit"
        const val tjzDepositEntryEvent = "my_tjz_deposit_entry"
        const val tjzOpenAccountEvent = "my_tjz_open_account"
        const val tjzOpenAccountLoginEvent = "my_tjz_open_account_login"
        const val yingLuNewStockEvent = "my_yl_new_stock"
        const val yingLuTradeEvent = "my_yl_trade"
        const val yingLuMoreEvent = "my_yl_more"
        const val yingLuDepositEvent = "my_yl_deposit"
        const val yingLuDepositEntryEvent = "my_yl_deposit_entry"
        const val yingLuOpenAccountLoginEvent = "my_yl_open_account_login"
        const val couponEvent = "my_coupon"
        const val priceAlertEvent = "my_price_alert"
        const val inviteFriendsEvent = "my_invite_friends"
        const val customerServiceEvent = "my_customer_service"
        const val pointsMallEvent = "my_points_mall"
        const val advancedQuoteEvent = "my_advanced_quote"
        const val simulatedTradeEvent = "my_simulated_trade"
        const val helpCenterEvent = "my_help_center"
        const val suggestionEvent = "my_suggestion"

        // 搜索
        const val searchCancel = "search_cancel"
        const val searchClearHistory = "search_clear_history"
        const val searchBanner = "search_banner"
        const val searchHistoryOption = "search_history_option"
        const val searchHistoryItem = "search_history_item"
        const val searchHotStock = "search_hot_stock"
    }
}
