/*
 * Runs the market quotation tab: the view binding, view model, one-page pager, header entries,
 * click handlers and status bar are all set up lazily in onFirstVisible, not when the view is
 * created. The index list shown in the scrolling header and in the index popup comes first from
 * the cache or StockUtils, then from loadNineIndex, which runs on each resume and whenever the
 * network comes back. On resume the fragment also asks ScreenRouter for request 651, and
 * updateViewData turns that reply into the notice bar. Every method that touches binding depends
 * on onFirstVisible having run first.
 */
package com.priroren.stock.activity.main.fragment

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.fastjson.JSON
import com.priroren.stock.R
import com.priroren.stock.activity.pager.LocalSearchActivity2
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.viewmodel.QuotationTabViewModel
import com.priroren.stock.data.entity.MyStockNotificationData
import com.priroren.stock.data.entity.NineIndexEntity
import com.priroren.stock.data.entity.NineIndexEntity.IndexListBean
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.databinding.FragmentQuotationTabBinding
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment
import com.priroren.stock.fragment.optional_tab.view.OptionalTabFragment
import com.priroren.stock.network.BaseApiObserver
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.db.helper.ActivityHelper
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.tool.TradeNavigator
import com.priroren.stock.ui.component.IndexPopupManager
import com.priroren.stock.ui.component.stockheader.model.StockHeaderItem
import com.priroren.stock.util.StockUtils
import com.priroren.stock.util.ResourceUriUtils
import com.priroren.stock.util.StatusBarUtil
import com.priroren.stock.util.CacheUtils
import com.teldavan.library.rx.RxSchedulers

/**
 * 描述: 行情主页 Tab。
 */
class QuotationTabFragment : BaseLazyLoadFragment() {
    /**
     * Assigned in onFirstVisible and cleared in onDestroy; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentQuotationTabBinding? = null
    val binding: FragmentQuotationTabBinding
        get() = _binding!!
    /**
     * Assigned in onFirstVisible; onFragmentResume reads it, so it relies on first visibility
     * coming before resume work.
     */
    lateinit var viewModel: QuotationTabViewModel
    /**
     * Stays null until the first notification with content inflates the stub.
     */
    private var noticeLayout: ConstraintLayout? = null//通知栏

    /**
     * Created only when null, so one popup is kept across repeated initView calls.
     */
    private var indexPopup: IndexPopupManager? = null

