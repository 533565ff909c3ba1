/*
 * Hosts a stock-detail panel for a plate index: a time chart, a constituent-stock list and an
 * up/down/flat distribution bar, plus a watchlist add/remove button. Two activity-shared view
 * models drive it: PlateIndexViewModel supplies the market and plate code, loading state,
 * scrollbar data and the watchlist flag, while PlateIndexTabConstituentStockViewModel supplies the
 * distribution counts. OptionService performs the watchlist writes and renders the button state.
 * The base fragment is expected to call bindView and addListeners with a live binding, since both
 * register observers against viewLifecycleOwner.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.os.Bundle
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.service.OptionService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.databinding.FragmentPlateIndexComponentV2Binding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setChildHorizontalBias
import com.priroren.stock.kotlin.ktx.setInvisible
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.di.ServiceLocator as ServiceProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlateIndexComponentStockV2Fragment : BaseBindingFragment<FragmentPlateIndexComponentV2Binding>() {

    companion object Factory {
        fun newInstance(): PlateIndexComponentStockV2Fragment {
            return PlateIndexComponentStockV2Fragment()
        }
    }

    override var _binding: FragmentPlateIndexComponentV2Binding? by FragmentViewBindingLazy(
        FragmentPlateIndexComponentV2Binding::class,
        this
    )

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the child fragments
     * added in bindView see the same state this fragment observes.
     */
    private val plateIndexViewModelLazy = sharedViewModel<PlateIndexViewModel>()

    private val stockViewModelLazy = sharedViewModel<PlateIndexTabConstituentStockViewModel>()

    /**
     * Resolved through the service locator and only fetched when requireOptionService is read.
     */
    private val optionServiceLazy = ServiceProvider.inject(OptionService::class.java, null, null)

    val stockViewModel: PlateIndexTabConstituentStockViewModel
        get() = stockViewModelLazy.value

    val plateIndexViewModel: PlateIndexViewModel
        get() = plateIndexViewModelLazy.value

    private val requireOptionService: OptionService
        get() = optionServiceLazy.value

    override fun addListeners(binding: FragmentPlateIndexComponentV2Binding) {
        // Posts the vertical scroll offset into tabIndexLiveData on every scroll callback.
        binding.nestedScrollView.setScrollViewListener { _, _, y, _, _ ->
            plateIndexViewModel.tabIndexLiveData.postValue(y)
        }
        binding.refreshLayout.apply {
            // Pull-to-refresh starts enabled; notifyKLineViewScrollRightToEnd disables it later, and loading
            // temporarily overrides it.
            setEnableLoadMore(true)
            // A pull emits topAnimListener without suspending; tryEmit drops the event if the flow
            // cannot accept it.
            setOnLoadMoreListener { plateIndexViewModel.topAnimListener.tryEmit(Unit) }
        }
        // When expertPopupListener fires, any running load-more animation is closed; if no load is
        // running, the call is skipped.
        plateIndexViewModel.expertPopupListener.observe(viewLifecycleOwner) {
            binding.refreshLayout.takeIf { it.isLoading() }?.finishLoadMore()
        }
        plateIndexViewModel.notifyKLineViewScrollRightToEnd.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // 自选
        binding.llOption.onClick(viewLifecycleOwner) {
            // Both the watchlist flag and the market/plate pair must already be set, otherwise the
            // click does nothing.
            val refreshHint = plateIndexViewModel.refreshHint.value ?: return@onClick
            val marketTrigger = plateIndexViewModel.marketTrigger.value ?: return@onClick
            val marketType = marketTrigger.first
            val plateCode = marketTrigger.second

            // The inner if evaluates to the service's success result: it adds when refreshHint is
            // false and deletes when it is true. A false result shows the failure toast and leaves
            // the flag untouched.
            if (!if (!refreshHint) {
                    requireOptionService.addOptional(
                        plateCode,
                        OptionService.StockType.Plate
                    )
                } else {
                    // Declining the confirmation aborts before any delete happens, so the flag is
                    // not toggled.
                    if (!requireOptionService.confirmDeleteAll()) {
                        return@onClick
                    }
                    requireOptionService.deleteOptional(
                        plateCode,
                        OptionService.StockType.Plate
                    )
                }
            ) {
                toast("操作失败")
                return@onClick
            }

            // The flag is flipped at once so the button updates, then re-checked against the
            // synced cache so it ends up matching the stored state.
            plateIndexViewModel.refreshHint.value = !refreshHint
            requireOptionService.syncMemoryCache()
            val isOptional = requireOptionService.containsOptional(plateCode)
            // Post only when the cached state is missing or differs
            if (plateIndexViewModel.refreshHint.value != isOptional) {
                plateIndexViewModel.refreshHint.postValue(isOptional)
            }
            // Only a successful add (the flag was false) opens the plate bean. Any exception
            // there, including a failed cast of the host activity to SystemBasicActivity, is
            // caught and ignored.
            if (!refreshHint) {
                try {
                    requireOptionService.openPlateBean(
                        requireActivity() as SystemBasicActivity,
                        marketType,
                        plateCode
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Nothing is read from arguments; all state comes from the shared view models.
     */
    override fun initData(bundle: Bundle?) {}

    override fun bindView(binding: FragmentPlateIndexComponentV2Binding) {
        // HK plates load the VIP view. US plates hide its container and divider. Other markets
        // leave the layout unchanged.
        plateIndexViewModel.marketTrigger.observe(viewLifecycleOwner) {
            when (it.first) {
                PlateIndexService.PlateIndexMarket.HK -> { // 港股
                    binding.hkVipView.loadData()
                }
                PlateIndexService.PlateIndexMarket.US -> { // 美股
                    binding.flHkVipView.setVisible(false)
                    binding.ivDivider3.setVisible(false)
                }
                else -> {}
            }
        }
        plateIndexViewModel.marketTrigger.observeWithCoroutine(viewLifecycleOwner) {
            try {
                // If reading or syncing the watchlist throws, the coroutine stops and the flag
                // keeps its previous value.
                plateIndexViewModel.refreshHint += requireOptionService.containsOptional(it.second)
                requireOptionService.syncMemoryCache()
            } catch (e: Exception) {
                return@observeWithCoroutine
            }

            try {
                // Re-reads membership after the cache sync so a stale first read is corrected.
                val isOptional = requireOptionService.containsOptional(it.second)
                // Post only when the cached state is missing or differs
                if (plateIndexViewModel.refreshHint.value != isOptional) {
                    plateIndexViewModel.refreshHint.postValue(isOptional)
                }
            } catch (e: Exception) {
            }
        }
        stockViewModel.upDownDistViewEntity.observe(viewLifecycleOwner) {
            val zhang: Int = it.upNum
            val die: Int = it.downNum
            val ping: Int = it.equalNum
            // A label whose count is zero is made invisible instead of gone, so the constraint
            // layout keeps its place.
            binding.tvUp.setInvisible(zhang == 0)
            binding.tvDown.setInvisible(die == 0)
            binding.tvFlat.setInvisible(ping == 0)
            // Shares are computed over the total of the three counts, for example 6 up, 2 down and
            // 2 flat give 0.6, 0.2 and 0.2; the bar takes them in up, flat, down order.
            val total = (zhang + die + ping).toDouble()
            val zhangPercent = (zhang / total).toFloat()
            val diePercent = (die / total).toFloat()
            val pingPercent = (ping / total).toFloat()
            binding.upDownDistView.setValues(zhangPercent, pingPercent, diePercent)
            binding.tvUp.text = "涨$zhang"
            binding.tvDown.text = "跌$die"
            binding.tvFlat.text = "平$ping"
            // Label positions depend on how many segments getNotZeroNum reports: one centres all
            // labels, while two or three pin up to the left and down to the right.
            when (binding.upDownDistView.getNotZeroNum()) {
                1 -> {
                    binding.clUpDownDist.run {
                        setChildHorizontalBias(binding.tvUp.id, 0.5f)
                        setChildHorizontalBias(binding.tvDown.id, 0.5f)
                        setChildHorizontalBias(binding.tvFlat.id, 0.5f)
                    }
                }
                2 -> {
                    binding.clUpDownDist.run {
                        setChildHorizontalBias(binding.tvUp.id, 0f)
                        setChildHorizontalBias(binding.tvDown.id, 1f)
                        // With two segments, flat goes left when there is no up count and right
                        // otherwise, sharing the free side.
                        setChildHorizontalBias(binding.tvFlat.id, if (zhang == 0) 0f else 1f)
                    }
                }
                3 -> {
                    binding.clUpDownDist.run {
                        setChildHorizontalBias(binding.tvUp.id, 0f)
                        setChildHorizontalBias(binding.tvDown.id, 1f)
                        // Flat sits midway between the up share and one minus the down share: (1 -
                        // 0.2 + 0.6) / 2 = 0.7 for the 6/2/2 example.
                        setChildHorizontalBias(
                            binding.tvFlat.id,
                            (0f + (1 - diePercent + zhangPercent)) / 2
                        )
                    }
                }
            }
        }
        plateIndexViewModel.apply {
            // Loading hides the content sections and the scrollbar; they reappear when loading
            // ends.
            loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                binding.flComponentHolder.setVisible(isLoading.not())
                binding.clBottom.setVisible(isLoading.not())
                binding.scrollBarView.setVisible(isLoading.not())
                binding.clUpDownDist.setVisible(isLoading.not())
                if (isLoading) {
                    // The current refresh and load-more switches are saved into view-model fields
                    // before both are turned off, so they can be restored afterwards.
                    keepInFloatWindow = binding.refreshLayout.isEnableRefresh()
                    pendingFlag = binding.refreshLayout.isEnableLoadMore()
                    binding.refreshLayout.run {
                        setEnableLoadMore(false)
                        setEnableRefresh(false)
                    }
                } else {
                    // A null saved value means nothing was stored, so that switch is left as it
                    // is.
                    keepInFloatWindow?.let {
                        binding.refreshLayout.setEnableRefresh(it)
                    }
                    pendingFlag?.let {
                        binding.refreshLayout.setEnableLoadMore(it)
                    }
                }
            }
        }
        // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if the
        // state is already saved. replace keeps a single child in each container when bindView
        // runs again.
        childFragmentManager.beginTransaction()
            .replace(
                binding.flStockTimeView.id,
                PlateIndexTimeViewFragment.createInstance()
            )
            .commitNowAllowingStateLoss()
        childFragmentManager.beginTransaction()
            .replace(
                binding.flComponent.id,
                PlateIndexTabConstituentStockFragment.createInstance()
            )
            .commitNowAllowingStateLoss()

        plateIndexViewModel.refreshHint.observeWithCoroutine(viewLifecycleOwner) {
            // OptionService redraws the add/remove text and icon from the flag on every change.
            requireOptionService.updateAddButton(
                it,
                binding.tvOption,
                binding.ivOption,
            )
        }

        plateIndexViewModel.scrollbarRefresh.observeWithCoroutine(viewLifecycleOwner) {
            // Data arriving on scrollbarRefresh shows the scrollbar even though loading hid it.
            binding.scrollBarView.setVisible(true)
            binding.scrollBarView.setIndexData(it)
        }
    }
}
