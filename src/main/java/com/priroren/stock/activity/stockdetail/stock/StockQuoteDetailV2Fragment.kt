/*
 * Hosts a stock quote detail screen whose content is built from child fragments placed into fixed
 * containers of its binding, all driven by view models shared through Koin. addListeners forwards
 * nested-scroll state to WsEventHelper and wires pull-to-refresh to the quota and analyse view
 * models. bindView observes LiveData from the quota view model, and each observer either toggles
 * container visibility or swaps a child fragment in synchronously with commitNowAllowingStateLoss.
 * The trade fragment is the only child attached unconditionally; every other container follows
 * what the view model emits.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.os.Bundle
import com.priroren.stock.activity.service.StockQuotaDetailService
import com.priroren.stock.activity.stockdetail.stock.stockdetail.view.StockDetailQuoteFragment
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel
import com.priroren.stock.databinding.FragmentQuotePriceBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.fragment.newstock.detail.view.NewStockDetailFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setBottomMargin
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel
import com.priroren.stock.util.WsEventHelper
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StockQuoteDetailV2Fragment : BaseBindingFragment<FragmentQuotePriceBinding>() {

    override var _binding: FragmentQuotePriceBinding? by FragmentViewBindingLazy(FragmentQuotePriceBinding::class, this)
    /**
     * sharedViewModel scopes the instance to the host activity, so sibling fragments observing it
     * see the same state.
     */
    val quotaViewModel by sharedViewModel<StockQuotaDetailViewModel>()
    private val quotaService by a.e(StockQuotaDetailService::class.java, null, null)
    /**
     * Held as a field, so the same trade fragment instance is reattached to flTrade each time
     * bindView runs.
     */
    private val tradeFragment = StockDetailTradeFragment.newInstance()
    private val hsAnalyseViewModel by sharedViewModel<HSQuotesDetailsAnalyseViewModel>()
    override fun initData(bundle: Bundle?) {
    }

    override fun addListeners(binding: FragmentQuotePriceBinding) {
        // Any exception from registering the scroll listener is only logged, so the refresh setup
        // below still runs.
        try {
            binding.nestedScrollView.setOnScrollStateChangeListener { state ->
                WsEventHelper.postFlag(state)
            }
        } catch (ex: Exception) {
            log("ex:${ex.message}")
        }

        // Only pull-down refresh is used; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        coroutine {
            binding.refreshLayout.setOnRefreshListener {
                // Each refresh runs in its own coroutine, so the one-second delay suspends that
                // run without blocking the listener.
                coroutine {
                    // Each pull flips the view model toggle.
                    quotaViewModel.toggle()
                    hsAnalyseViewModel.refreshToken()
                    // keep the refresh indicator up for a moment before closing it
                    delay(1000)
                    // Skips closing when the indicator was already finished during the delay.
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    override fun bindView(binding:FragmentQuotePriceBinding) {
        // skin colour resource used as the background
        binding.refreshLayout.setBackgroundColor(binding.refreshLayout.context.getSkinColor(2131099747))
        // A false value also disables refresh, so pulling cannot trigger toggle or refreshToken
        // until it turns true again.
        quotaViewModel.enabledLive.observe(viewLifecycleOwner) { isVertical ->
            binding.refreshLayout.setEnableRefresh(isVertical)
            binding.fragmentContentHolder.setVisible(isVertical)
            binding.bottomLayoutHolder.setVisible(isVertical)
            binding.flBottomTradeHolder.setVisible(isVertical)
            binding.flUserHolder.setVisible(isVertical)
            binding.flFundHolder.setVisible(isVertical)
            binding.flBuySellPlateHolder.setVisible(isVertical)
            binding.flTradeHolder.setVisible(isVertical)
            binding.accountTypeChangingTipFlayoutHolder.setVisible(isVertical)
            // landscape shows the page from its top: the chart's top bar, then the chart
            if (!isVertical) binding.nestedScrollView.scrollTo(0, 0)
        }
        quotaViewModel.currentFragment.observe(viewLifecycleOwner) {
            // commitNowAllowingStateLoss applies the replacement synchronously and does not throw
            // after state is saved, at the cost of that change not being restored.
            childFragmentManager.beginTransaction().replace(binding.flIssue.id, it).commitNowAllowingStateLoss()
        }
        // One quote fragment per bindView, reused on every false emission, whereas each true
        // emission creates a fresh NewStockDetailFragment.
        val fragment = StockDetailQuoteFragment.newInstance()
        quotaViewModel.loadingLive.observe(viewLifecycleOwner) { isNew ->
            if (isNew) {
                val stockTimeFragment = NewStockDetailFragment.newInstance()
                // The new fragment's warning visibility is pushed into visibleFlow for other
                // observers.
                stockTimeFragment.setWarnListener { visible ->
                    quotaViewModel.visibleFlow.value = visible
                }
                childFragmentManager.beginTransaction().replace(binding.flStockTimeView.id, stockTimeFragment).commitNowAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction()
                    .replace(binding.flStockTimeView.id, fragment).commitNowAllowingStateLoss()
            }
        }
        childFragmentManager.beginTransaction().replace(binding.flTrade.id, tradeFragment).commitNowAllowingStateLoss()
        // Visibility is applied even when the pair carries no fragment; a null fragment leaves
        // whatever child flUser already holds.
        quotaViewModel.userFragmentLive.observe(viewLifecycleOwner) { (fragment, visible) ->
            binding.flUser.setVisible(visible)
            fragment?: return@observe
            childFragmentManager.beginTransaction().replace(binding.flUser.id, fragment).commitNowAllowingStateLoss()
        }
        // Same rule as the user container, applied to flFund.
        quotaViewModel.fragmentLive.observe(viewLifecycleOwner) { (fragment, visible) ->
            binding.flFund.setVisible(visible)
            fragment?: return@observe
            childFragmentManager.beginTransaction().replace(binding.flFund.id, fragment).commitNowAllowingStateLoss()
        }
        // When enabled but symbol or type is null, the container is shown yet keeps its previous
        // child, because the observer returns before replacing.
        quotaViewModel.statusLive.observe(viewLifecycleOwner) { (enabled, type, symbol) ->
            binding.flBuySellPlate.setVisible(enabled)
            if (!enabled) return@observe
            val buyFragment = BuyAndSellPlateFragment()
            buyFragment.setSymbol(symbol ?: return@observe)
            buyFragment.setMode(type ?: return@observe)
            childFragmentManager.beginTransaction().replace(binding.flBuySellPlate.id, buyFragment).commitNowAllowingStateLoss()
        }

        // The margin follows each emitted value of intLive as given.
        quotaViewModel.intLive.observe(viewLifecycleOwner) { bottom ->
            binding.fragmentContentHolder.setBottomMargin(bottom)
        }
    }
}
