/*
 * Shows one stock's quote detail screen: a quote header, a title view, a new-stock header, two
 * advertising tips and a tab bar over a pager of fragments. Callbacks from QuoteDetailView only
 * push values into StockQuotaDetailViewModel flows and events. The observers registered in
 * bindView turn the view model's LiveData back into view updates. initData reads the "initRequest"
 * intent extra, which bindView fills with a built-in request when the intent has none, and seeds
 * the view model's metadata from it.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.R
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.ActivityRequestFactory
import com.priroren.stock.activity.service.ShareService
import com.priroren.stock.activity.service.SoftKeyboardService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.stockdetail.stock.QuoteDetailView
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.ActivityStockQuotaDetailV2ActivitiyBinding
import com.priroren.stock.databinding.FragmentStockDetailHkNotVipTipViewBinding
import com.priroren.stock.fragment.basic.BaseSubSystemBindingActivity
import com.priroren.stock.fragment.mystock.OpenAccountListener
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean
import com.priroren.stock.fragment.newstock.detail.view.OnePicActivity
import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.mvs.service.ShareCheckService
import com.priroren.stock.mvs.service.Skin
import com.priroren.stock.mvs.service.SkinSwitcher
import com.priroren.stock.tool.ToastTool
import com.priroren.stock.ui.component.pager.PagerFragmentAdapter
import com.priroren.stock.ui.component.tablefixheaders.TabSegment
import com.priroren.stock.util.EmptyEvent
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.MarketTypeUtil
import com.priroren.stock.util.StatusBarUtil
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements QuoteDetailView so that quote callbacks become view model state. Views change only
 * inside the observers and click handlers wired in bindView and addListeners.
 */
