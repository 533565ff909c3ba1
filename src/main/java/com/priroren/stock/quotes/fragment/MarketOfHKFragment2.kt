/*
 * Shows the Hong Kong market page: index cards, an IPO strip and counts, an up/down summary with a
 * bar chart, a row of feature icons, and the concept, industry, main-board and GEM plate lists.
 * Data arrives three ways: a repeating Rx quote request from createObservable that lands in
 * onDataLoaded, keyed request 830 whose JSON lands in updateViewData, and the shared
 * HkMarketViewModel whose LiveData is observed in onViewCreated and refreshed by a loop started in
 * requestData. marketEntity, stored by onDataLoaded, gates index and ranking taps, so they do
 * nothing until the first quote page arrives. The binding exists only from initView until
 * onDestroyView.
 */
package com.priroren.stock.quotes.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.BarChart
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.pager.HKStockDerivativesActivity
import com.priroren.stock.activity.pager.HKUSTransactionActivity
import com.priroren.stock.activity.pager.HSHKAHStockActivity
import com.priroren.stock.activity.pager.HotPlateActivity
import com.priroren.stock.activity.pager.HotStockListActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity
import com.priroren.stock.activity.pager.StockRankingNewActivity
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.viewmodel.HkMarketViewModel
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.MarketPageIpoInfoData
import com.priroren.stock.data.manager.CommonDataManager
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.FragmentMarketOfHk2Binding
import com.priroren.stock.databinding.ItemMarketStockHeaderBinding
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.quotes.activity.HotHKETFActivity
import com.priroren.stock.quotes.model.MarketHKEntity
import com.priroren.stock.quotes.model.MarketUpDownNewEntity
import com.priroren.stock.ui.component.ThreePercentView
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.teldavan.library.rx.CommonUtils
import com.teldavan.library.rx.RxObserver
import com.teldavan.library.rx.RxSchedulers
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * One onClick serves every view registered in initView, dispatching by view id; MarketHKEntity is
 * the type createObservable emits and onDataLoaded receives.
 */
class MarketOfHKFragment2 : BaseMarketFragment<MarketHKEntity>(), View.OnClickListener {

    val userService: StockValueFormatter by inject(StockValueFormatter::class.java)
    /**
     * sharedViewModel scopes the view model to the host activity, so the icon, plate and
     * sort-direction LiveData are shared with other fragments of that activity.
     */
    val viewModel: HkMarketViewModel by sharedViewModel()

    /**
     * These lateinit views are assigned in initView; reading any of them earlier throws.
     */
    lateinit var mAmountDown: TextView
    lateinit var mAmountUp: TextView
    lateinit var barChart: BarChart
    lateinit var percentView: ThreePercentView
    /**
     * Holds one TextView per IPO message; onIpoMessages rebuilds it, and the pause and resume
     * hooks stop and restart flipping.
     */
    lateinit var marquee_view: ViewFlipper

    lateinit var indexView1: View
    lateinit var indexView2: View
    lateinit var indexView3: View

    lateinit var iconView1: View
    lateinit var iconView2: View
    lateinit var iconView3: View
    lateinit var iconView4: View
    lateinit var iconView5: View

    private var delayed = false
    /**
     * Kept so requestData can cancel the previous refresh loop before starting a new one; without
     * this each call would add another loop.
     */
    private var loopJob: Job? = null

    val marketService: MarketService by inject(MarketService::class.java)
    val stockTypeService: StockTypeService by inject(StockTypeService::class.java)

    /**
     * Nullable backing field, set in initView and cleared in onDestroyView so the destroyed view
     * hierarchy is not held.
     */
    private var _binding: FragmentMarketOfHk2Binding? = null

    /**
     * Throws if read before initView or after onDestroyView.
     */
    val binding: FragmentMarketOfHk2Binding
        get() = _binding!!

    /**
     * 0 when sorted ascending, 1 otherwise, as set by onSortBy; gemSortOrder follows the same
     * rule.
     */
    private var mainSortOrder = 0
    private var gemSortOrder = 0

