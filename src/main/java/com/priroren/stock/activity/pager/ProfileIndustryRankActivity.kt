/*
 * Shows an industry ranking list for one stock, with a header of up to nine tabs. Each tab picks
 * one typed section, "81" to "89", out of a single ProfileUniteResponse. onCreate runs initView
 * (inflates the header and tabs), then initData (builds the adapter and attaches the header
 * hidden), then refreshData. refreshData queues request 591 with code, page and size.
 * updateViewData parses the reply, stores it in profileResponse and calls setViewInfo, which
 * labels the tabs by section count and fills the list through updateRankList. A tab click changes
 * selectedTab, restyles the tabs and requests page 1 again.
 */
package com.priroren.stock.activity.pager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.ProfileUniteResponse
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter

/**
 * 行业排名页
 */
class ProfileIndustryRankActivity : SystemBasicRecyclerActivity(), View.OnClickListener {
    /**
     * Last reply whose status was "success"; it stays null until then. While it is null, onClick
     * ignores taps and updateRankList returns early. A failed reply leaves the previous value in
     * place.
     */
    private var profileResponse: ProfileUniteResponse? = null
    private lateinit var listAdapter: RankAdapter
    lateinit var header: View
    lateinit var tv_tab1: TextView
    lateinit var tv_tab2: TextView
    lateinit var tv_tab3: TextView
    lateinit var tv_tab4: TextView
    lateinit var tv_tab5: TextView
    lateinit var tv_tab6: TextView
    lateinit var tv_tab7: TextView
    lateinit var tv_tab8: TextView
    lateinit var tv_tab9: TextView
    /**
     * The order of this list is the tab index: position i is styled against selectedTab and is
     * made visible by setViewInfo when i is below the tab count.
     */
    lateinit var tabs: List<TextView>
    lateinit var tv_time: TextView
    lateinit var tv_industry_name: TextView
    /**
     * Index into tabs that updateRankList turns into a section type, for example 3 gives "84".
     */
    var selectedTab = 0
    /**
     * refreshData and pullDownRefresh reset this to 1 and pullUpRefresh adds 1. Page 1 replaces
     * the list rows, and any later page appends to them.
     */
    private var page = 1
    /**
     * Sent as "size". Paging compares a later page's row count to this value.
     */
    private var pageSize = 15
    private var innerCode: String? = null
    /**
     * Holds only the rows of page 1; rows of later pages go straight into the adapter.
     */
    private var rankList: MutableList<Array<String>>? = null

    /**
     * 0: 81
     * 1: 82
     * 2: 83
     * 3: 84
     * 4: 85
     * 5: 86
     * 6: 87
     * 7: 88
     * 8: 89
     */
    private fun updateRankList() {
        val profileResponse = profileResponse ?: return
        // Maps selectedTab 0..8 to "81".."89"; any other value falls back to "81".
        val data = when (selectedTab) {
            0 -> profileResponse.getDataFromType("81", profileResponse.list)
            1 -> profileResponse.getDataFromType("82", profileResponse.list)
            2 -> profileResponse.getDataFromType("83", profileResponse.list)
            3 -> profileResponse.getDataFromType("84", profileResponse.list)
            4 -> profileResponse.getDataFromType("85", profileResponse.list)
            5 -> profileResponse.getDataFromType("86", profileResponse.list)
            6 -> profileResponse.getDataFromType("87", profileResponse.list)
            7 -> profileResponse.getDataFromType("88", profileResponse.list)
            8 -> profileResponse.getDataFromType("89", profileResponse.list)
            else -> profileResponse.getDataFromType("81", profileResponse.list)
        }
        // Header date comes from the chosen section, so it changes when the tab changes.
        tv_time.text = data.date
        // Page 1 calls setStart and replaces the adapter data. A later page appends its rows and
        // calls setStart only when exactly pageSize rows came back, for example 15 of 15 but not
        // 9.
        if (page == 1) {
            setStart()
            rankList = data.ranklist
            listAdapter.setDataList(rankList as Collection<Any?>?)
        } else {
            if (data.ranklist.size == pageSize) {
                setStart()
            }
            listAdapter.addAll(data.ranklist as Collection<Any?>)
        }
    }

