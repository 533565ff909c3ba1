/*
 * Shows the US market page: three index cards, up to three ETF cards, an optional notice banner,
 * an up/down count with a bar chart, concept and industry plate grids, two sortable stock lists
 * and up to five function shortcut icons. The base class loads the page entity through
 * createObservable and hands it to onDataLoaded, which pushes it to the shared view model and
 * binds the index and ETF cards. requestData starts a polling loop that asks the view model for
 * the list data and queues request 829, whose reply comes back through updateViewData and is
 * filtered by tag. The view model's LiveData drives the stock and plate adapters that
 * onViewCreated builds, and stock clicks, sort changes and shortcut taps each clear a stored value
 * through MarketKeyUtil. The lateinit views exist only after initView runs, and the binding and
 * adapters only after onViewCreated.
 */
package com.priroren.stock.quotes.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.BarChart
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.pager.HKUSTransactionActivity
import com.priroren.stock.activity.pager.HotPlateActivity
import com.priroren.stock.activity.pager.HotStockListActivity
import com.priroren.stock.activity.pager.PlateIndexActivity
import com.priroren.stock.activity.pager.StockRankingHorizontalActivity
import com.priroren.stock.activity.pager.StockRankingNewActivity
import com.priroren.stock.activity.pager.USHotETFDetailActivity
import com.priroren.stock.activity.pager.USStockCalendarListActivity
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.viewmodel.UsMarketViewModel
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.data.manager.ForeignTradeManager
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.FragmentMarketOfUs2Binding
import com.priroren.stock.databinding.ItemMarketConceptPlateindexBinding
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.findViewByIdString
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.sandBox
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.quotes.activity.HotUSETFActivity
import com.priroren.stock.quotes.activity.PanRisingActivity
import com.priroren.stock.quotes.adapter.MarketStockAdapter
import com.priroren.stock.quotes.model.MarketStock
import com.priroren.stock.quotes.model.MarketUSEntity
import com.priroren.stock.quotes.model.MarketUpDownNewEntity
import com.priroren.stock.quotes.model.SortHeaderViewHolder
import com.priroren.stock.ui.component.ThreePercentView
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.teldavan.library.rx.CommonUtils
import com.priroren.stock.di.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.ArrayList

/**
 * MarketUSEntity is the type that createObservable emits and onDataLoaded receives. The fragment
 * is its own click listener for the three index cards, the ETF header and the notice banner.
 */
class MarketOfUSFragment2 : BaseMarketFragment<MarketUSEntity>(), View.OnClickListener {
    /**
     * Every lateinit view below is assigned in initView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChart: BarChart
    lateinit var indexView1: View
    lateinit var indexView2: View
    lateinit var indexView3: View
    lateinit var etfView1: View
    lateinit var etfView2: View
    lateinit var etfView3: View
    lateinit var mAmountDown: TextView
    lateinit var mAmountUp: TextView
    lateinit var more_us_activity_btn: TextView
    lateinit var us_activity_btn: RelativeLayout
    lateinit var us_activity_title: TextView
    /**
     * The two footers are inflated with no parent and later attached to the main-board and GEM
     * adapters. Their text mirrors ForeignTradeManager.pendingMessage on each load.
     */
    lateinit var footerView1: View
    lateinit var footerText1: TextView
    lateinit var footerView2: View
    lateinit var footerText2: TextView
    lateinit var percentView: ThreePercentView

    /**
     * Tags request 829 when it is queued. updateViewData compares this value with the reply's tag
     * and drops replies carrying any other tag.
     */
    private val tag = MarketOfUSFragment2::class.java.simpleName
    /**
     * Both services come from ServiceLocator through property delegation rather than constructor
     * injection.
     */
    val quoteFormatService: StockValueFormatter by ServiceLocator.get(StockValueFormatter::class.java, null, null)
    val marketService4: MarketService by ServiceLocator.get(MarketService::class.java, null, null)

    /**
     * Holds the running polling loop so requestData can cancel it before starting another, which
     * keeps two loops from polling at once.
     */
    private var refreshJob: Job? =null
    /**
     * The page entity comes from the news service's US endpoint. The base class subscribes to it
     * and delivers the value to onDataLoaded.
     */
    override fun createObservable(): io.reactivex.Observable<MarketUSEntity> {
        return ServiceFactory.getNewsService().getUSData(10)
    }

