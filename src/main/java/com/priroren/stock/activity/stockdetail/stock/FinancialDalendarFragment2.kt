/*
 * Drives a tabbed calendar list from view-model LiveData. bindView builds six TabEntity objects
 * and posts them to calendarListLiveData; the first selected one then flows into
 * selectedItemLiveData, whose observer requests that tab's first page and fills its adapter. Tab
 * taps, pull-to-refresh, date-range picks and filter dialogs all change the selected TabEntity in
 * place and re-post the same object, so that one observer is the only first-page load path;
 * load-more pages are fetched and appended separately in addListeners. Because a load can finish
 * after the user has moved on, rvContent.tag names the adapter on screen, and results for any
 * other adapter leave the shared views alone. A share mode, switched through loadingLiveData,
 * turns row taps into picks stored in viewModel.listBeans for a share image built by the service.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.CountryType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.EventType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.MarketType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.MyselfType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.StarType
import com.priroren.stock.activity.service.ShareService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.DialogFinancialDataFilterBinding
import com.priroren.stock.databinding.DialogFinancialEntitlementFilterBinding
import com.priroren.stock.databinding.DialogFinancialEventFilterBinding
import com.priroren.stock.databinding.DialogFinancialReportFilterBinding
import com.priroren.stock.databinding.DialogNewStockFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.databinding.ItemFinancialCalendarEntitlementBinding
import com.priroren.stock.databinding.ItemFinancialCalendarNewStockBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dialogFullScreen
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.mvs.service.PrivacyAgreementService
import com.priroren.stock.ui.component.CalendarNewsDecoration
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.ui.component.rv.RvCommonAdapter
import com.priroren.stock.util.ReminderUtils
import org.koin.android.ext.android.inject

/**
 * 财经日历个股二级页面
 *
 * Financial calendar screen. It shows one tab at a time (reports, entitlements, new stocks, data,
 * events, market closures), loads that tab's list for the chosen date range and filter, and lets
 * the user pick up to 10 rows to share as one image.
 */
class FinancialDalendarFragment2: BaseBindingFragment<FinancialCalendarFragment2Binding>() {
    override var _binding: FinancialCalendarFragment2Binding? by FragmentViewBindingLazy(FinancialCalendarFragment2Binding::class, this)
    /**
     * Every service below is resolved through Koin's inject(), which is lazy, so each one is
     * looked up on first use rather than when the fragment is constructed.
     */
    val financialService: FinancialDalendarFragment2Service by inject()
    val mvsService: PrivacyAgreementService by inject()
    /**
     * Shared state that every observer and listener below reads or writes: the tab list, the
     * selected tab, the share-mode LiveData with its flagRef mirror, the picked rows in listBeans,
     * and pairLiveData, which is used only as a trigger for the date header.
     */
    val viewModel: FinancialCalendarViewModel by inject()
    val shareService: ShareService by inject()
    val stockTypeService: StockTypeService by inject()

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Shows or hides one trailing placeholder row after the tab's own rows. true gives the
     * ConcatAdapter's second child a one-element list and false empties it. If rvContent does not
     * hold a ConcatAdapter, nothing happens. The load-more path calls it with true when a page
     * adds no rows.
     */
    fun FinancialCalendarFragment2Binding.updateContentPlaceholder(flag:Boolean){
        //ConcatAdapter 中第二个适配器用作列表末尾的占位
        val adapter=(rvContent.adapter as? ConcatAdapter)?.let { it.adapters[1] as RvCommonAdapter<Any> }
                ?:return
        adapter.setData(when(flag){
            true->listOf("")
            false->emptyList()
        })
    }

    /**
     * Wraps the tab adapter in a fresh ConcatAdapter whose second child starts empty, so every tab
     * switch or reload also drops any placeholder left by load-more. updateContentPlaceholder
     * depends on this child sitting at index 1.
     */
    fun FinancialCalendarFragment2Binding.setContentAdapter(value:RvCommonAdapter<*>){
        rvContent.adapter = ConcatAdapter(value,GenericAdapter(context, emptyList<String>()))
    }

    /**
     * Typed access to the header RecyclerView's adapter. The getter casts whatever is attached, so
     * it may be read only after bindView has assigned the NewsHeaderAdapter; addListeners reads
     * it, so bindView's setup must come first.
     */
    var FinancialCalendarFragment2Binding.rvHeaderAdapter: RvCommonAdapter<TabEntity>
        get() = rvHeader.adapter as RvCommonAdapter<TabEntity>
        set(value) {
            rvHeader.adapter = value
        }