    /**
     * The selected tab gets red text plus a 1 px red stroke. Every tab gets the same fill, the tab
     * text color at 7% alpha with 2 dp corners, so only the text and stroke tell the selected tab
     * apart.
     */
    private fun refreshTabStyles() {
        tabs.forEachIndexed { i, tv ->
            val isSelected = i == selectedTab
            // 选中的标签文字高亮，并加描边
            tv.setTextColor(tv.context.getSkinColor(if (isSelected) R.color.red else R.color.hold_tab_text_color))
            // Background for unselected tabs.
            val r2 = GradientDrawable().apply {
                setColor(tv.context.getSkinColor(R.color.hold_tab_text_color).withAlpha(0.07f))
                cornerRadius = 2f.dp
            }
            // Background for the selected tab; identical to r2 except for the stroke.
            val r3 = GradientDrawable().apply {
                setColor(tv.context.getSkinColor(R.color.hold_tab_text_color).withAlpha(0.07f))
                cornerRadius = 2f.dp
                setStroke(1, tv.context.getSkinColor(R.color.red))
            }
            tv.background = if (isSelected) r3 else r2
        }
    }

    /**
     * Only innerCode, page and size are sent, not the tab, because the tab selects a section from
     * the reply locally. The request goes into the base class cache, and its reply comes back
     * through updateViewData under ID 591.
     */
    private fun getPageData() {
        val strList = ArrayList<KeyValueData>()
        strList.add(KeyValueData("code", innerCode))
        strList.add(KeyValueData("page", page))
        strList.add(KeyValueData("size", pageSize))

        val request = ActivityRequestContext().apply {
            setRequestID(591)
            setKeyValueDatas(strList)
        }
        addRequestToRequestCache(request)
    }

    @SuppressLint("NewApi")
    private fun initData() {
        // Title is the stock name followed by the page suffix; innerCode from the same launch
        // request becomes the "code" parameter.
        titleNameView.text = (initRequest.stockName + "-行业排名")
        innerCode = initRequest.innerCode
        mRecyclerView.setFocusableInTouchMode(false)
        mRecyclerView.setHasFixedSize(false)
        listAdapter = RankAdapter(this)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(listAdapter)
        // Item clicks are enabled here, but itemClick does nothing.
        setRcyclerItemClicklistener(true)
        mRecyclerView.setAdapter(mLRecyclerViewAdapter)
        mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        // Load-more is switched off on the list, so pullUpRefresh only runs if the base class
        // calls it by some other route.
        mRecyclerView.setLoadMoreEnabled(false)
        // The header is attached as a list header so that it scrolls with the rows. It stays
        // hidden until setViewInfo finds at least one section.
        mLRecyclerViewAdapter.addHeaderView(header)
        header.visibility = View.GONE
    }

    /**
     * Must run before initData, because initData attaches header and that lateinit property is
     * only set here; onCreate keeps this order.
     */
    private fun initView() {
        titleNameView.visibility = View.VISIBLE
        header = LayoutInflater.from(this).inflate(R.layout.activity_profile_industry_rank_header, null)
        tv_tab1 = header.findViewById(R.id.tv_tab_1)
        tv_tab2 = header.findViewById(R.id.tv_tab_2)
        tv_tab3 = header.findViewById(R.id.tv_tab_3)
        tv_tab4 = header.findViewById(R.id.tv_tab_4)
        tv_tab5 = header.findViewById(R.id.tv_tab_5)
        tv_tab6 = header.findViewById(R.id.tv_tab_6)
        tv_tab7 = header.findViewById(R.id.tv_tab_7)
        tv_tab8 = header.findViewById(R.id.tv_tab_8)
        tv_tab9 = header.findViewById(R.id.tv_tab_9)
        // The order here matches the indices 0..8 that onClick writes into selectedTab.
        tabs = listOf(tv_tab1, tv_tab2, tv_tab3, tv_tab4, tv_tab5, tv_tab6, tv_tab7, tv_tab8, tv_tab9)
        tv_time = header.findViewById(R.id.tv_time)
        tv_industry_name = header.findViewById(R.id.tv_industry_name)

        tv_tab1.setOnClickListener(this)
        tv_tab2.setOnClickListener(this)
        tv_tab3.setOnClickListener(this)
        tv_tab4.setOnClickListener(this)
        tv_tab5.setOnClickListener(this)
        tv_tab6.setOnClickListener(this)
        tv_tab7.setOnClickListener(this)
        tv_tab8.setOnClickListener(this)
        tv_tab9.setOnClickListener(this)
        // First styling, before any data arrives, highlights tab 0.
        refreshTabStyles()
    }