    /**
     * A null result returns early and leaves every view as it was. A non-null result is posted to
     * the view model first and then stored for the click handlers.
     */
    override fun onDataLoaded(result: MarketUSEntity?) {
        if(result==null)
            return
        viewModel.postUsMarketData(result)
        marketEntity = result

        // Both footers get the same pending message and are hidden when it is blank.
        footerText1.text = ForeignTradeManager.pendingMessage
        footerText2.text = ForeignTradeManager.pendingMessage
        footerText1.updateVisibility()
        footerText2.updateVisibility()

        // The banner shows only when notice has text. An empty noticeGoText keeps whatever text
        // the button already had.
        if (!TextUtils.isEmpty(result.notice)) {
            us_activity_btn.visibility = View.VISIBLE
            us_activity_title.text = result.notice
            if (!TextUtils.isEmpty(result.noticeGoText)) {
                more_us_activity_btn.text = result.noticeGoText
            }
        } else {
            us_activity_btn.visibility = View.GONE
        }

        // Index time data is requested for every (market, stockcode) pair with a one second limit.
        // On timeout indexTimeDatas is null, findIndexTimeData then yields null, and the cards are
        // bound without time data.
        coroutine {
            val indexInfos = result.indexinfo
            val indexTimeDatas = withTimeoutOrNull(1000) {
                marketService4.requestMarketIndexTimeData(indexInfos.map { it.market to it.stockcode })
            }
            // Only the first three indices are shown, each in its own fixed card. With two
            // entries, indexView3 is not rebound and keeps its earlier content. setMarketType(1)
            // is applied to each item before it is passed to bindIndexView.
            if (!CommonUtils.isListEmpty(indexInfos)) {
                if (indexInfos.size >= 1) {
                    val stockcode = indexInfos[0].stockcode;
                    // The match is the first symbol that contains the stock code, not an exact
                    // match. For example, code "AB" matches both "AB" and "XAB", and whichever
                    // comes first in the data wins.
                    val timeData = indexTimeDatas.findIndexTimeData(stockcode)
                    bindIndexView(indexInfos[0]!!.setMarketType(1), indexView1, timeData);
                }
                if (indexInfos.size >= 2) {
                    val stockcode = indexInfos[1].stockcode;
                    val timeData = indexTimeDatas.findIndexTimeData(stockcode)
                    bindIndexView(indexInfos[1]!!.setMarketType(1), indexView2,  timeData);
                }

                if (indexInfos.size >= 3) {
                    val stockcode = indexInfos[2].stockcode;
                    val timeData = indexTimeDatas.findIndexTimeData(stockcode)
                    bindIndexView(indexInfos[2]!!.setMarketType(1), indexView3,  timeData);
                }
            }
            val hotlists = result.hotlists
            if (!CommonUtils.isListEmpty(hotlists)) {
                // only lists of type 5, 7 and 9 count towards the first three
                val iterator = hotlists.iterator()
                var count = 0
                do {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val marketHotlists = iterator.next() ?: continue
                    val list = marketHotlists.lists
                    val type = marketHotlists.type
                    when (type) {
                        5 -> {
                        }
                        // A type 7 list fills the ETF cards in order, up to three. Shorter lists
                        // leave the remaining cards untouched.
                        7 -> if (!CommonUtils.isListEmpty(list)) {
                            if (list.size >= 1) {
                                bindEtfStock(list[0], etfView1)
                            }
                            if (list.size >= 2) {
                                bindEtfStock(list[1], etfView2)
                            }
                            if (list.size >= 3) {
                                bindEtfStock(list[2], etfView3)
                            }
                        }
                        9 -> {
                        }
                        else -> continue
                    }
                    count++
                } while (count < 3)
            }
        }

    }


