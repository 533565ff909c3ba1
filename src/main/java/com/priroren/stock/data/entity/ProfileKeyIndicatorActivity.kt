/*
 * Shows a stock's key indicator screen: a header with three indicator tabs, quarter and year
 * toggles and a bar chart, above a three-column table list. Each user choice updates kpitype or
 * rtype and then reads pageData, which queues request 587 carrying code, kpitype and rtype. The
 * reply comes back through updateViewData, is parsed into a ProfileUniteResponse, and setViewInfo
 * fills the table adapter and the chart. onCreate must run initView before initData, because
 * initData uses the binding, tab view and tips view that initView inflates.
 */
package com.priroren.stock.data.entity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.StockChartHelper
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.ProfileKeyIndicatorHeaderBinding
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setDrawableLeft
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.ui.component.ProfileTabTitleView2
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter
import com.priroren.stock.di.ServiceLocator as a

class ProfileKeyIndicatorActivity : SystemBasicRecyclerActivity() {
    /**
     * Both services are resolved lazily through the service locator delegate; chartService draws
     * the bar chart and priceColorService picks the rise column color.
     */
    private val chartService: StockChartHelper by a.e(StockChartHelper::class.java, null, null)
    private val priceColorService: PercentColorHelper by a.e(PercentColorHelper::class.java, null, null)
    lateinit var binding: ProfileKeyIndicatorHeaderBinding
    lateinit var pptTabView: ProfileTabTitleView2
    private lateinit var tvProfileLineTips: TextView
    private lateinit var drawableDown: Drawable
    private lateinit var drawableUp: Drawable
    lateinit var listAdapter: ListAdapter
    var code: String? = null
    /**
     * kpitype 1, 2 and 3 follow the selected tab positions 0, 1 and 2; rtype 3 is set by the
     * quarter toggle and 4 by the year toggle.
     */
    var kpitype = 1
    var rtype = 3