    /**
     * Sets up both lists and all observers first, and posts the tab list last, because that post
     * is what starts the first load through the observers registered above it.
     */
    override fun bindView(binding: FinancialCalendarFragment2Binding) {
        binding.apply {
            appbarLayout.apply {
                // With a null outline provider, the app bar casts no elevation shadow.
                outlineProvider = null
            }
            rvHeader.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvHeaderAdapter = NewsHeaderAdapter(context)
            // Runs on every post of the tab list, including re-posts of the same list after a
            // header tap. Clearing listBeans drops any share picks made on the previous tab. If no
            // entry is selected, selectedItemLiveData keeps its old value and nothing reloads.
            viewModel.calendarListLiveData.observe(viewLifecycleOwner){ tabEntityList->
                viewModel.listBeans.clear()
                //初始化标签
                rvHeaderAdapter.setData(tabEntityList)
                //判断若干标签中是否被选中
                val selected = tabEntityList.filter { it.isSelected }.takeIf { it.isNotEmpty() }?.firstOrNull()
                if(selected != null){
                    //更新被选中标签对象
                    viewModel.selectedItemLiveData.value = selected
                }
            }
            // Tab order here is header order. The apply block also sets up rvContent before the
            // tabs are added. The isSelected values written here are provisional: after the click
            // handlers are attached, every entity's isSelected is overwritten so that only the tab
            // whose type equals financialService.currentEventType() is selected. The list is then
            // posted, which starts the first load. If the saved type matches no tab, none is
            // selected and nothing loads.
            val tabEntityList = ArrayList<TabEntity>().apply {
                //设置标签页面的RecyclerView
                rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvContent.addItemDecoration(CalendarNewsDecoration(
                    context,
                    viewModel.flagRef,
                    viewModel.listBeans,
                ))
                add(
                    TabEntity(
                        tabType = EventType.FINANCIAL_REPORT,
                        adapter = FinancialCalendarAdapter(
                            this@FinancialDalendarFragment2,
                            context,
                        ),
                        isSelected = false,
                        filterType = FilterType.ReportFilter(
                            marketType = listOf(MarketType.ALL),
                            myselfType = MyselfType.ALL,
                        )
                    )
                )
                add(
                    TabEntity(
                        tabType = EventType.ENTITLEMENT,
                        adapter = CalendarEntitlementAdapter(
                            context,
                        ),
                        isSelected = true,
                        filterType = FilterType.EntitlementFilter(
                            listOf(MarketType.ALL),
                            MyselfType.ALL
                        ),
                    ),
                )
                add(
                    TabEntity(
                        tabType = EventType.NEW_STOCK,
                        adapter = NewStockAdapter(
                            this@FinancialDalendarFragment2,
                            context,
                        ),
                        isSelected = false,
                        filterType = FilterType.NewStockFilter(listOf(MarketType.ALL)),
                    ),
                )
                add(TabEntity(
                    tabType = EventType.FINANCIAL_DATA,
                    adapter = FinancialDataAdapter(
                        context,
                    ),
                    isSelected = false,
                    filterType = FilterType.DataFilter(
                        countryType = listOf(CountryType.ALL),
                        starType = listOf(StarType.ALL)
                    )
                ))
                add(TabEntity(
                    tabType = EventType.FINANCIAL_EVENT,
                    adapter = FinancialEventAdapter(
                        context,
                    ),
                    isSelected = false,
                    filterType = FilterType.EventFilter(
                        countryType = listOf(CountryType.ALL),
                        starType = listOf(StarType.ALL)
                    )
                ))
                // The closed-market tab keeps the default DefaultFilter. That hides tvFilter for
                // it, and it is the only tab whose requests take no filter arguments.
                add(TabEntity(
                    tabType = EventType.CLOSE_MARKET,
                    adapter = FinancialCalendarAdapter2(
                        context,
                    ),
                    isSelected = false,
                ))
            }
            // Each emission, including a re-post of the same entity, reloads the tab's first page
            // from its current start time, end time and filter. A null selection is ignored.
            viewModel.selectedItemLiveData.observeWithCoroutine(viewLifecycleOwner) { tabEntity->
                if (tabEntity == null) return@observeWithCoroutine
                // Saving the type here is what lets currentEventType() select this tab again the
                // next time the view is built.
                financialService.saveEventType(tabEntity.tabType)
                val adapter = tabEntity.adapter
                // Load-more may have been switched off when an earlier page brought no new rows. A
                // first-page load turns it back on.
                refreshLayout.setEnableLoadMore(true)
                setContentAdapter(adapter)
                // The tag marks which adapter is on screen. The user may switch tabs while the
                // request below is running. The later adapter === rvContent.tag checks let a stale
                // result still fill its own adapter, but keep it from touching the shared count
                // label, empty view and date header.
                rvContent.tag = adapter
                // Only the closed-market tab carries DefaultFilter, so the filter button is hidden
                // just for that tab.
                tvFilter.visible = tabEntity.filterType !is FilterType.DefaultFilter
                val startTime = tabEntity.startTime
                val endTime = tabEntity.endTime
                val filterType = tabEntity.filterType
                //根据标签获取对应的服务
                val result = when (tabEntity.tabType) {
                    // Each filtered tab first checks that its filter has the matching subclass. On
                    // a mismatch it logs and yields null, which skips result handling but still
                    // runs the empty-state update below against the adapter's existing rows.
                    EventType.FINANCIAL_DATA -> {
                        if (filterType is FilterType.DataFilter) {
                            financialService.requestFinancialData(
                                startTime,
                                endTime,
                                filterType.countryType,
                                filterType.starType,
                            )
                        } else {
                            log("error filterType:$filterType with tabType:${tabEntity.tabType}")
                            null
                        }
                    }
                    EventType.FINANCIAL_EVENT -> {
                        if (filterType is FilterType.EventFilter) {
                            financialService.requestFinancialEvent(
                                startTime,
                                endTime,
                                filterType.countryType,
                                filterType.starType,
                            )
                        } else {
                            log("error filterType:$filterType with tabType:${tabEntity.tabType}")
                            null
                        }
                    }
                    EventType.FINANCIAL_REPORT -> {
                        if (filterType is FilterType.ReportFilter) {
                            financialService.requestFinancialReport(
                                startTime,
                                endTime,
                                filterType.marketType,
                                filterType.myselfType,
                            )
                        } else {
                            log("error filterType:$filterType with tabType:${tabEntity.tabType}")
                            null
                        }
                    }
                    EventType.ENTITLEMENT -> {
                        if (filterType is FilterType.EntitlementFilter) {
                            financialService.requestEntitlement(
                                startTime,
                                endTime,
                                filterType.marketType,
                                filterType.myselfType,
                            )
                        } else {
                            log("error filterType:$filterType with tabType:${tabEntity.tabType}")
                            null
                        }
                    }
                    // Closed-market requests take only the date range.
                    EventType.CLOSE_MARKET -> financialService.requestCloseMarket(
                        startTime,
                        endTime,
                    )
                    EventType.NEW_STOCK->{
                        if (filterType is FilterType.NewStockFilter) {
                            financialService.requestNewStock(
                                startTime,
                                endTime,
                                filterType.marketType,
                            )
                        } else {
                            log("error filterType:$filterType with tabType:${tabEntity.tabType}")
                            null
                        }
                    }
                    else -> null
                }
                //处理请求结果
                if (result != null) {
                    when (result) {
                        is RequestResult.OK -> {
                            // An OK result is cast to JsonRespCalendarNews; its data part carries
                            // both the rows and totalRecordCount.
                            val list = (result.data as JsonRespCalendarNews).data
                            // setData replaces the rows, so a reload never stacks on earlier
                            // pages. No page number is passed here; later pages come only from the
                            // load-more listener.
                            adapter.setData(list.list)
                            if(adapter === rvContent.tag) {
                                // The label reads "N items in total". It uses the server's total
                                // rather than the number of rows held, and load-more does not
                                // touch it.
                                tvMessageSize.text = "共${list.totalRecordCount}条内容"
                            }
                        }
                        is RequestResult.Fail -> {
                            // A failed request changes nothing on screen. The adapter keeps its
                            // previous rows, and the empty check below judges those rows.
                            val message = result.message
                            val throwable = result.ex
                        }
                        else -> {}
                    }
                }
                // The empty state and date header are updated only if this adapter is still the
                // one on screen.
                if(adapter === rvContent.tag) {
                    //选中标签对应的列表项是否为空
                    val isEmpty = adapter.itemCount == 0
                    // With no rows, the empty view takes the list's place and the fixed date
                    // header is hidden.
                    emptyView.visible = isEmpty
                    rvContent.visible = !isEmpty
                    tvMessageDate.visible = !isEmpty
                    // The fixed header starts at the first row's date. publishTime is parsed as
                    // yyyy-MM-dd HH:mm:ss and reformatted with format(). When that text equals
                    // getNow().format(), the "(today)" marker is appended. A null or unparsed
                    // publishTime leaves the header text empty.
                    if (!adapter.mDatas.isNullOrEmpty()) {
                        //标签列表最上面一项
                        val firstItem = adapter.mDatas[0]
                        if (firstItem != null) {
                            val firstItemDate = firstItem.publishTime?.toDate("yyyy-MM-dd HH:mm:ss")?.format()
                            tvMessageDate.text = (firstItemDate ?: "") + if (getNow().format() == firstItemDate) {
                                "(今天)"
                            } else {
                                ""
                            }
                        }
                    }
                }
                // Pull-to-refresh works by re-posting the selected tab, so the spinner is closed
                // here after the load ends, whether or not the request succeeded. Outside a
                // refresh, finishRefresh is not called.
                if(refreshLayout.isRefreshing()){
                    refreshLayout
                }else{
                    null
                }?.finishRefresh()
            }
            // Every tab's adapter gets the same click handler. Taps act only in share mode, when
            // flagRef holds true; the cast expects flagRef to hold a Boolean. A row that is
            // already picked is removed, and any other row is added.
            tabEntityList.map { it.adapter }.forEach {
                it.setOnItemClickListener { data, position, holder ->
                    if(viewModel.flagRef.value as Boolean) {
                        if(viewModel.listBeans.contains(data)){
                            viewModel.listBeans.remove(data)
                        }else {
                            // Removal is checked before the cap, so a picked row can always be
                            // unpicked. With 10 rows already picked, a new tap shows "at most 10
                            // items can be shared" and returns before refresh(), leaving the
                            // selection as it was.
                            if(viewModel.listBeans.size>=10){
                                toast("最多只可分享10条内容")
                                return@setOnItemClickListener
                            }
                            viewModel.listBeans += data
                        }
                        viewModel.refresh()
                    }
                }
            }

            //获取类型
            val type = financialService.currentEventType()
            //判断标签是否为该类型
            tabEntityList.forEach { it.isSelected = it.tabType == type }
            //通知viewModel更新标签列表数据
            viewModel.calendarListLiveData.value = tabEntityList
            // Share mode follows loadingLiveData. Its value is mirrored into flagRef, which the
            // row click handler reads and which was handed to the decoration. It also swaps the
            // share button for the cancel and confirm buttons.
            viewModel.loadingLiveData.observeWithCoroutine(viewLifecycleOwner){ isShowShare ->
                viewModel.flagRef.value = isShowShare
                viewModel.refresh()
                ivFabShare.visible = !isShowShare
                ivFabShareCancel.visible = isShowShare
                ivFabShareComfirm.visible = isShowShare
            }

            // Fired by the re-post in the child-detach listener, this keeps the fixed date header
            // on the date of the first visible row. Positions count across the whole
            // ConcatAdapter. On the placeholder row, or at NO_POSITION (-1) when nothing is
            // visible, getOrNull returns null and the header keeps its text.
            viewModel.pairLiveData.observeWithCoroutine(viewLifecycleOwner) {
                //按首个可见条目刷新日期标题
                val layoutManager = rvContent.layoutManager as? LinearLayoutManager ?: return@observeWithCoroutine
                val adapter = rvContent.tag as? RvCommonAdapter<*> ?: return@observeWithCoroutine
                val item = adapter.mDatas?.getOrNull(layoutManager.findFirstVisibleItemPosition())
                        as? JsonRespCalendarNews.DataBean.ListBean ?: return@observeWithCoroutine
                val itemDate = item.publishTime?.toDate("yyyy-MM-dd HH:mm:ss")?.format()
                tvMessageDate.text = (itemDate ?: "") + if (getNow().format() == itemDate) "(今天)" else ""
            }
        }
    }

