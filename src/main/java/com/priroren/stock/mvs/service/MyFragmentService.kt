/*
 * Backs the personal tab: it fetches user, banner, sign-in, unread-count and page-layout data
 * through injected APIs and wraps each outcome in a RequestResult, and it turns taps on configured
 * service items into tracking events and screen navigation. Page data goes from
 * requestMyFragmentData into a shared-preferences JSON cache. getCachedMyFragment reads that cache
 * back, falling back to built-in JSON, and clearFragmentCache empties it. markDateHidden and
 * isHiddenToday share a second cached entry that holds one timestamp. serviceClick records
 * analytics, then checks login, then dispatches on jumpType and jumpCode. Its customer-service
 * path goes through the companion's onTabIconClicked and shareWXImage, which render a QR layout to
 * a bitmap and save it through ShareImageAgreeCallback once the privacy agreement is accepted.
 */
package com.priroren.stock.mvs.service

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.main.fragment.mytab.view.CustomerServicePopup
import com.priroren.stock.activity.pager.TjzAccountMoreActivityV2
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity
import com.priroren.stock.activity.pager.UserAlertListActivity
import com.priroren.stock.activity.service.LocalSearchService
import com.priroren.stock.activity.service.OrderService
import com.priroren.stock.activity.service.ShareService
import com.priroren.stock.activity.viewmodel.MyFragmentViewModel
import com.priroren.stock.data.entity.JsonRespBannerV2
import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.data.entity.JsonRespMyFragment.DataBean.ServiceItemsBean
import com.priroren.stock.data.entity.JsonRespMyFragment.DataBean.TabIconBean
import com.priroren.stock.data.entity.JsonRespSignInfo
import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.fragment.trade.AccountFunctionMoreActivity
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getApplicationContext
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean
import com.priroren.stock.network.api.MyTabApi
import com.priroren.stock.network.api.PromoteBannerApi
import com.priroren.stock.network.api.UserApi
import com.priroren.stock.tool.InputListener
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.tool.ToastTool
import com.priroren.stock.tool.TradeDialogs2
import com.priroren.stock.util.StockUtils
import app.json.fromJson
import org.koin.java.KoinJavaComponent
import java.util.Date

/**
 * Extends BaseStockActivity. The companion and the nested classes receive an instance of this
 * class so they can reach its login check, page refresh, toast and coroutine helpers.
 */
class MyFragmentService: BaseStockActivity() {

    /**
     * Each dependency is a Koin lazy injection, so it is resolved on first access rather than at
     * construction.
     */
    private val fragmentApi: MyTabApi by KoinJavaComponent.inject(MyTabApi::class.java)
    private val userApi: UserApi by KoinJavaComponent.inject(UserApi::class.java)
    private val bannerApi: PromoteBannerApi by KoinJavaComponent.inject(PromoteBannerApi::class.java)
    private val shareService: ShareService by KoinJavaComponent.inject(ShareService::class.java)
    private val functionService: PrivacyAgreementService by KoinJavaComponent.inject(PrivacyAgreementService::class.java)

    /**
     * Unlike the other requests, this one does not inspect a result code: any response that parses
     * counts as success, and only a thrown exception becomes a failure.
     */
    suspend fun checkLoginStatus() : RequestResult<UserNewInfoBean> {
        try {
            val response:UserNewInfoBean = userApi.getUserInfo(userToken)
            return RequestResult.success(response)
        } catch (ex: Exception) {
            return  RequestResult.fail(ex)
        }
    }

    private val statisticsService: OrderService by KoinJavaComponent.inject(OrderService::class.java)
    /**
     * Shared JSON cache keyed by entity class. The fragment data and HideDate each occupy their
     * own slot.
     */
    private val sharePrefs = SharePrefenceKtx

    /**
     * Writing null into the JsonRespMyFragment slot makes the next getCachedMyFragment fall back
     * to the built-in default JSON.
     */
    fun clearFragmentCache() {
        sharePrefs.putJsonEntity(JsonRespMyFragment::class.java, null)
    }

    /**
     * Stores the current time in milliseconds. isHiddenToday later compares only the calendar day
     * of this value.
     */
    fun markDateHidden() {
        val entity = HideDate(timeStamp = System.currentTimeMillis())
        sharePrefs.putJsonEntity(HideDate::class.java, entity)
    }