class StockQuotaDetailV2Activitiy :
    BaseSubSystemBindingActivity<ActivityStockQuotaDetailV2ActivitiyBinding>(),
    QuoteDetailView {

    /**
     * Identity of the stock being shown. initData builds it from the request context with
     * isShowShareImg set to true and the default timeType of 0, then hands it to updateMetaData.
     */
    data class StockQuotaDetailMetaData(
        val innerCode: String,
        val stockCode: String,
        val stockName: String,
        val stockMarket: String,
        val beforetradingstatus: String?,
        val isShowShareImg: Boolean,
        val timeType: Int = 0,
    )

    /**
     * The binding is inflated lazily on first access; getBinding returns this value, so every
     * caller shares one binding instance.
     */
    private val bindingLazy: Lazy<ActivityStockQuotaDetailV2ActivitiyBinding> =
        ViewBindingLazy(ActivityStockQuotaDetailV2ActivitiyBinding::class, this)
    /**
     * Obtained through Koin's viewModel delegate, so the instance is tied to this activity's
     * ViewModel store and not recreated for each binding pass.
     */
    private val viewModel by viewModel<StockQuotaDetailViewModel>()
    private val systemUiService by inject<SystemUiService>(SystemUiService::class.java, null, null)
    private val skinService by inject<SkinSwitcher>(SkinSwitcher::class.java, null, null)
    private val quoteHeaderService by inject<SoftKeyboardService>(SoftKeyboardService::class.java, null, null)
    private val shareService by inject<ShareService>(ShareService::class.java, null, null)
    private val stockTypeService by inject<StockTypeService>(StockTypeService::class.java, null, null)
    /**
     * Assigned in bindView before the fragmentsAndTabsLive observer that uses it is registered.
     */
    lateinit var adapter: PagerFragmentAdapter

    companion object {
        /**
         * The broker tab chosen in the account popup (QuotaDetailCallback.onTabSelected).
         */
        @JvmStatic
        fun emitTabIndexOf(activity: StockQuotaDetailV2Activitiy, position: Int) {
            // tryEmit does not suspend, and its result is ignored, so a position that cannot be
            // delivered is simply dropped.
            activity.viewModel.checkedSecurityEvent.tryEmit(position)
        }

        @JvmStatic
        fun isStockSupported(requestContext: ActivityRequestContext): Boolean {
            // A stock counts as supported when getTabHintArray returns a non-null array for its
            // market and inner code with the fixed flags. Any exception, including a failure to
            // get a Context from Koin, gives false instead of propagating.
            return try {
                val context = get<Context>(Context::class.java)
                val tabHints = StockMarketUtil.getTabHintArray(
                    context,
                    requestContext.stockMark,
                    requestContext.innerCode,
                    0,
                    false,
                    false,
                    false,
                    false
                )
                tabHints != null
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun showStockName(code: String?) {
        // A null name is ignored, so nothing is emitted for it.
        code ?: return
        viewModel.stringEvent.tryEmit(code)

    }

    override fun addListeners(binding: ActivityStockQuotaDetailV2ActivitiyBinding) {
        binding.apply {
            ivBack.setOnClickListener(::onBackClicked)
            ivShare.setOnClickListener(::onShareClicked)
            ivSearch.setOnClickListener { onSearchClicked(binding, it) }
            val rootView: View = window.decorView
            // Runs on every global layout pass of the decor view, so the keyboard height in the
            // view model follows each resize.
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                onKeyboardLayoutChanged(rootView)
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Sharing starts only from the onPassed callback; this handler does nothing when the check
     * does not pass.
     */
    private fun onShareClicked(view: View) {
        ShareCheckService.getInstance().checkBeforeShare(object : ShareCheckService.Callback {
            override fun onPassed() {
                shareStock()
            }
        })
    }

    /**
     * Posts an EmptyEvent, opens the search screen, clears the stored "hq.sousuo" value and then
     * finishes, so search replaces this screen on the back stack.
     */
    private fun onSearchClicked(binding: ActivityStockQuotaDetailV2ActivitiyBinding, view: View) {
        LiveEventBus.postEvent(EmptyEvent())
        moveNextActivity(LocalSearchActivity2::class.java, false)
        MarketKeyUtil.clearStoredValue(binding.getContext(), "hq.sousuo")
        finish()
    }

    private fun onKeyboardLayoutChanged(rootView: View) {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.height
        // The part of the root view hidden below the visible frame. For example, a root height of
        // 2400 with a visible bottom of 1600 publishes 800, and with nothing covering it the
        // bottom is 2400, which publishes 0.
        val heightDiff = screenHeight - r.bottom
        viewModel.keyboardHeightFlow.value = heightDiff
    }

    override fun showQuoteDetail(
        objCode: String?,
        code: String?,
        market: String?,
        shortName: String?,
        termStatus: String?,
        debenture: String?,
        requestType: Int,
        isTransactionDate: Int,
        beforetradingstatus: String?,
        timeType: String?
    ) {
        // Both flags are worked out before the null checks. For example, termStatus "0" with
        // debenture "1" gives isLeveragedTrading false and isDerivative true.
        val isLeveragedTrading = "1" == termStatus
        val isDerivative = isLeveragedTrading || "1" == debenture

        // 非空校验
        objCode ?: return
        // Any null identifier aborts without touching detailMeta, so the previous metadata stays
        // in place.
        code ?: return
        market ?: return
        // Any non-zero value counts as a transaction date, so both 1 and -1 give true.
        val isTransactionDateBool = isTransactionDate != 0

        val metaData = StockQuotaDetailViewModel.FragmentMetaData(
            objCode,
            code,
            market,
            shortName,
            requestType,
            isDerivative,
            isTransactionDateBool,
            timeType?.takeIf { it.isNotBlank() } ?: "0",
            beforetradingstatus?.takeIf { it.isNotBlank() } ?: "0"
        )

        viewModel.detailMeta.value = metaData
    }

    override fun bindView(binding: ActivityStockQuotaDetailV2ActivitiyBinding) {
        coroutine {
            delay(1000)
        }

        // Without an "initRequest" extra, a market request is built from `item` and stored in the
        // intent, so initData always finds a request.
        if (intent.getSerializableExtra("initRequest") == null) {
            StockQuotaDetailMetaData(
                "94306",
                "09992",
                "泡泡玛特",
                "5", "0",
                true
            )
            val item = StockQuotaDetailMetaData(
                "106196",
                "06639",
                "瑞尔集团",
                "5", "0",
                true
            )
            StockQuotaDetailMetaData(
                "11071",
                "00288",
                "万洲国际",
                "5", null,
                true
            )
            val requestContext = ActivityRequestFactory.createMarketRequest(
                StockMarketUtil.getMarketCodeId(item.stockMarket),
                item.innerCode,
                item.stockCode,
                item.stockName,
                item.stockMarket,
            )

            intent.putExtra("initRequest", requestContext)
        }

        // Exposes the view model to the layout's data-binding expressions.
        binding.viewModel = viewModel

        // brokerView is nullable; when it is absent, no account popup can be opened from the
        // header.
        binding.quoteHeader.brokerView?.setCheckedSecurityInfoClick {
            showCheckedSecurityInfo(binding)
        }
        viewModel.ipoLive.observe(lifecycleOwner) {
            bindNewStockHeader(binding, it)
        }
        viewModel.loadingLive.observe(lifecycleOwner) {
            updateNewStockTitleVisibility(binding, it)
        }
        // Each pair carries the advertising entity and whether its tip is shown. The HK and US
        // tips are bound from separate LiveData.
        viewModel.detailPairLive.observe(lifecycleOwner) {
            bindHkVipTip(binding, it)
        }
        viewModel.detailSecnodLive.observe(lifecycleOwner) {
            bindUsVipTip(binding, it)
        }
        viewModel.headIconsLive.observe(lifecycleOwner) {
            binding.quoteHeader.updateHeadIcons(it)
        }
        viewModel.codeLive.observe(lifecycleOwner) {
            binding.quoteHeader.setStockMarket(it)
        }
        viewModel.headerVisibility.observe(lifecycleOwner) {
            binding.quoteHeader.visibility = it
        }
        viewModel.quoteEntityLive.observe(lifecycleOwner) {
            binding.quoteHeader.bindAll(it)
        }
        viewModel.quoteStockLive.observe(lifecycleOwner) {
            binding.quoteHeader.bindQuote(it)
        }
        // The provider keeps the tab bar scrollable and its tabs always clickable.
        binding.tabSegment.setTypefaceProvider(object : TabSegment.TypefaceProvider {
            override fun isScrollLocked(): Boolean {
                return false
            }

            override fun isTabClickable(): Boolean {
                return true
            }
        })
        // Every skin change recolors the tabs. The Skin value itself is not read; colors are
        // looked up again from skin resources.
        skinService.skinViewModel.getSkinLiveData().observe(lifecycleOwner) {
            applyTabSkinColors(binding, it)
        }
        viewModel.enabledLive.observe(lifecycleOwner) {
            applyVerticalLayout(binding, it)
        }

        viewModel.visibleLive.observe(lifecycleOwner) {
            updateShareButtonVisibility(binding, it)
        }
        // 状态栏
        systemUiService.run {
            setTransparentStatusBar(this@StockQuotaDetailV2Activitiy)
            applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
            setStatusBarTextMode(
                SystemUiService.StatusBarTextMode.Dark,
                this@StockQuotaDetailV2Activitiy
            )
        }
        adapter = PagerFragmentAdapter(supportFragmentManager)
        binding.vp.offscreenPageLimit = 10 // 预加载10页
        binding.vp.adapter = adapter
        // The triple's parts are passed in a different order: second, third, then first.
        viewModel.titleLive.observe(this) { (first, second, third) ->
            binding.titleView.setStockInfo(second, third, first)
        }
        viewModel.entityLive.observe(this) {
            binding.titleView.refreshStockData(it)
        }
        viewModel.stockLive.observe(this) {
            binding.titleView.refreshQuote(it)
        }
        viewModel.titleDetailLive.observe(lifecycleOwner) {
            binding.titleView.setStockData(it.second, it.first)
        }
        // Each new fragment list resets the tab bar, then refills the adapter and rebinds the tabs
        // to the pager before selecting the first tab. The tab bar is shown only for more than one
        // fragment, so a single fragment hides it and three show it.
        viewModel.fragmentsAndTabsLive.observe(lifecycleOwner) { (fragments, titles) ->
            binding.tabSegment.reset()
            adapter.setFragments(fragments, titles)
            binding.tabSegment.setupWithViewPager(binding.vp, true)
            binding.tabSegment.selectTab(0)
            binding.tabSegment.setVisible(fragments.size > 1)
        }
        // This is only the initial color; applyTabSkinColors replaces it with C906_skin whenever
        // the skin LiveData emits.
        binding.tabSegment.setDefaultNormalColor(
            this@StockQuotaDetailV2Activitiy.getSkinColor(R.color.C3_skin)
        )
    }

    /**
     * The leverage tag appears only when financingText is non-empty, and the identify icon only
     * when newStockImageUrl is non-empty. An empty symbol is shown through dashIfEmpty.
     */
    private fun bindNewStockHeader(
        binding: ActivityStockQuotaDetailV2ActivitiyBinding,
        item: IPODetailInfoBean.DataBean
    ) {
        binding.newStockHeader.run {
            tvStockName.setText(item.stockName.orEmpty())
            if (!TextUtils.isEmpty(item.financingText)) {
                tvStockLeverage.visibility = View.VISIBLE
                tvStockLeverage.text = item.financingText
                stockTypeService.styleBlueTag(tvStockLeverage, true)
            } else {
                tvStockLeverage.visibility = View.GONE
            }

            tvNoLoad.visibility = View.GONE
            stockTypeService.bindMarketTagWithColor(item.market, tvStockMarket, true)
            StockQuoteFormatter.dashIfEmpty(item.symbol).also { tvStockCode.setText(it) }
            if (!TextUtils.isEmpty(item.newStockImageUrl)) {
                val url = item.newStockImageUrl
                ivIdentifyStock.visibility = View.VISIBLE
                // The URL is captured when the header is bound, so a later bind with a new item
                // installs a new listener with its own URL.
                ivIdentifyStock.setOnClickListener { openIdentifyImage(this@StockQuotaDetailV2Activitiy, url) }
            } else {
                ivIdentifyStock.visibility = View.GONE
            }
        }
    }

    private fun openIdentifyImage(activity: StockQuotaDetailV2Activitiy, url: String?) {
        OnePicActivity.start(activity, url)
    }

    /**
     * true swaps the regular quote header, search button and title view for the new-stock title
     * and header; false swaps them back.
     */
    private fun updateNewStockTitleVisibility(binding: ActivityStockQuotaDetailV2ActivitiyBinding, isNewStock: Boolean) {
        binding.quoteHeader.setVisible(!isNewStock)
        binding.ivSearch.setVisible(!isNewStock)
        binding.titleView.setVisible(!isNewStock)

        binding.tvNewStockTitle.setVisible(isNewStock)
        binding.newStockHeader.root.setVisible(isNewStock)
    }

    /**
     * Fills the includeHkVip tip from the lvtwoadvertising fields. Tapping the text opens its jump
     * URL, and closing it sets detailFlagFlow.
     */
    private fun bindHkVipTip(
        binding: ActivityStockQuotaDetailV2ActivitiyBinding,
        it: Pair<IEntityData, Boolean>
    ) {
        val bean = it.first
        val isShow = it.second
        val vipBinding: FragmentStockDetailHkNotVipTipViewBinding = binding.includeHkVip
        vipBinding.run {
            HKNOTVIPTipCsLyaout.setVisible(isShow)
            lvtwoadvertising.text = bean.lvtwoadvertising()
            val url = bean.lvtwoadvertisingjumpurl()
            lvtwoadvertising.setOnClickListener {
                openHkAdvertisement(url, it)
            }
            HKNOTVIPTipClose.setOnClickListener { closeHkVipTip(it) }
        }
    }

    private fun openHkAdvertisement(url: String?, it: View) {
        ScreenRouter.openWebUrl(url)
    }

    private fun closeHkVipTip(it: View) {
        // The HK and US close buttons both set the same flag, so the view model cannot tell which
        // tip was closed.
        viewModel.detailFlagFlow.value = true
    }

    /**
     * Same layout binding type as the HK tip, but bound to includeUsVip and filled from the
     * lvoneadvertising fields.
     */
    private fun bindUsVipTip(
        binding: ActivityStockQuotaDetailV2ActivitiyBinding,
        it: Pair<IEntityData, Boolean>
    ) {
        val bean = it.first
        val isShow = it.second
        val vipBinding: FragmentStockDetailHkNotVipTipViewBinding = binding.includeUsVip
        vipBinding.run {
            HKNOTVIPTipCsLyaout.setVisible(isShow)
            lvtwoadvertising.text = bean.lvoneadvertising()
            val url = bean.lvoneadvertisingjumpurl()
            lvtwoadvertising.setOnClickListener {
                openUsAdvertisement(url, it)
            }
            HKNOTVIPTipClose.setOnClickListener { closeUsVipTip(it) }
        }
    }

    private fun openUsAdvertisement(url: String?, it: View) {
        ScreenRouter.openWebUrl(url)
    }

    private fun closeUsVipTip(it: View) {
        viewModel.detailFlagFlow.value = true
    }

    override fun initData() {

        val activityRequestContext =
            intent.getSerializableExtra("initRequest")
        // A missing extra or one of another type ends setup silently, leaving the view model
        // without metadata.
        if (activityRequestContext !is ActivityRequestContext) {
            return
        }
        addRequestToRequestCache(activityRequestContext)
        val metaData = StockQuotaDetailMetaData(
            innerCode = activityRequestContext.innerCode,
            stockCode = activityRequestContext.stockCode,
            stockName = activityRequestContext.stockName,
            stockMarket = activityRequestContext.stockMark,
            beforetradingstatus = activityRequestContext.beforetradingstatus,
            isShowShareImg = true
        )
        // Built with requestType 0, non-derivative, marked as a transaction date, and with null
        // timeType and beforetradingstatus. metaFlow is set before updateMetaData runs.
        val secondMetaData = StockQuotaDetailViewModel.FragmentMetaData(
            activityRequestContext.stockMark,
            activityRequestContext.innerCode,
            activityRequestContext.stockName,
            activityRequestContext.stockCode,
            0,
            false,
            true,
            null,
            null
        )
        viewModel.metaFlow.value = secondMetaData
        viewModel.updateMetaData(metaData)


    }


    private fun showCheckedSecurityInfo(binding: ActivityStockQuotaDetailV2ActivitiyBinding) {

        // The `?: return` leaves showCheckedSecurityInfo without creating the popup when quotaData
        // has no stock market yet.
        AccountSelectPopup(
            getActivityContext(),
            binding.toolbar,
            QuotaDetailCallback(this),
            viewModel.quotaData.value?.stockMarket ?: return
        )
            .show()
    }

    override fun showStockCode(code: String?) {
        // Unlike showStockName, a null code is stored as is.
        viewModel.stringFlow.value = code
    }

    override fun showPrice(objCode: String?, noObjCode: String?) {
        objCode ?: return
        // Emits only when both codes are present, paired as (objCode, noObjCode).
        noObjCode ?: return

        viewModel.pairEvent.tryEmit(objCode to noObjCode)
    }

    override fun showSubtitle(message: String?) {
    }

    override fun setLayout() {
    }

    override fun refreshData() {

    }

    override fun showTabIndex(tabIndex: Int, arrowYPos: Int, isAnimate: Boolean) {

        // All three values are bundled into one Triple, so observers get them together.
        viewModel.triggerEvent.tryEmit(Triple(tabIndex, arrowYPos, isAnimate))
    }

    override fun showTradeSummary(
        price: String?,
        countPrice: String?,
        code: String?,
        openType: String?,
        isOfflineOpen: Boolean
    ) {
        // Wraps all five trade fields in one TradeData and replaces the flow's current value.
        viewModel.dataFlow.value = (
            StockQuotaDetailViewModel.TradeData(
                price,
                countPrice,
                code,
                openType,
                isOfflineOpen
            )
        )
    }

    private fun applyTabSkinColors(binding: ActivityStockQuotaDetailV2ActivitiyBinding, skin: Skin) {
        val selectedColor = getActivityContext().getSkinColor(R.color.tab_stock_detail_color_skin)
        binding.tabSegment.setDefaultSelectedColor(selectedColor)
        val normalColor = getActivityContext().getSkinColor(R.color.C906_skin)
        binding.tabSegment.setDefaultNormalColor(normalColor)
    }

    /**
     * true shows the toolbar, tabs, status bar spacer, quote header and both tip holders, and lets
     * the pager swipe. false hides them, switches the window to full screen and locks paging.
     */
    private fun applyVerticalLayout(binding: ActivityStockQuotaDetailV2ActivitiyBinding, it: Boolean) {
        binding.toolbar.setVisible(it)
        binding.llTabsHolder.setVisible(it)
        StatusBarUtil.setFullScreen(window, !it)
        binding.ivStatusBarPlaceHolder.setVisible(it)
        binding.flQuoteHeader.setVisible(it)
        binding.flHkVipHolder.setVisible(it)
        binding.flUsVipHolder.setVisible(it)
        binding.vp.setEnableScroll(it)
    }

    override fun hideLoading3() {
        // Both unit events fire for every call.
        viewModel.unitEvent1.tryEmit(Unit)
        viewModel.unitEvent2.tryEmit(Unit)
    }

    override fun onRefreshDone() {
        // Signals observers through unitEvent3 that a refresh has finished.
        viewModel.unitEvent3.tryEmit(Unit)
    }



    private fun updateShareButtonVisibility(binding: ActivityStockQuotaDetailV2ActivitiyBinding, it: Boolean) {
        // INVISIBLE instead of GONE keeps the button's space, so the toolbar layout does not shift
        // when sharing is unavailable.
        binding.ivShare.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Account info is reloaded on every resume. With no account data, a login-expired toast is
        // shown and a fixed content request is made.
        ScreenRouter.loadOpenAccountInfo(object : OpenAccountListener {
            override fun onDataLoaded() {}
            override fun onNoAccountData() {
                ToastTool.showToast("登陆状态失效，请重新登陆")
                ScreenRouter.requestContent(62, -1, "")
            }
        })
    }

    override fun updateViewData(markeutIndex: Int, jsonData: String?) {
        super.updateViewData(markeutIndex, jsonData)

        // The superclass always sees the update first. Only type-B markets with non-null JSON
        // reach the view model, which then loads metadata and records the page selection.
        if (MarketTypeUtil.isStockTypeB(markeutIndex) && jsonData != null) {
            viewModel.loadStockMeta(jsonData, markeutIndex)
            viewModel.pageSelection.value = jsonData to markeutIndex
        }
    }

    private fun shareStock() {
        coroutine {
            // isPaused is cleared, then unitEvent4 is emitted, followed by a 300 ms wait. If
            // isPaused has turned true by the end of the wait, the share is abandoned; otherwise a
            // screenshot bitmap is shared and saved locally. A null bitmap shares nothing.
            viewModel.isPaused = false
            viewModel.unitEvent4.tryEmit(Unit)
            delay(300)
            if (viewModel.isPaused) return@coroutine
            shareService.generateScreenShotShareBitmap(this@StockQuotaDetailV2Activitiy)?.let {
                shareService.shareWithSave2Local(it, this@StockQuotaDetailV2Activitiy)
            }
        }
    }

    /**
     * Reading the lazy value inflates the binding on the first call.
     */
    override fun getBinding(): ActivityStockQuotaDetailV2ActivitiyBinding {
        return bindingLazy.value
    }
}