    /**
     * Picks how many tabs to label from the section count: up to 3 labels tabs 1–3, 4 to 6 labels
     * tabs 1–6, and 7 to 9 labels all nine. For example, 5 sections fill and show tabs 1–6, so the
     * sixth tab is looked up as type "86" even though only five sections exist. With more than
     * nine sections no branch matches, so the rows, labels and header stay unchanged. Tabs past
     * the count only keep whatever visibility they had before.
     */
    private fun setViewInfo(profileResponse: ProfileUniteResponse?) {
        if (profileResponse == null) return
        if (StringUtil.isListEmpty(profileResponse.list)) return
        // The industry name is read from the first section.
        tv_industry_name.text = profileResponse.list!![0].name
        if (!StringUtil.isListEmpty(profileResponse.list) && profileResponse.list!!.size <= 3) {
            tv_tab1.text = profileResponse.getDataFromType("81", profileResponse.list).smallname
            tv_tab2.text = profileResponse.getDataFromType("82", profileResponse.list).smallname
            tv_tab3.text = profileResponse.getDataFromType("83", profileResponse.list).smallname
            // Only shows tabs; tabs beyond the count are never hidden here.
            tabs.forEachIndexed { index, view ->
                if (index < 3) view.setVisible(true)
            }
            updateRankList()
            header.visibility = View.VISIBLE
        } else if (!StringUtil.isListEmpty(profileResponse.list) && profileResponse.list!!.size > 3 && profileResponse.list!!.size <= 6) {
            tv_tab1.text = profileResponse.getDataFromType("81", profileResponse.list).smallname
            tv_tab2.text = profileResponse.getDataFromType("82", profileResponse.list).smallname
            tv_tab3.text = profileResponse.getDataFromType("83", profileResponse.list).smallname
            tv_tab4.text = profileResponse.getDataFromType("84", profileResponse.list).smallname
            tv_tab5.text = profileResponse.getDataFromType("85", profileResponse.list).smallname
            tv_tab6.text = profileResponse.getDataFromType("86", profileResponse.list).smallname
            tabs.forEachIndexed { index, view ->
                if (index < 6) view.setVisible(true)
            }
            updateRankList()
            header.visibility = View.VISIBLE
        } else if (!StringUtil.isListEmpty(profileResponse.list) && profileResponse.list!!.size > 6 && profileResponse.list!!.size <= 9) {
            tv_tab1.text = profileResponse.getDataFromType("81", profileResponse.list).smallname
            tv_tab2.text = profileResponse.getDataFromType("82", profileResponse.list).smallname
            tv_tab3.text = profileResponse.getDataFromType("83", profileResponse.list).smallname
            tv_tab4.text = profileResponse.getDataFromType("84", profileResponse.list).smallname
            tv_tab5.text = profileResponse.getDataFromType("85", profileResponse.list).smallname
            tv_tab6.text = profileResponse.getDataFromType("86", profileResponse.list).smallname
            tv_tab7.text = profileResponse.getDataFromType("87", profileResponse.list).smallname
            tv_tab8.text = profileResponse.getDataFromType("88", profileResponse.list).smallname
            tv_tab9.text = profileResponse.getDataFromType("89", profileResponse.list).smallname
            tabs.forEachIndexed { index, view ->
                if (index < 9) view.setVisible(true)
            }
            updateRankList()
            header.visibility = View.VISIBLE
        }
    }

    override fun setLayout() {
        setContentView(R.layout.activity_profile_industry_rank)
    }

    /**
     * The base class sets the content view through setLayout before these calls; initView, then
     * initData, then refreshData must keep this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        refreshData()
    }

    /**
     * Also called by every tab click, so switching tabs always restarts at page 1 with a new
     * request.
     */
    override fun refreshData() {
        page = 1
        getPageData()
    }

