/*
 * Shows one stock's profile tab as a recycler list: a header with a profile summary and a four-tab
 * table section, then rows from a three-column table. onCreate reads the code and name from the
 * arguments, and onFirstVisible builds the table adapter and shows loading. onActivityCreated
 * inflates the header, wires the tab and detail clicks, attaches the header and footer, and sends
 * request 586. updateViewData parses the reply and caches it in profileResponse. It then draws the
 * summary through layoutService and fills the table for the current tabIndex; later tab switches
 * rebind from that cache without a new request.
 */
package com.priroren.stock.fragment.all

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.pager.ProfileIndustryRankActivity
import com.priroren.stock.activity.service.ProfileHomeRenderer
import com.priroren.stock.activity.service.StockChartHelper
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.ProfileHomeResponse
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment
import com.priroren.stock.tool.ToastTool
import com.priroren.stock.ui.component.ProfileTabTitleView3
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter
import com.priroren.stock.R
import com.priroren.stock.di.ServiceLocator

/**
 * A股简况
 */
class ProfileHomeFragment : BaseLazyLoadRecyclerListFragment() {
    /**
     * Both services come from ServiceLocator by property delegation; layoutService builds the
     * profile rows into the header's listTypeAll container.
     */
    private val dataService: StockChartHelper by ServiceLocator.e(StockChartHelper::class.java, null, null)
    private val layoutService: ProfileHomeRenderer by ServiceLocator.e(ProfileHomeRenderer::class.java, null, null)

    /**
     * These views are assigned in onActivityCreated, and listAdapter in onFirstVisible; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater
    lateinit var header: View
    lateinit var title_container: View
    lateinit var listTypeAll: LinearLayout
    lateinit var tvTitleType: TextView
    lateinit var tvTimeType: TextView
    lateinit var tvMoreType: TextView
    lateinit var pptTabView: ProfileTabTitleView3
    lateinit var listAdapter: ProfileHomeAdapter

    /**
     * Set from the arguments in onCreate and possibly replaced by updateViewContent; a missing
     * value throws a RuntimeException instead of leaving them unset.
     */
    lateinit var code: String
    lateinit var stockname: String
    /**
     * Stays null until the first reply whose status is "success"; tab switches read it so they
     * need no new request.
     */
    var profileResponse: ProfileHomeResponse? = null
        private set
    /**
     * Index chosen in pptTabView, from 0 to 3; bindHeaderByType maps it to the type keys "81" to
     * "84".
     */
    var tabIndex: Int = 0
    /**
     * Becomes true only at the end of onActivityCreated; a successful reply before then is cached
     * in profileResponse but not drawn.
     */
    private var isViewReady = false

    override fun getLayoutId(): Int = R.layout.fragment_profilehome

    /**
     * Only replies to request 586 (the id set in requestProfileData) are handled, and a null body
     * is ignored. The loading tip is hidden before parsing. If parsing yields null, or the status
     * is not "success", the earlier cached response and the views stay as they were.
     */
    override fun updateViewData(requestCode: Int, responseString: String?, requestData: String?) {
        if (responseString == null) return
        if (requestCode == 586) {
            tipsHelper?.hideLoading()
            val models = CommonDataParser.fromJsonWithAdapter(
                responseString,
                ProfileHomeResponse::class.java,
                ProfileHomeBaseTypeToken().type,
                ProfileHomeResponse.BaseModelAdapter()
            ) ?: return
            if ("success" == models.status) {
                profileResponse = models
                if (isViewReady) {
                    renderResponse(models)
                }
            }
        }
    }

    /**
     * profileResponse was just set to models by the caller, so the elvis return only guards the
     * nullable type; the summary is drawn first, then the table for the tab currently selected.
     */
    private fun renderResponse(models: ProfileHomeResponse) {
        layoutService.renderProfileList(models.list, listTypeAll, inflater, subActivity, stockname, code)
        val resp = profileResponse ?: return
        bindHeaderByType(resp, tabIndex)
    }