    @SuppressLint("HandlerLeak")
    var popHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> rtype = 3
                1 -> rtype = 4
            }
            pageData
        }
    }

    /**
     * This getter is read only for its side effect: each read builds the parameters from the
     * current fields and queues a new request, so reading it means reloading.
     */
    private val pageData: Unit
        get() {
            val params = ArrayList<KeyValueData>()
            params.add(KeyValueData("code", code))
            params.add(KeyValueData("kpitype", kpitype))
            params.add(KeyValueData("rtype", rtype))
            val context = ActivityRequestContext()
            // updateViewData matches the response against this same id.
            context.requestID = 587
            context.keyValueDatas = params
            addRequestToRequestCache(context)
        }

    @SuppressLint("NewApi")
    private fun initData() {
        // The title is the stock name followed by a Chinese label for key indicators.
        titleNameView.text = initRequest.stockName + "-关键指标"
        code = initRequest.innerCode
        drawableDown = resources.getDrawable(R.drawable.xiala_jiaobiao_down)
        drawableUp = resources.getDrawable(R.drawable.xiala_jiaobiao_up)
        // Bounds are set to each drawable's minimum size, since a drawable with empty bounds draws
        // nothing.
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)

        mRecyclerView.isFocusableInTouchMode = false
        mRecyclerView.setHasFixedSize(false)
        listAdapter = ListAdapter(this)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(listAdapter)
        setRcyclerItemClicklistener(true)
        mRecyclerView.adapter = mLRecyclerViewAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Load more is off, and pullUpRefresh does nothing either.
        mRecyclerView.setLoadMoreEnabled(false)
        //添加头部
        mLRecyclerViewAdapter.addHeaderView(binding.root)

        //TAB切换
        val labels = listOf("每股收益", "营业收入", "净利润")
        // Tab 0 starts selected, which matches the default kpitype of 1; selecting a tab sets
        // kpitype and reloads.
        pptTabView.populate(labels, 0, object : ProfileTabTitleView2.TabSelectListener2 {
            override fun onSelect(position: Int) {
                when (position) {
                    0 -> kpitype = 1
                    1 -> kpitype = 2
                    2 -> kpitype = 3
                }
                pageData
            }
        })

        // The header stays hidden until the first successful response reaches setViewInfo.
        binding.root.setVisible(false)

        // The quarter toggle sets rtype 3, moves the checked icon to itself and reloads; the year
        // toggle below does the same with rtype 4.
        binding.tvQuarter.setOnClickListener {
            rtype = 3
            highLight(it)
            pageData
        }
        binding.tvYear.setOnClickListener {
            rtype = 4
            highLight(it)
            pageData
        }
    }

    // Marks the clicked period tab as checked and the other one as unchecked
    private fun highLight(view: View) {
        // The clicked view is matched by equality, so a view other than these two leaves both
        // unchecked.
        val textViews = listOf(binding.tvQuarter, binding.tvYear)
        textViews.forEach { textView ->
            val id = if (textView == view) {
                R.drawable.ic_checkbox_on
            } else {
                R.drawable.ic_checkbox_off
            }
            textView.setDrawableLeft(id)
        }
    }

    /**
     * The header is inflated without a parent so it can be added later as the recycler header; the
     * binding and both looked-up views come from the same root.
     */
    private fun initView() {
        titleNameView.visibility = View.VISIBLE
        val item = LayoutInflater.from(this).inflate(R.layout.profile_key_indicator_header, null)
        binding = ProfileKeyIndicatorHeaderBinding.bind(item)
        pptTabView = item.findViewById<View>(R.id.pptTabView_kpi) as ProfileTabTitleView2
        tvProfileLineTips = item.findViewById<View>(R.id.tv_kpi_line_tips) as TextView
    }

    private fun setViewInfo(parser: ProfileUniteResponse?) {
        if (parser == null) return
        binding.root.setVisible(true)
        // Only the first table group is used, and the list is replaced only when that group has
        // rows.
        if (!StockCommonUtils.isListEmpty(parser.tablelist) && !StockCommonUtils.isListEmpty((parser.tablelist[0] as ProfileItemData).list)) {
            val items = (parser.tablelist[0] as ProfileItemData).list
            if (!StockCommonUtils.isListEmpty(items)) {
                val titleList = (parser.tablelist[0] as ProfileItemData).titlelist
                // Title rows are inserted at the front of the response's own row list, so the
                // title becomes adapter row 0, which onBindViewHolder styles differently; for
                // example, 1 title row and 4 data rows give 5 adapter rows.
                items.addAll(0, titleList)
            }
            listAdapter.setDataList(items as List<Any?>)
        }
        val data = ArrayList<Array<String>>()
        if (!StockCommonUtils.isListEmpty(parser.chartlist)) {
            val groupSale = parser.chartlist[0] as ProfileItemData
            for (item in groupSale.list) {
                val d = arrayOf(item.date, item.value)
                data.add(d)
            }
            // The currency of the first chart group becomes the tip text, while the chart itself
            // is drawn from the whole response.
            val tip = groupSale.currency
            tvProfileLineTips.text = tip
            chartService.showProfileBarChart(binding.barChart, parser)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        refreshData()
    }

    override fun pullDownRefresh() {
        refreshData()
    }

    /**
     * Refreshing re-requests with the current code, kpitype and rtype.
     */
    override fun refreshData() {
        pageData
    }

    override fun pullUpRefresh() {}

    override fun setLayout() {
        setContentView(R.layout.activity_profile_common)
    }

    override fun netChanged(isNetConnected: Boolean) {}

    /**
     * 刷新数据
     */
    override fun updateViewData(position: Int, data: String?) {
        super.updateViewData(position, data)
        setEnd()
        // Only response 587 is handled here; it ends loading and refresh state, and renders only
        // when parsing gives a non-null result with status "success", otherwise the previous
        // content stays.
        if (position == 587) {
            setEnd()
            refreshComplete()
            val parser = CommonDataParser.fromJson2(data, ProfileUniteResponse::class.java)
            if (parser != null && "success" == parser.status) {
                setViewInfo(parser)
            }
        }
    }

    override fun itemClick(position: Int) {}

    inner class ListAdapter(context: Context) : RecyclerListBaseAdapter<Any?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v: View = LayoutInflater.from(mContext).inflate(R.layout.profile_three_item, parent, false)
            return ItemViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every row is cast to ProfileItemData, so the data list must hold only that type.
            val item = mDataList[position] as ProfileItemData
            val holderItem = holder as ItemViewHolder
            // Row 0 is the title row, with grey text and no background change; other rows get a
            // background and text color chosen by day or night mode.
            if (position == 0) {
                holderItem.tv_tab0.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_999999 else R.color.c_888888))
                holderItem.tv_tab1.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_999999 else R.color.c_888888))
                holderItem.tv_tab2.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_999999 else R.color.c_888888))
            } else {
                holderItem.itemLayout.setBackgroundColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_ffffff else R.color.c_151515))
                holderItem.tv_tab0.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_666666 else R.color.c_333333))
                holderItem.tv_tab1.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_666666 else R.color.c_333333))
                holderItem.tv_tab2.setTextColor(getResColor(if(MyApplicationLike.isDayMode()) R.color.c_666666 else R.color.c_333333))
            }

            holderItem.tv_tab0.text = item.getDate()
            holderItem.tv_tab1.text = item.getValue()
            holderItem.tv_tab2.text = item.getRise()
            // For data rows, the rise color from priceColorService, based on the rise text,
            // overrides the text color set above.
            if (position != 0) {
                val tabColor: Int = priceColorService.getPercentColor(item.getRise())
                holderItem.tv_tab2.setTextColor(tabColor)
                log("color $tabColor", level = "debug")
            }
        }

        init {
            // onCreateViewHolder inflates rows with the mContext set here.
            mContext = context
        }
    }

    inner class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Views are looked up once per holder; the layout must contain all four ids, or the
         * non-null assertion and the casts throw.
         */
        var itemLayout: View = rootView.findViewById(R.id.itemLayout)!!
        var tv_tab0: TextView = rootView.findViewById<View>(R.id.tv_kpi_item0) as TextView
        var tv_tab1: TextView = rootView.findViewById<View>(R.id.tv_kpi_item1) as TextView
        var tv_tab2: TextView = rootView.findViewById<View>(R.id.tv_kpi_item2) as TextView

    }
}
