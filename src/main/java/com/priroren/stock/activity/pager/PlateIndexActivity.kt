/*
 * Hosts a plate index screen that is opened through the companion start with a market and symbol.
 * Those extras seed PlateIndexViewModel.marketTrigger, and each trigger value drives a scrollbar
 * fetch and pushes the market and symbol keys into the two tab view models. A three-second loop
 * runs only while the activity is resumed; it polls quotation or timeline data, depending on the
 * trigger's TimeLineType, and writes the results into view model live data. Turning to landscape
 * sets loadingLiveData, which switches fullscreen on and hides the status bar and toolbar.
 */
package com.priroren.stock.activity.pager

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.service.PlateIndexService.PlateIndexMarket
import com.priroren.stock.activity.service.PlateIndexService.TimeLineType
import com.priroren.stock.activity.service.ShareService
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTabsFragment
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTitleView
import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexTabNewsViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ActivityPlateIndexBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setLayoutHeight
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.util.EmptyEvent
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.StatusBarUtil
import com.priroren.stock.di.ServiceLocator
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlateIndexActivity : BaseBindingActivity<ActivityPlateIndexBinding>() {

    override val binding: ActivityPlateIndexBinding by ViewBindingLazy(ActivityPlateIndexBinding::class, this)

    private val viewModel by viewModel<PlateIndexViewModel>()

    private val chartViewModel by viewModel<PlateIndexTabConstituentStockViewModel>()

    private val trendViewModel by viewModel<PlateIndexTabNewsViewModel>()

    private var loaded: Boolean = false
    override fun isTitleBarEnabled(): Boolean = loaded

    private val plateIndexService: PlateIndexService by ServiceLocator.inject(PlateIndexService::class.java, null, null)

    private val shareService: ShareService by ServiceLocator.inject(ShareService::class.java, null, null)

    override fun addListeners(binding: ActivityPlateIndexBinding) {
        binding.titleBack.setOnClickListener {
            finish()
        }

        // Captures a screenshot of this activity; when no bitmap comes back, a long toast reports
        // the failure and nothing is shared.
        binding.shareBottomImg.onClick(lifecycleOwner) {
            val bmp = shareService.generateScreenShotShareBitmap(this)
            if (bmp == null) {
                Toast.makeText(this, "生成分享图失败", Toast.LENGTH_LONG).show()
            } else {
                shareService.shareWithSave2Local(bmp, this)
            }
        }

        binding.titleSearchBtnImg.setOnClickListener {
            // The event is posted before the search screen starts, and finish closes this screen
            // so it is not left behind the search activity.
            LiveEventBus.postEvent(EmptyEvent())
            val intent = Intent()
            val bundle = Bundle()
            bundle.putBoolean("boo", false)
            intent.putExtras(bundle)
            intent.setClass(this@PlateIndexActivity, LocalSearchActivity2::class.java)
            startActivity(intent)
            finish()
        }

        binding.tvVipContent.setOnClickListener {
            // Clicks are ignored until delayTime holds a value; the second element is the URL to
            // open.
            val pair = viewModel.delayTime.value ?: return@setOnClickListener

            ScreenRouter.openWebUrl(pair.second)
        }

        // Dismissing the tip writes false to flagLiveData; whatever observes that flag handles
        // hiding.
        binding.HKNOTVIPTipClose.setOnClickListener {
            viewModel.flagLiveData.value = false
        }

        viewModel.sectorIndexResponseEvent.observe(this)
        {
            // Raising this flag pairs with the polling loop, which resets it to false after the
            // next timeline fetch.
            viewModel.refreshFundFlowLiveData.value = true
            viewModel.marketTrigger.let { liveData ->
                // re-emit the current market to trigger a refresh
                if (liveData.value != null) {
                    liveData.value = liveData.value
                }
            }
        }
    }

    override fun initData() {
        // The market is read back as a Serializable, matching how start stores it.
        val symbol = intent.getStringExtra(symbolKey)
        val market = intent.getSerializableExtra(marketKey) as PlateIndexMarket?
        viewModel.marketTrigger.also {
            // On a first launch both extras are required and the screen fails fast without them.
            // When the trigger already holds a value, the extras replace it only if they differ.
            // For example, a relaunch with the same market and symbol builds an equal Triple and
            // posts nothing, so observers are not refreshed twice.
            if (it.value == null) {
                if (symbol == null || market == null)
                    throw RuntimeException("must init with market & symbol")
                it.value = Triple(market, symbol, TimeLineType.RealTime)
            } else {
                if (symbol != null && market != null) {
                    val triple = Triple(
                        market,
                        symbol,
                        TimeLineType.RealTime
                    )
                    if (it.value != triple) {
                        it.postValue(triple)
                    }
                }
            }
        }

        // Runs once per trigger value and fetches the scrollbar for the market only. The result is
        // posted only when it differs from the current one, which avoids redundant observer
        // notifications.
        viewModel.marketTrigger.observeWithCoroutine(lifecycleOwner)
        {
            val result = plateIndexService.fetchScrollbarData(it.first)
            viewModel.scrollbarRequest.also { liveData ->
                if (liveData.value != result) {
                    liveData.postValue(result)
                }
            }
        }

        // Ticks every 3000 ms in lifecycleScope; the job is stored so onDestroy can cancel it.
        loopJob = lifecycleScope.loop(3000L) {
            // While paused or stopped, ticks return immediately, so no requests are made but the
            // loop keeps running.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@loop
            }

            val (market, symbol, type) =
                viewModel.marketTrigger.value ?: return@loop
            // Non-RealTime types poll the quotation, and the result is stored whatever its
            // outcome. RealTime polls the timeline instead.
            if (type != TimeLineType.RealTime) {
                val result = plateIndexService.fetchQuotation(symbol, market)
                viewModel.hkQuotationResult.value = result
            } else {
                val timelineResult = plateIndexService.fetchTimeLine(market, symbol, type as TimeLineType)

                // Clears the refresh flag set by the sector index observer, posting only when it
                // is not already false.
                viewModel.refreshFundFlowLiveData.apply {
                    if (value != false) postValue(false)
                }


                if (timelineResult is RequestResult.OK<*>) {
                    // The cast assumes an OK result from fetchTimeLine always carries a
                    // JsonRespPlateIndexTimeLine; any other payload throws here. Non-OK results
                    // leave timeLineData unchanged.
                    val resp = timelineResult.data as JsonRespPlateIndexTimeLine

                    viewModel.timeLineData.value = resp.data
                }
            }
        }
    }


    override fun bindView(binding: ActivityPlateIndexBinding) {
        // The status bar spacer is sized only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.statusBar.setLayoutHeight(statusBarHeight)
        }
        val dayMode = isDayMode()
        if (dayMode) {
            StatusBarUtil.setStatusBarLightMode(this);
        } else {
            StatusBarUtil.setStatusBarDarkMode(this)
        }

        // Every emission switches the title view to TimeContext; the emitted value is not read.
        viewModel.mapIsVisibleTypes.observe(this) {
            binding.titleView.setShowingType(PlateIndexTitleView.Type.TimeContext)
        }

        viewModel.indexInfoData.observe(this) {
            binding.titleView.setData(it)
        }

        viewModel.showMinChart.observe(this) {
            binding.clVip.setVisible(it)
        }

        // The first element of the pair feeds the label; the click handler in addListeners uses
        // the second as a URL.
        viewModel.delayTime.observe(lifecycleOwner) {
            binding.tvVipContent += it.first
        }

        // Replacing, rather than adding, into flTabs keeps a single tabs fragment in that
        // container. commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        tabsFragment = PlateIndexTabsFragment.newInstance()

        supportFragmentManager.beginTransaction()
            .replace(binding.flTabs.id, tabsFragment)
            .commitAllowingStateLoss()

        // Both tab view models receive only the market and symbol; the TimeLineType part of the
        // trigger is dropped.
        viewModel.marketTrigger.observeWithCoroutine(this)
        {
            chartViewModel.plateKeyLiveData += it.first to it.second
            trendViewModel.marketAndSymbol += it.first to it.second
        }

        viewModel.loadingLiveData.observeWithCoroutine(this)
        {
            // True means fullscreen with the status bar and toolbar hidden; false clears the flag
            // and shows them again.
            if (it) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            binding.statusBar.setVisible(!it)
            binding.toolbar.setVisible(!it)
        }
    }

    //拥有的Frg
    lateinit var tabsFragment: PlateIndexTabsFragment

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation

        // Landscape gives true; portrait or any other orientation gives false, which takes the
        // screen out of fullscreen.
        val fullScreenChanged = Configuration.ORIENTATION_LANDSCAPE == orientation

        viewModel.loadingLiveData += fullScreenChanged
    }

    private var loopJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()

        // Stops the polling loop started in initData.
        loopJob?.cancel()
    }

    companion object {
        /**
         * These keys are shared by start, which writes the extras, and initData, which reads them
         * back.
         */
        private val marketKey = "com.priroren.stock.activity.pager.PlateIndexActivity.MARKET_KEY"

        private val symbolKey = "com.priroren.stock.activity.pager.PlateIndexActivity.SYMBOL_KEY"

        fun start(market: PlateIndexMarket, symbol: String) {
            // Launches from whichever activity ScreenRouter reports as current; when there is
            // none, the call returns silently without starting anything.
            val context = ScreenRouter.currentActivity ?: return

            val intent = Intent()
            intent.setClass(context, PlateIndexActivity::class.java)
            intent.putExtra(marketKey, market)
            intent.putExtra(symbolKey, symbol)
            context.startActivity(intent)
        }
    }
}