    /**
     * Typed access to a RecyclerView's adapter. If the adapter is not a BaseInflateAdapter, the
     * cast throws and the catch returns null, so callers use ?. and skip the call. The setter
     * assigns directly.
     */
    var FragmentMarketOfHk2Binding.conceptAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>?
        get() = try {
            this.rvConcept.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>?
        } catch (e: Exception) {
            null
        }
        set(newAdapter) {
            rvConcept.adapter = newAdapter
        }

    /**
     * Same pattern as conceptAdapter, for rvGem.
     */
    var FragmentMarketOfHk2Binding.gemAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.GemListBean>?
        get() = try {
            this.rvGem.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.GemListBean>?
        } catch (e: Exception) {
            null
        }
        set(newAdapter) {
            rvGem.adapter = newAdapter
        }

    /**
     * Same pattern, for rvIndustry.
     */
    var FragmentMarketOfHk2Binding.industryAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>?
        get() = try {
            this.rvIndustry.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>?
        } catch (e: Exception) {
            null
        }
        set(newAdapter) {
            rvIndustry.adapter = newAdapter
        }

    /**
     * Same pattern, for rvMainPlate.
     */
    var FragmentMarketOfHk2Binding.mainBoardAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.MainBoardListBean>?
        get() = try {
            this.rvMainPlate.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.MainBoardListBean>?
        } catch (e: Exception) {
            null
        }
        set(newAdapter) {
            rvMainPlate.adapter = newAdapter
        }

    /**
     * Inflated in onViewCreated and kept as fields because the boardDir observer swaps their arrow
     * icons and their rate buttons toggle the sort direction.
     */
    lateinit var mainBoardHeaderBinding: ItemMarketStockHeaderBinding
    lateinit var gemHeaderBinding: ItemMarketStockHeaderBinding


    /**
     * sortIndex 0 means the main board; any other index means GEM. For example, onSortBy(3, false)
     * sets gemSortOrder to 1 and leaves mainSortOrder unchanged.
     */
    override fun onSortBy(sortIndex: Int, ascending: Boolean) {

        if (sortIndex == 0) {
            mainSortOrder = if (ascending) 0 else 1
            MarketKeyUtil.clearStoredValue(context, "")

        } else {
            gemSortOrder = if (ascending) 0 else 1
            MarketKeyUtil.clearStoredValue(context, "hq.market.hk.chuangyeban.paixu")
        }
    }

    /**
     * Null until the first onDataLoaded. openIndexDetail and openRankingList return early while it
     * is null.
     */
    private var marketEntity: MarketHKEntity? = null

    protected override fun getLayoutId(): Int {
        return R.layout.recyer_viewpagerdata_with_header
    }

    /**
     * Attached to request 830 and compared with the key in updateViewData, so responses to other
     * screens' requests are ignored.
     */
    private var requestTag: String = MarketOfHKFragment2::class.java.simpleName