    /**
     * Finds the fixed views, wires clicks for the banner, the ETF header and the three index
     * cards, inflates the two list footers from baseActivity, and lets setupChart prepare the bar
     * chart.
     */
    override fun initView(view: View) {
        more_us_activity_btn = view.findViewById(R.id.more_us_activity_btn)
        us_activity_btn = view.findViewById(R.id.us_activity_btn)
        us_activity_btn.setOnClickListener(this)
        us_activity_title = view.findViewById(R.id.us_activity_title)
        mAmountDown = view.findViewById<View>(R.id.marketA_amount_down) as TextView
        mAmountUp = view.findViewById<View>(R.id.marketAmount_up) as TextView
        barChart = view.findViewById<View>(R.id.chart) as BarChart
        percentView = view.findViewById(R.id.three_precent_view)
        val tvETF = view.findViewById<View>(R.id.tv_etf)
        tvETF.setOnClickListener(this)
        footerView1 =
            LayoutInflater.from(baseActivity).inflate(R.layout.footer_mystock, null)
        footerText1 = footerView1.findViewById(R.id.footerText)
        footerView2 =
            LayoutInflater.from(baseActivity).inflate(R.layout.footer_mystock, null)
        footerText2 = footerView2.findViewById(R.id.footerText)
        indexView1 = view.findViewById(R.id.index_1)
        indexView2 = view.findViewById(R.id.index_2)
        indexView3 = view.findViewById(R.id.index_3)
        indexView1.setOnClickListener(this)
        indexView2.setOnClickListener(this)
        indexView3.setOnClickListener(this)

        etfView1 = view.findViewById(R.id.etf_1)
        etfView2 = view.findViewById(R.id.etf_2)
        etfView3 = view.findViewById(R.id.etf_3)
        setupChart(barChart)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_of_us_2
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun netChanged(isNetAvailable: Boolean) {
        super.netChanged(isNetAvailable)
    }

    /**
     * Index cards pass their position to onIndexClick. The ETF header opens the hot ETF list and
     * clears its stored value. The banner opens noticeGoUrl only once an entity has loaded and the
     * URL is non-empty.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.index_1->onIndexClick(0)
            R.id.index_2->onIndexClick(1)
            R.id.index_3->onIndexClick(2)

            R.id.tv_etf->{
                HotUSETFActivity.startActivity(context)
                MarketKeyUtil.clearStoredValue(baseActivity,"hq.market.us.etf")

            }
            R.id.us_activity_btn -> this.marketEntity?.let {marketEntity->
                if (!TextUtils.isEmpty(marketEntity.noticeGoUrl)) {
                    ScreenRouter.openWebUrl(marketEntity.noticeGoUrl)
                }
            }
        }
    }

    /**
     * 获取大盘行情数据
     */
    override fun requestData() {
        // The loop runs in the view lifecycle scope, so it ends with the view. It receives
        // pageIndex times 1000 (pageIndex 3 gives 3000) and only asks the view model for data
        // while the fragment reports itself visible.
        super.requestData()
        refreshJob?.cancel()
        refreshJob = viewLifecycleOwner.lifecycleScope.loop(pageIndex.toLong() * 1000){
            if(this@MarketOfUSFragment2.ismIsVisible()){
                viewModel.requestData()
            }
        }

        //加入涨跌统计
        val requestCache = ActivityRequestContext(829)
        val keyValueDatas: MutableList<KeyValueData> = ArrayList()
        keyValueDatas.add(KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()))
        requestCache.keyValueDatas = keyValueDatas
        requestCache.tag = tag
        addRequestToRequestCache(requestCache)
    }