    /**
     * Shared by the cached load and the network reply; whichever set it last is what the header
     * and popup show, and element 0 is the main index.
     */
    private var indexList: List<IndexListBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_quotation_tab
    }

    override fun initView(view: View) {
        super.initView(view)

        if (indexPopup == null) {
            indexPopup = IndexPopupManager(baseActivity)
        }
    }

    override fun netChanged(isOnline: Boolean) {
        super.netChanged(isOnline)
        binding.networkOutage.onNetworkChanged(isOnline)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (_binding != null) {
            _binding = null
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // The binding is bound to the existing rootView here, at first visibility, rather than
        // inflated at view creation.
        _binding = DataBindingUtil.bind(rootView)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel = QuotationTabViewModel(com.priroren.stock.di.ServiceLocator.c(Application::class.java))
        binding.setVm(viewModel)

        initViewPager()

        bindClickListeners()

        updateStatusBar()
        //加载大盘指数
        val tjzNinePatch = CacheUtils.getNinePatch()
        // A cached list from the last successful network load is preferred, so the header shows
        // the previous indices before loadNineIndex answers; without a cache the built-in list
        // from StockUtils is used.
        indexList = if (!TextUtils.isEmpty(tjzNinePatch)) {
            JSON.parseArray(tjzNinePatch, IndexListBean::class.java)
        } else {
            StockUtils.getIndexList()
        }
        // Header failures are printed and swallowed, so the popup at the next step still receives
        // the list.
        try {
            if (!StockCommonUtils.isListEmpty(indexList)) {
                binding.quoteOptionalStockHeader.updateMainIndex(indexList[0])
                binding.quoteOptionalStockHeader.startAutoScroll(indexList)//设置index指数
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        indexPopup?.setIndexList(indexList)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        try {
            // Stops the refreshes keyed "0" and 651 while the tab is hidden; 651 is the same type
            // that updateViewData handles.
            baseActivity.stopRefresh("0")
            baseActivity.stopRefresh(651)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Uses binding, so it assumes onFirstVisible has already run.
        binding.quoteOptionalStockHeader.stopTimer()

    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Each resume refetches the indices and the unread count and re-requests 651, whose reply
        // comes back through updateViewData.
        loadNineIndex()
        viewModel.requestUnreadMessageSize()
        ScreenRouter.requestRequest651()
    }

    override fun onNetWorkChange(isOnline: Boolean) {
        super.onNetWorkChange(isOnline)
        // Going offline changes nothing here, so the last list stays on screen.
        if (isOnline) {
            loadNineIndex()
        }
    }

    /**
     * 初始化 ViewPager
     */
    private fun initViewPager() {
        ActivityHelper.init(baseActivity)
        // Swiping is turned off; the adapter has a single page anyway.
        binding.viewpager.setNoScroll(true)
        binding.viewpager.setAdapter(QuotationPagerAdapter(childFragmentManager))
        loadHeaderItems()
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuotationTabFragment {
            val bundle = Bundle()
            val fragment = QuotationTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 绑定事件
     */
    private fun bindClickListeners() {
        binding.searchStock.setOnClickListener(View.OnClickListener { v: View ->
            MarketKeyUtil.clearStoredValue(baseActivity, "hq.sousuo")

            LocalSearchActivity2.start(v.context)
        })
        // The !! throws if the header layout has no indexLayout, so the following safe call never
        // sees null.
        val indexLayout = binding.quoteOptionalStockHeader.findViewById<View>(R.id.indexLayout)!!
        indexLayout?.setOnClickListener(View.OnClickListener { v: View ->
            if (indexPopup != null) {
                indexPopup?.showAsDropDown(binding.titleLayout)
                //埋点
                MarketKeyUtil.storeValue(
                    baseActivity,
                    "hq.zixuan.dapan.open",
                    "自选股_大盘指数_展开"
                )
            }
        })

    }

    /**
     * A null reply or empty content hides an already inflated bar and returns. Otherwise it shows
     * noticeSummary, and tapping opens a dialog with the full content. Exceptions are printed, not
     * rethrown.
     */
    private fun showNotice(notifiData: MyStockNotificationData?) {
        try {
            if (notifiData == null || StockCommonUtils.isEmpty(notifiData.content)) {
                if (noticeLayout != null) {
                    noticeLayout?.setVisibility(View.GONE)
                }
                return
            }
            // The stub can be inflated only once; after that noticeLayout is reused, and each reply
            // sets its text and click handler and shows it again.
            if (noticeLayout == null) {
                // The stub is looked up in the activity, not in this fragment's binding; !! throws
                // if it is absent.
                noticeLayout = baseActivity.findViewById<ViewStub>(R.id.stubNotice)!!.inflate() as ConstraintLayout
            }
            val tvNotice = noticeLayout?.findViewById<TextView>(R.id.tv_notice)
            tvNotice?.setText(notifiData.noticeSummary)
            noticeLayout?.setOnClickListener(View.OnClickListener { view: View? ->
                //埋点
                MarketKeyUtil.clearStoredValue(context,"hq.zixuan.tongzhitiao")

                TradeNavigator.showMessageWithTitleDialog(
                    baseActivity, notifiData.content, null
                )
            })
            noticeLayout?.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载头部入口
     */
    fun loadHeaderItems() {
        // The titles and uris arrays are parallel; both must keep three entries to match the loop
        // bound.
        val titles = arrayOf("盯盘", "财报", "选股")
        val uris = arrayOf<Uri?>(
            ResourceUriUtils.getResourceUri(R.drawable.d_home_quote_named),
            ResourceUriUtils.getResourceUri(R.drawable.d_home_quote_finance),
            ResourceUriUtils.getResourceUri(R.drawable.d_home_quote_active)
        )
        val list = mutableListOf<StockHeaderItem>()
        var i = 0
        // The pre-increment makes i run 1, 2, 3, so index i - 1 covers 0 to 2; for example, i = 2
        // gives the name "财报" and the content "财报 des".
        while (++i <= 3) {
            val item = StockHeaderItem()
            item.setName(titles[i - 1])
            item.setContent(titles[i - 1] + " des")
            item.setTypeCode("320")
            item.setUri(uris[i - 1])
            list.add(item)
        }
        binding.quoteOptionalStockHeader.setData(list)
    }


    /**
     * 自选页 Adapter
     */
    inner class QuotationPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {

        /**
         * Every position returns the same optionalFragment instance, which is created once with
         * this outer fragment.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            else -> optionalFragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var fragment = super.instantiateItem(container, position) as Fragment
            return fragment
        }

        override fun getCount(): Int = 1

        /**
         * POSITION_NONE makes the pager rebuild its page whenever the adapter is notified of a
         * change.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            else -> "自选"
        }
    }

    /**
     * 自选
     */
    private val optionalFragment = OptionalTabFragment()

    override fun updateViewData(t: Int, result: String?, result1: String?) {
        // Only reply type 651 is handled. When isShownUSMarket is still "0", it takes the reply's
        // defaultTab. showNotice is called even with a null parse result, so the bar hides.
        if (651 == t) {
            val stockNotificationData =
                    com.priroren.stock.data.resolver.impl.CommonDataParser.fromJson2(result, MyStockNotificationData::class.java)
            if (stockNotificationData != null) {
                if ("0" == MyApplicationLike.getInstance().isShownUSMarket) {
                    MyApplicationLike.getInstance().isShownUSMarket  = stockNotificationData.defaultTab
                }
            }

            showNotice(stockNotificationData)
        }
    }

    /**
     * Fetches the indices with the user or device token and applies RxSchedulers' schedulers. A
     * non-empty reply is cached as JSON, which the next onFirstVisible prefers over the built-in
     * list, and then feeds the header and popup.
     */
    protected fun loadNineIndex() {
        ServiceFactory.getNewsService().getNineIndex(UserSession.getUserTokenOrDeviceToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseApiObserver<NineIndexEntity?>() {
                    override fun onSuccess(response: NineIndexEntity?) {
                        if (response == null) {
                            return
                        }
                        try {
                            val indexListBeans = response.getIndexList()
                            // A null or empty list leaves the previous list and cache untouched.
                            if (indexListBeans != null && indexListBeans.size > 0) {
                                CacheUtils.setNinePatch(JSON.toJSONString(indexListBeans))
                                indexList = indexListBeans
                                binding.quoteOptionalStockHeader.updateMainIndex(indexList[0])
                                binding.quoteOptionalStockHeader.startAutoScroll(indexList)
                                indexPopup?.setIndexList(indexList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Errors are ignored, so the header keeps whatever list it already had.
                    override fun handleError(e: Throwable) {}
                })
    }


    private fun updateStatusBar() {
        // SKIN_MODE 1 selects a light status bar; any other value selects a dark one.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setLightStatusBar(baseActivity)
        } else {
            StatusBarUtil.setDarkStatusBar(baseActivity)
        }

        // Sizes the statusBarInsert view to the status bar height so the content starts below it.
        StatusBarUtil.fitStatusBarHeight(binding.statusBarInsert, baseActivity)
    }


}