    // 记录隐藏操作的时间，按天判断是否仍处于隐藏状态
    private data class HideDate(val timeStamp:Long)

    /**
     * 取特殊字体颜色，未配置时使用皮肤颜色
     */
    fun getFontColor(bean: ServiceItemsBean): Int {
        /**
         * A null or blank specialFontColor skips parsing. A non-blank value goes through
         * Color.parseColor, which throws IllegalArgumentException on an unrecognized format, so a
         * malformed server colour propagates to the caller.
         */
        val fontColor = bean.specialFontColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) }
        /**
         * The fallback comes from the current skin, so it follows theme changes, while a
         * configured colour stays fixed.
         */
        return fontColor ?: getApplicationContext().getSkinColor(R.color.color_4D000000)
    }

    /**
     * Defaults to the Active banner type and sends its value to the API.
     */
    suspend fun requestBanner(type: LocalSearchService.BannerType = LocalSearchService.BannerType.Active): RequestResult<JsonRespBannerV2> {
        try {
            val response = bannerApi.getActivityBanner(type.value)
            return when(response.result) {
                // A result of 1 succeeds only when data is present. Any other result fails with
                // the server message, and exceptions fail with the exception itself.
                1 -> if(response.result == 1 && response.data == null) {
                    RequestResult.fail("system error:code = 0,but data is null")
                } else{
                    RequestResult.success(response)
                }
                else ->  RequestResult.fail(response.message)
            }
        } catch (ex: Exception) {
            return  RequestResult.fail(ex)
        }
    }

    // 请求我的页面数据，成功后写入缓存
    suspend fun requestMyFragmentData():RequestResult<JsonRespMyFragment> {
        try {
            // The request is sent with the current userToken. The res field decides the outcome,
            // where 1 means success as long as data is non-null.
            val response = fragmentApi.fetchMyTabData(userToken)
            return when(response.res) {
                1 -> 
                if(response.res == 1 && response.data == null) {
                    RequestResult.fail("system error:code = 0,but data is null")
                } else{
                    // The cache is written only on a successful response with data, so a failed
                    // request keeps the last good copy for getCachedMyFragment.
                    sharePrefs.putJsonEntity(response.javaClass, response)
                    RequestResult.success(response)
                }
                else -> RequestResult.fail(response.message)
            }
        } catch (ex: Exception) {
            return  RequestResult.fail(ex)
        }
    }
    /**
     * Always returns success. The result is either the last cached response or the built-in
     * default, so callers can render something before or without the network.
     */
    fun getCachedMyFragment(): RequestResult<JsonRespMyFragment> {
        var bean :JsonRespMyFragment? = sharePrefs.getJsonEntity(JsonRespMyFragment::class.java)
        if (bean == null) {
            // 无缓存时使用内置的默认数据
            val jsonString = "{\"res\":1,\"message\":null,\"data\":{\"userInfo\":{\"userId\":null,\"fundAccountId\":null,\"showBlue\":false,\"gender\":null,\"userName\":null,\"userLogoUrl\":null,\"slogan\":null,\"mobile\":null,\"buleLight\":0,\"hkLv2Light\":0,\"hkLv2Remain\":0,\"usLv1Light\":0,\"usLv1Remain\":0,\"hkfreeLight\":0,\"hkfreeRemain\":0,\"usfreeLight\":0,\"usfreeRemain\":0,\"shfreeLight\":0,\"shfreeRemain\":0,\"usNotice\":\"https://tests2.service.example/market-service?tabIndex=1\",\"hkNotice\":\"https://tests2.service.example/market-service\",\"userIntegral\":0,\"userIntegralUrl\":null,\"isDeviceUser\":0,\"followCount\":0,\"giftCount\":0,\"giftUrl\":null},\"personalItem\":[{\"itemName\":\"积分商城\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_A14FD85EBBD38DBEDDF3CD65BA2C1DA1.png\",\"iconBlack\":null,\"bottomTips\":[\"积分好礼兑不停\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests2.service.example/score-task\",\"jumpCode\":0,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"卡券\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_7DC7538F41CBEE2BE86AA2559ADE080C.png\",\"iconBlack\":null,\"bottomTips\":[\"更多权益待解锁\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests2.service.example/my-reward?tabIndex=0\",\"jumpCode\":0,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"邀请好友\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_37464550BBA7C9B4601A21FD9DECB43C.png\",\"iconBlack\":null,\"bottomTips\":[\"送你288元现金\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests2.service.example/invite-friends-new\",\"jumpCode\":0,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"}],\"serviceItems\":[{\"itemName\":\"高级行情\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_43FC91DBA3D864D2270837AB20F9E4C9.png\",\"iconBlack\":null,\"bottomTips\":[\"交易更有把握\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests2.service.example/market-service\",\"jumpCode\":0,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"模拟交易\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_1960B8912493F54222BD4AA1775CAEF3.png\",\"iconBlack\":null,\"bottomTips\":[\"新手的训练场\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":1,\"jumpUrl\":null,\"jumpCode\":10005,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"预警提醒\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_D685F5B942B73F17E8CFCDA4EAA4E13A.png\",\"iconBlack\":null,\"bottomTips\":[\"轻松智能盯盘\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":1,\"jumpUrl\":null,\"jumpCode\":10006,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"帮助中心\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_2D9D746ED5F88A59E2ADA7D9AFD38BCF.png\",\"iconBlack\":null,\"bottomTips\":[\"在线客服都在这！\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests1.service.example/help\",\"jumpCode\":0,\"isNeedLogin\":0,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"功能建议\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_B55605ADCA99DC4269D91DDC16DE78D8.png\",\"iconBlack\":null,\"bottomTips\":[\"建议快速反馈\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":2,\"jumpUrl\":\"https://tests2.service.example/suggestion\",\"jumpCode\":0,\"isNeedLogin\":1,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"联系客服\",\"itemIcon\":\"https://img.cdn.example/SavePhoto/2021/1021/65/NZ_698EC16E76917ADE649BD5C968CFC2B8.png\",\"iconBlack\":null,\"bottomTips\":[\"企业微信客服上线了！\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":2,\"jumpType\":1,\"jumpUrl\":null,\"jumpCode\":10007,\"isNeedLogin\":0,\"tabIconList\":[{\"itemName\":\"客服电话\",\"itemIcon\":\"\",\"iconBlack\":null,\"bottomTips\":[\"交易日09:00-24:00\"],\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":1,\"jumpUrl\":\"400 000 0000\",\"jumpCode\":10008,\"isNeedLogin\":0,\"tabIconList\":null,\"specialFontColor\":\"\"},{\"itemName\":\"专属微信客服\",\"itemIcon\":\"\",\"iconBlack\":null,\"bottomTips\":null,\"rightTips\":\"\",\"centerTips\":\"\",\"itemType\":1,\"jumpType\":1,\"jumpUrl\":\"https://img.cdn.example/SavePhoto/2021/0917/65/NZ_30CD1E36BAF6F9F1CC50D66E55E09984.png\",\"jumpCode\":10009,\"isNeedLogin\":0,\"tabIconList\":null,\"specialFontColor\":\"\"}],\"specialFontColor\":\"\"}],\"brokerInfos\":[{\"brokerType\":1,\"textShow\":\"此刻开户尽享好礼\",\"textBottomShow\":\"开户即送1个月港股L2高级行情\",\"isOpenAccount\":0,\"brokerIconUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_3D127BFAEA921DCDB38685DB1CF60C42.png\",\"brokerIconSelectedUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_68DA6E6E5325AA33287FF385B70DF5D5.png\",\"brokerDarkIconUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_912578CEBD95B3483921959730DE49F3.png\",\"brokerDarkIconSelectedUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_9084DF79B057A0C74BB6B6619C9857E6.png\",\"isDeposit\":0,\"serviceItems\":null},{\"brokerType\":2,\"textShow\":\"此刻开户尽享好礼\",\"textBottomShow\":\"开户即送1个月港股L2高级行情\",\"isOpenAccount\":0,\"brokerIconUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_F96E42572185F05478D84F901007F164.png\",\"brokerIconSelectedUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_F916B2ED383E62EC91B915DE8BA77E0B.png\",\"brokerDarkIconUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_571DF53E6B6FC55BA413313A42BB4CF5.png\",\"brokerDarkIconSelectedUrl\":\"https://img.cdn.example/SavePhoto/2021/1028/65/NZ_5FBCBA6B94D471416A45A34246E4403B.png\",\"isDeposit\":0,\"serviceItems\":null}],\"activityCenter\":{\"activityCenterUrl\":null,\"activityInfos\":null},\"callCenterTitle\":\"\",\"callCenterWeChat\":\"\",\"section_count\":\"3\",\"adMessage\":{\"adsImage\":\"\",\"jumpUrl\":\"\",\"hasAds\":0}}}"
            // The built-in JSON has res 1 and fills userInfo with nulls and zeros. It also carries
            // default personal items, service items, including a customer-service entry whose
            // tabIconList holds the 10008 and 10009 children serviceClick expects, and two broker
            // entries.
            bean = fromJson(jsonString, JsonRespMyFragment::class)
        }
        return RequestResult.success(bean)
    }

    /**
     * Only reports whether checkIn returned without throwing. The response body is not examined.
     */
    suspend fun requestSignIn(): Boolean {
        try {
            userApi.checkIn()
            return true
        } catch (ex: Exception ) {
            return  false
        }
    }

    /**
     * Here the result code is the string "1", not an integer. Null data under that code is treated
     * as a failure.
     */
    suspend fun requestSignInfo(): RequestResult<JsonRespSignInfo> {
        try {
            val response: JsonRespSignInfo = userApi.getWeekSignInfo()
            return when(response.code) {
                "1" ->
                     if(response.code == "1" && response.data == null) {
                         RequestResult.fail("system error:code = 0,but data is null")
                     } else{
                         RequestResult.success(response)
                     }
                else ->  RequestResult.fail(response.message)
            }
        } catch (ex: Exception ) {
            // Exceptions are logged with their full stack before being wrapped, unlike the other
            // requests.
            logMessage("error ${ex.getStackString()}")
            return  RequestResult.fail(ex)
        }
    }

    /**
     * No code check is applied. The entity is passed on as is, and buildUnreadBadge decides
     * whether a badge shows.
     */
    suspend fun requestUnreadedMessageCountData(): RequestResult<RedDotEntity> {
        return try {
            val response: RedDotEntity = userApi.getUnreadMessages()
            
            RequestResult.success(response)
        } catch (ex: Exception ) {
            RequestResult.fail(ex)
        }
    }

    /**
     * type is null for items outside a broker section. In that case only the general tracking and
     * the type-independent jump codes apply.
     */
    fun serviceClick(data: ServiceItemsBean,
                                             act: Activity,
                                             type: MyFragmentViewModel.SecuritiesType? = null) {
        // All tracking sits inside its own try with an empty catch, so a failure while recording
        // an event never stops the navigation below.
        try {
            val serviceName = data.itemName
            if (type == MyFragmentViewModel.SecuritiesType.TaoJinZhe) {
                when (serviceName) {
                    "新股中心" -> statisticsService.recordEvent(OrderService.tjzNewStockEvent)
                    "交易" -> statisticsService.recordEvent(OrderService.tjzTradeEvent)
                    "更多" -> statisticsService.recordEvent(OrderService.tjzMoreEvent)
                    "立即入金" -> statisticsService.recordEvent(OrderService.tjzDepositEvent)
                }
            } else if (type == MyFragmentViewModel.SecuritiesType.YingLu) {
                when (serviceName) {
                    "新股中心" -> statisticsService.recordEvent(OrderService.yingLuNewStockEvent)
                    "交易" -> statisticsService.recordEvent(OrderService.yingLuTradeEvent)
                    "更多" -> statisticsService.recordEvent(OrderService.yingLuMoreEvent)
                    "立即入金" -> statisticsService.recordEvent(OrderService.yingLuDepositEvent)
                }
            }
            // Runs for every type. Broker-specific names such as 交易 match nothing here, so each
            // tap records at most one broker event and one general event.
            when (serviceName) {
                "卡券" -> statisticsService.recordEvent(OrderService.couponEvent)
                "预警提醒" -> statisticsService.recordEvent(OrderService.priceAlertEvent)
                "邀请好友" -> statisticsService.recordEvent(OrderService.inviteFriendsEvent)
                "联系客服" -> statisticsService.recordEvent(OrderService.customerServiceEvent)
                "积分商城" -> statisticsService.recordEvent(OrderService.pointsMallEvent)
                "高级行情" -> statisticsService.recordEvent(OrderService.advancedQuoteEvent)
                "模拟交易" -> statisticsService.recordEvent(OrderService.simulatedTradeEvent)
                "帮助中心" -> statisticsService.recordEvent(OrderService.helpCenterEvent)
                "功能建议" -> statisticsService.recordEvent(OrderService.suggestionEvent)
                else -> {}
            }
        } catch (ex: Exception) {

        }
        // Tracking has already been recorded before this check. A non-zero isNeedLogin with no
        // session refreshes the page and skips navigation.
        if (data.isNeedLogin != 0 && !isLoggedIn()) {
            refreshPage()
            return
        }
        // jumpType 0 or 1 means native routing by jumpCode, and 2 opens jumpUrl. Any other
        // jumpType, or an unlisted jumpCode, does nothing.
        when (data.jumpType) {
            0, 1 -> {
                when (data.jumpCode) {
                    // Loads the open-account info and sets ForeignTradeManager.tradeStatus to 1
                    // before starting HKTradeActivity.
                    10005 -> {
                        ScreenRouter.loadOpenAccountInfo(null)
                        ForeignTradeManager.tradeStatus = 1
                        val intent = Intent()
                        intent.setClass(act, HKTradeActivity::class.java)
                        act.startActivity(intent)
                    }
                    10006 -> {
                        val intent = Intent()
                        intent.setClass(act,UserAlertListActivity::class.java)
                        act.startActivity(intent)

                    }
                    // Opens the search screen that matches the broker with request type 0. This
                    // only works when act is a SystemBasicActivity, and a null type does nothing.
                    10003 -> {
                        if (type == MyFragmentViewModel.SecuritiesType.YingLu) {
                            ActivityRequestContext().let { context ->
                                context.setType(0)
                                if(act is SystemBasicActivity){
                                    act.moveNextActivity(TradeForeignStockSearchActivity::class.java, context
                                    )
                                }
                            }
                        } else if (type == MyFragmentViewModel.SecuritiesType.TaoJinZhe) {
                            ActivityRequestContext().let { context ->
                                context.setType(0)
                                if(act is SystemBasicActivity){
                                    act.moveNextActivity(TradeStockSearchTJZActivity::class.java, context)
                                }
                            }
                        }
                    }
                    // YingLu goes straight to its account page. TaoJinZhe first requires an opened
                    // account, then either shows the trade-password dialog, whose success callback
                    // opens the page, or opens the page directly when no password is needed.
                    10004 -> {
                        if (type == MyFragmentViewModel.SecuritiesType.YingLu) {
                            openAccountPage(act, MyFragmentViewModel.SecuritiesType.YingLu)
                        } else if (type == MyFragmentViewModel.SecuritiesType.TaoJinZhe) {
                            if (act is SystemBasicActivity) {
                                // 需要交易密码时先验证，验证通过后再进入账户页
                                if (StockUtils.isTradePasswordRequired() && StockUtils.isTjzAccountOpened()) {
                                    TradeDialogs2.showTradePasswordDialog(act, TradePasswordCallback(act))
                                } else if (!StockUtils.isTradePasswordRequired() && StockUtils.isTjzAccountOpened()) {
                                    openAccountPage(act, MyFragmentViewModel.SecuritiesType.TaoJinZhe)
                                }
                            }
                        }
                    }
                    // Opens the new-stock center regardless of type.
                    10002 -> NewStockCenterActivity.startActivity(act)
                    // Needs at least two child entries. The phone number and its first bottom tip
                    // come from the first 10008 child, and the QR entry is the first 10009 child.
                    10007 -> {
                        val tabIconList = data.tabIconList
                        if (tabIconList != null && tabIconList.size > 1) {
                            // 10008 为客服电话，10009 为微信客服二维码
                            val tel = tabIconList.filter { it.jumpCode == 10008 }.firstOrNull()?.jumpUrl
                            val telTip = tabIconList.filter { it.jumpCode == 10008 }.firstOrNull()?.bottomTips?.firstOrNull()
                            val service = tabIconList.filter { it.jumpCode == 10009 }.firstOrNull()
                            // The toast appears when either child is missing, as it does when the
                            // list is too short.
                            if (tel != null && service != null) {
                                val wxChatUrl = service.jumpUrl
                                val popup = CustomerServicePopup(act, wxChatUrl, tel, telTip)
                                    // Confirming in the popup sends the 10009 child through
                                    // onTabIconClicked, which applies its own login check before
                                    // loading the QR image.
                                    popup.setConfirmListener {
                                        onTabIconClicked(service, this@MyFragmentService, act)
                                    }
                                    // The popup is anchored to the activity's content root.
                                    popup.show(act.findViewById<View>(android.R.id.content))
                            } else {
                                toast("系统错误")
                            }
                        } else {
                            toast("系统错误")
                        }
                    }
                }
            }

            // A null jumpUrl is ignored silently.
            2 -> {
                val url = data.jumpUrl
                if (url != null) {
                    openUrl(url)
                }
            }
        }

    }

    /**
     * With no stored HideDate the answer is false. Otherwise both timestamps are reduced to
     * yyyyMMdd numbers, so a mark set just before midnight stops matching one minute later.
     */
    fun isHiddenToday(): Boolean {

        val entity =  sharePrefs.getJsonEntity(HideDate::class.java) ?: return false
        val hideDate = entity.timeStamp
        // Comparing the formatted days ignores the time of day. The time zone used is whatever the
        // format extension applies to both sides.
        return Date(hideDate).format("yyyyMMdd").toLong() == getNow().format("yyyyMMdd").toLong()
    }

    /**
     * Logged-out users only get a page refresh. TaoJinZhe and YingLu each record their own entry
     * event and then open their deposit page, and other types do nothing.
     */
    fun handleLoggedInClick(securitiesType: MyFragmentViewModel.SecuritiesType) {
        if (!isLoggedIn()) {
            refreshPage()
            return
        }
        when (securitiesType) {
            MyFragmentViewModel.SecuritiesType.TaoJinZhe -> {
                statisticsService.recordEvent(OrderService.tjzDepositEntryEvent)
                ScreenRouter.openDepositTaojinPage()
            }

            MyFragmentViewModel.SecuritiesType.YingLu -> {
                statisticsService.recordEvent(OrderService.yingLuDepositEntryEvent)
                ScreenRouter.openDepositPage()
            }

            else -> {}
        }
    }

    /**
     * Handles the open-account entry. Logged-out users get a type-specific login event and a
     * refresh, and logged-in users are routed to the matching open-account page.
     */
    fun handleLoggedOutClick(securitiesType: MyFragmentViewModel.SecuritiesType) {
        if (!isLoggedIn()) {
            when (securitiesType) {
                MyFragmentViewModel.SecuritiesType.TaoJinZhe -> {
                    statisticsService.recordEvent(OrderService.tjzOpenAccountLoginEvent)
                }

                MyFragmentViewModel.SecuritiesType.YingLu -> {
                    statisticsService.recordEvent(OrderService.yingLuOpenAccountLoginEvent)
                }

                else -> {}
            }
            // Refresh happens for every type when logged out, including types that recorded no
            // event.
            refreshPage()
            return
        }

        // Only TaoJinZhe records an event on the logged-in path. YingLu goes straight to its page.
        when (securitiesType) {
            MyFragmentViewModel.SecuritiesType.TaoJinZhe -> {
                statisticsService.recordEvent(OrderService.tjzOpenAccountEvent)
                ScreenRouter.openTaojinOpenPage()
            }

            MyFragmentViewModel.SecuritiesType.YingLu -> {
                ScreenRouter.openOpenAccountPage()
            }

            else -> {}
        }
    }

    /**
     * Returns whether to show the badge and its text. For example, 0 or any negative count gives
     * false with an empty string, 42 gives true with "42", and 150 gives true with "99+".
     */
    fun buildUnreadBadge(data: RedDotEntity): Pair<Boolean, String> {
        val unreadCount = data.unreadtotal
        if (unreadCount <= 0) {
            return false to ""
        }
        return if (unreadCount in 1..99) {
            true to unreadCount.toString()
        } else {
            true to "99+"
        }
    }

    /**
     * Passed to the trade-password dialog in serviceClick. The TaoJinZhe account page opens only
     * after the password is verified.
     */
    private class TradePasswordCallback(
        private val activity: Activity,
    ) : InputListener {
        override fun onSuccess() {
            openAccountPage(activity, MyFragmentViewModel.SecuritiesType.TaoJinZhe)
        }
    }

    companion object {
        /**
         * Repeats the login gate at the child level, because the child's isNeedLogin may differ
         * from its parent's.
         */
        private fun onTabIconClicked(bean: TabIconBean, service: MyFragmentService, activity: Activity) {
            if (bean.isNeedLogin != 0 && !service.isLoggedIn()) {
                service.refreshPage()
                return
            }
            val link = bean.jumpUrl
            shareWXImage(activity, service, link)
        }

        /**
         * Builds the shareable QR image: the layout is inflated without a parent, the remote image
         * is loaded into it, and the filled layout is then captured as a bitmap.
         */
        private fun shareWXImage(activity: Activity,
                                             service: MyFragmentService,
                                             link: String) {
            // An empty link returns early, so nothing is loaded and no feedback is shown.
            if (StockCommonUtils.isEmpty(link)) {
                return
            }

           try {
               // Inflated without a parent, so the view is never attached to the screen. It exists
               // only to be drawn into a bitmap.
               val sharePopupView = LayoutInflater.from(activity).inflate(R.layout.share_img_view, null)

               val rootView : ConstraintLayout = sharePopupView.findViewById<View>(R.id.allClayout) as ConstraintLayout

               val qrCodeContentView = sharePopupView.findViewById<ImageView>(R.id.ivQRCodeImg)

               // Memory and disk caching are both turned off, so each tap downloads the QR image
               // again.
               Glide.with(activity)
                       .asBitmap()
                       .load(link)
                       .skipMemoryCache(true)
                       .diskCacheStrategy(DiskCacheStrategy.NONE)
                       .into(object : SimpleTarget<Bitmap>() {
                           // A failed download shows a toast, and no bitmap or agreement prompt
                           // follows.
                           override fun onLoadFailed(errorDrawable: Drawable?) {
                               super.onLoadFailed(errorDrawable)
                               ToastTool.showToast("二维码加载失败")
                           }
                           // The capture happens only after the bitmap is placed in the ImageView,
                           // so the saved image includes the QR code.
                           override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                               qrCodeContentView!!.setImageBitmap(resource)

                               // 将填好二维码的布局转成图片，用户同意后保存
                               val shareBitmap  = StockQuoteFormatter.viewToBitmap(sharePopupView)
                               // Saving is deferred until the privacy agreement is accepted. The
                               // rendered bitmap is held by the callback until then.
                               service.functionService.onAgreedPrivacyAgreement(
                                       ShareImageAgreeCallback(service, shareBitmap,activity))

                           }
                       })
           } catch (ex:Exception) {

           }
        }

         /**
          * A null activity makes this a no-op. Types other than the two brokers are ignored.
          */
         private fun openAccountPage(activity: Activity?, type: MyFragmentViewModel.SecuritiesType) {
            when (type) {
                MyFragmentViewModel.SecuritiesType.TaoJinZhe -> if (activity != null) {
                    TjzAccountMoreActivityV2.start(activity)
                }

                MyFragmentViewModel.SecuritiesType.YingLu -> if (activity != null) {
                    AccountFunctionMoreActivity.start(activity)
                }
                else -> {}
            }
        }
    }

    /**
     * Holds the service, bitmap and activity until the agreement is accepted, then saves the image
     * inside the service's coroutine scope.
     */
    class ShareImageAgreeCallback(
            private val service: MyFragmentService,
            private val bitmap: Bitmap,
            private val activity: Activity
    ) : PrivacyAgreementService.AgreedCallback {
        override fun onAgreed() {
            // Saving runs as a coroutine launched from the service.
            service.launchCoroutine {
                val result = service.shareService.shareWithSave2Local(bitmap,activity)
                // Only an OK result produces the success toast. Any other outcome finishes without
                // feedback.
                if (result is RequestResult.OK) {
                    result.data
                    service.toast("保存成功")
                }
            }
        }
    }
}