    /**
     * The shortcut icons are fetched again on every resume. The slots are found by id name, icon_1
     * to icon_5, so the server list decides which of them are shown.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        coroutine {
            val moreResult = marketService4.requestUsMarketFunctionIcons()
            if (moreResult is RequestResult.OK) {
                val jsonRespMarketUsFunction = moreResult.data
                sandBox {
                    // A null data list returns from the sandBox and leaves every slot as it was.
                    val usFuncList=jsonRespMarketUsFunction.data?:return@sandBox
                    // Hides the slots past the list size. A list of three hides icon_4 and icon_5.
                    // Entries past five find no icon_N view, so the ?.apply skips them.
                    listOf(1,2,3,4,5).filter { it > usFuncList.size }.forEach{downloadIndex->
                        binding.root.findViewByIdString<View>("icon_$downloadIndex")?.apply {
                            this.setVisible(false)
                        }
                    }
                    usFuncList.forEachIndexed { index, bean->
                        val downloadIndex=index+1
                        binding.root.findViewByIdString<View>("icon_$downloadIndex")?.apply {
                            this.setVisible(true)
                            val imageView = this.findViewById<ImageView>(R.id.iv_market_function_item_icon)
                            val tv_market_function_item_des = this.findViewById<TextView>(R.id.tv_market_function_item_des)
                            Glide.with(this.context).load(bean.url).into(imageView)
                            tv_market_function_item_des.text=bean.text
                            // The click passes the entry's name to handleShortcut, which decides
                            // where to go.
                            this.setOnClickListener {
                                this@MarketOfUSFragment2.handleShortcut(bean.name)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 0 is the main board and anything else is the GEM board. The stored sort type is 1 for
     * ascending and 0 for descending, and openRanking forwards it later. The !! means this must
     * not run before onViewCreated has created the adapters.
     */
    override fun onSortBy(type: Int, isDown: Boolean) {
        if (type == 0) {
            //主板排序
            mainSortType = if (!isDown) 1 else 0
            mainPlateAdapter!!.setShowPrimary(isDown)
        } else {
            //创业板排序
            gemSortType = if (!isDown) 1 else 0
            gemAdapter!!.setShowPrimary(isDown)
        }
        MarketKeyUtil.clearStoredValue(context,if(type==0) "hq.market.us.zhonggaigu.paixu" else "hq.market.us.mingxinggu.paixu")
    }

    /**
     * The latest non-null page entity. onIndexClick and the banner click read it and do nothing
     * while it is null.
     */
    private var marketEntity: MarketUSEntity? = null

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same US market data.
     */
    val viewModel: UsMarketViewModel by sharedViewModel()

    /**
     * Set in onViewCreated. The binding getter throws until then.
     */
    private var _binding: FragmentMarketOfUs2Binding? = null
    val binding: FragmentMarketOfUs2Binding
        get() = _binding!!

    /**
     * The adapter is kept on the RecyclerView itself rather than in a field. When the adapter
     * there is of another class, the cast fails and the getter returns null.
     */
    var FragmentMarketOfUs2Binding.conceptAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>?
        get() {
            return try {
                this.rvConcept.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>?
            } catch (ex: Exception) {
                null
            }
        }
        set(value) {
            this.rvConcept.adapter = value
        }

    var FragmentMarketOfUs2Binding.industryAdapter: BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>?
        get() {
            return try {
                this.rvIndustry.adapter as BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>?
            } catch (ex: Exception) {
                null
            }
        }
        set(value) {
            this.rvIndustry.adapter = value
        }


    private var mainPlateAdapter: MarketStockAdapter? = null
    private var gemAdapter: MarketStockAdapter? = null

