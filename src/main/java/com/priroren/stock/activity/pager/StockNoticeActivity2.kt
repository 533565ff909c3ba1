/*
 * Shows a paged list of stock price notices for the relation id passed as an intent extra under
 * relationIdKey. relationId is lateinit and the adapter is stored only on the RecyclerView, so
 * initData and the listeners rely on bindView having stored the id and installed the adapter
 * first. Page 1, loaded on start and on pull-to-refresh, replaces listViewModel.noticeList, and
 * that list's observer hands each new value to the adapter. Load-more appends later pages to the
 * same list in place. listViewModel.message carries the header text of a row reported by the
 * sticky-header callback into stickyHeaderView.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.entity.MessageData
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.ActivityStockNotice2Binding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.warn
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.stickyitemdecoration.StickyItemDecoration
import com.priroren.stock.util.StatusBarUtil
import com.talrevel.stock.data.entity.kotlinData.StockNoticeSection
import org.koin.java.KoinJavaComponent.inject

class StockNoticeActivity2 : BaseBindingActivity<ActivityStockNotice2Binding>() {
    /**
     * Set only in bindView from the intent extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relationId: String
    private val bindingLazy = ViewBindingLazy(ActivityStockNotice2Binding::class, this)
    override val binding: ActivityStockNotice2Binding
        get() = bindingLazy.value

    /**
     * Both are resolved lazily through Koin on first access: noticeViewModel performs the fetches,
     * and listViewModel holds the observable list and the sticky header text.
     */
    val noticeViewModel: StockNoticeSectionLoader by inject(StockNoticeSectionLoader::class.java)
    val listViewModel: StockNoticeViewModel by inject(StockNoticeViewModel::class.java)

    private val stickyHeight = 1092

    /**
     * Member extension that keeps the adapter only on the RecyclerView; the getter's cast throws
     * ClassCastException if no StockNoticeAdapter has been set, so the assignment in bindView must
     * come before any read.
     */
    var ActivityStockNotice2Binding.noticeAdapter: StockNoticeAdapter
        get() = this.recyclerView.adapter as StockNoticeAdapter
        set(value) {
            this.recyclerView.adapter = value
        }

    override fun initData() {
        // Loads page 1 once: a success replaces the list, which fires the observer registered in
        // bindView, and a failure is only logged, so the list keeps its previous value.
        coroutine {
            val result = noticeViewModel.fetchStockMessages(relationId, 1)
            if (result is RequestResult.OK) {
                val page1 = result.data
                listViewModel.noticeList.value = page1
            }
            if (result is RequestResult.Fail) {
                val msg = result.message
                val ex = result.ex
                log("ex:$msg")
            }
        }
    }

    override fun bindView(binding: ActivityStockNotice2Binding): Unit = with(binding) {
        val inited = intent.getStringExtra(relationIdKey)
        // Throws IllegalArgumentException when the activity is launched without the extra, for
        // example when it is not started through start().
        requireNotNull(inited) { "must be inited with relationId" }
        relationId = inited

        this@StockNoticeActivity2.translatedStatusBar()
        setStatusBarPaddingAndHeight(this.includeTitleLayout.root)
        this.includeTitleLayout.titleName.text = "股价提醒"
        this.includeTitleLayout.titleRightBtn.setVisible(true)
        this.includeTitleLayout.titleRightBtn.text = "我的预警"
        this.recyclerView.withLinearLayoutManager()
        // Seeded with the list's current value, which can still be null before the first fetch
        // completes.
        this.noticeAdapter = StockNoticeAdapter(R.layout.layout_stock_message_content, R.layout.moduel_title_layout, listViewModel.noticeList.value)
        this.recyclerView.addItemDecoration(StickyItemDecoration(this.shc, stickyHeight))
        // Runs for each new value of noticeList, and the empty view is set again after every
        // update.
        listViewModel.noticeList.observeWithCoroutine(this@StockNoticeActivity2) {
            noticeAdapter.R0(it)
            noticeAdapter.setEmptyView(R.layout.layout_footer, recyclerView)
        }

        // Shows the header text that the sticky callback in addListeners publishes.
        listViewModel.message.observe(this@StockNoticeActivity2) {
            stickyHeaderView.text = it
        }
    }

    override fun setStatusBarPaddingAndHeight(toolBar: View) {
        // Below API 23 the toolbar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(this);//获得状态栏高度
            toolBar.setPadding(toolBar.paddingLeft, statusBarHeight, toolBar.paddingRight,
                    toolBar.paddingBottom);
            // 45dp converted to pixels for the current density: at density 3.0 that is 135 px, so
            // with a 72 px status bar the toolbar becomes 207 px tall.
            val toolBarHeight = resources.displayMetrics.run {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    45f, this
                ).toInt()
            }
            toolBar.layoutParams.height = toolBarHeight + statusBarHeight;
        }
    }

    override fun addListeners(binding: ActivityStockNotice2Binding): Unit = with(binding) {
        this.includeTitleLayout.titleRightBtn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@StockNoticeActivity2, UserAlertListActivity::class.java)
            val bundle = Bundle()
            // Puts an explicit null under initRequest, so the key exists but carries no value.
            bundle.putSerializable("initRequest", null)
            intent.putExtras(bundle)
            this@StockNoticeActivity2.startActivity(intent)
        }
        this.includeTitleLayout.titleBackImg.setOnClickListener { finish() }
        // Always refetches page 1 and replaces the list. finishRefresh gets true or false
        // depending on the outcome, so the refresh header stops in both cases, and the loading
        // dialog is hidden after both branches.
        refreshLayout.setOnRefreshListener {
            coroutine {
                showLoadingDialog()
                val result = noticeViewModel.fetchStockMessages(relationId, 1)
                if (result is RequestResult.OK) {
                    val page1 = result.data
                    listViewModel.noticeList.value = page1
                    refreshLayout.finishRefresh(true)
                }
                if (result is RequestResult.Fail) {
                    val msg = result.message
                    val ex = result.ex
                    log("ex:$msg")
                    refreshLayout.finishRefresh(false)
                }
                hideLoading()
            }
        }

        noticeAdapter.setOnLoadMoreListener({
            coroutine {
                // The next page number is derived by getPageCount from the rows currently held by
                // the adapter.
                val nextPage = noticeViewModel.getPageCount(noticeAdapter.data)
                // Unlike the page-1 calls, this one also passes the current list.
                val result = noticeViewModel.fetchStockMessages(relationId, nextPage, listViewModel.noticeList.value)
                if (result is RequestResult.OK) {
                    val page = result.data
                    // An empty page takes the no-more-data branch. If the list value is null, the
                    // append is skipped but the completion call below still runs.
                    if (page.size > 0) {
                        // Appends in place to the LiveData's list without setting a new value.
                        // Observers are not re-notified, so the adapter is told of the inserted rows directly.
                        listViewModel.noticeList.value?.apply {
                            // With 20 rows and a 10-row page, start is 20 and rows 20 through 29
                            // are announced as inserted.
                            val start = size
                            addAll(page)
                            noticeAdapter.notifyItemRangeInserted(start, page.size)
                        }
                        // 本页加载完成
                        noticeAdapter.q0()
                    } else {
                        // 没有更多数据
                        noticeAdapter.r0()
                    }
                }
                if (result is RequestResult.Fail) {
                    val msg = result.message
                    val ex = result.ex
                    warn(ex)
                    // 加载更多失败
                    noticeAdapter.t0()

                }
            }
        }, this.recyclerView)

        // Receives an adapter data index and publishes that item's header, or an empty string when
        // the header is null.
        this.shc.setDataCallback {
            val item = noticeAdapter.data[it]
            listViewModel.message.value = item.header ?: ""
        }

        // The cast assumes every adapter item is a StockNoticeSection; a row whose item.t is null
        // does nothing on click.
        this.noticeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as StockNoticeSection
            item.t?.apply {
                openLinkfyTarget(this)
            }
        }
    }

    /**
     * Navigates only when linkfy is non-null and its linkifyType is 0. The market is passed both
     * as a string and converted by StockMarketUtil.getMarketCodeId.
     */
    private fun openLinkfyTarget(msgData: MessageData) {
        val linkfy = msgData.linkfy
        // 类型为0时跳转个股页面
        if (linkfy != null && linkfy.linkifyType == 0) {
            ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(linkfy.market.toString()),
                linkfy.innerCode, linkfy.stockCode, linkfy.stockName,
                linkfy.market.toString()
            )
        }
    }

    companion object {
        // 用于startActivity 的时候传递数据的, 如：intent.putExtra(relationIdKey, relationId)
        val relationIdKey = "com.priroren.stock.activity.pager.StockNoticeActivity2.RELATION_ID_KEY"

        /**
         * Sets the extra that bindView requires. No new-task flag is added, so context must be
         * able to start activities directly, for example an Activity.
         */
        fun start(context: Context, relationId: String) {
            val intent = Intent()
            intent.setClass(context, StockNoticeActivity2::class.java)
            intent.putExtra(relationIdKey, relationId)
            context.startActivity(intent)
        }
    }


}
