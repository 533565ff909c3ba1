/*
 * Drives a "my" tab screen: LiveData from MyFragmentViewModel is bound region by region onto
 * MyFragmentV2Binding, and taps are routed to AccountService, ScreenRouter and the OrderService
 * tracker. bindView registers one observer per screen region (user info, sign-in state, broker
 * accounts, personal and service grids, banner, floating ad, unread dot). addListeners wires
 * event-bus events, skin changes and every click handler. onFragmentResume re-requests data on
 * each resume and checks login status. The view model is the shared state: several handlers
 * re-assign a LiveData's current value to itself so that its observer runs again and redraws with
 * fresh flags or skin.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.pager.MessageCenterActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.pager.SkinChangeActivity
import com.priroren.stock.activity.service.OrderService
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.viewmodel.MyFragmentViewModel
import com.priroren.stock.activity.viewmodel.MyFragmentViewModel.SecuritiesType
import com.priroren.stock.data.entity.JsonRespBannerV2
import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ItemFlipperTextviewBinding
import com.priroren.stock.databinding.ItemMyFragmentBottomBinding
import com.priroren.stock.databinding.ItemSecurityServiceBinding
import com.priroren.stock.databinding.MyFragmentV2Binding
import com.priroren.stock.databinding.PopUserLvInfoBinding
import com.priroren.stock.dynamic.view.FilletImageView
import com.priroren.stock.famous.teacher.activity.MyAttentionActivity
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dialogFullScreenWithInStatusbar
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.loadUrl
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.mvs.service.AccountService
import com.priroren.stock.mvs.service.Skin
import com.priroren.stock.mvs.service.ThemeManager
import com.priroren.stock.mytab.activity.NewSettingsActivity
import com.priroren.stock.ui.component.SecuritiesAccountView
import com.priroren.stock.ui.component.banner.loader.CornerImageLoader
import com.priroren.stock.util.BooleanEvent
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.ResetEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bramevan.library.widget.glide.ImageLoader2
import com.bramevan.library.widget.glide.ImagePlaceholder

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFragmentV2 : BaseBindingFragment<MyFragmentV2Binding>() {

    /**
     * Supplied by the FragmentViewBindingLazy delegate, which is given the binding class and this
     * fragment; the nullable type comes from the base class property it overrides.
     */
    override var _binding: MyFragmentV2Binding? by FragmentViewBindingLazy(MyFragmentV2Binding::class, this)

    /**
     * Koin resolves the view model and each injected service lazily, on first access rather than
     * at construction.
     */
    val viewModel: MyFragmentViewModel by viewModel()
    val systemUiService by inject<SystemUiService>()
    val accountService by inject<AccountService>()
    val themeManager by inject<ThemeManager>()
    /**
     * Despite its name, this OrderService is used here only to send tracking events and to read
     * the current page name.
     */
    val tracker by inject<OrderService>()

    /**
     * 16.浮层广告回调：x、y 都小于 12dp 时隐藏广告，否则打开广告链接
     */
    private fun onFloatLayoutDragged(fragment: MyFragmentV2, url: String, x: Int, y: Int) {
        // Example: a drop reported at x=5dp, y=3dp closes the ad; x=5dp, y=40dp opens the url,
        // because both coordinates must be under 12dp to count as a close.
        if (x < 12.dp && y < 12.dp) {
            // Marks today as hidden, then copies isHiddenToday into viewModel.isSigned, the flag
            // bindFloatAd checks before showing the ad.
            accountService.markDateHidden()
            viewModel.isSigned = accountService.isHiddenToday()
            if (viewModel.adMessage.value != null) {
                // Re-assigning the same value re-triggers the adMessage observer, so bindFloatAd
                // runs again, sees the updated isSigned and hides the float layout; the null check
                // keeps a null from being dispatched to bindFloatAd.
                viewModel.adMessage.value = viewModel.adMessage.value
            }
            tracker.track(OrderService.floatAdCloseEvent)
        } else {
            tracker.track(OrderService.floatAdClickEvent)
            accountService.openUrl(url)
        }
    }

    /**
     * 22.绑定banner轮播图
     */
    private fun bindBanner(binding: MyFragmentV2Binding, bean: JsonRespBannerV2.DataBean) {
        val bannerList = bean.getBannerList()
        // An empty list returns early, so the banner keeps whatever images and timer it already
        // had.
        if (bannerList.isEmpty()) {
            return
        }
        val banner = binding.activityCenter
        // The banner receives plain URL strings, which is why displayImage below casts path back
        // to String.
        banner.setImages(bannerList.map { it.getImgUrl() })
            .setDelayTime(3000)
            .setImageLoader(object : CornerImageLoader() {
                override fun displayImage(
                    context: Context,
                    path: Any,
                    imageView: FilletImageView
                ) {
                    // Any exception from one image load, including a failed String cast, is
                    // printed and swallowed, so one bad entry does not stop the carousel.
                    try {
                        // The placeholder is picked per load from the current day mode, so images
                        // loaded after a skin switch use the matching placeholder.
                        val placeholderResId =
                            if (MyApplicationLike.isDayMode()) R.drawable.roundrectbg_eeeeee_5 else R.drawable.roundrectbg_e6e6e6_dark_5dp
                        ImageLoader2.load(
                            ImageLoader2.ImageLoaderBuilder()
                                .context(context)
                                .url(path as String)
                                .imageView(imageView)
                                .placeholder(ImagePlaceholder.ALLHOLDER)
                                .placeholderResId(placeholderResId)
                                .build()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).start()
    }

    /**
     * 20.绑定未读消息数
     */
    private fun bindMessageCount(binding: MyFragmentV2Binding, pair: Pair<Boolean, String>) {
        // The first element decides whether the unread badge is visible; the second is the text
        // written into it.
        val (isShowReadDot, count) = pair
        binding.tvMessageCount.setVisible(isShowReadDot)
        binding.tvMessageCount += count
    }

    /**
     * 10.点击未登录
     */
    private fun onNotLoginClick(fragment: MyFragmentV2, view: View) {
        // The tap does nothing for a logged-in user; for a logged-out user, refreshPage is the
        // same response every logged-out tap in this class gets.
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
        }
    }

    /**
     * 10.切换皮肤响应
     */
    private fun onSkinChanged(fragment: MyFragmentV2, skin: Skin) {
        // Replaying the current broker and user values re-runs bindSecurityAccounts and
        // bindUserInfo, which read isDayMode and skin colors, so both regions redraw for the new
        // skin; null values are skipped so no observer is handed null.
        if (viewModel.securitiesBrokers.value != null) {
            viewModel.securitiesBrokers.value = viewModel.securitiesBrokers.value
        }
        if (viewModel.userInfo.value != null) {
            viewModel.userInfo.value = viewModel.userInfo.value
        }
    }

    /**
     * 10.点击 签到icon
     */
    private fun onSignIconClick(binding: MyFragmentV2Binding, view: View) {
        // Forwards to tvSign, so tapping the icon goes through the same sign-in listener
        // registered in addListeners.
        binding.tvSign.performClick()
    }

    /**
     * 10.切换到淘金者账户
     */
    private fun onTjzAccountClick(fragment: MyFragmentV2, view: View) {
        // The tracking event differs by login state, but the account switch below happens either
        // way.
        tracker.track(if (accountService.isLoggedIn()) OrderService.tjzAccountClickEvent else OrderService.tjzAccountNotLoginClickEvent)
        // Passes TaoJinZhe to securitiesTypeSaved through the plusAssign operator.
        viewModel.securitiesTypeSaved += MyFragmentViewModel.SecuritiesType.TaoJinZhe
    }

    /**
     * 10.切换到盈陆账户
     */
    private fun onYlAccountClick(fragment: MyFragmentV2, view: View) {
        // Mirror of onTjzAccountClick with the YingLu events and type.
        tracker.track(if (accountService.isLoggedIn()) OrderService.ylAccountClickEvent else OrderService.ylAccountNotLoginClickEvent)
        viewModel.securitiesTypeSaved += MyFragmentViewModel.SecuritiesType.YingLu
    }

    /**
     * 10.点击换皮肤
     */
    private fun onSkinIconClick(fragment: MyFragmentV2, view: View) {
        SkinChangeActivity.start(view.context)
        tracker.track(OrderService.skinClickEvent)
    }

    /**
     * 10.点击头像
     */
    private fun onAvatarClick(fragment: MyFragmentV2, view: View) {
        // Tracking runs before the login check, so taps are counted for both logged-in and
        // logged-out users.
        tracker.track(OrderService.avatarClickEvent)
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
            return
        }
        // A logged-in state with no cached userId ends the tap silently.
        val userId = viewModel.userInfo.value?.userId ?: return
        // Same call and arguments as onNickNameClick, so the avatar and the nickname lead to the
        // same request.
        ScreenRouter.openAccountSafeRequest(
            67,
            userId,
            true
        )
    }

    /**
     * 10.点击用户昵称
     */
    private fun onNickNameClick(fragment: MyFragmentV2, view: View) {
        tracker.track(OrderService.nickNameClickEvent)
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
            return
        }
        val userId = viewModel.userInfo.value?.userId ?: return
        ScreenRouter.openAccountSafeRequest(
            67,
            userId,
            true
        )
    }

    /**
     * 10.关注数
     */
    private fun onFocusNumClick(fragment: MyFragmentV2, view: View) {
        // Follows the same pattern as the avatar: track, send logged-out users to refreshPage,
        // otherwise navigate.
        tracker.track(OrderService.focusNumClickEvent)
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
            return
        }
        //打开关注列表
        MyAttentionActivity.startActivity(fragment.act)
    }

    /**
     * 10.设置
     */
    private fun onSettingClick(fragment: MyFragmentV2, view: View) {
        // The settings screen receives an ActivityRequestContext, serialized into the extras under
        // "initRequest", carrying block 0 and a logout-warning message in tick.
        val bundle = Bundle()
        val request = ActivityRequestContext()
        request.block = 0
        request.tick = "退出登录将无法接收预警提醒，错失投资良机，确定退出吗？"
        bundle.putSerializable("initRequest", request)
        val intent = Intent().apply {
            putExtras(bundle)
            setClass(view.context, NewSettingsActivity::class.java)
        }
        // Starts the activity first and sends the tracking event after it.
        fragment.startActivity(intent)
        tracker.track(OrderService.settingClickEvent)
    }

    /**
     * 10.消息中心
     */
    private fun onChatClick(fragment: MyFragmentV2, view: View) {
        // The tap is tracked before the login check, as with the avatar and nickname.
        tracker.track(OrderService.messageClickEvent)
        //判断登录
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
            return
        }
        //打开消息列表
        fragment.startActivity(Intent(view.context, MessageCenterActivity::class.java))
    }

    /**
     * 10.查看所有活动
     */
    private fun onActivityCenterMoreClick(fragment: MyFragmentV2, view: View) {
        tracker.track(OrderService.activityCenterMoreClickEvent)
        if (!accountService.isLoggedIn()) {
            accountService.refreshPage()
            return
        }
        // Without loaded banner info or a bannerUrl, the tap is tracked but nothing opens.
        val bannerUrl = viewModel.bannerInfo.value?.bannerUrl ?: return
        ScreenRouter.openWebUrl(bannerUrl)
    }

    /**
     * 10.点击banner轮播图
     */
    private fun onBannerItemClick(fragment: MyFragmentV2, i: Int) {
        // The label is the page name plus a 1-based position; for example, i=0 on page "my" gives
        // "my_1".
        tracker.track(
            OrderService.bannerClickEvent,
            tracker.currentPageName() + "_" + (i + 1).toString()
        )
        // getOrNull makes an index beyond the loaded list, or a missing list, end the tap without
        // opening anything.
        val skipValue = viewModel.bannerInfo.value?.bannerList?.getOrNull(i)?.skipValue ?: return
        ScreenRouter.openWebUrl(skipValue)
    }

    /**
     * 10.刷新
     */
    private fun onRefresh(fragment: MyFragmentV2, it: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // Only re-requests data; the pull header is closed later by updateRefreshState when
        // myFragmentResult reaches OK or Fail.
        viewModel.requestDatas()
    }

    /**
     * 10.用户等级标签弹窗
     */
    private suspend fun userLvInfoPop(binding: MyFragmentV2Binding, view: View) {
        // The dialog is drawn from the userInfo snapshot taken when it opens, while each tile's
        // click handler re-reads the current userInfo value.
        tracker.track(OrderService.userLvTagClickEvent)
        val userInfo = viewModel.userInfo.value ?: return
        val context = binding.context
        // Inside this block, binding is the popup's PopUserLvInfoBinding, which shadows the
        // fragment binding; every tap handler calls result.resume(null) before doing anything
        // else.
        dialogFullScreenWithInStatusbar<PopUserLvInfoBinding, Unit?>(context) { binding, result ->
            binding.statusBar.let {
                systemUiService.applyStatusBarHeight(it)
            }
            val bgRes = if (isDayMode()) {
                R.drawable.bg_user_lvinfo_0__day
            } else {
                R.drawable.bg_user_lvinfo_0__night
            }
            binding.llBg.setBackgroundResource(bgRes)
            // A light flag of 0 selects the disabled icon and any other value the enabled one; for
            // example, hkLv2Light=0 gives ic_disabled_0.
            binding.includeHkLvInfo.iv.setImageResource(
                if (userInfo.hkLv2Light == 0) R.drawable.ic_disabled_0 else R.drawable.ic_enabled_0
            )
            binding.includeUsLvInfo.iv.setImageResource(
                if (userInfo.usLv1Light == 0) R.drawable.ic_disabled_1 else R.drawable.ic_enabled_1
            )
            binding.includeHkFeeInfo.iv.setImageResource(
                if (userInfo.hkfreeLight == 0) R.drawable.ic_disabled_2 else R.drawable.ic_enabled_2
            )
            binding.includeUsFeeInfo.iv.setImageResource(
                if (userInfo.usfreeLight == 0) R.drawable.ic_disabled_3 else R.drawable.ic_enabled_3
            )
            binding.includeHkLvInfo.tvTitle += "港股Lv2"
            binding.includeUsLvInfo.tvTitle += "美股Lv1"
            binding.includeHkFeeInfo.tvTitle += "港股免佣"
            binding.includeUsFeeInfo.tvTitle += "美股免佣"
            // Example: hkLv2Light=1 with hkLv2Remain=30 writes "剩余30天"; hkLv2Light=0 writes
            // "开通后点亮".
            binding.includeHkLvInfo.tvMessage += if (userInfo.hkLv2Light != 0) "剩余${userInfo.hkLv2Remain}天" else "开通后点亮"
            binding.includeUsLvInfo.tvMessage += if (userInfo.usLv1Remain != 0) "剩余${userInfo.usLv1Remain}天" else "开通后点亮"
            binding.includeHkFeeInfo.tvMessage += if (userInfo.hkfreeRemain != 0) "剩余${userInfo.hkfreeRemain}天" else "开通后点亮"
            binding.includeUsFeeInfo.tvMessage += if (userInfo.usfreeRemain != 0) "剩余${userInfo.usfreeRemain}天" else "开通后点亮"
            // Tapping the backdrop only resumes with null, which closes the popup with no
            // navigation.
            binding.rlRoot.setOnClickListener {
                result.resume(null)
            }
            // The Lv tiles dismiss first; a logged-out user goes to refreshPage, and a logged-in
            // user opens hkNotice, or does nothing when it is null.
            binding.includeHkLvInfo.root.setOnClickListener {
                result.resume(null)
                val info = viewModel.userInfo.value ?: return@setOnClickListener
                if (!accountService.isLoggedIn()) {
                    accountService.refreshPage()
                    return@setOnClickListener
                }
                val hkNotice = info.hkNotice ?: return@setOnClickListener
                accountService.openUrl(hkNotice)
            }
            binding.includeUsLvInfo.root.setOnClickListener {
                result.resume(null)
                val info = viewModel.userInfo.value ?: return@setOnClickListener
                if (!accountService.isLoggedIn()) {
                    accountService.refreshPage()
                    return@setOnClickListener
                }
                val usNotice = info.usNotice ?: return@setOnClickListener
                accountService.openUrl(usNotice)
            }
            binding.includeHkFeeInfo.root.setOnClickListener {
                result.resume(null)
                val info = viewModel.userInfo.value ?: return@setOnClickListener
                // A fee tile opens userIntegralUrl when its light flag is 0 or the user is logged
                // in; only a lit tile tapped while logged out goes to refreshPage. For example,
                // hkfreeLight=1 while logged out leads to refreshPage.
                if (info.hkfreeLight == 0 || accountService.isLoggedIn()) {
                    val userIntegralUrl = info.userIntegralUrl ?: return@setOnClickListener
                    accountService.openUrl(userIntegralUrl)
                    return@setOnClickListener
                }
                accountService.refreshPage()
            }
            binding.includeUsFeeInfo.root.setOnClickListener {
                result.resume(null)
                val info = viewModel.userInfo.value ?: return@setOnClickListener
                if (info.usfreeLight == 0 || accountService.isLoggedIn()) {
                    info.userIntegralUrl.let {
                        // A null userIntegralUrl returns from the click lambda without opening
                        // anything.
                        accountService.openUrl(it ?: return@setOnClickListener)
                    }
                    return@setOnClickListener
                }
                accountService.refreshPage()
            }
        }
    }

    /**
     * The day skin gives all four cards a 2dp elevation; every other skin flattens them to 0.
     */
    private fun updateCardElevation(binding: MyFragmentV2Binding, skin: Skin) {
        val day = skin == Skin.Day
        val elevation = if (day) 2.dp.toFloat() else 0f
        binding.cardAcitivityCenter.cardElevation = elevation
        binding.cardMyService.cardElevation = elevation
        binding.cardTop.cardElevation = elevation
        binding.securitiesAccountView.elevation = elevation
    }

    /**
     * Only an active pull refresh is finished: OK closes it as a success and Fail with false, so
     * loads started on resume or by events never touch the header; Loading and any other state are
     * ignored.
     */
    private fun updateRefreshState(refreshLayout: SmartRefreshLayout, result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> Unit
            is RequestResult.OK -> if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh()
            }

            is RequestResult.Fail -> if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false)
            }
            else -> Unit
        }
    }

    /**
     * 11.绑定证券账户区域
     */
    private fun bindSecurityAccounts(
        binding: MyFragmentV2Binding,
        fragment: MyFragmentV2,
        pair: Pair<SecuritiesType, List<JsonRespMyFragment.DataBean.BrokerInfosBean>>
    ) {
        // The pair holds the selected account type and the broker list from the view model.
        val (type, array) = pair
        // Fewer than two brokers, or a missing brokerType 1 or 2 below, returns early and leaves
        // the previous account panel untouched.
        if (array.size < 2) {
            return
        }
        val regyBroker = array.find { it.brokerType == 1 } ?: return
        val taoJinZheBroker = array.find { it.brokerType == 2 } ?: return
        val accountView = binding.securitiesAccountView
        val isTjz = type == SecuritiesType.TaoJinZhe
        val isYl = type == SecuritiesType.YingLu
        // TaoJinZhe highlights the left slot; any other type, YingLu included, highlights the
        // right.
        accountView.setHighLightLocation(if (isTjz) SecuritiesAccountView.Location.Left else SecuritiesAccountView.Location.Right)
        // The bottom panel is driven by the selected broker's account and deposit status.
        val broker = if (isTjz) taoJinZheBroker else regyBroker
        val tjzIconUrl =
            taoJinZheBroker.brokerIconSelectedUrl.let { if (isDayMode()) it else taoJinZheBroker.brokerDarkIconSelectedUrl }
        val tjzIconUrl2 = taoJinZheBroker.let { if (isDayMode()) it.brokerIconUrl else it.brokerDarkIconUrl }
        // The selected side uses the selected icon and the other side the normal one, each in its
        // day or dark variant.
        val tjzUrl = if (isTjz) tjzIconUrl else tjzIconUrl2
        binding.ivAcccountTjzIcon.loadUrl(tjzUrl)
        val tjzColor = if (isTjz) R.color._test_4c5a86 else R.color._253462
        binding.tvAccountTjzTitle.setTextColor(binding.context.getSkinColor(tjzColor))
        val tjzColor2 = if (isTjz) R.color._253462 else R.color._test_4c5a86
        binding.tvAccountYlTitle.setTextColor(binding.context.getSkinColor(tjzColor2))
        // The selected title is drawn at 14sp and the unselected one at 12sp.
        binding.tvAccountTjzTitle.setTextSize(if (isTjz) 14f else 12f)
        val regyUrl =
            regyBroker.brokerIconSelectedUrl.let { if (isDayMode()) it else regyBroker.brokerDarkIconSelectedUrl }
        val regyIconUrl = regyBroker.let { if (isDayMode()) it.brokerIconUrl else it.brokerDarkIconUrl }
        val ylIconUrl = if (isYl) regyUrl else regyIconUrl
        binding.ivAcccountYlIcon.loadUrl(ylIconUrl)
        val tjzColor4 = if (isYl) R.color._253462 else R.color._test_4c5a86
        binding.tvAccountYlTitle.setTextColor(binding.context.getSkinColor(tjzColor4))
        val ylColor = if (isYl) R.color._test_4c5a86 else R.color._253462
        binding.tvAccountTjzTitle.setTextColor(binding.context.getSkinColor(ylColor))
        binding.tvAccountYlTitle.setTextSize(if (isYl) 14f else 12f)
        // Exactly one of three panels ends up visible: isOpenAccount 0 shows the not-opened panel,
        // opened with isDeposit 0 shows the not-deposited panel, and anything else shows the
        // service grid.
        val accountStatus = broker.isOpenAccount
        val hasDeposit = broker.isDeposit
        val defaultTextColor = "#FFE4AC79"
        if (accountStatus == 0) {
            binding.llSecurityOk.setVisible(false)
            binding.llSecurityNotOpenAccount.setVisible(true)
            binding.llSecurityNotDepoit.setVisible(false)
            binding.tvSecurityNotOpenAccountTop += broker.textShow
            binding.tvSecurityNotOpenAccountBottom += broker.textBottomShow
            // The listener is replaced on every bind and captures the type current at that bind.
            binding.tvOpenAccount.setOnClickListener {
                onOpenTjzAccount(fragment, type, it)
            }
            // YingLu uses "#ff4c8bff" and every other type uses defaultTextColor, for both the
            // button fill and the bottom text.
            val btnBgColor = Color.parseColor(if (isYl) "#ff4c8bff" else defaultTextColor)
            // The button background is a rectangle with 2dp corners built in code, so its color
            // can follow the selected account.
            val btnBgRadius = 2f.dp
            val btnBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = btnBgRadius
                setColor(btnBgColor)
            }
            binding.tvOpenAccount.background = btnBg
            val notOpenAccountRes =
                if (isYl) R.drawable.ic_yinglu_not_open_account else R.drawable.ic_tjz_not_open_account
            binding.ivSecurityNotOpenAccount.setImageResource(notOpenAccountRes)
            val openAccountTextColor = Color.parseColor(if (isYl) "#ff4c8bff" else defaultTextColor)
            binding.tvSecurityNotOpenAccountBottom.setTextColor(openAccountTextColor)
        } else if (accountStatus != 0 && hasDeposit == 0) {
            val bottomTextColor = Color.parseColor(if (isYl) "#ff4c8bff" else defaultTextColor)
            binding.tvSecurityNotDepositBottom.setTextColor(bottomTextColor)
            binding.llSecurityNotDepoit.setVisible(true)
            binding.llSecurityOk.setVisible(false)
            binding.llSecurityNotOpenAccount.setVisible(false)
            binding.tvSecurityNotDepositTop += broker.textShow
            binding.tvSecurityNotDepositBottom += broker.textBottomShow
            val depositIconRes =
                if (isYl) R.drawable.ic_yinglu_not_deposit else R.drawable.ic_tjz_not_deposit
            binding.ivSecurityNotDeposit.setImageResource(depositIconRes)
            binding.tvDeposit.setOnClickListener {
                onDepositClick(fragment, type, it)
            }
            val btnBgColor = Color.parseColor(if (isYl) "#ff4c8bff" else defaultTextColor)
            val btnBgRadius = 2f.dp
            val btnBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = btnBgRadius
                setColor(btnBgColor)
            }
            binding.tvDeposit.background = btnBg
        } else {
            binding.llSecurityNotDepoit.setVisible(false)
            binding.llSecurityOk.setVisible(true)
            binding.llSecurityNotOpenAccount.setVisible(false)
            // Four blocks are found by the id names include_security_0 to include_security_3 at
            // runtime. The layout must define all four, because bind needs a non-null view.
            val serviceBlocks = (0..3).map { "include_security_$it" }
                .map { fragment.resource.getIdentifier(it, "id", binding.context.packageName) }
                .map { ItemSecurityServiceBinding.bind(binding.root.findViewById(it)) }
            for ((index, item) in serviceBlocks.withIndex()) {
                // A missing serviceItems list or index skips that block, which then keeps its
                // previous text, icon and listener.
                val serviceItem = broker.serviceItems?.getOrNull(index) ?: continue
                item.tv += serviceItem.itemName
                serviceItem.itemIcon?.also { item.iv.loadUrl(it) }
                // The tag carries the item to onSecurityServiceClick, which reads it back from the
                // clicked view.
                item.root.tag = serviceItem
                item.root.setOnClickListener {
                    onSecurityServiceClick(fragment, type, it)
                }
            }
        }
    }

    /**
     * 11.开户
     */
    private fun onOpenTjzAccount(fragment: MyFragmentV2, type: SecuritiesType, view: View) {
        // Hands the selected account type to accountService.handleLoggedOutClick.
        accountService.handleLoggedOutClick(type)
    }

    /**
     * 11.入金
     */
    private fun onDepositClick(fragment: MyFragmentV2, type: SecuritiesType, view: View) {
        // Hands the selected account type to accountService.handleLoggedInClick.
        accountService.handleLoggedInClick(type)
    }

    private fun onSecurityServiceClick(fragment: MyFragmentV2, type: SecuritiesType, view: View) {
        // A view whose tag is not a ServiceItemsBean ends the tap without calling the service.
        val item = view.tag as? JsonRespMyFragment.DataBean.ServiceItemsBean ?: return
        accountService.serviceClick(item, fragment.act, type)
    }

    /**
     * 12.绑定用户信息
     */
    private fun bindUserInfo(
        binding: MyFragmentV2Binding,
        bean: JsonRespMyFragment.DataBean.UserInfoBean
    ) {
        val userId = bean.userId
        // Login state here comes from the bean's userId being non-empty, not from accountService.
        val isLogin = !userId.isNullOrEmpty()
        if (userId.isNullOrEmpty()) {
            binding.groupLogin.setVisible(false)
            binding.groupNotLogin.setVisible(true)
            // A logged-out bean swaps to the not-login group and sets a local avatar drawable
            // chosen by day mode, then stops before any user fields are read.
            val dayN = if (isDayMode()) R.drawable.ic_user_avator_night else R.drawable.ic_user_avator_day
            binding.ivUserAvator.setImageResource(dayN)
            return
        }
        binding.groupLogin.setVisible(isLogin)
        binding.groupNotLogin.setVisible(!isLogin)
        binding.tvNickName += bean.userName
        bean.userLogoUrl?.let { binding.ivUserAvator.loadUrl(it) }
        // Example: followCount 12 shows "关注·12".
        binding.tvFocusNum += "关注·${bean.followCount}"
        // For each of the four tags, a light flag of 0 picks the lv0 icon variant and any other
        // value the lv1 variant.
        binding.ivUserTagLv1.setImageResource(
            if (bean.hkLv2Light == 0) R.drawable.ic_user_lv0_0 else R.drawable.ic_user_lv1_0
        )
        binding.ivUserTagLv2.setImageResource(
            if (bean.usLv1Light == 0) R.drawable.ic_user_lv0_1 else R.drawable.ic_user_lv1_1
        )
        binding.ivUserTagHk.setImageResource(
            if (bean.hkfreeLight == 0) R.drawable.ic_user_lv0_2 else R.drawable.ic_user_lv1_2
        )
        binding.ivUserTagUs.setImageResource(
            if (bean.usfreeLight == 0) R.drawable.ic_user_lv0_3 else R.drawable.ic_user_lv1_3
        )
    }

    /**
     * 13.绑定签到状态
     */
    private fun bindSignState(binding: MyFragmentV2Binding, isSigned: Boolean) {
        // The label and the icon switch together with the state.
        binding.tvSign += if (isSigned) "已签到" else "签到"
        // The alpha byte alone changes: signed gives "#99ffffff" and unsigned gives "#ffffffff",
        // both in ARGB.
        val tvSignColor = Color.parseColor("#${if (isSigned) "99" else "ff"}ffffff")
        binding.tvSign.setTextColor(tvSignColor)
        val icon = if (isSigned) R.drawable.ic_signed_night else R.drawable.ic_sign_day
        binding.ivSignIcon.setImageResource(icon)
    }

    /**
     * 14.绑定个人专区
     */
    private fun bindPersonalItems(
        fragment: MyFragmentV2,
        binding: MyFragmentV2Binding,
        list: List<JsonRespMyFragment.DataBean.ServiceItemsBean>
    ) {
        // List position n is bound to the view named include_person_n, so the layout needs one
        // such id for every list entry, since bind needs a non-null view.
        list.forEachIndexed { index, bean ->
            val id = fragment.resource.getIdentifier("include_person_$index", "id", binding.context.packageName)
            val item = ItemMyFragmentBottomBinding.bind(binding.root.findViewById(id))
            // A null centerTips appends nothing; for example, a name "A" with tips "B" shows "AB".
            item.tvName += bean.itemName + (bean.centerTips ?: "")
            val itemIcon = bean.itemIcon
            // Dark mode falls back to itemIcon when iconBlack is null.
            val blackIcon = bean.iconBlack ?: bean.itemIcon
            val iconUrl = if (isDayMode()) itemIcon else blackIcon
            iconUrl?.also { item.ivIcon.loadUrl(it) }
            val centerTipsColor = accountService.getFontColor(bean)
            val tips = bean.bottomTips
            tips?.also {
                val clx = ItemFlipperTextviewBinding::class.java
                val flipper = item.flipperTextView
                // The binding's static inflate(LayoutInflater) is looked up by reflection and
                // invoked with a null receiver because it is static.
                val inflate = clx.getMethod("inflate", LayoutInflater::class.java).let {
                    (it ?: throw RuntimeException("error viewBinding class"))
                }
                // Clearing the old children first keeps repeated binds from stacking duplicate
                // messages in the flipper.
                flipper.stopAndClearViews()
                for (message in it) {
                    val itemBinding = inflate.invoke(null, flipper.inflater)
                            as ItemFlipperTextviewBinding
                    itemBinding.apply {
                        tvMessage.setPadding(0, 0, 0, 0)
                        tvMessage += message
                        tvMessage.setTextColor(centerTipsColor)
                    }
                    flipper.addView(itemBinding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                // Flipping starts only with more than one message; a single message stays static.
                if (it.size > 1) {
                    flipper.mViewFlipper.startFlipping()
                }
            }
            // The tag is read back by onPersonalItemClick to find the tapped item.
            item.root.tag = bean
            item.root.setOnClickListener {
                onPersonalItemClick(fragment, it)
            }
        }
    }

    /**
     * 14.点击个人专区
     */
    private fun onPersonalItemClick(fragment: MyFragmentV2, view: View) {
        val item = view.tag as? JsonRespMyFragment.DataBean.ServiceItemsBean ?: return
        // Unlike onSecurityServiceClick, no account type is passed to serviceClick here.
        accountService.serviceClick(item, fragment.act)
    }


    /**
     * 15.绑定服务中心
     */
    private fun bindServiceItems(
        fragment: MyFragmentV2,
        binding: MyFragmentV2Binding,
        list: List<JsonRespMyFragment.DataBean.ServiceItemsBean>
    ) {
        // Same binding steps as bindPersonalItems, but against the views named include_service_n.
        list.forEachIndexed { index, bean ->
            val id = fragment.resource.getIdentifier("include_service_$index", "id", binding.context.packageName)
            val item = ItemMyFragmentBottomBinding.bind(binding.root.findViewById(id))
            item.tvName += bean.itemName + (bean.centerTips ?: "")
            val centerTipsColor = accountService.getFontColor(bean)
            val itemIcon = bean.itemIcon
            val blackIcon = bean.iconBlack ?: bean.itemIcon
            val iconUrl = if (isDayMode()) itemIcon else blackIcon
            iconUrl?.also { item.ivIcon.loadUrl(it) }
            val tips = bean.bottomTips
            tips?.also {
                val clx = ItemFlipperTextviewBinding::class.java
                val flipper = item.flipperTextView
                val inflate = clx.getMethod("inflate", LayoutInflater::class.java).let {
                    (it ?: throw RuntimeException("error viewBinding class"))
                }
                flipper.stopAndClearViews()
                for (message in it) {
                    val itemBinding = inflate.invoke(null, flipper.inflater)
                            as ItemFlipperTextviewBinding
                    itemBinding.apply {
                        tvMessage.setPadding(0, 0, 0, 0)
                        tvMessage += message
                        tvMessage.setTextColor(centerTipsColor)
                    }
                    flipper.addView(itemBinding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                if (it.size > 1) {
                    flipper.mViewFlipper.startFlipping()
                }
            }
            item.root.tag = bean
            item.root.setOnClickListener {
                onServiceItemClick(fragment, it)
            }
        }
    }

    /**
     * 15.单击服务中心
     */
    private fun onServiceItemClick(fragment: MyFragmentV2, view: View) {
        val item = view.tag as? JsonRespMyFragment.DataBean.ServiceItemsBean ?: return
        accountService.serviceClick(item, fragment.act)
    }

    /**
     * 16.显示浮层广告
     */
    private fun bindFloatAd(
        fragment: MyFragmentV2,
        binding: MyFragmentV2Binding,
        bean: JsonRespMyFragment.DataBean.AdMessageBean
    ) {
        // The ad is hidden when isSigned is set, which the close gesture does, or when hasAds is
        // 0.
        if (fragment.viewModel.isSigned || bean.hasAds == 0) {
            binding.floatLayout.setVisible(false)
            return
        }
        binding.floatLayout.setVisible(true)
        binding.ivFloat.loadUrl(bean.adsImage)
        val url = bean.jumpUrl
        // The drag callback is replaced on each bind, so it always opens the jumpUrl of the latest
        // ad bean.
        binding.floatLayout.setCallback { x, y -> onFloatLayoutDragged(fragment, url, x, y) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here forces the lazy Koin delegate to create the view model during
        // onCreate, before any view callbacks.
        viewModel
    }

    override fun addListeners(binding: MyFragmentV2Binding) {
        // 10.收到刷新事件时重新请求数据
        LiveEventBus.observe(this, BooleanEvent::class.java, Lifecycle.State.CREATED) {
            // Only a true BooleanEvent triggers a new request; false is ignored.
            if (it.value) {
                viewModel.requestDatas()
            }
        }
        // 10.重置事件：清除缓存并刷新
        LiveEventBus.observe(this, ResetEvent::class.java, Lifecycle.State.CREATED) {
            // The cache is cleared before refreshMyFragment; onFragmentResume uses the same pair
            // when the login check reports 4002.
            accountService.clearFragmentCache()
            viewModel.refreshMyFragment()
        }
        // 10.未登录情况下，点击查看
        binding.tvNotLogin.setOnClickListener { onNotLoginClick(this, it) }
        // 10.响应皮肤切换
        themeManager.skinViewModel.getSkinLiveData().observe(viewLifecycleOwner) { skin ->
            onSkinChanged(this, skin)
        }
        // 10.点击签到
        binding.tvSign.onClick(viewLifecycleOwner) {
            tracker.track(OrderService.signClickEvent)
            // No sign-in state loaded yet means the tap does nothing beyond tracking.
            val isSigned = viewModel.signInState.value ?: return@onClick
            // 跳转积分商城
            if (isSigned) {
                // An already-signed user is sent to the jumpUrl of the serviceItemsList entry
                // named "积分商城"; without such an entry, the tap ends.
                val mallLink = viewModel.serviceItemsList.value?.find {
                    it.itemName == "积分商城"
                }?.jumpUrl ?: return@onClick
                ScreenRouter.openWebUrl(mallLink)
                return@onClick
            }
            // The finally block hides the loading view even if signIn throws.
            showLoading()
            log("1")
            try {
                // 签到
                log("2")
                viewModel.signIn()
                log("3")
            } finally {
                log("4")
                hideLoading()
            }
        }
        // 10.点击签到icon
        binding.ivSignIcon.setOnClickListener {
            onSignIconClick(binding, it)
        }
        // All four user tag icons open the same level popup.
        binding.ivUserTagLv2.onClick(viewLifecycleOwner) {
            userLvInfoPop(binding, it)
        }
        binding.ivUserTagLv1.onClick(viewLifecycleOwner) {
            userLvInfoPop(binding, it)
        }
        binding.ivUserTagHk.onClick(viewLifecycleOwner) {
            userLvInfoPop(binding, it)
        }
        binding.ivUserTagUs.onClick(viewLifecycleOwner) {
            userLvInfoPop(binding, it)
        }
        // 10.淘金者账户
        binding.clAccountTjz.setOnClickListener {
            onTjzAccountClick(this, it)
        }
        // 10.盈陆账户
        binding.clAccountYl.setOnClickListener {
            onYlAccountClick(this, it)
        }
        // 10.切换皮肤
        binding.ivSkinIcon.setOnClickListener {
            onSkinIconClick(this, it)
        }
        // 10.点击头像
        binding.ivUserAvator.setOnClickListener {
            onAvatarClick(this, it)
        }
        // 10.点击用户昵称
        binding.tvNickName.setOnClickListener {
            onNickNameClick(this, it)
        }
        // 10.点击关注数
        binding.tvFocusNum.setOnClickListener {
            onFocusNumClick(this, it)
        }
        // 10.点击设置
        binding.ivSettingIcon.setOnClickListener {
            onSettingClick(this, it)
        }
        // 10.点击消息
        binding.ivChatIcon.setOnClickListener {
            onChatClick(this, it)
        }
        // 10.点击活动中心全部
        binding.tvAcitivtyCenterMore.setOnClickListener {
            onActivityCenterMoreClick(this, it)
        }
        // 10.点击banner轮播图
        binding.activityCenter.setOnBannerListener {
            onBannerItemClick(this, it)
        }
        // 10.刷新
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(this, it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) = Unit

    override fun bindView(binding: MyFragmentV2Binding) {
        // 1.绑定状态栏，沉浸式
        systemUiService.applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
        // 2.响应 UI 皮肤切换
        themeManager.skinViewModel.getSkinLiveData().observe(viewLifecycleOwner) { skin ->
            updateCardElevation(binding, skin)
        }
        val refreshLayout = binding.refreshLayout
        // Load-more is disabled, so the layout serves only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false)
        // 3.数据加载状态
        viewModel.myFragmentResult.observe(viewLifecycleOwner) {
            updateRefreshState(refreshLayout, it)
        }
        // 4.浮层广告
        viewModel.adMessage.observe(viewLifecycleOwner) { bindFloatAd(this, binding, it) }
        // 5.盈陆 - 淘金者 账户
        viewModel.securitiesBrokers.observe(viewLifecycleOwner) {
            bindSecurityAccounts(binding, this, it)
        }
        // 6.用户信息
        viewModel.userInfo.observe(viewLifecycleOwner) { bindUserInfo(binding, it) }
        // 7.签到状态
        viewModel.signInState.observe(viewLifecycleOwner) { bindSignState(binding, it) }
        // 8.个人专区
        viewModel.serviceItemsList.observe(viewLifecycleOwner) {
            bindPersonalItems(this, binding, it)
        }
        // 9.服务中心
        viewModel.serviceItemsData.observe(viewLifecycleOwner) {
            bindServiceItems(this, binding, it)
        }
        // 10.banner轮播图
        binding.activityCenter.setIndicatorGravity(7)
        // Each bannerInfo emission rebuilds and restarts the carousel through bindBanner.
        viewModel.bannerInfo.observe(viewLifecycleOwner) { bindBanner(binding, it) }
        // 20.通知
        viewModel.redDotMessage.observe(viewLifecycleOwner) {
            bindMessageCount(binding, it)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The light status bar text mode and a fresh data request are applied on every resume, not
        // only on first display.
        systemUiService.setStatusBarTextMode(SystemUiService.StatusBarTextMode.Light, act)
        viewModel.requestDatas()
        coroutine {
            // A successful check with res 4002 clears the fragment cache and refreshes, the same
            // steps the ResetEvent handler takes.
            when (val status = accountService.checkLoginStatus()) {
                is RequestResult.OK -> if (status.data.res == 4002) {
                    accountService.clearFragmentCache()
                    viewModel.refreshMyFragment()
                }

                is RequestResult.Fail -> {
                    status.message
                    status.ex
                }

                else -> {}
            }
        }
    }
}