    override fun updateViewData(requestID: Int, responseStr: String?) {
        super.updateViewData(requestID, responseStr)
        // setEnd is called for every request ID; reply 591 calls it again and also calls
        // refreshComplete before parsing. So the loading state ends even when parsing returns null
        // or the status is not "success".
        setEnd()
        when (requestID) {
            591 -> {
                setEnd()
                refreshComplete()
                val response = CommonDataParser.fromJson2(responseStr, ProfileUniteResponse::class.java) ?: return
                // Only a "success" reply replaces profileResponse and updates the screen.
                if ("success" == response.status) {
                    profileResponse = response
                    setViewInfo(response)
                }
            }
        }
    }

    override fun itemClick(position: Int) {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun pullDownRefresh() {
        page = 1
        getPageData()
    }

    /**
     * Next page is requested for the currently stored code; its rows come from the same section
     * type as the current tab.
     */
    override fun pullUpRefresh() {
        page += 1
        getPageData()
    }

    /**
     * Each tab case sets its index, restyles and reloads page 1. Views that are not one of the
     * nine tab IDs fall through with no effect.
     */
    override fun onClick(v: View) {
        profileResponse ?: return
        when (v.id) {
            R.id.tv_tab_1 -> {
                selectedTab = 0
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_2 -> {
                selectedTab = 1
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_3 -> {
                selectedTab = 2
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_4 -> {
                selectedTab = 3
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_5 -> {
                selectedTab = 4
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_6 -> {
                selectedTab = 5
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_7 -> {
                selectedTab = 6
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_8 -> {
                selectedTab = 7
                refreshTabStyles()
                refreshData()
            }

            R.id.tv_tab_9 -> {
                selectedTab = 8
                refreshTabStyles()
                refreshData()
            }
        }
    }

    override fun netChanged(isNetConnected: Boolean) {
    }


    /**
     * List rows are Array<String> values with at least three cells, filled by updateRankList from
     * the chosen section's ranklist.
     */
    private inner class RankAdapter(context: Context) : RecyclerListBaseAdapter<Any?>() {
        init {
            mContext = context
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(mContext).inflate(R.layout.profile_rank_three_item, parent, false)
            return RankViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An unchecked cast: any item that is not an Array<String> fails here at bind time.
            val item = mDataList[position] as Array<String>
            (holder as RankViewHolder).itemLayout.setBackgroundColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.white else R.color.font_black))
            // The first row uses the shallow text colors for all three cells, and every other row
            // uses the regular text colors. In both cases the choice depends on day or night mode.
            if (position == 0) {
                holder.tv_tab0.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.text_shallow_black_color else R.color.text_shallow_white_color))
                holder.tv_tab1.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.text_shallow_black_color else R.color.text_shallow_white_color))
                holder.tv_tab2.setTextColor(getResColor(if (!MyApplicationLike.isDayMode()) R.color.text_shallow_white_color else R.color.text_shallow_black_color))

            } else {
                holder.tv_tab0.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.text_black_color else R.color.text_white_color))
                holder.tv_tab1.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.text_black_color else R.color.text_white_color))
                holder.tv_tab2.setTextColor(getResColor(if (!MyApplicationLike.isDayMode()) R.color.text_white_color else R.color.text_black_color))

            }
            holder.tv_tab0.text = item[0]
            holder.tv_tab1.text = item[1]
            holder.tv_tab2.text = item[2]

            // "1_" 前缀的行高亮显示，前缀本身不展示
            if (item[0].startsWith("1_")) {
                holder.tv_tab0.setTextColor(getResColor(R.color.gold_F0B67D))
                holder.tv_tab1.setTextColor(getResColor(R.color.gold_F0B67D))
                holder.tv_tab0.text = item[0].replace("1_", "")
            } else if (item[0].startsWith("0_")) {
                holder.tv_tab0.text = item[0].replace("0_", "")
            }
        }
    }

    /**
     * Holds the row layout, used for the background color, and the three cells that
     * onBindViewHolder fills from item[0], item[1] and item[2].
     */
    inner class RankViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val itemLayout: View = rootView.findViewById(R.id.itemLayout)
        val tv_tab0: TextView = rootView.findViewById(R.id.tv_tab_0)
        val tv_tab1: TextView = rootView.findViewById(R.id.tv_tab_1)
        val tv_tab2: TextView = rootView.findViewById(R.id.tv_tab_2)


    }
}
