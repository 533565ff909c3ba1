/*
 * Shows a paged list of notice messages grouped under date headers, with pull-to-refresh,
 * load-more and a pinned date header while scrolling. setLayout binds the views, and initData
 * installs the listeners and the adapter; refreshData then queues request 273 for currentPage.
 * updateViewData parses the reply into sections and either replaces the list or appends to it
 * through buildSections, which inserts a header whenever the day part of an entry's time changes.
 * currentPage is shared state: refresh sets it to 1, load-more increments it, and a failed
 * load-more decrements it.
 */
package com.priroren.stock.activity.pager

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicSubActivity
import com.priroren.stock.data.entity.MessageData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.resolver.impl.MessageParser
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.NetworkOutageView
import com.priroren.stock.ui.component.stickyitemdecoration.StickyHeadContainer
import com.priroren.stock.ui.component.stickyitemdecoration.StickyItemDecoration
import com.talrevel.stock.data.entity.kotlinData.StockNoticeSection
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class StockNoticeActivity : SystemBasicSubActivity() {

    //当前页码
    private var currentPage: Int = 1

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    // 吸顶View
    lateinit var stickyHeaderView: TextView
    //粘性头部布局
    lateinit var shc: StickyHeadContainer
    //预警按钮
    lateinit var titleRightBtn: TextView
    lateinit var novTips: NetworkOutageView

    private val headerHeight = 1092
    private val RELATION_ID = 11
    private val TYPE = 3
    private lateinit var stockNoticeAdapter: StockNoticeAdapter

    //股市预警列表
    private var noticeList: ArrayList<StockNoticeSection>  = ArrayList<StockNoticeSection>()

    /**
     * 加载更多的数据，刷新时需要清空数据
     */
    private fun appendNoticeList(list: ArrayList<StockNoticeSection>) {
        // Sections are built before adding, so buildSections still sees only the earlier pages and
        // can continue their last date without repeating its header across the page boundary.
        noticeList.addAll(buildSections(list, currentPage))
        stockNoticeAdapter.q0()
    }

    /**
     * 设置股市预警列表数据
     */
    private fun setNoticeList(list: ArrayList<StockNoticeSection>) {
        // First-page path: the field is replaced rather than cleared, and the new list is handed
        // to R0.
        noticeList = buildSections(list, currentPage)
        stockNoticeAdapter.R0(noticeList)
        refreshLayout.finishRefresh(true)
        stockNoticeAdapter.A()
    }

    /**
     * 按天时间显示
     */
    private fun buildSections(list: ArrayList<StockNoticeSection>, page: Int): ArrayList<StockNoticeSection> {
        // An empty page is returned as the same list object, with no header added.
        if (list.isEmpty()) return list
        val sectionNoticeList = ArrayList<StockNoticeSection>()
        // Running day key: the date text of the current group, compared with each entry to decide
        // whether a new header is needed.
        var lastTime = ""

        // On page 1 the output opens with a header: a leading header item is reused, otherwise one
        // is made from the first entry's day.
        if (page == 1) {
            if (list[0].isHeader) {
                lastTime = list[0].header
                sectionNoticeList.add(list[0])
            } else {
                lastTime = if (!StringUtil.isEmpty(list[0].t.getGetTime())) {
                    list[0].t.getGetTime().run {
                        // The regex drops whitespace followed by hours:minutes, so "day 09:30"
                        // becomes "day".
                        this.replace(Regex("\\s+\\d+:\\d+"), "")
                    }
                } else {
                    ""
                }
                sectionNoticeList.add(StockNoticeSection(true, lastTime))
            }
        } else {
            // Later pages take the day from the last header or dated entry already shown, so
            // entries from the same day as the previous page's tail join that group.
            val last = noticeList.last { it.isHeader || !StringUtil.isEmpty(it.t.getGetTime()) }
            lastTime = if (last.isHeader) {
                last.header
            } else {
                last.t.getGetTime().run {
                    this.replace(Regex("\\s+\\d+:\\d+"), "")
                }
            }
        }

        // Headers are copied through, and undated entries join the current group. Dated entries
        // open a new header only when their day differs from lastTime.
        list.forEachIndexed { index, noticeSection ->
            if (noticeSection.isHeader) {
                sectionNoticeList.add(noticeSection)
                // The key is taken from the header item's wrapped message time, not from its
                // header text.
                lastTime = list[index].t.getGetTime().replace(Regex("\\s+\\d+:\\d+"), "")
            } else {
                // Entries with an empty time stay under the current date.
                if (!StringUtil.isEmpty(noticeSection.t.getGetTime())) {
                    val newTime = noticeSection.t.getGetTime().replace(Regex("\\s+\\d+:\\d+"), "")
                    // Example: with lastTime "day", an entry at "day 10:05" is appended directly,
                    // while a following "other 08:00" adds a header "other" first.
                    if (lastTime == newTime) {//当前时间与前一天时间，若一致则添加数据
                        sectionNoticeList.add(noticeSection)
                    } else {//若不一致则添加头部标题，在添加数据
                        lastTime = list[index].t.getGetTime().replace(Regex("\\s+\\d+:\\d+"), "")
                        val noticeHead = StockNoticeSection(true, lastTime)
                        sectionNoticeList.add(noticeHead)
                        sectionNoticeList.add(noticeSection)
                    }
                } else {
                    sectionNoticeList.add(noticeSection)
                }
            }
        }
        return sectionNoticeList
    }

    /**
     * 初始化数据
     */
    private fun initData() {

        // The title is set only when a request object is present.
        initRequest?.run {
            titleNameView.text = title
        }

        titleRightBtn.visibility = View.VISIBLE
        titleRightBtn.text = "我的预警"
        titleRightBtn.setOnClickListener {
            moveNextActivity(UserAlertListActivity::class.java, null)
        }

        // Pull-to-refresh restarts paging from the first page.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            currentPage = 1
            refreshData()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)

        // The callback receives an adapter position; the item at that index in G() is cast to a
        // section, and its header text fills the pinned view.
        shc.setDataCallback {
            stickyHeaderView.text = (stockNoticeAdapter.G()[it] as StockNoticeSection).header
        }

        recyclerView.addItemDecoration(StickyItemDecoration(shc,headerHeight))
        // The adapter receives the noticeList reference held at this moment.
        stockNoticeAdapter = StockNoticeAdapter(R.layout.item_stock_notice, R.layout.section_infor_normal, noticeList)
        recyclerView.adapter = stockNoticeAdapter
        // Load-more asks for the next page; if that request fails, onRequestErrorCallBack undoes
        // the increment.
        stockNoticeAdapter.V0({
            currentPage += 1
            refreshData()
        }, recyclerView)

        //item 跳转事件
        stockNoticeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as StockNoticeSection
            // Header sections may have no message, in which case a tap does nothing.
            item.t?.run {
                //带股票时跳转股票详情
                openNoticeDetail(this)
            }
        }

    }

    /**
     * Every view field is lateinit, so this must run before initData or any callback touches them.
     */
    override fun setLayout() {
        setContentView(R.layout.activity_stock_notice)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        shc = findViewById(R.id.shc)
        stickyHeaderView = findViewById(R.id.timeHeader)
        titleRightBtn = findViewById(R.id.titleRightBtn);
        novTips = findViewById(R.id.nov_stock_notice_tips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translatedStatusBar()
        setStatusBarPaddingAndHeight(mainTitleLayout)
        hasNetworkUnavailableLayout()
        // initData must come before refreshData, because replies go through stockNoticeAdapter,
        // which is lateinit.
        initData()

        setTipView(recyclerView)
        if (tipsHelper != null) {
            tipsHelper.showLoading(true, true)
        }
        currentPage = 1
        refreshData()
    }

    override fun refreshData() {

        val context = ActivityRequestContext()
        // 273 is the id that updateViewData and onRequestErrorCallBack match to route this
        // request's result.
        context.requestID = 273
        context.curPage = currentPage
        context.relationId = RELATION_ID.toString()
        context.type = TYPE
        addRequestToRequestCache(context)
    }

    override fun updateViewData(t: Int, v: String?) {
        super.updateViewData(t, v)
        if (t == 273) {

            tipsHelper?.hideLoading()
            // Each parsed message is wrapped in a non-header section before grouping.
            val noticeList = MessageParser.parseLinkifyMessageList(v) as ArrayList<MessageData>
            val noticeSectionList = ArrayList<StockNoticeSection>()

            noticeList.forEachIndexed { _, stockNotice ->
                noticeSectionList.add(StockNoticeSection(stockNotice))
            }

            // Page decides replace versus append; a failed load-more steps currentPage back in
            // onRequestErrorCallBack.
            if (currentPage > 1) {
                appendNoticeList(noticeSectionList)
            } else {
                setNoticeList(noticeSectionList)
            }

            // For an empty page, I0 is called only on the first page, and r0 is called on every
            // empty page.
            if (noticeSectionList.size <= 0) {
                if (currentPage == 1) {
                    stockNoticeAdapter.I0(R.layout.view_empty_common, recyclerView)
                }
                stockNoticeAdapter.r0()
            }
        }
    }
    override fun hasNetworkUnavailableLayout(): Boolean {
        return true
    }


    override fun netChanged(isConnect: Boolean) {
        novTips.onNetworkChanged(isConnect)
    }

    /**
     * A failed load-more rolls back the page so a retry asks for the same page, while a failed
     * first load stops the refresh indicator. The error tip appears whenever the adapter holds no
     * items, for any request id.
     */
    override fun onRequestErrorCallBack(t: Int, e: Exception?) {
        super.onRequestErrorCallBack(t, e)
        if (t == 273) {
            if (currentPage > 1) {
                currentPage -= 1
                stockNoticeAdapter.q0()
            } else {
                refreshLayout.finishRefresh(true)
            }
        }
        if (stockNoticeAdapter.itemCount < 1) {
            tipsHelper?.showError("网络异常", null)
        }
    }

    /**
     * On reconnect, data is reloaded only when G() is empty, using whatever currentPage holds.
     */
    override fun onNetworkChanged(isConnect: Boolean) {
        super.onNetworkChanged(isConnect)
        if (isConnect) {
            if (stockNoticeAdapter.G().isEmpty()) {
                refreshData()
            }

        }
    }


    /**
     * Each section is drawn with either the entry layout or the header layout passed in.
     */
    private inner class StockNoticeAdapter(layoutResId: Int, sectionHeadResId: Int, noticeList: ArrayList<StockNoticeSection>) :
            BaseSectionQuickAdapter<StockNoticeSection, BaseViewHolder>(layoutResId, sectionHeadResId, noticeList) {
        override fun convert(helper: BaseViewHolder, item: StockNoticeSection) {
            val dataBean = item.t

            helper.m(R.id.notice_title, dataBean.getTitle())
            helper.m(R.id.notice_content, dataBean.getMsgContent())
            // The divider is hidden only at adapter position 1.
            if (1 == helper.adapterPosition) {
                helper.i(R.id.view_divider, false)
            } else {
                helper.i(R.id.view_divider, true)
            }

            // A month-day prefix followed by a space is removed, leaving the clock time. When
            // isShowTime is false, an empty time leaves the view unchanged; when it is true, the
            // text is set regardless.
            if(!dataBean.isShowTime){
                if(!StringUtil.isEmpty(dataBean.getGetTime())){
                    helper.m(R.id.stock_notice_time, dataBean.getGetTime().replace(Regex("\\d+-\\d+\\s"), ""))
                }
            }else {
                helper.m(R.id.stock_notice_time, dataBean.getGetTime().replace(Regex("\\d+-\\d+\\s"), ""))
            }
        }

        /**
         * Header rows show only the section's header text.
         */
        override fun convertHead(helper: BaseViewHolder, item: StockNoticeSection) {
            helper.m(R.id.noticeDateView, item.header)
        }
    }

    /**
     * Only messages whose linkify is non-null and has linkifyType 0 open stock details; the market
     * is passed on as a string and also used to derive the stock type.
     */
    private fun openNoticeDetail(dataBean: MessageData) {
        dataBean.linkfy?.run {
            //是否有股票
            //linkifyType = 0 个股类型
            if(this.linkifyType==0){
                ScreenRouter.openStockDetail(StockMarketUtil.getStockType(this.market.toString()),this.innerCode,
                        this.stockCode,
                        this.stockName, this.market.toString())
            }
        }

    }
}
