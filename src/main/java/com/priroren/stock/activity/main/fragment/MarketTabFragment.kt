/*
 * Market tab fragment that builds its view lazily the first time it becomes visible. At that point
 * it binds the layout, creates the view model, and sets up a one-page pager, the search click and
 * the status bar style. Each resume asks the view model for the unread message count and sends
 * request 651; each pause stops that refresh. A 651 response can set the default tab and then
 * shows or hides a notice banner, which is inflated from a ViewStub only once.
 */
package com.priroren.stock.activity.main.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.priroren.stock.R
import com.priroren.stock.activity.pager.LocalSearchActivity2
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.viewmodel.QuotationTabViewModel
import com.priroren.stock.data.entity.MyStockNotificationData
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.FragmentMarketTabBinding
import com.priroren.stock.db.helper.ActivityHelper
import com.priroren.stock.fragment.all.MarketStockFragment
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment
import com.priroren.stock.tool.DialogTool
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.util.StatusBarUtil

class MarketTabFragment : BaseLazyLoadFragment() {

    private var _binding: FragmentMarketTabBinding? = null
    /**
     * Throws before onFirstVisible binds the view and after onDestroy clears it, so read it only
     * between those two calls.
     */
    val binding: FragmentMarketTabBinding
        get() = _binding!!

    // 市场标题，固定一项“市场”
    private var tabTitles = arrayOf("市场")
    // 市场股票Fragment
    private var marketStockFragment = MarketStockFragment.newInstance()
    // 港美股提示布局
    lateinit var hkUsNoteRlyout : ConstraintLayout

    /**
     * Assigned in onFirstVisible; onFragmentResume reads it, so it must be set before any resume.
     */
    lateinit var vm: QuotationTabViewModel

    private fun setupViewPager() {
        ActivityHelper.init(baseActivity)
        // The child fragment manager makes the page fragment belong to this fragment rather than
        // to the activity.
        val viewpagerAdapter = MarketPagerAdapter(childFragmentManager)
        //设置禁止滚动
        binding.viewpager.setNoScroll(true)
        binding.viewpager.adapter = viewpagerAdapter
    }

    private fun setupSearchClick() {
        binding.searchStock.setOnClickListener { v: View ->
            LocalSearchActivity2.start(v.context)
        }
    }

    private fun applyStatusBarStyle() {
        // A SKIN_MODE of 1 gives the night status bar; every other value gives the day one.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setNightModeStatusBar(baseActivity)
        } else {
            StatusBarUtil.setDayModeStatusBar(baseActivity)
        }
        StatusBarUtil.fitStatusBarInsert(binding.statusBarInsert, baseActivity)
    }

    override fun updateViewData(requestId: Int, jsonStr: String?, stockCode: String?) {
        when (requestId) {
            651 -> {
                val responseData: MyStockNotificationData? =
                    CommonDataParser.fromJson2(jsonStr, MyStockNotificationData::class.java)
                // The default tab is overwritten only while isShownUSMarket still holds "0". For
                // example, "0" with a defaultTab of "1" becomes "1", and later responses leave it
                // unchanged.
                if  (responseData != null && "0" == MyApplicationLike.getInstance().isShownUSMarket) {
                    // 设置默认tab类型
                    MyApplicationLike.getInstance().isShownUSMarket = responseData.defaultTab
                }
                // Also runs when parsing returns null, so the banner is hidden instead of keeping
                // stale text.
                showNotice(responseData)
            }
            else -> {}
        }
    }

    override fun netChanged(isConnected: Boolean) {
        super.netChanged(isConnected)
        binding.networkOutage.updateNetworkState(isConnected)
    }

    override fun onNetWorkChange(isConnected: Boolean) {
        super.onNetWorkChange(isConnected)
        // The pager is only made visible again on reconnect; a disconnect leaves its visibility
        // unchanged here.
        if (isConnected){
            binding.viewpager.visibility= View.VISIBLE
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Errors from stopRefresh are printed and swallowed, so the pause continues.
        try {
            baseActivity.stopRefresh("0")
            baseActivity.stopRefresh(651)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Request unread messages
        vm.requestUnreadMessageSize()
        // Sent on every resume and stopped on pause, so the notice refreshes only while this tab
        // is showing.
        ScreenRouter.requestRequest651()
    }

    /** 港美股提示 */
    private fun showNotice(responseData: MyStockNotificationData?) {
        try {
            if (responseData == null || StringUtil.isEmpty(responseData.content)) {
                // Hides the banner only if it was already inflated; the stub is never inflated
                // just to hide it.
                if (this::hkUsNoteRlyout.isInitialized) {
                    hkUsNoteRlyout.visibility = View.GONE
                }
                return
            }
            // The ViewStub can only be inflated once; each notice then sets the summary, the
            // click text and shows the layout again.
            if (!this::hkUsNoteRlyout.isInitialized) {
                // Looked up in the activity, not in rootView; if the stub is missing, !! throws
                // and the catch below absorbs it.
                val vs = baseActivity.findViewById<ViewStub>(R.id.vs_quotationTab)!!
                hkUsNoteRlyout = vs.inflate() as ConstraintLayout
            }
            // 显示提示摘要
            val tvNote = hkUsNoteRlyout.findViewById<TextView>(R.id.tv_note)!!
            tvNote.text = responseData.noticeSummary
            // The listener is replaced on each notice, so the dialog always shows the content of
            // the latest response.
            hkUsNoteRlyout.setOnClickListener {
                DialogTool.showMessageWithTitleDialog(
                    this.baseActivity, responseData.content,
                    null
                )
            }
            hkUsNoteRlyout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 用于创建Fragment的静态方法。
         */
        @JvmStatic
        fun newInstance(): MarketTabFragment {
            val args = Bundle()
            val fragment = MarketTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Binding to the already inflated rootView happens here rather than at view creation, in
        // keeping with lazy loading.
        _binding = DataBindingUtil.bind(rootView)
        binding.lifecycleOwner = viewLifecycleOwner
        vm = QuotationTabViewModel(com.priroren.stock.di.ServiceLocator.c(Application::class.java))
        // vm has to be created first, because the binding receives it on this line.
        binding.vm = vm
        setupViewPager()
        setupSearchClick()
        applyStatusBarStyle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here makes any later read of binding throw.
        if (_binding != null) {
            _binding = null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_tab

    override fun initView(view: View) {
        super.initView(view)
    }

    // 市场IndexFragmentPageAdapter
    inner class MarketPagerAdapter(fragmentManager: FragmentManager?) : FragmentStatePagerAdapter(fragmentManager!!) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            // The same instance is returned for every position, which works only because tabTitles
            // has a single entry.
            return marketStockFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position) as Fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild its page whenever the data set
            // changes.
            return POSITION_NONE
        }
    }
}