    /**
     * Each control here works by changing the selected TabEntity or a view-model LiveData. The
     * actual reload then happens in the selection observer from bindView. The exception is
     * load-more, which fetches and appends pages itself.
     */
    override fun addListeners(binding: FinancialCalendarFragment2Binding) {
        binding.apply {
            refreshLayout.apply {
                // Assigning the current value to itself re-notifies the observers. That reruns the
                // first-page load for the same tab, range and filter.
                setOnRefreshListener{
                    //重新发送选中标签实体以刷新列表
                    viewModel.selectedItemLiveData.apply {
                        if (value != null) {
                            value = value
                        }
                    }
                }
                // Fetches and appends the next page for the selected tab. The lambda's
                // refreshLayout parameter shadows the binding's view of the same name, which is
                // why the end-of-data step names binding.refreshLayout explicitly.
                setOnLoadMoreListener{ refreshLayout ->
                    val item =viewModel.selectedItemLiveData.value ?: return@setOnLoadMoreListener
                    val type = item.tabType
                    val filterType = item.filterType
                    //获取标签页面
                    val adapter = item.adapter
                    // The page number is derived from the rows in the tab's own adapter; the
                    // placeholder lives in the other ConcatAdapter child and is not counted. With
                    // a page size of 10, 20 rows give 20 / 10 + 0 + 1 = page 3.
                    val pageSize = 10
                    val pageNum = adapter.itemCount / pageSize + if (adapter.itemCount % pageSize > 0) {
                        1
                    } else {
                        0
                    } + 1

                    coroutine {
                        // item and adapter belong to the tab that started the load, even if the
                        // user switches tabs before the request returns. startSize is taken before
                        // the request so the end step can tell whether any row was added.
                        val startSize = adapter.mDatas?.size ?: 0
                        val startTime = item.startTime
                        val endTime = item.endTime
                        //根据标签获取对应的服务
                        val result = when (type) {
                            EventType.FINANCIAL_DATA -> {
                                if (filterType is FilterType.DataFilter) {
                                    financialService.requestFinancialData(
                                        startTime,
                                        endTime,
                                        filterType.countryType,
                                        filterType.starType,
                                        pageNum,
                                    )
                                } else {
                                    log("error filterType:$filterType with tabType:${item.tabType}")
                                    null
                                }
                            }
                            EventType.FINANCIAL_EVENT -> {
                                if (filterType is FilterType.EventFilter) {
                                    financialService.requestFinancialEvent(
                                        startTime,
                                        endTime,
                                        filterType.countryType,
                                        filterType.starType,
                                        pageNum,
                                    )
                                } else {
                                    log("error filterType:$filterType with tabType:${item.tabType}")
                                    null
                                }
                            }
                            EventType.FINANCIAL_REPORT -> {
                                if (filterType is FilterType.ReportFilter) {
                                    financialService.requestFinancialReport(
                                        startTime,
                                        endTime,
                                        filterType.marketType,
                                        filterType.myselfType,
                                        pageNum,
                                    )
                                } else {
                                    log("error filterType:$filterType with tabType:${item.tabType}")
                                    null
                                }
                            }
                            EventType.ENTITLEMENT -> {
                                if (filterType is FilterType.EntitlementFilter) {
                                    financialService.requestEntitlement(
                                        startTime,
                                        endTime,
                                        filterType.marketType,
                                        filterType.myselfType,
                                        pageNum,
                                    )
                                } else {
                                    log("error filterType:$filterType with tabType:${item.tabType}")
                                    null
                                }
                            }
                            EventType.CLOSE_MARKET -> financialService.requestCloseMarket(
                                startTime,
                                endTime,
                                pageNum,
                            )
                            EventType.NEW_STOCK->{
                                if (filterType is FilterType.NewStockFilter) {
                                    financialService.requestNewStock(
                                        startTime,
                                        endTime,
                                        filterType.marketType,
                                        pageNum,
                                    )
                                } else {
                                    log("error filterType:$filterType with tabType:${item.tabType}")
                                    null
                                }
                            }
                            else -> null
                        }
                        //处理请求结果
                        if (result != null) {
                            when (result) {
                                is RequestResult.OK -> {
                                    val list = (result.data as JsonRespCalendarNews).data
                                    // addData appends to the existing rows. The load-more
                                    // indicator is closed only on this branch.
                                    adapter.addData(list.list)
                                    refreshLayout.finishLoadMore()
                                }
                                is RequestResult.Fail -> {
                                    // A failed page adds no rows, so the size check below treats
                                    // it the same as reaching the end of the data.
                                    val message = result.message
                                    val throwable = result.ex
                                }
                                else -> {}
                            }
                        }
                        // As with first-page loads, the shared views change only if this adapter
                        // is still on screen.
                        if(adapter === rvContent.tag) {
                            //选中标签对应的列表项是否为空
                            val isEmpty = adapter.itemCount == 0
                            emptyView.visible = isEmpty
                            rvContent.visible = !isEmpty
                            tvMessageDate.visible = !isEmpty
                            //没有加载到新数据时显示占位并停止加载更多
                            if(startSize == (adapter.mDatas?.size ?: 0)){
                                // An unchanged size covers an empty page, a failure, or a null
                                // result from a filter mismatch. Load-more stays off only until
                                // the next first-page load turns it back on.
                                updateContentPlaceholder(true)
                                binding.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                    }
                }
            }
            //设置RecyclerView的ChildAttachListener
            rvContent.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                //当剥离一个View的时候触发
                override fun onChildViewDetachedFromWindow(view: View) {
                    //更新锚定消息数据
                    viewModel.pairLiveData.apply {
                        // pairLiveData is re-posted only when it already holds a value. Header
                        // tracking while scrolling therefore depends on some earlier assignment to
                        // it.
                        if (value != null) {
                            value = value
                        }
                    }
                }

                //当附加一个View的时候触发
                override fun onChildViewAttachedToWindow(view: View) = Unit
            })

            // Header taps mark only the tapped tab as selected. TabEntity is a data class, so ==
            // compares every property, and the different tabType makes each entity equal only to
            // itself. Re-posting the list sends it through the list observer, which clears share
            // picks and reloads the selected tab, even when that tab was already selected.
            rvHeaderAdapter.setOnItemClickListener { tab, position, holder ->
                //标签列表适配器通知数据更新
                rvHeaderAdapter.mDatas.forEach {
                    it.isSelected = it == tab
                }
                //通知viewModel更新标签列表
                viewModel.calendarListLiveData.apply {
                    if (value != null) {
                        value = value
                    }
                }
            }
            // Each tab keeps its own range. A picked range goes only into the selected TabEntity,
            // and switching tabs brings back that tab's earlier range. A pick equal to the current
            // range is ignored, so choosing the same days again does not reload.
            financialCalendarView.setOnTimeSelectListener { from, to ->
                //判断时间跨度是否改变，改变后再进行更新
                if(
                    from== (viewModel.selectedItemLiveData.value?.startTime)
                    &&
                    to== (viewModel.selectedItemLiveData.value?.endTime)
                ){
                    return@setOnTimeSelectListener
                }
                viewModel.selectedItemLiveData.apply {
                    if (value != null) {
                        //标签列表进行更新实体
                        value?.apply {
                            startTime = from
                            endTime = to
                        }
                        //标签列表通知更新viewmodel
                        value = value
                    }
                }
            }

            // Opens the dialog that matches the selected tab's filter subclass and waits for its
            // result. A null result ends the handler, leaving the filter unchanged. The
            // DefaultFilter case falls to the empty else branch.
            tvFilter.onClick(viewLifecycleOwner){
                val tabEntity = viewModel.selectedItemLiveData.value?:return@onClick
                //拿到对应的filter类型
                when (val filterType = tabEntity.filterType) {
                    is FilterType.EntitlementFilter -> {
                        // The dialog edits a draft held in data, starting from the tab's current
                        // filter. Each option view's tag holds the enum value it stands for, and
                        // the observer highlights every view whose tag is in the draft.
                        val newFilterType = dialogFullScreen<DialogFinancialEntitlementFilterBinding, FilterType.EntitlementFilter?>(it.context) { dialogBinding, result -> dialogBinding.apply {
                            val data = MutableLiveData<FilterType.EntitlementFilter>()
                            tvMyselfOptional.tag = MyselfType.OPTIONAL
                            tvMyselfAll.tag = MyselfType.ALL
                            tvMarketAll.tag = MarketType.ALL
                            tvMarketHK.tag = MarketType.HK
                            tvMakertUs.tag = MarketType.US
                            tvMarketHs.tag = MarketType.HS
                            //选项的选中状态跟随筛选条件
                            data.observe(viewLifecycleOwner) { filter ->
                                listOf(tvMarketAll, tvMarketHK, tvMakertUs, tvMarketHs).forEach { view ->
                                    view.isSelected = filter.marketType.contains(view.tag as MarketType)
                                }
                                listOf(tvMyselfAll, tvMyselfOptional).forEach { view ->
                                    view.isSelected = filter.myselfType == view.tag
                                }
                            }
                            data.value = filterType
                            val marketClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                // Market choice is single: a tap replaces the market list with
                                // just the tapped market and keeps the myself choice. Each tap
                                // builds a new filter object, so the tab's own filter stays
                                // untouched until a result comes back.
                                data.value = FilterType.EntitlementFilter(listOf(view.tag as MarketType), filter.myselfType)
                            }
                            tvMarketAll.setOnClickListener(marketClick)
                            tvMarketHK.setOnClickListener(marketClick)
                            tvMakertUs.setOnClickListener(marketClick)
                            tvMarketHs.setOnClickListener(marketClick)
                            val myselfClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                // The myself choice is swapped in the same way, keeping the
                                // current market list.
                                data.value = FilterType.EntitlementFilter(filter.marketType, view.tag as MyselfType)
                            }
                            tvMyselfAll.setOnClickListener(myselfClick)
                            tvMyselfOptional.setOnClickListener(myselfClick)
                            tvReset.setOnClickListener {
                                data.value = FilterType.EntitlementFilter(listOf(MarketType.ALL), MyselfType.ALL)
                            }
                            // The finish button and a tap outside the content both hand back the
                            // draft. Closing the dialog by tapping outside therefore applies the
                            // draft too.
                            tvFinish.setOnClickListener { result.resume(data.value) }
                            root.setOnClickListener { result.resume(data.value) }
                            //拦截内容区域的点击
                            clContent.setOnClickListener { }
                        } } ?: return@onClick
                        // The selected tab may have changed while the dialog was open. Each filter
                        // subclass belongs to exactly one tab, so this check applies the result
                        // only to the tab that opened the dialog. Re-posting then reloads that tab
                        // with the new filter.
                        val current = viewModel.selectedItemLiveData.value?:return@onClick
                        //类型必定为权益筛选
                        if(current.filterType !is FilterType.EntitlementFilter) return@onClick
                        viewModel.selectedItemLiveData.apply {
                            if (value != null) {
                                value?.filterType = newFilterType
                                value = value
                            }
                        }
                    }
                    is FilterType.EventFilter -> {
                        // Same draft pattern as the entitlement dialog, with region and star
                        // options. Each axis is single-choice, and a tap on one keeps the other
                        // axis's current choice.
                        val newFilterType = dialogFullScreen<DialogFinancialEventFilterBinding, FilterType.EventFilter?>(it.context) { dialogBinding, result -> dialogBinding.apply {
                            val data = MutableLiveData<FilterType.EventFilter>()
                            tvRegionAll.tag = CountryType.ALL
                            tvRegionChina.tag = CountryType.CHINA
                            tvRegionNorthAmerica.tag = CountryType.NORTH_AMERICA
                            tvRegionEurope.tag = CountryType.EUROPE
                            tvRegionAisa.tag = CountryType.ASIA_PACIFIC
                            tvRegionOther.tag = CountryType.OTHER
                            tvStarAll.tag = StarType.ALL
                            tvStar1.tag = StarType.ONE
                            tvStar2.tag = StarType.TWO
                            tvStar3.tag = StarType.THREE
                            //选项的选中状态跟随筛选条件
                            data.observe(viewLifecycleOwner) { filter ->
                                listOf(tvRegionAll, tvRegionChina, tvRegionNorthAmerica, tvRegionEurope, tvRegionAisa, tvRegionOther).forEach { view ->
                                    view.isSelected = filter.countryType.contains(view.tag as CountryType)
                                }
                                listOf(tvStarAll, tvStar1, tvStar2, tvStar3).forEach { view ->
                                    view.isSelected = filter.starType.contains(view.tag as StarType)
                                }
                            }
                            data.value = filterType
                            val regionClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.EventFilter(listOf(view.tag as CountryType), filter.starType)
                            }
                            tvRegionAll.setOnClickListener(regionClick)
                            tvRegionChina.setOnClickListener(regionClick)
                            tvRegionNorthAmerica.setOnClickListener(regionClick)
                            tvRegionEurope.setOnClickListener(regionClick)
                            tvRegionAisa.setOnClickListener(regionClick)
                            tvRegionOther.setOnClickListener(regionClick)
                            val starClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.EventFilter(filter.countryType, listOf(view.tag as StarType))
                            }
                            tvStarAll.setOnClickListener(starClick)
                            tvStar1.setOnClickListener(starClick)
                            tvStar2.setOnClickListener(starClick)
                            tvStar3.setOnClickListener(starClick)
                            tvReset.setOnClickListener {
                                data.value = FilterType.EventFilter(listOf(CountryType.ALL), listOf(StarType.ALL))
                            }
                            tvFinish.setOnClickListener { result.resume(data.value) }
                            root.setOnClickListener { result.resume(data.value) }
                            //拦截内容区域的点击
                            clContent.setOnClickListener { }
                        } } ?: return@onClick
                        // As in the other dialogs, the new filter is applied only if the same tab
                        // is still selected.
                        val current = viewModel.selectedItemLiveData.value?:return@onClick
                        //类型必定为事件筛选
                        if(current.filterType !is FilterType.EventFilter) return@onClick
                        viewModel.selectedItemLiveData.apply {
                            if (value != null) {
                                value?.filterType = newFilterType
                                value = value
                            }
                        }
                    }
                    is FilterType.DataFilter -> {
                        // Same as the event dialog, but builds DataFilter values and reads from
                        // the data-filter layout.
                        val newFilterType = dialogFullScreen<DialogFinancialDataFilterBinding, FilterType.DataFilter?>(it.context) { dialogBinding, result -> dialogBinding.apply {
                            val data = MutableLiveData<FilterType.DataFilter>()
                            tvRegionAll.tag = CountryType.ALL
                            tvRegionChina.tag = CountryType.CHINA
                            tvRegionNorthAmerica.tag = CountryType.NORTH_AMERICA
                            tvRegionEurope.tag = CountryType.EUROPE
                            tvRegionAisa.tag = CountryType.ASIA_PACIFIC
                            tvRegionOther.tag = CountryType.OTHER
                            tvStarAll.tag = StarType.ALL
                            tvStar1.tag = StarType.ONE
                            tvStar2.tag = StarType.TWO
                            tvStar3.tag = StarType.THREE
                            //选项的选中状态跟随筛选条件
                            data.observe(viewLifecycleOwner) { filter ->
                                listOf(tvRegionAll, tvRegionChina, tvRegionNorthAmerica, tvRegionEurope, tvRegionAisa, tvRegionOther).forEach { view ->
                                    view.isSelected = filter.countryType.contains(view.tag as CountryType)
                                }
                                listOf(tvStarAll, tvStar1, tvStar2, tvStar3).forEach { view ->
                                    view.isSelected = filter.starType.contains(view.tag as StarType)
                                }
                            }
                            data.value = filterType
                            val regionClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.DataFilter(listOf(view.tag as CountryType), filter.starType)
                            }
                            tvRegionAll.setOnClickListener(regionClick)
                            tvRegionChina.setOnClickListener(regionClick)
                            tvRegionNorthAmerica.setOnClickListener(regionClick)
                            tvRegionEurope.setOnClickListener(regionClick)
                            tvRegionAisa.setOnClickListener(regionClick)
                            tvRegionOther.setOnClickListener(regionClick)
                            val starClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.DataFilter(filter.countryType, listOf(view.tag as StarType))
                            }
                            tvStarAll.setOnClickListener(starClick)
                            tvStar1.setOnClickListener(starClick)
                            tvStar2.setOnClickListener(starClick)
                            tvStar3.setOnClickListener(starClick)
                            tvReset.setOnClickListener {
                                data.value = FilterType.DataFilter(listOf(CountryType.ALL), listOf(StarType.ALL))
                            }
                            tvFinish.setOnClickListener { result.resume(data.value) }
                            root.setOnClickListener { result.resume(data.value) }
                            //拦截内容区域的点击
                            clContent.setOnClickListener { }
                        } } ?: return@onClick
                        val current = viewModel.selectedItemLiveData.value?:return@onClick
                        //类型必定为数据筛选
                        if(current.filterType !is FilterType.DataFilter) return@onClick
                        viewModel.selectedItemLiveData.apply {
                            if (value != null) {
                                value?.filterType = newFilterType
                                value = value
                            }
                        }
                    }
                    is FilterType.ReportFilter -> {
                        // Same as the entitlement dialog, producing ReportFilter values from
                        // market and myself choices.
                        val newFilterType = dialogFullScreen<DialogFinancialReportFilterBinding, FilterType.ReportFilter?>(it.context) { dialogBinding, result -> dialogBinding.apply {
                            val data = MutableLiveData<FilterType.ReportFilter>()
                            tvMyselfOptional.tag = MyselfType.OPTIONAL
                            tvMyselfAll.tag = MyselfType.ALL
                            tvMarketAll.tag = MarketType.ALL
                            tvMarketHK.tag = MarketType.HK
                            tvMakertUs.tag = MarketType.US
                            tvMarketHs.tag = MarketType.HS
                            //选项的选中状态跟随筛选条件
                            data.observe(viewLifecycleOwner) { filter ->
                                listOf(tvMarketAll, tvMarketHK, tvMakertUs, tvMarketHs).forEach { view ->
                                    view.isSelected = filter.marketType.contains(view.tag as MarketType)
                                }
                                listOf(tvMyselfAll, tvMyselfOptional).forEach { view ->
                                    view.isSelected = filter.myselfType == view.tag
                                }
                            }
                            data.value = filterType
                            val marketClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.ReportFilter(listOf(view.tag as MarketType), filter.myselfType)
                            }
                            tvMarketAll.setOnClickListener(marketClick)
                            tvMarketHK.setOnClickListener(marketClick)
                            tvMakertUs.setOnClickListener(marketClick)
                            tvMarketHs.setOnClickListener(marketClick)
                            val myselfClick = View.OnClickListener { view ->
                                val filter = data.value ?: return@OnClickListener
                                data.value = FilterType.ReportFilter(filter.marketType, view.tag as MyselfType)
                            }
                            tvMyselfAll.setOnClickListener(myselfClick)
                            tvMyselfOptional.setOnClickListener(myselfClick)
                            tvReset.setOnClickListener {
                                data.value = FilterType.ReportFilter(listOf(MarketType.ALL), MyselfType.ALL)
                            }
                            tvFinish.setOnClickListener { result.resume(data.value) }
                            root.setOnClickListener { result.resume(data.value) }
                            //拦截内容区域的点击
                            clContent.setOnClickListener { }
                        } } ?: return@onClick
                        val current = viewModel.selectedItemLiveData.value?:return@onClick
                        //类型必定为财报筛选
                        if(current.filterType !is FilterType.ReportFilter) return@onClick
                        viewModel.selectedItemLiveData.apply {
                            if (value != null) {
                                value?.filterType = newFilterType
                                value = value
                            }
                        }
                    }
                    is FilterType.NewStockFilter -> {
                        // Only the market axis exists here, so a tap replaces the draft with the
                        // tapped market alone and needs no earlier value.
                        val newFilterType = dialogFullScreen<DialogNewStockFilterBinding, FilterType.NewStockFilter?>(it.context) { dialogBinding, result -> dialogBinding.apply {
                            val data = MutableLiveData<FilterType.NewStockFilter>()
                            tvMarketAll.tag = MarketType.ALL
                            tvMarketHK.tag = MarketType.HK
                            tvMakertUs.tag = MarketType.US
                            tvMarketHs.tag = MarketType.HS
                            //选项的选中状态跟随筛选条件
                            data.observe(viewLifecycleOwner) { filter ->
                                listOf(tvMarketAll, tvMarketHK, tvMakertUs, tvMarketHs).forEach { view ->
                                    view.isSelected = filter.marketType.contains(view.tag as MarketType)
                                }
                            }
                            data.value = filterType
                            val marketClick = View.OnClickListener { view ->
                                data.value = FilterType.NewStockFilter(listOf(view.tag as MarketType))
                            }
                            tvMarketAll.setOnClickListener(marketClick)
                            tvMarketHK.setOnClickListener(marketClick)
                            tvMakertUs.setOnClickListener(marketClick)
                            tvMarketHs.setOnClickListener(marketClick)
                            tvReset.setOnClickListener {
                                data.value = FilterType.NewStockFilter(listOf(MarketType.ALL))
                            }
                            tvFinish.setOnClickListener { result.resume(data.value) }
                            root.setOnClickListener { result.resume(data.value) }
                            //拦截内容区域的点击
                            clContent.setOnClickListener { }
                        } } ?: return@onClick
                        val current = viewModel.selectedItemLiveData.value?:return@onClick
                        //类型必定为新股筛选
                        if(current.filterType !is FilterType.NewStockFilter) return@onClick
                        viewModel.selectedItemLiveData.apply {
                            if (value != null) {
                                value?.filterType = newFilterType
                                value = value
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Share mode always starts with no rows picked.
            ivFabShare.setOnClickListener{
                viewModel.listBeans.clear()
                viewModel.loadingLiveData.value = true
            }
            // Leaving share mode discards the picks.
            ivFabShareCancel.setOnClickListener{
                viewModel.listBeans.clear()
                viewModel.loadingLiveData.value = false
            }
            // Without privacy agreement, the tap does nothing. The !! expects a tab to be
            // selected. The tab type and the picked beans go to requestShareImage. On success the
            // bitmap is shared, and share mode stays on with the picks kept. On failure the
            // message is shown, the picks are cleared and share mode ends.
            ivFabShareComfirm.onClick(viewLifecycleOwner){
                if(!mvsService.isPrivacyAgreed()) return@onClick
                //当前选中的标签类型
                val tabEntity = viewModel.selectedItemLiveData.value
                val type = tabEntity!!.tabType
                //已经选择的分享条目
                val selectedAdapterBeans = viewModel.listBeans
                //服务器获取分享图片
                when (val result = financialService.requestShareImage(
                    type,
                    selectedAdapterBeans,
                )) {
                    is RequestResult.OK -> {
                        // An OK result is cast to Bitmap and shared in a coroutine started by the
                        // coroutine helper.
                        val image = result.data as Bitmap
                        coroutine {
                            //分享图片
                            shareImage(image)
                        }
                    }
                    is RequestResult.Fail -> {
                        //图片分享失败
                        val message = result.message
                        val throwable = result.ex
                        toast(message)
                        viewModel.listBeans.clear()
                        viewModel.loadingLiveData.value = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Holds a tab's state: everything the selection observer needs to load it. Listeners change it
     * in place and re-post it. As a data class, its equals and hashCode cover every property,
     * including the mutable ones. Start and end time both default to getNow().format(), so a new
     * tab starts with equal start and end.
     */
    data class TabEntity(
        //标签类型
        val tabType:FinancialDalendarFragment2Service.EventType,
        val adapter:RvCommonAdapter<JsonRespCalendarNews.DataBean.ListBean>,
        var isSelected:Boolean,
        var filterType: FilterType = FilterType.DefaultFilter(),
        //开始结束时间定义
        var startTime:String = getNow().format(),
        var endTime:String = getNow().format(),
    )

    //各标签的筛选条件
    sealed class FilterType {
        /**
         * Marks a tab with no filter dialog: tvFilter is hidden for it, and the filter click does
         * nothing.
         */
        class DefaultFilter : FilterType()
        /**
         * Each filter copies its constructor list with toMutableList, so the caller's list is not
         * shared. The read-only property is a view over that same mutable list, so changes made
         * through marketTypes show through marketType. The dialogs here never change a filter in
         * place; each tap builds a new one.
         */
        class NewStockFilter(
            marketType: List<MarketType>,
        ) : FilterType() {
            // The filter dialogs edit the selection in place through marketTypes.
            val marketTypes: MutableList<MarketType> = marketType.toMutableList()
            val marketType: List<MarketType> get() = marketTypes
        }
        /**
         * myselfType is a var, but the dialogs here build a new EntitlementFilter for each change.
         */
        class EntitlementFilter(
            marketType: List<MarketType>,
            var myselfType: MyselfType
        ): FilterType() {
            val marketTypes: MutableList<MarketType> = marketType.toMutableList()
            val marketType: List<MarketType> get() = marketTypes
        }
        class ReportFilter(
            marketType: List<MarketType>,
            var myselfType: MyselfType
        ): FilterType() {
            val marketTypes: MutableList<MarketType> = marketType.toMutableList()
            val marketType: List<MarketType> get() = marketTypes
        }
        /**
         * Country and star choices are kept in separate lists. Through the dialogs here, each list
         * holds a single value, with ALL as the reset value.
         */
        class DataFilter(
            countryType: List<CountryType>,
            starType: List<StarType>,
        ): FilterType() {
            val countryTypes: MutableList<CountryType> = countryType.toMutableList()
            val starTypes: MutableList<StarType> = starType.toMutableList()
            val countryType: List<CountryType> get() = countryTypes
            val starType: List<StarType> get() = starTypes
        }
        class EventFilter(
            countryType: List<CountryType>,
            starType: List<StarType>,
        ): FilterType() {
            val countryTypes: MutableList<CountryType> = countryType.toMutableList()
            val starTypes: MutableList<StarType> = starType.toMutableList()
            val countryType: List<CountryType> get() = countryTypes
            val starType: List<StarType> get() = starTypes
        }
    }

    /**
     * 权益配股
     */
    inner class CalendarEntitlementAdapter(context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(
        context, null, null
    ) {
        /**
         * publishTime is parsed with this pattern for both the row's date and the previous row's
         * date.
         */
        private val datePattern = "yyyy-MM-dd HH:mm:ss"
        /**
         * Every row uses the same layout, so that layout id serves as the only view type.
         */
        override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
            return R.layout.item_financial_calendar_entitlement
        }

        override fun bindItem(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, viewType: Int) {
            val binding = ItemFinancialCalendarEntitlementBinding.bind(holder.view)
            binding.apply {
                // The row's root view carries its bean as its tag.
                root.tag = data
                val date = data.publishTime?.toDate(datePattern)?.format()
                // The row header shows the formatted date, plus "(today)" when it matches
                // now.format().
                binding.tvHeaderDate.text = "${date ?: ""}${if (now.format() == date) "(今天)" else ""}"
                val previousDate = this@CalendarEntitlementAdapter.getData(position - 1)?.publishTime?.toDate(datePattern)?.format()
                // A date header appears only where the date differs from the row above. Row 0
                // never gets one, because the fragment's fixed date header already shows the first
                // row's date.
                clHeader.setVisible(date != null && date != previousDate && position != 0)

                val summary = data.summary ?: ""
                val stock = data.stockList?.firstOrNull()
                // INVISIBLE rather than GONE keeps the stock area's space when the row has no
                // stock.
                llUpDown.visibility = if (stock != null) View.VISIBLE else View.INVISIBLE
                tvContent.text = spannable {
                    val stockName = stock?.stockName
                    // If the first stock's name appears in the summary, the name is moved to the
                    // front in bold and every occurrence is removed from the rest. For example,
                    // summary "ABC rights issue" with name "ABC" becomes bold "ABC" followed by "
                    // rights issue". Otherwise the whole summary is bold.
                    if (stockName != null && summary.contains(stockName)) {
                        val newText = summary.replace(stockName, "")
                        stageText(stockName) { textStyle { setBold() } }
                        stageText(newText) {}
                    } else {
                        stageText(summary) { textStyle { setBold() } }
                    }
                }
                // The click passes the row's first stock as is, which may be null when the row has
                // none.
                llUpDown.onClick(this@FinancialDalendarFragment2.viewLifecycleOwner) {
                    this@FinancialDalendarFragment2.financialService.navigateToStock(stock)
                }
                this@FinancialDalendarFragment2.stockTypeService.bindStockRow(listOf(llUpDown), tvStockName, tvUpDownRate, ivUpDownRate, stock?.stockName, stock?.upDownRate, stock?.status)

                // The remind time is compared with System.currentTimeMillis(), so it is in
                // milliseconds. The reminder control shows only when there is a time that has not
                // yet passed.
                val remindTime = this@FinancialDalendarFragment2.financialService.getRemindTime(data)
                clRemind.setVisible(remindTime != null && remindTime >= System.currentTimeMillis())
                remindTime?.let {
                    // Whether a reminder exists is looked up by summary and time. The result sets
                    // the "reminded" or "remind" label, the border, and whether the icon shows.
                    val isReminded = ReminderUtils.isReminderAdded(binding.context, data.summary, it)
                    binding.clRemind.setBackgroundResource(if (isReminded) R.drawable.bg_border_ff001029_radius_4 else R.drawable.bg_border_021d46_radius_4)
                    binding.ivRemind.setVisible(isReminded.not())
                    binding.tvRemind.text = if (isReminded) "已提醒" else "提醒"
                    binding.tvRemind.setTextColor(Color.parseColor(if (isReminded) "#919cad" else "#ff4c8bff"))
                    // The click first asks for calendar read and write permission. isReminded is
                    // the state seen at bind time, so the tap removes an existing reminder or adds
                    // a missing one. notifyItemChanged then rebinds the row, which looks up the
                    // calendar again and refreshes the label.
                    binding.clRemind.onClick(this@FinancialDalendarFragment2.viewLifecycleOwner) {
                        val permissionGranted = this@FinancialDalendarFragment2.requestPermission(arrayOf(READ_CALENDAR, WRITE_CALENDAR))
                        if (permissionGranted) {
                            if (isReminded) {
                                ReminderUtils.deleteReminder(binding.context, data.summary, remindTime)
                            } else {
                                val isAdded = ReminderUtils.addReminder(binding.context, data.summary, data.summary, remindTime, 0)
                                // "schedule added" is shown only when ReminderUtils reports that
                                // the add succeeded.
                                if (isAdded) {
                                    toast("添加日程成功")
                                }
                            }
                            notifyItemChanged(position)
                        } else {
                            // If permission is refused, the message "permission request failed" is
                            // shown and the row is not rebound.
                            toast("请求权限时失败")
                        }
                    }
                }
            }
        }
    }
}