    private var mainSortType = 0
    private var gemSortType = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is built from the scrollView inside rootView, not from rootView itself, so
        // every binding view must sit under that scroll view.
        _binding = FragmentMarketOfUs2Binding.bind(rootView.findViewById(R.id.scrollView))
        // The plate grids show three cells per row.
        binding.rvConcept.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.conceptAdapter = object : BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>(binding.root.context) {
            override fun bindItem(
                holder: BaseViewHolder,
                data: JsonRespMarketPlate.DataBean.ConceptListBean,
                position: Int,
                viewType: Int
            ) {
                // The item binding is obtained through a reflective call to the static bind on
                // each bind. Concept and industry items share this layout.
                val itemBinding = ItemMarketConceptPlateindexBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemMarketConceptPlateindexBinding
                itemBinding.tvPlateName += data.plateName
                itemBinding.tvStockName += data.stockName
                itemBinding.tvPlateUpDownRate.text =
                    quoteFormatService.formatSignedValue(data.plateUpDownRate, 2, withLeadingSign = true, withTailSign = true)
                itemBinding.tvStockUpDownRate.text =
                    quoteFormatService.formatSignedValue(data.stockUpDownRate, 2, withLeadingSign = true, withTailSign = true)
                itemBinding.tvStockUpDownRange.text =
                    quoteFormatService.formatSignedValue(data.stockUpDown, 2, withLeadingSign = true, withTailSign = false)
                val textColor = quoteFormatService.getTrendColor(data.plateUpDownRate)
                itemBinding.tvPlateUpDownRate.setTextColor(textColor)
                val stockColor = quoteFormatService.getTrendColor(data.stockUpDownRate)
                itemBinding.tvStockUpDownRate.setTextColor(stockColor)
                itemBinding.tvStockUpDownRange.setTextColor(stockColor)
                itemBinding.root.setBackgroundResource(marketService4.getPriceChangeBackground(data.plateUpDownRate.toString()))
                // Opens the US plate index screen for this plate's symbol.
                itemBinding.root.setOnClickListener {
                    PlateIndexActivity.start(PlateIndexService.PlateIndexMarket.US, data.symbol)
                }
            }

            // Every item uses one view type, the layout id itself.
            override fun resolveItemType(position: Int, data: JsonRespMarketPlate.DataBean.ConceptListBean): Int {
                return R.layout.item_market_concept_plateindex
            }
        }
        binding.rvIndustry.layoutManager = GridLayoutManager(binding.root.context, 3)
        // Mirrors the concept adapter for the industry list, with the same layout, formatting and
        // click target.
        binding.industryAdapter = object : BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>(binding.root.context) {
            override fun bindItem(
                holder: BaseViewHolder,
                data: JsonRespMarketPlate.DataBean.IndustryListBean,
                position: Int,
                viewType: Int
            ) {
                val itemBinding = ItemMarketConceptPlateindexBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemMarketConceptPlateindexBinding
                itemBinding.tvPlateName += data.plateName
                itemBinding.tvStockName += data.stockName
                itemBinding.tvPlateUpDownRate.text =
                    quoteFormatService.formatSignedValue(data.plateUpDownRate, 2, withLeadingSign = true, withTailSign = true)
                itemBinding.tvStockUpDownRate.text =
                    quoteFormatService.formatSignedValue(data.stockUpDownRate, 2, withLeadingSign = true, withTailSign = true)
                itemBinding.tvStockUpDownRange.text =
                    quoteFormatService.formatSignedValue(data.stockUpDown, 2, withLeadingSign = true, withTailSign = false)
                val textColor = quoteFormatService.getTrendColor(data.plateUpDownRate)
                itemBinding.tvPlateUpDownRate.setTextColor(textColor)
                val stockColor = quoteFormatService.getTrendColor(data.stockUpDownRate)
                itemBinding.tvStockUpDownRate.setTextColor(stockColor)
                itemBinding.tvStockUpDownRange.setTextColor(stockColor)
                itemBinding.root.setBackgroundResource(marketService4.getPriceChangeBackground(data.plateUpDownRate.toString()))
                itemBinding.root.setOnClickListener {
                    PlateIndexActivity.start(PlateIndexService.PlateIndexMarket.US, data.symbol)
                }
            }

            override fun resolveItemType(position: Int, data: JsonRespMarketPlate.DataBean.IndustryListBean): Int {
                return R.layout.item_market_concept_plateindex
            }
        }
        //初始化主板列表
        mainPlateAdapter = MarketStockAdapter()
        mainPlateAdapter!!.setOnItemClickListener { c, v, pos ->
            this.onMainStockClick(this,c,v,pos)
        }
        binding.rvMainPlate.withLinearLayoutManager()
        binding.rvMainPlate.adapter = mainPlateAdapter
        mainPlateAdapter!!.l(SortHeaderViewHolder(binding.root.context,this,0).initView())
        mainPlateAdapter!!.j(footerView1)

        //初始化创业板列表
        gemAdapter = MarketStockAdapter()
        gemAdapter!!.setOnItemClickListener { p0, p1, p2 ->
            this.onGemStockClick(this,p0,p1,p2)
        }
        binding.rvGem.withLinearLayoutManager()
        binding.rvGem.adapter = gemAdapter
        gemAdapter!!.l(SortHeaderViewHolder(binding.root.context, this,1).initView())
        gemAdapter!!.j(footerView2)