    override fun initView(view: View) {


        // The data binding wraps the recyclerview_main view inside contentView. Setting vm and
        // lifecycleOwner lets layout expressions read viewModel LiveData, and they stop observing
        // when the view lifecycle ends.
        _binding = FragmentMarketOfHk2Binding.bind(contentView.findViewById(R.id.recyclerview_main))

        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The casts throw at once if the layout gives these ids a different view type.
        mAmountDown = view.findViewById<View>(R.id.markets_amountDown_of_hk) as TextView
        mAmountUp = view.findViewById<View>(R.id.markets_amountUp_of_hk) as TextView

        barChart = view.findViewById<View>(R.id.bar_chart) as BarChart

        percentView = view.findViewById(R.id.three_precent_view)

        // The IPO centre button, index cards, new-stock cards and icons all route through onClick.
        view.findViewById<View>(R.id.iv_ipo_center).setOnClickListener(this)
        marquee_view = view.findViewById(R.id.marquee_view)

        indexView1 = view.findViewById(R.id.index_1)
        indexView1.setOnClickListener(this)
        indexView2 = view.findViewById(R.id.index_2)
        indexView2.setOnClickListener(this)
        indexView3 = view.findViewById(R.id.index_3)
        indexView3.setOnClickListener(this)

        binding.newstock1.root.setOnClickListener(this)
        binding.newstock2.root.setOnClickListener(this)
        binding.newstock3.root.setOnClickListener(this)
        binding.newstock4.root.setOnClickListener(this)

        // Each card's background is picked for day or night mode. onFragmentResume repeats these
        // four lines, so a mode change made while paused shows on return.
        binding.newstock1.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_orange_day else R.drawable.shape_discount_info_orange)
        binding.newstock2.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_blue_day else R.drawable.shape_discount_info_blue)
        binding.newstock3.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_green_day else R.drawable.shape_discount_info_green)
        binding.newstock4.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_yellow_day else R.drawable.shape_discount_info_yellow)

        iconView1 = view.findViewById(R.id.icon_1)
        iconView1.setOnClickListener(this)
        iconView2 = view.findViewById(R.id.icon_2)
        iconView2.setOnClickListener(this)
        iconView3 = view.findViewById(R.id.icon_3)
        iconView3.setOnClickListener(this)
        iconView4 = view.findViewById(R.id.icon_4)
        iconView4.setOnClickListener(this)
        iconView5 = view.findViewById(R.id.icon_5)
        iconView5.setOnClickListener(this)

        // The chart is configured once here; data reaches it later through renderChart in
        // updateViewData.
        setupChart(barChart)
    }


    override fun netChanged(isConnected: Boolean) {
        super.netChanged(isConnected)
    }

    /**
     * Index cards map to positions 0–2 of marketEntity.indexlist, and icons to positions 0–4 of
     * viewModel.iconsLiveData. New-stock cards open NewStockCenterActivity on a default tab; cards
     * 2 and 3 both pass tab 2.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.index_1 -> openIndexDetail(0)
            R.id.index_2 -> openIndexDetail(1)
            R.id.index_3 -> openIndexDetail(2)
            R.id.newstock1 -> NewStockCenterActivity.launchWithDefaultTab(baseActivity, 1)
            R.id.newstock2 -> NewStockCenterActivity.launchWithDefaultTab(baseActivity, 2)
            R.id.newstock3 -> NewStockCenterActivity.launchWithDefaultTab(baseActivity, 2)
            R.id.newstock4 -> NewStockCenterActivity.launchWithDefaultTab(baseActivity, 3)
            R.id.iv_ipo_center -> NewStockCenterActivity.startActivity(baseActivity)

            R.id.icon_1 -> handleIconClick(0)
            R.id.icon_2 -> handleIconClick(1)
            R.id.icon_3 -> handleIconClick(2)
            R.id.icon_4 -> handleIconClick(3)
            R.id.icon_5 -> handleIconClick(4)
        }
    }

    /**
     * Returns quietly when the icon list is not loaded yet or has no entry at index, for example
     * index 4 with only three icons.
     */
    private fun handleIconClick(index: Int) {

        val dataList = viewModel.iconsLiveData.value
        val data = dataList?.getOrNull(index) ?: return
        val name = data.text

        // The destination is chosen from the icon's display text, not from its position in the
        // list.
        when (name) {
            "" -> {
                HotStockListActivity.start(this.context, 1)
                MarketKeyUtil.clearStoredValue(this.context, "hq.market.hk.hotshare")
            }
            "" -> {
                moveNextActivity(HSHKAHStockActivity::class.java, null)
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.hk.ashare")
            }
            "" -> {
                moveNextActivity(HKStockDerivativesActivity::class.java, null)
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.hk.wolun")
            }
            "" -> {
                HotHKETFActivity.launch(this.context)
                MarketKeyUtil.clearStoredValue(baseActivity, "")
            }
            "" -> {
                ForeignTradeManager.startFinancing(baseActivity, 0, "5", "")
            }
            "" -> {
                // The transaction screen gets its parameters through an ActivityRequestContext
                // handed to moveNextActivity, not through direct extras.
                val context = ActivityRequestContext()
                context.setRequestID(-1)
                context.setType(12)
                context.setHKOrUS(0)
                moveNextActivity(HKUSTransactionActivity::class.java, context)
                MarketKeyUtil.clearStoredValue(baseActivity, "hq.market.hk.yidong")
            }
        }

    }

    /**
     * 打开排行榜
     * @param type
     */
    private fun openRankingList(type: Int, sortType: Int) {

        // Navigation waits for the first quote page, because the delay flag below is read from it.
        if (marketEntity == null) {
            return
        }
        val context = ActivityRequestContext()
        context.setType(type)
        context.setSortType(sortType)
        context.setHKOrUS(0)


        // Types 6 to 11 open the horizontal ranking screen and carry the delay flag; the
        // main-board and GEM "more" buttons pass 6 and 9, both inside this range. `== true` turns
        // a null isDelay into false. All other types open StockRankingNewActivity.
        if (6 <= type && type <= 11) {
            context.setNotLevel2HK(this.marketEntity?.isDelay == true)
            moveNextActivity(StockRankingHorizontalActivity::class.java, context)
        } else {
            moveNextActivity(StockRankingNewActivity::class.java, context)
        }

        val sensorsUrl = when (type) {
            6 -> ""
            7 -> ""
            8 -> ""
            9 -> ""
            10 -> ""
            11 -> ""
            else -> ""
        }
        MarketKeyUtil.clearStoredValue(baseActivity, sensorsUrl)
    }

    /**
     * 打开指数详情
     * @param index
     */
    private fun openIndexDetail(index: Int) {
        // Does nothing until a quote page is loaded.
        if (null == marketEntity) {
            return
        }
        val indexlist = marketEntity!!.indexlist
        // The size check needs index + 1 entries, so index 2 requires at least three indexes;
        // otherwise the tap is ignored.
        if (!CommonUtils.isListEmpty(indexlist) && indexlist.size > index) {
            val indexInfo = indexlist[index]
            // innercode is joined with "" to turn it into a String for the router.
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(indexInfo.market), indexInfo.innercode
                    + "", indexInfo.stockcode, indexInfo.indexname, indexInfo.market)
            // The stored-value key is built from the stock code; for example, stockcode "HSI"
            // gives "hq.market.hk.HSI".
            MarketKeyUtil.clearStoredValue(this.context, "hq.market.hk." + (indexInfo.stockcode))

        }

    }

    /**
     * Requests the market page's IPO info on the schedulers from applySchedulers and passes the
     * result to an IpoCallback that holds this fragment.
     */
    private fun fetchMarketIndexes() {
        ServiceFactory.getAuthService().getMarketPageIpoInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(IpoCallback(this@MarketOfHKFragment2))
    }


    /**
     * Rebuilds the flipper from scratch on every call, so old messages never pile up.
     */
    internal fun onIpoMessages(list: List<MarketPageIpoInfoData.DataBean.IpoMessagesBean?>) {

        //清除上次的滚动
        marquee_view.removeAllViews()
        var index = 0
        // size is the last valid index, so the loop below visits positions 0 to list.size - 1.
        val size = list.size - 1

        while (index <= size) {
            // index is advanced inside the subscript before the null check, so both `continue`
            // paths still move to the next element instead of looping forever.
            val data = list[index++] ?: continue
            //去掉空内容IPO滚动告
            if (CommonUtils.isEmpty(data.content)) {
                continue
            }
            //设置滚动宽度
            val ipoMessagesLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            //单条滚动
            val tv = TextView(baseActivity)
            //赋宽度
            tv.layoutParams = ipoMessagesLayoutParams
            //居左对齐
            tv.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            //赋内容
            tv.text = data.content
            //设置颜色
            tv.setTextColor(getResColor(R.color.text_color))
            //添加点击事件
            tv.setOnClickListener { v ->
                if (!CommonUtils.isEmpty(data.innerCode)
                        && !CommonUtils.isEmpty(data.stockCode)
                        && data.detailMarket != 0
                ) {

                    // A tap opens the stock only when innerCode and stockCode are non-empty and
                    // detailMarket is non-zero. detailMarket is passed as a String both to look up
                    // the market id and as the market argument.
                    ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(data.detailMarket.toString()), data.innerCode, data.stockCode, data.stockName, data.detailMarket.toString(),
                            data.beforeTradingStatus)
                }

            }
            //添加到VIewFlipper一条滚动
            marquee_view.addView(tv)
        }
        //判断只有一条内容开关滚动
        if (list.size == 1) {
            // A single incoming message keeps the strip still; two or more make it auto-start and
            // flip.
            marquee_view?.isAutoStart = false
            marquee_view?.stopFlipping()
        } else {
            marquee_view?.isAutoStart = true
            marquee_view?.startFlipping()
        }

    }

    /**
     * A null bean leaves the card unchanged. A non-null bean requires a non-null view, or `!!`
     * throws. The value is shown through toString.
     */
    internal fun bindIpoCountView(bean: MarketPageIpoInfoData.DataBean.IpoCountBean?, view: View?) {
        if (null == bean) return
        view!!.findViewById<TextView>(R.id.tv_des_value).text = bean.title
        view.findViewById<TextView>(R.id.tv_data_value).text = bean.value.toString()
    }


    /**
     * Flipping stops while paused; onFragmentResume restarts it only when more than one message
     * view exists.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        marquee_view?.stopFlipping()
    }

    /**
     * VIP data is requested again on every resume, not only on first show.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        viewModel.requestVipData()

        binding.newstock1.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_orange_day else R.drawable.shape_discount_info_orange)
        binding.newstock2.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_blue_day else R.drawable.shape_discount_info_blue)
        binding.newstock3.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_green_day else R.drawable.shape_discount_info_green)
        binding.newstock4.newstockLlayout.setBackgroundResource(if (MyApplicationLike.isDayMode()) R.drawable.shape_discount_info_yellow_day else R.drawable.shape_discount_info_yellow)

        // as onIpoMessages: the IPO messages flip only when there are several (none: nothing to flip)
        if (marquee_view.childCount > 1) marquee_view.startFlipping()
    }

    /**
     * After this, the binding getter throws until initView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Starts at 0 and becomes 1 once a quote response reports update == 1. onRefresh resets it to
     * 0.
     */
    private var updateFlag = 0

    /**
     * updateFlag is read when this observable is built, so each new call picks up its current
     * value.
     */
    override fun createObservable(): io.reactivex.Observable<MarketHKEntity> {
        return ServiceFactory.getNewsService().getHkQuotePage(0,
                0,
                0, 10, updateFlag, CommonDataManager.DEVICEID)

    }

    /**
     * A null entity keeps the previous page. Otherwise the entity is stored for navigation and its
     * index data is handed to IndexTimeLoader inside a coroutine.
     */
    override fun onDataLoaded(entity: MarketHKEntity?) {
        if (entity == null) {
            return
        }
        this.marketEntity = entity
        this.delayed = entity.isDelay


        coroutine {
            IndexTimeLoader(entity, this@MarketOfHKFragment2).load()
        }
    }


    //region 请求数据
    /**
     * 请求数据
     */
    override fun requestData() {
        // The same pageIndex drives both timers: multiplied by 1000 for the plate loop and passed
        // unchanged to repeatEvery. For example, 5 gives 5000 and 5.
        loopJob?.cancel()
        // 定时刷新板块数据
        loopJob = viewLifecycleOwner.lifecycleScope.loop(pageIndex * 1000L) {
            viewModel.requestData()
        }


        // The predicate returns false after a response with update == 1 and records that in
        // updateFlag. A null response makes `data?.update == 1` false, so it takes the true
        // branch.
        createObservable()
                .compose(RxSchedulers.repeatEvery<MarketHKEntity>(pageIndex.toLong()) { data ->
                    if (data?.update == 1) {
                        updateFlag = 1
                        false//不通过
                    } else {
                        true//通过
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(createObserver())

        // Request 830 carries the user token, or the device token when there is none. Its reply
        // comes back through updateViewData, matched by requestTag.
        val request = ActivityRequestContext(830)
        val list = ArrayList<KeyValueData>()
        list.add(KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()))
        request.setKeyValueDatas(list)
        request.tag = requestTag
        addRequestToRequestCache(request)

        fetchMarketIndexes()
    }

    /**
     * 更新控件数据
     *
     * @param key
     */
    override fun updateViewData(requestId: Int, json: String?, key: String?) {
        // The base class sees every response first; only responses tagged for this screen and with
        // id 830 go further.
        super.updateViewData(requestId, json, key)
        if (requestTag != key) {
            return// 不是本界面
        }
        if (requestId == 830) {
            // JSON that cannot be parsed ends the update, leaving the previous counts on screen.
            val mUpDownEntity = CommonDataParser.fromJson2(json, MarketUpDownNewEntity::class.java) ?: return
            // 数据
            val data = mUpDownEntity.data
            if (data != null) {
                mAmountDown.text = String.format("", data.downNum)
                mAmountUp.text = String.format("", data.upNum)
                // ThreePercentView takes the counts in the order down, equal, up; the chart is
                // drawn from the same response's list.
                percentView.setValues(data.downNum, data.equalNum, data.upNum)
                val list = data.list
                renderChart(barChart, list)
            }
        }

    }

    /**
     * Resetting updateFlag before super means the refreshed request is built with 0.
     */
    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        updateFlag = 0
        super.onRefresh(refreshLayout)
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Reads binding, so initView must already have set _binding; otherwise the getter throws.
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        // Concept and industry plates are laid out in grids of three columns.
        binding.rvConcept.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.conceptAdapter = ConceptPlateAdapter(this@MarketOfHKFragment2, binding.root.context)

        binding.rvIndustry.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.industryAdapter = IndustryPlateAdapter(this@MarketOfHKFragment2, binding.root.context)

        binding.rvMainPlate.withLinearLayoutManager()
        binding.mainBoardAdapter = MainBoardStockAdapter(this@MarketOfHKFragment2, binding.root.context)
        // attachToRoot is false, so the header view is handed to the adapter instead of being
        // added to the RecyclerView directly.
        mainBoardHeaderBinding = ItemMarketStockHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.rvMainPlate, false)
        binding.mainBoardAdapter?.l(mainBoardHeaderBinding.root)

        binding.rvGem.withLinearLayoutManager()
        ItemMarketStockHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.rvMainPlate, false)
        binding.gemAdapter = GemListAdapter(this@MarketOfHKFragment2, binding.root.context)
        gemHeaderBinding = ItemMarketStockHeaderBinding.inflate(LayoutInflater.from(binding.root.context), binding.rvMainPlate, false)
        binding.gemAdapter?.l(gemHeaderBinding.root)

        // 功能
        viewModel.iconsLiveData.observe(viewLifecycleOwner) { list ->
            try {
                binding.llIcons.setVisible(true)
                val icons = listOf(binding.icon1, binding.icon2, binding.icon3, binding.icon4, binding.icon5)
                // At most five icon views exist. For a list of seven, the first five are bound,
                // the sixth throws IndexOutOfBounds, and the catch leaves the rest unbound.
                list.forEachIndexed { index, bean ->
                    val icon = icons[index]
                    Glide.with(binding.root.context).load(bean.url).into(icon.iconImage)
                    icon.iconName.text = bean.text
                }
            } catch (e: Exception) {
                // 绑定失败时保持当前图标
            }
        }

        // 概念板块
        viewModel.conceptLiveData.observe(viewLifecycleOwner) { list ->
            binding.clConcept.setVisible(list.size > 0)
            // Each plate section is shown only for a non-empty list, then the list goes to its
            // adapter.
            binding.conceptAdapter?.R0(list)
        }

        // 行业板块
        viewModel.industryLiveData.observe(viewLifecycleOwner) { list ->
            binding.clIndustry.setVisible(list.size > 0)
            binding.industryAdapter?.R0(list)
        }
        // 主板板块
        viewModel.mainBoardLiveData.observe(viewLifecycleOwner) { list ->
            binding.clMainBoard.setVisible(list.size > 0)
            // The main-board and GEM sections also hide their RecyclerView when the list is empty.
            binding.rvMainPlate.setVisible(list.size > 0)
            binding.mainBoardAdapter?.R0(list)
        }
        // 创业板块
        viewModel.gemLiveData.observe(viewLifecycleOwner) { list ->
            binding.clGem.setVisible(list.size > 0)
            binding.rvGem.setVisible(list.size > 0)
            binding.gemAdapter?.R0(list)
        }
        // 排行方向
        viewModel.boardDirLiveData.observe(viewLifecycleOwner) {
            // The Pair holds the main-board direction first and the GEM direction second. A value
            // of 1 shows the fall arrow; any other value shows the rise arrow.
            val (mainBoardDir, gemBoardDir) = it

            val drawable = ContextCompat.getDrawable(binding.root.context, if (mainBoardDir.value == 1) R.drawable.icon_header_fall else R.drawable.icon_header_arise)
            mainBoardHeaderBinding.rateLableBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            val gemDrawable = ContextCompat.getDrawable(binding.root.context, if (gemBoardDir.value == 1) R.drawable.icon_header_fall else R.drawable.icon_header_arise)
            gemHeaderBinding.rateLableBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, gemDrawable, null)
        }

        // 前往更多
        binding.tvConceptMore.setOnClickListener { view ->
            HotPlateActivity.start(binding.root.context, HotPlateActivity.Market.HK, HotPlateActivity.Plate.Concept)
        }

        binding.tvIndustryMore.setOnClickListener { view ->
            HotPlateActivity.start(binding.root.context, HotPlateActivity.Market.HK, HotPlateActivity.Plate.Industry)
        }

        // No-op until a direction is loaded. Direction 0 opens the ranking with sortType 1, and
        // any other direction opens it with 0. The GEM button does the same with type 9.
        binding.tvMainBoardMore.setOnClickListener { view ->
            val direction = viewModel.boardDirLiveData.value?.first?.value ?: return@setOnClickListener
            openRankingList(6, if (direction == 0) 1 else 0)
        }

        binding.tvGemBoardMore.setOnClickListener { view ->
            val direction = viewModel.boardDirLiveData.value?.second?.value ?: return@setOnClickListener
            openRankingList(9, if (direction == 0) 1 else 0)
        }

        // 切换排序方向
        mainBoardHeaderBinding.rateLableBtn.setOnClickListener {
            val direction = viewModel.boardDirLiveData.value ?: return@setOnClickListener
            val (mainBoardDir, gemBoardDir) = direction
            // Flips only the main-board direction and keeps the GEM one; any value other than
            // PostiveOrder becomes PostiveOrder. Assigning value triggers the observer above,
            // which swaps the header arrow.
            viewModel.boardDirLiveData.value = Pair(if (mainBoardDir == MarketService.MainBoardDir.PostiveOrder) MarketService.MainBoardDir.NagetiveOrder else MarketService.MainBoardDir.PostiveOrder, gemBoardDir)
        }

        gemHeaderBinding.rateLableBtn.setOnClickListener {
            val direction = viewModel.boardDirLiveData.value ?: return@setOnClickListener
            val (mainBoardDir, gemBoardDir) = direction
            // Mirror of the main-board toggle: flips only the GEM direction and keeps the
            // main-board one.
            viewModel.boardDirLiveData.value = Pair(mainBoardDir, if (gemBoardDir == MarketService.GemBoardDir.PostiveOrder) MarketService.GemBoardDir.NagetiveOrder else MarketService.GemBoardDir.PostiveOrder)
        }


        // Loads the view model's data once when the view is created, before any refresh loop from
        // requestData runs.
        viewLifecycleOwner.coroutine {
            viewModel.requestData()
        }


    }
}