    /**
     * Each branch differs only in the type key. The title row shows the array's name and
     * industryname. tvMoreType shows its date, or "详情" when the date is null or empty, since
     * TextUtils.isEmpty is true for both. Example: tab 2 looks up "83"; with date "" the label
     * reads 详情. The header is made visible and the table rows are replaced. An index outside 0..3
     * changes nothing.
     */
    private fun bindHeaderByType(profileHome: ProfileHomeResponse, tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                val array = profileHome.getDataFromType("81", profileHome.list)
                tvMoreType.text = if (TextUtils.isEmpty(array.date)) "详情" else array.date
                tvTitleType.text = array.name
                tvTimeType.text = array.industryname
                header.visibility = View.VISIBLE
                listAdapter.setDataList((array as ProfileHomeResponse.ProfileHomeItemArray).list as Collection<Any>)
            }
            1 -> {
                val array = profileHome.getDataFromType("82", profileHome.list)
                tvMoreType.text = if (TextUtils.isEmpty(array.date)) "详情" else array.date
                tvTitleType.text = array.name
                tvTimeType.text = array.industryname
                header.visibility = View.VISIBLE
                listAdapter.setDataList((array as ProfileHomeResponse.ProfileHomeItemArray).list as Collection<Any>)
            }
            2 -> {
                val array = profileHome.getDataFromType("83", profileHome.list)
                tvMoreType.text = if (TextUtils.isEmpty(array.date)) "详情" else array.date
                tvTitleType.text = array.name
                tvTimeType.text = array.industryname
                header.visibility = View.VISIBLE
                listAdapter.setDataList((array as ProfileHomeResponse.ProfileHomeItemArray).list as Collection<Any>)
            }
            3 -> {
                val array = profileHome.getDataFromType("84", profileHome.list)
                tvMoreType.text = if (TextUtils.isEmpty(array.date)) "详情" else array.date
                tvTitleType.text = array.name
                tvTimeType.text = array.industryname
                header.visibility = View.VISIBLE
                listAdapter.setDataList((array as ProfileHomeResponse.ProfileHomeItemArray).list as Collection<Any>)
            }
        }
    }

    /**
     * Queues request 586 carrying the single key "code" in subActivity's request cache; the reply
     * arrives in updateViewData, and a failure arrives in responseErrorCallBack with the same id.
     */
    private fun requestProfileData() {
        val requestDatas = java.util.ArrayList<KeyValueData>()
        requestDatas.add(KeyValueData("code", code))
        val request = ActivityRequestContext()
        request.requestID = 586
        request.keyValueDatas = requestDatas
        subActivity.addRequestToRequestCache(request)
    }

    /**
     * The base handling runs first; only for request 586 is the loading tip hidden and a
     * network-error toast shown.
     */
    override fun responseErrorCallBack(requestCode: Int, exception: Exception) {
        super.responseErrorCallBack(requestCode, exception)
        if (requestCode == 586 && tipsHelper != null) {
            tipsHelper.hideLoading()
            ToastTool.showToast("网络错误，请重试")
        }
    }

    /**
     * Repeats the same request; the cached response is replaced only if the new reply succeeds.
     */
    override fun onPullRefresh() {
        requestProfileData()
    }

    /**
     * The table adapter is wrapped in LRecyclerViewAdapter, which later receives the header and
     * footer. Load-more and pull refresh are turned off because one reply carries all the data.
     * Loading stays shown until request 586 answers.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        recyclerView.isFocusableInTouchMode = false
        listAdapter = ProfileHomeAdapter(requireContext())
        adapter = LRecyclerViewAdapter(listAdapter)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)

        setTipView(recyclerView)
        tipsHelper.showLoading(true, true)
    }

    override fun netChanged(isConnected: Boolean) {
        super.netChanged(isConnected)
    }

    /**
     * Base-class hook for fetching; it sends the same single profile request.
     */
    override fun requestData() {
        requestProfileData()
    }

    /**
     * A null bundle keeps the current code and name. Otherwise both are replaced, and a missing
     * key throws. A new request is sent only when reload is true; until it answers, the views keep
     * the old stock's data.
     */
    override fun updateViewContent(bundle: Bundle?, reload: Boolean) {
        super.updateViewContent(bundle, reload)
        if (bundle != null) {
            code = bundle.getString("EXTRA_INNER_CODE")
                ?: throw RuntimeException("update A股简况tab,初始化参数code为空")
            stockname = bundle.getString("EXTRA_STOCK_NAME")
                ?: throw RuntimeException("update A股简况tab,初始化参数stockname为空")
            if (reload) {
                requestProfileData()
            }
        }
    }

    override fun onLoadMoreData() {

    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set; newInstance sets
     * both keys read here.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        code = requireArguments().getString("EXTRA_INNER_CODE")
            ?: throw RuntimeException("A股简况tab,初始化参数code为空")
        stockname = requireArguments().getString("EXTRA_STOCK_NAME")
            ?: throw RuntimeException("A股简况tab,初始化参数stockname为空")
    }

    /**
     * Relies on the adapter created in onFirstVisible, because the header and footer are added to
     * it here. The header is inflated without a parent and stays GONE until bindHeaderByType first
     * runs. isViewReady is set last, after every header view is assigned, so renderResponse never
     * reads an unset view.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        inflater = LayoutInflater.from(getContext())
        header = inflater.inflate(R.layout.profile_home_header, null)
        title_container = header.findViewById(R.id.title_container)
        listTypeAll = header.findViewById(R.id.listTypeAll)
        tvTitleType = header.findViewById(R.id.tv_title_type)
        tvTimeType = header.findViewById(R.id.tv_time_type)
        tvMoreType = header.findViewById(R.id.tv_more_type)

        pptTabView = header.findViewById(R.id.pptTabView)
        val tabs = listOf("净利润","营业收入","每股收益","每股净资产")
        // Before any reply the listener only records the index; renderResponse applies it once
        // data arrives.
        pptTabView.setTabs(tabs, 0, object : ProfileTabTitleView3.TabSelectListener {
            override fun onSelect(index: Int) {
                tabIndex = index
                profileResponse?.let { bindHeaderByType(it, tabIndex) }
            }
        })

        // The whole title row forwards its click to tvMoreType, so both open
        // ProfileIndustryRankActivity with this stock's name and code.
        title_container.setOnClickListener { tvMoreType.performClick() }
        tvMoreType.setOnClickListener {
            val detailContext = ActivityRequestContext()
            detailContext.stockName = stockname
            detailContext.innerCode = code
            subActivity.moveNextActivity(ProfileIndustryRankActivity::class.java, detailContext)
        }

        header.visibility = View.GONE
        adapter.addHeaderView(header)
        val footView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.foot_view_1, recyclerView, false)
        adapter.addFooterView(footView)

        requestProfileData()
        isViewReady = true
    }

    override fun onItemClicked(position: Int) {}

    /**
     * Each data item must be an Array<String> with at least three cells, one per column. Row 0 of
     * the table is drawn in black as a heading row, and later rows use the skin's text colour.
     * Colours are set on every bind, because recycled holders would otherwise keep a previous
     * row's highlight.
     */
    inner class ProfileHomeAdapter(context: Context) : RecyclerListBaseAdapter<Any>() {
        init {
            mContext = context
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.profile_column_three_item_skin, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dataItem = mDataList[position] as Array<String>
            val itemViewHolder = holder as ItemViewHolder
            // SKIN_MODE 0 gives a white row background; any other value uses the dark background
            // colour.
            if (MyApplicationLike.SKIN_MODE == 0) {
                itemViewHolder.itemLayout.setBackgroundColor(
                    subActivity.getResColor(
                        R.color.white
                    )
                )
            } else {
                itemViewHolder.itemLayout.setBackgroundColor(
                    subActivity.getResColor(
                        com.priroren.stock.R.color.kl_color_313950
                    )
                )
            }

            if (position == 0) {
                itemViewHolder.tv_tab0
                    .setTextColor(subActivity.getResColor(R.color.BLACK))
                itemViewHolder.tv_tab1
                    .setTextColor(subActivity.getResColor(R.color.BLACK))
                itemViewHolder.tv_tab2
                    .setTextColor(subActivity.getResColor(R.color.BLACK))
            } else {
                var color = R.color.white
                if (MyApplicationLike.SKIN_MODE == 0) {
                    color = com.priroren.stock.R.color.color_EdITTeXT
                }
                itemViewHolder.tv_tab0.setTextColor(subActivity.getResColor(color))
                itemViewHolder.tv_tab1.setTextColor(subActivity.getResColor(color))
                itemViewHolder.tv_tab2.setTextColor(subActivity.getResColor(color))
            }

            itemViewHolder.tv_tab0.text = dataItem[0]
            itemViewHolder.tv_tab1.text = dataItem[1]
            itemViewHolder.tv_tab2.text = dataItem[2]

            // Runs after the base colours so the highlight overrides them. A first cell starting
            // with "1_" turns the first two cells orange, and its marker is removed. For example,
            // ["1_Alpha", "3.2", "5"] shows "Alpha" and "3.2" in orange. A "0_" marker is only
            // removed. Note that replace removes every occurrence of the marker, not just the
            // leading one.
            if (dataItem[0].startsWith("1_")) {
                itemViewHolder.tv_tab0
                    .setTextColor(subActivity.getResColor(com.priroren.stock.R.color.color_FF7200))
                itemViewHolder.tv_tab1
                    .setTextColor(subActivity.getResColor(com.priroren.stock.R.color.color_FF7200))
                itemViewHolder.tv_tab0.text = dataItem[0].replace("1_", "")
            } else if (dataItem[0].startsWith("0_")) {
                itemViewHolder.tv_tab0.text = dataItem[0].replace("0_", "")
            }

            itemViewHolder.itemLayout
                .setOnClickListener { view: View -> onItemLayoutClicked(view) }
        }

        private fun onItemLayoutClicked(view: View) {
        }

        /**
         * Child views are looked up once per inflated row; the setters are private, so binding
         * code can read the views but not reassign them.
         */
        inner class ItemViewHolder(private val rootView: View) :
            RecyclerView.ViewHolder(rootView) {
            var itemLayout: View = rootView.findViewById(R.id.itemLayout)
                private set
            var tv_tab0: TextView = rootView.findViewById(R.id.tvTab0)
                private set
            var tv_tab1: TextView = rootView.findViewById(R.id.tvTab1)
                private set
            var tv_tab2: TextView = rootView.findViewById(R.id.tvTab2)
                private set
        }
    }

    /**
     * Subclassing TypeToken keeps the generic type of ProfileHomeBaseType available at runtime,
     * and the parser needs that type.
     */
    private class ProfileHomeBaseTypeToken :
        TypeToken<ProfileHomeResponse.ProfileHomeBaseType>()

    companion object {
        /**
         * Stores code and stockName under the keys onCreate reads; null values are accepted here,
         * but onCreate then throws a RuntimeException.
         */
        @JvmStatic
        fun newInstance(code: String?, stockName: String?): ProfileHomeFragment =
            ProfileHomeFragment().apply {
                val arg = Bundle()
                arg.putString("EXTRA_INNER_CODE", code)
                arg.putString("EXTRA_STOCK_NAME", stockName)
                arguments = arg
            }
    }
}