        // Descending data reaches setListData with true and ascending data with false, for both
        // boards.
        viewModel.mainBoardDatasSortDown.observe(viewLifecycleOwner) { v->
            this.onMainListLoaded(v)
        }
        viewModel.mainBoardDatasSortUp.observe(viewLifecycleOwner) { v->
            this.onMainListRefreshed(v)
        }
        viewModel.gemBoardDatasSortDown.observe(viewLifecycleOwner) { v->
            this.onGemListLoaded(v)
        }
        viewModel.gemBoardDatasSortUp.observe(viewLifecycleOwner) { v->
            this.onGemListRefreshed(v)
        }
        // Each plate list toggles its section and replaces its adapter's data.
        viewModel.conceptPlateViewEntity.observe(viewLifecycleOwner) { v->
            this.onConceptListChanged(binding,this,v)
        }
        viewModel.industryPlateViewEntity.observe(viewLifecycleOwner) { v->
            this.onIndustryListChanged(binding,this,v)
        }
        // The two More buttons for plates open the hot plate screen. The two for boards open
        // rankings.
        binding.tvConceptMore.setOnClickListener {
            this.onConceptMoreClick(binding,it)
        }
        binding.tvIndustryMore.setOnClickListener {
            this.onIndustryMoreClick(binding,it)
        }
        binding.tvMainBoardMore.setOnClickListener {
            this.onMainBoardMoreClick(this,it)
        }
        binding.tvGemBoardMore.setOnClickListener {
            this.onGemBoardMoreClick(this,it)
        }
    }
    /**
     * Types 1 to 4 open the horizontal ranking screen and any other type opens the newer ranking
     * screen. hkOrUS = 1 is set in both cases, and the stored key to clear is chosen from the
     * type.
     */
    private fun openRanking(type:Int, sortType:Int){
        val requestContext = ActivityRequestContext()
        requestContext.type = type
        requestContext.sortType = sortType
        requestContext.hkOrUS= 1

        if (type in 1..4) {
            this.moveNextActivity(StockRankingHorizontalActivity::class.java, requestContext)
        } else {
            this.moveNextActivity(StockRankingNewActivity::class.java, requestContext)
        }
        val markKey=when(type){
            1->"hq.market.us.zggzhangfu_more"
            2->"hq.market.us.zggdiefu_more"
            3->"hq.market.us.mxgzhangfu_more"
            4->"hq.market.us..mxgdiefu_more"
            else->""
        }
        MarketKeyUtil.clearStoredValue(baseActivity,markKey)
    }
    private fun onIndexClick(index:Int){
        // Nothing happens until a market entity has arrived. Clicks on an index view do nothing
        // when its position is beyond the list size.
        val marketEntity = this.marketEntity ?: return
        if (CommonUtils.isListEmpty(marketEntity.indexinfo)) return
        // getOrNull turns a tap on a card past the list size into a return. The innercode is
        // turned into a string, and the key to clear is built from the stock code.
        val marketKey=marketEntity.indexinfo.getOrNull(index)?.run {
            ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(market),
                innercode.toString() + "",
                stockcode,
                indexname,
                market
            )
            "hq.market.us.$stockcode"
        } ?: return
        MarketKeyUtil.clearStoredValue(context,marketKey)
    }
    /**
     * Matches exact names and does nothing for null or unlisted names. Only hotstock, abnormal and
     * IPO clear a stored value. Margin and shortsell both open financing with "7", using 0 and 1
     * respectively.
     */
    private fun handleShortcut(shortcut:String?) {
        shortcut?:return
        if ("hotstock" == shortcut) {
            HotStockListActivity.start(context, 0)
            MarketKeyUtil.clearStoredValue(context,"hq.market.us.hotshare")
        } else if ("abnormal" == shortcut) {
            val abnormalFluc = ActivityRequestContext()
            abnormalFluc.requestID = -1
            abnormalFluc.type = 8
            abnormalFluc.hkOrUS = 1
            (this).moveNextActivity(HKUSTransactionActivity::class.java, abnormalFluc)
            MarketKeyUtil.clearStoredValue(context,"hq.market.us.yidong")
        } else if ("IPO" == shortcut) {
            val intent = ActivityRequestContext()
            intent.type = 1
            (this).moveNextActivity(USStockCalendarListActivity::class.java, intent)
            MarketKeyUtil.clearStoredValue(context,"hq.market.us.ipo")
        } else if ("extrading" == shortcut) {
            PanRisingActivity.startActivity(context)
        } else if ("margin" == shortcut) {
            ForeignTradeManager.startFinancing(baseActivity, 0, "7", "可融资股票")
        } else if ("shortsell" == shortcut) {
            ForeignTradeManager.startFinancing(baseActivity, 1, "7", "可沽空股票")
        }
    }
    /**
     * Works on a null receiver and returns null when there is no data or no symbol contains the
     * code.
     */
    private fun MarketIndexTimeData?.findIndexTimeData(stockCode:String)= this?.data?.firstOrNull { it.symbol.contains(stockCode) }
    /**
     * Blank text, including text that is only whitespace, hides the view.
     */
    private fun TextView.updateVisibility(){
        this.setVisible(this.text.toString().isNotBlank())
    }
    /**
     * The section is visible only when the list has items. R0 hands the list to the adapter found
     * on the RecyclerView, and nothing happens when that lookup returns null.
     */
    private fun onConceptListChanged(it:FragmentMarketOfUs2Binding,c: MarketOfUSFragment2,v:List<JsonRespMarketPlate.DataBean.ConceptListBean>) = it.run{
        it.clConcept.setVisible(v.size>0)
        this.conceptAdapter?.R0(v)
    }
    private fun onIndustryListChanged(it:FragmentMarketOfUs2Binding,c: MarketOfUSFragment2,v:List<JsonRespMarketPlate.DataBean.IndustryListBean>)= it.run{
        it.clIndustry.setVisible(v.size>0)
        this.industryAdapter?.R0(v)
    }
    /**
     * Both plate More handlers open the US hot plate screen and differ only in the plate kind.
     */
    private fun onConceptMoreClick(it:FragmentMarketOfUs2Binding,v:View)=  run{
        HotPlateActivity.start(it.root.context, HotPlateActivity.Market.US, HotPlateActivity.Plate.Concept)
    }
    private fun onIndustryMoreClick(it:FragmentMarketOfUs2Binding,v:View)=  run{
        HotPlateActivity.start(it.root.context, HotPlateActivity.Market.US, HotPlateActivity.Plate.Industry)
    }
    /**
     * The main board ranks with type 1 and its stored sort type, and the GEM board with type 3 and
     * its own.
     */
    private fun onMainBoardMoreClick(v:MarketOfUSFragment2,c:View)=v.openRanking(1,v.mainSortType)
    private fun onGemBoardMoreClick(v:MarketOfUSFragment2,c:View)=v.openRanking(3,v.gemSortType)

    /**
     * Reads the tapped row from the main adapter, and the !! throws if no item sits at p. The
     * stored-value suffix is one-based, so position 0 clears ".1".
     */
    private fun onMainStockClick(v:MarketOfUSFragment2,c:BaseQuickAdapter<*,*>,i:View,p:Int): Unit{
        val stockInfo = v.mainPlateAdapter!!.getItem(p)!!
        ScreenRouter.moveToStock(
            StockMarketUtil.getMarketCodeId(stockInfo.market),
            stockInfo.innercode,
            stockInfo.stockcode,
            stockInfo.stockname, stockInfo.market,
            stockInfo.seltype, stockInfo.selid
        )
        MarketKeyUtil.clearStoredValue(v.baseActivity,"hq.market.us.zggzhangfu.${p+1}")
    }
    /**
     * Same as the main-board click but reads the GEM adapter and uses its own key prefix.
     */
    private fun onGemStockClick(v: MarketOfUSFragment2,c:BaseQuickAdapter<*,*>,i:View,p:Int): Unit{
        val stockInfo = v.gemAdapter!!.getItem(p)!!
        ScreenRouter.moveToStock(
            StockMarketUtil.getMarketCodeId(stockInfo.market),
            stockInfo.innercode,
            stockInfo.stockcode,
            stockInfo.stockname,
            stockInfo.market, stockInfo.seltype, stockInfo.selid
        )
        MarketKeyUtil.clearStoredValue(v.baseActivity,"hq.market.us.mxgzhangfu.${p+1}")
    }
    /**
     * The four list callbacks differ only in the adapter and the flag: true for the descending
     * feed, false for the ascending one.
     */
    private fun MarketOfUSFragment2.onMainListLoaded(v:List<MarketStock>): Unit{
        v.let {
            mainPlateAdapter!!.setListData(true, it)
        }
    }
    private fun MarketOfUSFragment2.onMainListRefreshed(v:List<MarketStock>): Unit{
        v.let {
            mainPlateAdapter!!.setListData(false, it)
        }
    }
    private fun MarketOfUSFragment2.onGemListLoaded(v:List<MarketStock>): Unit{
        v.let {
            gemAdapter!!.setListData(true, it)
        }
    }
    private fun MarketOfUSFragment2.onGemListRefreshed(v:List<MarketStock>): Unit{
        v.let {
            gemAdapter!!.setListData(false, it)
        }
    }
    /**
     * super runs before the tag check, so the base class sees every reply, including replies for
     * other tags.
     */
    override fun updateViewData(requestCode: Int, result: String?, tag: String?) {
        super.updateViewData(requestCode, result, tag)
        if (this.tag != tag) {
            return
        }
        when (requestCode) {
            829 -> {
                // A reply that fails to parse or has no data leaves the counts, the bar and the
                // chart unchanged.
                val notice2 = CommonDataParser.fromJson2(result, MarketUpDownNewEntity::class.java)
                if (notice2 != null && notice2.data != null) {
                    val data2 = notice2.data
                    mAmountDown.text = data2!!.downNum.toString() + "家"
                    mAmountUp.text = data2.upNum.toString() + "家"
                    // The three-part bar takes down, equal and up counts in that order, and the
                    // chart is drawn from the data's list.
                    percentView.setValues(
                        data2.downNum.toFloat(),
                        data2.equalNum.toFloat(),
                        data2.upNum.toFloat()
                    )
                    val temp = data2.list
                    renderChart(barChart, temp)
                }
            }
        }
    }

    /**
     * Fills one ETF card from a MarketStock. The value is passed through stripSignOrDash, and the
     * colour taken from the rate text is applied to the value, the rate and the vertical line.
     */
    private fun bindEtfStock(plate: MarketStock, view: View) {

        val tvPlateName = view.findViewById<TextView>(R.id.tv_itemHotIndex_PlateName)
        val tvStockName = view.findViewById<TextView>(R.id.tv_itemHotIndex_StockName)
        val tvValue = view.findViewById<TextView>(R.id.tv_itemHotIndex_Value)
        val tvRate = view.findViewById<TextView>(R.id.tv_itemHotIndex_UpDownRate)
        val lineVerical = view.findViewById<View>(R.id.line_vercial)


        tvPlateName.text = (plate.platename)
        tvStockName.text = (plate.stockname)
        tvValue.text = (StockQuoteFormatter.stripSignOrDash(plate.nowv))
        tvRate.text = (plate.updatedownrate)
        val textColor = StockQuoteFormatter.getColorForText(plate.updatedownrate)
        tvValue.setTextColor(textColor)
        tvRate.setTextColor(textColor)
        lineVerical.setBackgroundColor(textColor)


        // The click listener is replaced on each bind, so a tap always opens the plate bound most
        // recently.
        view.setOnClickListener { v ->
            onEtfItemClick(plate, this@MarketOfUSFragment2, v)
        }
        // Clears the same stored value as the ETF header click, each time a card is bound.
        MarketKeyUtil.clearStoredValue(this.context,"hq.market.us.etf")
    }

    /**
     * Opens the ETF detail screen with the plate's subtype as the request type.
     */
    private fun onEtfItemClick(plate: MarketStock, v: MarketOfUSFragment2, itemView: View) {
        val requestContext = ActivityRequestContext()
        requestContext.type = plate.subtype
        v.moveNextActivity(USHotETFDetailActivity::class.java, requestContext)
    }
}
