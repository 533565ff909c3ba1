/*
 * Shows a pager of plate-index tabs under a sticky market header, driven entirely by LiveData on a
 * PlateIndexViewModel shared with the host activity. bindView creates the pager adapter and
 * installs the tab options. It then subscribes, with the view lifecycle owner, to skin changes,
 * header data, head icons, tab pages and a loading flag. Each observer passes its value to one
 * private helper that updates the binding. Tab pages arrive as a pair of a fragment list and a
 * title list, so the adapter must be assigned in bindView before any pair is delivered.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine
import com.priroren.stock.data.entity.USQuoteExtensionsData
import com.priroren.stock.databinding.FragmentPlateTabsBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.mvs.service.Skin
import com.priroren.stock.mvs.service.SkinSwitcher
import com.priroren.stock.ui.component.pager.PagerFragmentAdapter
import com.priroren.stock.ui.component.tablefixheaders.TabSegment
import com.priroren.stock.di.ServiceLocator
import kotlin.Pair
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 板块页 Tab 容器。负责 StickyHeader 绑定与 tab 配置。
 */
class PlateIndexTabsFragment : BaseBindingFragment<FragmentPlateTabsBinding>() {

    override var _binding: FragmentPlateTabsBinding? by FragmentViewBindingLazy(FragmentPlateTabsBinding::class, this)

    private val plateIndexService by inject<PlateIndexService>()
    val plateIndexViewModel by sharedViewModel<PlateIndexViewModel>()
    private val skinService by ServiceLocator.inject(SkinSwitcher::class.java, null, null)

    private val plateDataViewModel by sharedViewModel<PlateIndexTabConstituentStockViewModel>()

    /**
     * Assigned in bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PagerFragmentAdapter

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun addListeners(binding: FragmentPlateTabsBinding) {
    }

    override fun bindView(binding: FragmentPlateTabsBinding) {
        // Uses childFragmentManager, so the tab pages are child fragments of this fragment rather
        // than of the activity.
        adapter = PagerFragmentAdapter(childFragmentManager)
        binding.vp.adapter = this@PlateIndexTabsFragment.adapter
        binding.tabSegment.setTypefaceProvider(PlateTabSegmentOptions())
        // The emitted Skin is not read; on each emission both tab colors are looked up again from
        // skin resources.
        skinService.skinViewModel.getSkinLiveData().observe(viewLifecycleOwner) { skinEntity ->
            applyTabColors(binding, skinEntity)
        }

        val brokerView = binding.stickyMarketHeader.brokerView
        // Hidden here unconditionally; no observer below ever makes it visible again.
        brokerView.setVisible(false)

        // 监听板块详情数据更新
        plateIndexViewModel.mediaEntityData.observe(viewLifecycleOwner) { data ->
            updateStickyHeader(binding, data)
        }

        plateIndexViewModel.headerInfoData.observe(viewLifecycleOwner) { headIcons ->
            updateHeadIcons(binding, headIcons)
        }

        // 监听 Tab 数据
        plateIndexViewModel.fragmentAndTitles.observe(viewLifecycleOwner) { pair ->
            bindTabPages(binding, pair)
        }

        // A true value hides the tabs and header and disables swiping; false restores all three.
        plateIndexViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            setTabsVisible(binding, loading)
        }
    }

    private fun applyTabColors(binding: FragmentPlateTabsBinding, skinEntity: Skin) {
        // If the fragment is detached, context is null and the tab colors are left unchanged.
        val context = context ?: return
        val selectedColor = context.getSkinColor(R.color.tab_stock_detail_color_skin)
        binding.tabSegment.setDefaultSelectedColor(selectedColor)
        val normalColor = context.getSkinColor(R.color.C906_skin)
        binding.tabSegment.setDefaultNormalColor(normalColor)
    }

    private fun bindTabPages(
        binding: FragmentPlateTabsBinding,
        pair: Pair<List<Fragment>, List<String>>
    ) {
        val (fragments, titles) = pair
        // Both the tab segment and the adapter are cleared before the new pair is loaded. The
        // segment is then rebound to the pager and redrawn, so each emission replaces the whole
        // tab set.
        binding.tabSegment.reset()
        adapter.setFragments(null)
        adapter.setFragments(fragments, titles)
        binding.tabSegment.setupWithViewPager(binding.vp, true)
        binding.tabSegment.notifyDataChanged()
    }

    private fun setTabsVisible(binding: FragmentPlateTabsBinding, loading: Boolean) {
        val show = !loading
        binding.tabSegment.setVisible(show)
        binding.stickyMarketHeader.setVisible(show)
        binding.vp.setEnableScroll(show)
    }

    private fun updateStickyHeader(binding: FragmentPlateTabsBinding, data: IEntityData) {
        // Any exception from bindAll is caught and only its message is logged, so a bad payload
        // leaves the header as far as it got without crashing the fragment.
        try {
            binding.stickyMarketHeader.bindAll(data)
        } catch (e: Exception) {
            log(e.message.toString())
        }
    }

    private fun updateHeadIcons(binding: FragmentPlateTabsBinding, headIcons: List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean>) {
        // Converts each timeline head icon into the bean type the header accepts, copying four
        // fields one to one; an empty list yields an empty list.
        val headIconList = headIcons.map { headIcon ->
            USQuoteExtensionsData.DataBean.HeadIconsBean().apply {
                bigImg = headIcon.bigImg
                smallImg = headIcon.smallImg
                text = headIcon.text
                url = headIcon.url
            }
        }
        binding.stickyMarketHeader.updateHeadIcons(headIconList)
    }

    /**
     * Tabs are sized to their content rather than a fixed width, and the strip scrolls
     * automatically.
     */
    class PlateTabSegmentOptions : TabSegment.TypefaceProvider {
        override fun isFixedWidth(): Boolean {
            return false
        }

        override fun isAutoScroll(): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Takes no arguments; all content reaches the fragment through the shared view models.
         */
        fun newInstance() = PlateIndexTabsFragment()
    }
}
