/*
 * Shows A-share market data through a data-binding layout backed by AMarketViewModel. initView
 * binds the layout and observes the view model's index list to fill up to three index cards. It
 * also sets click listeners that flip three sort orders or open ranking screens, and starts a
 * repeating refresh job. The job field holds that loop, so a later initView cancels the old one
 * before starting a new one. Index card clicks read the same index list and open the chosen index.
 */
package com.priroren.stock.quotes.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestFactory
import com.priroren.stock.activity.pager.StockRankingActivity2
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.viewmodel.AMarketViewModel
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.FragmentMarketOfA2Binding
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.quotes.activity.RXStockRankActivity
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.OnSortByListener
import com.priroren.stock.di.ServiceLocator
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 提供 A 股市场分析
 */
class MarketOfAFragment2 : BaseMarketFragment<MarketAEntity>() ,OnSortByListener  {

    private val viewModel: AMarketViewModel by viewModel()

    private  val marketService2:MarketService  by ServiceLocator.inject(MarketService::class.java, null, null)

    private lateinit var binding: FragmentMarketOfA2Binding

    override fun onDataLoaded(data: MarketAEntity?) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_market_of_a2

    override fun createObservable(): io.reactivex.Observable<MarketAEntity> {
        return ServiceFactory.getProfileService().getMarketAData(10)
    }

    override fun initView(view: View) {
        // DataBindingUtil.bind returns null when contentView is not a data-binding layout, and
        // error then throws an IllegalStateException.
        binding = DataBindingUtil.bind(contentView) ?: error("MarketOfAFragment binding fail")
        binding.run {
            // Setting the view lifecycle owner lets layout expressions on vm update only while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            viewModel.indexList.observe(viewLifecycleOwner) { items ->
                try {
                    // Each item is a pair: the first part is the index info and the second is
                    // passed along to bindIndexView. A list shorter than three leaves the
                    // remaining cards untouched. marketType is set to 2 on the index info before
                    // each bind.
                    items.getOrNull(0)?.run {
                        first.marketType = 2
                        bindIndexView(first, binding.includeIndex.index1.root, second)
                    }
                    items.getOrNull(1)?.run {
                        first.marketType = 2
                        bindIndexView(first, binding.includeIndex.index2.root, second)
                    }
                    items.getOrNull(2)?.run {
                        first.marketType = 2
                        bindIndexView(first, binding.includeIndex.index3.root, second)
                    }
                } catch (e: Exception) {
                    marketService2.toast(e.message ?: "error")
                }
            }
            includeAStockAccessHeader.rateLableBtn.setOnClickListener {
                // Each header button replaces its order with the reversed order, so repeated taps
                // flip between two states.
                viewModel.sortOrder.value = viewModel.sortOrder.value.reverse()
            }
            includeTurnoverRate.rateLableBtn.setOnClickListener {
                viewModel.riseOrder.value = viewModel.riseOrder.value.reverse()
            }
            includeUpSpeed.rateLableBtn.setOnClickListener {
                viewModel.fallOrder.value = viewModel.fallOrder.value.reverse()
            }

            tvConceptMore.setOnClickListener {
                //跳转到更多概念
                val requset = ActivityRequestFactory.createRankingRequest(134, -1, 0, 45, 1, 0)
                requset.mainTitleName = "热门概念"
                requset.rankingIndex = 0
                moveNextActivity(StockRankingActivity2::class.java, requset)
            }

            tvIndustryMore.setOnClickListener {
                //跳转到更多行业
                val requset = ActivityRequestFactory.createRankingRequest(2, -1, 0, 45, 1, 0)
                requset.mainTitleName = "热门行业"
                requset.rankingIndex = 0
                moveNextActivity(StockRankingActivity2::class.java, requset)
            }
            tvAStockMore.setOnClickListener {
                // The ranking screen gets the value of the reversed sort order, not the order
                // shown on the header.
                RXStockRankActivity.start(context, 3, viewModel.sortOrder.value.reverse().value)
            }

            tvTurnoverRateMore.setOnClickListener {
                RXStockRankActivity.start(context, 2, viewModel.riseOrder.value.reverse().value)
            }
            tvUpSpeedMore.setOnClickListener {
                RXStockRankActivity.start(context, 1, viewModel.fallOrder.value.reverse().value)
            }
            coroutine {
                // Cancelling first ensures only one refresh loop runs for this fragment.
                job?.cancel()
                // 定时刷新数据，页面不可见时跳过
                job = viewLifecycleOwner.lifecycleScope.loop(pageIndex * 1000L) {
                    // Ticks while the page is hidden still happen but make no request.
                    if (!ismIsVisible()) return@loop
                    viewModel.requestData()
                }
            }
            binding.includeIndex.index1.root.setOnClickListener {
                onIndexClick(0)
            }
            binding.includeIndex.index2.root.setOnClickListener {
                onIndexClick(1)
            }
            binding.includeIndex.index3.root.setOnClickListener {
                onIndexClick(2)
            }
        }
    }

    /**
     * Holds the running refresh loop so it can be cancelled when initView starts a new one.
     */
    private var job: Job? = null

    override fun netChanged(isConnected: Boolean) {
        super.netChanged(isConnected)
    }

    override fun onSortBy(index: Int, order: Boolean) {
    }


    private fun onIndexClick(index: Int) {
        // Returns without action if the list is not loaded yet or has no item at this position.
        val indexInfo = viewModel.indexList.value?.getOrNull(index)?.first ?: return
        ScreenRouter.openStockIfValid(6, indexInfo.innercode, indexInfo.stockcode,indexInfo.indexname,indexInfo.market)
    }
}
