/*
 * Shows how one broker's holding in a single stock changes over time, with a chart and a paged
 * list of daily rows, and lets the user step through the brokers listed in the rate bean passed
 * in. The companion starters put the rate bean and a selected index into the Intent. onCreate
 * reads them, binds the views and the header quote, then calls refreshParticipant.
 * refreshParticipant loads the first page for the broker at selectedIndex. The chart and the list
 * each page further through api.change, using a date taken from rows already shown as the cursor.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.SystemBasicShareActivity
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingChange
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.VisibleModel
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.taojinTimeStampPattern
import com.priroren.stock.kotlin.ktx.handleLoading
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.onSuccess
import com.priroren.stock.kotlin.ktx.today
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.upDownColor
import com.priroren.stock.kotlin.ktx.visibleModel
import com.priroren.stock.network.BaseApiObserver
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.network.api.HkBrokerHoldingApi
import com.priroren.stock.ui.component.BrokerStockChangeView
import com.priroren.stock.ui.component.HeaderDecoration
import com.priroren.stock.ui.component.HeaderNestedScrollView
import com.priroren.stock.ui.component.ShareHoldingChangeListener
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.WsEventHelper
import com.teldavan.library.rx.RxSchedulers
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 经纪商个股持股变动详情
 */
class BrokerStockChangeActivity : SystemBasicShareActivity() {

    companion object {

        /**
         * The rate bean travels as a Serializable extra and is read back in onCreate together with
         * the index into its data.list.
         */
        fun start(c: Context, rateBean: JsonRespHKBrokerShareHoldingRate, index: Int) {
            with(Intent(c, BrokerStockChangeActivity::class.java)) {
                putExtra("rateBean", rateBean)
                putExtra("index", index)
            }.let(c::startActivity)
        }

        fun startByParticipant(
            c: Context,
            rateBean: JsonRespHKBrokerShareHoldingRate?,
            participantID: String
        ) {
            // Returns without opening anything when the bean is null or its code is not 0.
            if (rateBean == null || rateBean.code != 0) return
            val list = rateBean.data?.list ?: return
            // indexOfLast means that if the same participantID appears twice, the later entry is
            // selected; an ID not in the list opens nothing.
            val index = list.indexOfLast { it.participantID == participantID }
            if (index == -1) return
            start(c, rateBean, index)
        }

        /**
         * Overwrites data.list on the caller's own bean with one ListBean per ask broker, copying
         * only sponsor, stabilizer, ID and short name. It then looks up participantID in that new
         * list, so the arrows step through the ask brokers only.
         */
        fun startWithAskBrokers(
            c: Context,
            rateBean: JsonRespHKBrokerShareHoldingRate?,
            participantID: String,
            datas: List<JsonRespHKBrokerShareHoldingTopTen.DataBean.AskBrokersBean>
        ) {
            if (rateBean == null || rateBean.code != 0) return
            rateBean.data.list = datas.map {
                JsonRespHKBrokerShareHoldingRate.DataBean.ListBean().apply {
                    this.isSponsor = it.isSponsor
                    this.isStabilizer = it.isStabilizer
                    this.participantID = it.participantID
                    this.shortName = it.shortName
                }
            }
            startByParticipant(c, rateBean, participantID)
        }

        /**
         * Same as startWithAskBrokers but builds the list from bid brokers, so paging covers only
         * the bid side.
         */
        fun startWithBidBrokers(
            c: Context,
            rateBean: JsonRespHKBrokerShareHoldingRate?,
            participantID: String,
            datas: List<JsonRespHKBrokerShareHoldingTopTen.DataBean.BidBrokersBean>
        ) {
            if (rateBean == null || rateBean.code != 0) return
            rateBean.data.list = datas.map {
                JsonRespHKBrokerShareHoldingRate.DataBean.ListBean().apply {
                    this.isSponsor = it.isSponsor
                    this.isStabilizer = it.isStabilizer
                    this.participantID = it.participantID
                    this.shortName = it.shortName
                }
            }
            startByParticipant(c, rateBean, participantID)
        }
    }

    lateinit var nestedScrollView: HeaderNestedScrollView
    lateinit var rvChangeList: RecyclerView
    lateinit var tvParticipantName: TextView
    lateinit var ivLeftArrow: ImageView
    lateinit var ivRightArrow: ImageView
    lateinit var tvStockName: TextView
    lateinit var tvStockPrice: TextView
    lateinit var tvChangeRate: TextView
    lateinit var tvChangePrice: TextView
    lateinit var tvStockSymbol: TextView
    lateinit var tvDelayIcon: TextView
    lateinit var brokerStockChangeView: BrokerStockChangeView
    lateinit var ivBack: ImageView
    lateinit var tvAllHodingStock: TextView
    lateinit var ivMore: ImageView
    lateinit var tvChangeUpdateTime: TextView

    //列表数据刷新
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * When visible is true, the empty text is shown and the change list is gone. The adapter's
     * empty callback drives it.
     */
    lateinit var rvEmptyModel: VisibleModel

    lateinit var detailListAdapter: BaseRecyclerAdapter<JsonRespHKBrokerShareHoldingChange.DataBean.DetailListBean>

    lateinit var api: HkBrokerHoldingApi
    lateinit var token: String

    lateinit var rateBean: JsonRespHKBrokerShareHoldingRate

    /**
     * Index into rateBean.data.list. The arrows change it and refreshParticipant reads it. Every
     * api.change call takes the participant ID from this index, not from the participantID field.
     */
    var selectedIndex: Int = -1

    lateinit var symbol: String

    /**
     * Today's date, formatted once at creation, and shown as the update time after each successful
     * participant load.
     */
    lateinit var updateDate: String
    lateinit var participantID: String

    override fun setLayout() {
        setContentView(R.layout.activity_broker_stock_change)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        rvChangeList = findViewById(R.id.rv_changeList)
        tvParticipantName = findViewById(R.id.tv_participantName)
        ivLeftArrow = findViewById(R.id.iv_leftArrow)
        ivRightArrow = findViewById(R.id.iv_rightArrow)
        tvStockName = findViewById(R.id.tv_stockName)
        tvStockPrice = findViewById(R.id.tv_stockPrice)
        tvChangeRate = findViewById(R.id.tv_changeRate)
        tvChangePrice = findViewById(R.id.tv_changePrice)
        tvStockSymbol = findViewById(R.id.tv_stockSymbol)
        tvDelayIcon = findViewById(R.id.tv_delayIcon)
        brokerStockChangeView = findViewById(R.id.brokerStockChangeView)
        ivBack = findViewById(R.id.iv_back)
        tvAllHodingStock = findViewById(R.id.tvAllHodingStock)
        ivMore = findViewById(R.id.iv_more)
        tvChangeUpdateTime = findViewById(R.id.tv_changeUpdateTime)
        refreshLayout = findViewById(R.id.refreshLayout)

        with(refreshLayout) {
            setEnableRefresh(false)
            setEnableRefresh(true)
        }

        rvEmptyModel = visibleModel {
            visibleViewsOnTrue {
                listOf<View>(findViewById(R.id.ll_eq_change_list_empty_text))
            }
            goneViewsOnTrue {
                listOf<View>(findViewById(R.id.rv_changeList))
            }
        }

        api = ServiceFactory.getConfigService()

        token = UserSession.userToken()

        // The cast requires the extra, which start and the click handler below both supply.
        rateBean =
            intent.getSerializableExtra("rateBean") as JsonRespHKBrokerShareHoldingRate

        selectedIndex = intent.getIntExtra("index", -1)

        symbol = rateBean.data.symbol

        updateDate = today().format(taojinTimeStampPattern)

        participantID = rateBean.data.list[selectedIndex].participantID

        ivBack.setOnClickListener {
            finish()
        }

        // Reads selectedIndex when clicked, so the detail screen opens on the broker currently
        // shown rather than the one first passed in.
        val toStockRankDetail = View.OnClickListener {
            val i = selectedIndex
            val rate = rateBean
            with(Intent()) {
                putExtra("rateBean", rate)
                putExtra("index", i)
                setClass(this@BrokerStockChangeActivity, BrokerStockDetailActivity::class.java)
            }.let(this::startActivity)
        }

        tvAllHodingStock.setOnClickListener(toStockRankDetail)
        ivMore.setOnClickListener(toStockRankDetail)

        // Posts the rate activity class through WsEventHelper and then finishes this screen.
        val toShareRateDetailView = View.OnClickListener {
            WsEventHelper.postActivityClass(BrokerStockRateActivity::class.java)
            this.finish()
        }

        tvStockName.setOnClickListener(toShareRateDetailView)
        tvStockSymbol.setOnClickListener(toShareRateDetailView)

        detailListAdapter = object :
            BaseRecyclerAdapter<JsonRespHKBrokerShareHoldingChange.DataBean.DetailListBean>(
                this,
                null,
                { visible ->
                    rvEmptyModel.visible = visible
                    // Load-more is turned off while the empty view is showing and back on once
                    // rows exist.
                    refreshLayout.setEnableLoadMore(!visible)
                }
            ) {
            override fun getItemType(
                position: Int,
                data: JsonRespHKBrokerShareHoldingChange.DataBean.DetailListBean
            ): Int {
                return R.layout.holder_broker_stock_change_detail_list
            }

            override fun bindItem(
                holder: BaseRecyclerAdapter.ViewHolder,
                data: JsonRespHKBrokerShareHoldingChange.DataBean.DetailListBean,
                position: Int,
                itemType: Int
            ) {
                holder.setText2(
                    R.id.tv_change_date,
                    data.shareHoldingDate)
                holder.setText2(
                    R.id.tv_change_stock_rate,
                    data.shareHoldingRate)
                holder.setText2(
                    R.id.tv_change_rate,
                    data.shareHoldingRateChange
                )
                // The sign of the text picks the color: "0" uses the default text color, "-1500"
                // is green because it contains a minus, and "1500" is red. A value like "0.00" is
                // not "0", so it is treated as positive and shown red.
                val color = when (data.netBuySellNum) {
                    "0" -> {
                        StockQuoteFormatter.getDefaultTextColor()
                    }
                    else -> {
                        if (data.netBuySellNum.contains("-")) {
                            0xFF00A93B.toInt()
                        } else {
                            0xFFFF424A.toInt()
                        }
                    }
                }

                holder.setText2(
                    R.id.tv_change_price,
                    data.netBuySellNum
                )
                holder.setTextColor2(R.id.tv_change_price,
                    color
                )
            }
        }

        rvChangeList.adapter = detailListAdapter
        rvChangeList.layoutManager = LinearLayoutManager(this)

        rvChangeList.addItemDecoration(HeaderDecoration(this, R.layout.holder_broker_change_time))

        // Neither arrow handler checks bounds itself; refreshParticipant disables the left arrow
        // at index 0 and the right arrow at the last index.
        ivLeftArrow.setOnClickListener {
            selectedIndex -= 1
            refreshParticipant()
        }

        ivRightArrow.setOnClickListener {
            selectedIndex += 1
            refreshParticipant()
        }

        // Runs before the header block below, so the first request starts even if that block
        // returns early.
        refreshParticipant()

        // run returns the Unit from setTextColor, so `?: return` only fires when data is null. In
        // that case neither paging listener below is attached.
        rateBean.data?.run {
            tvStockName.text = stockName
            tvStockSymbol.text = symbol
            tvDelayIcon.visibility = if (isDelay == 0) View.GONE else View.VISIBLE

            val color = upDownColor(upDown)

            tvStockPrice.text = nowPrice
            tvChangeRate.text = upDownRate
            tvChangePrice.text = upDown
            tvStockPrice.setTextColor(color)
            tvChangePrice.setTextColor(color)
            tvChangeRate.setTextColor(color)
        } ?: return

        // Chart paging uses the shareHoldingDate of the chart's first change item as the cursor.
        // It fetches the change list before that date, reverses it into the same order
        // refreshParticipant uses, and prepends it. An empty or null list stops without a request.
        brokerStockChangeView.setOnLoadMoreListener(object : ShareHoldingChangeListener {
            override fun onShareHoldingChanged(dataBean: JsonRespHKBrokerShareHoldingChange.DataBean.ChangeBean?) {
                val list = dataBean?.changeList ?: return
                if (list.isEmpty()) return
                val lastItem = list[0].shareHoldingDate.toString()

                // The participant ID comes from selectedIndex when the callback runs, so paging
                // follows the broker currently shown.
                api.change(
                    token,
                    symbol, rateBean.data.list[selectedIndex].participantID,
                    lastItem
                ).handleLoading {
                    onStart { showLoadingDialog() }
                    onFinish { hideLoading() }
                }.onSuccess { jsonData ->
                    val change = jsonData?.data?.change?.changeList ?: return@onSuccess
                    change.reverse()
                    brokerStockChangeView.prependData(change)
                }
            }

        })
        // Builds the list cursor from the adapter rows: it drops rows with no date, parses each as
        // yyyy-MM-dd, and reformats it as yyyyMMddHHmmss. The last row's value becomes the cursor.
        // With no usable dates the load finishes at once without a request.
        refreshLayout.setOnLoadMoreListener { layout ->
            val dateString = detailListAdapter.data?.let { sourceList ->
                sourceList
                    .filter { it != null && it.shareHoldingDate != null }
                    .map { it.shareHoldingDate.toDate("yyyy-MM-dd") }
                    .filterNotNull()
                    .map { it.format("yyyyMMddHHmmss") }
            }
            if (dateString.isNullOrEmpty())
                layout.finishLoadMore()
            else
                with(dateString.last()) {
                    api.change(
                        token,
                        symbol,
                        rateBean.data.list[selectedIndex].participantID,
                        this
                    ).handleLoading {
                        onStart { showLoadingDialog() }
                        // finishLoadMore sits in onFinish so the footer stops spinning whether the
                        // request succeeds or fails.
                        onFinish {
                            layout.finishLoadMore()
                            hideLoading()
                        }
                    }.onSuccess { jsonData ->
                        val change = jsonData?.data?.detailList ?: return@onSuccess
                        // New rows are appended only when the adapter already holds rows;
                        // otherwise the response is dropped.
                        if (detailListAdapter.isEmpty())
                            return@onSuccess
                        detailListAdapter.appendData(change)
                    }
                }
        }
        // Passes 338 dp, converted to pixels, to the header scroll view setup.
        nestedScrollView.setup(338.getDp())
    }

    /**
     * Updates the name and arrow states for the broker at selectedIndex, then requests its first
     * page with a null cursor. On success it replaces the chart data and the list rows. A null
     * short name shows as an empty string.
     */
    private fun refreshParticipant() {
        tvParticipantName.text = rateBean.data.list[selectedIndex]?.shortName ?: ""
        ivLeftArrow.isEnabled = selectedIndex > 0
        // With 5 brokers, the right arrow is enabled for indexes 0 to 3 and disabled at 4.
        ivRightArrow.isEnabled = selectedIndex < rateBean.data.list.size - 1
        api.change(
            token,
            symbol,
            rateBean.data.list[selectedIndex].participantID,
            null
        ).handleLoading {
            onStart { showLoadingDialog() }
            onFinish { hideLoading() }
        }.compose(RxSchedulers.mainThread()).subscribe(object : BaseApiObserver<JsonRespHKBrokerShareHoldingChange>() {
            override fun onSuccess(data: JsonRespHKBrokerShareHoldingChange?) {
                data?.data?.change?.run {
                    // Reverses changeList in place before the chart receives it, so the chart and
                    // the chart paging callback see it in that order.
                    changeList.reverse()
                    brokerStockChangeView.setData(this)
                    tvChangeUpdateTime.text = updateDate
                }
                // The detail rows are replaced, so rows of the previous participant do not remain
                // when the participant changes.
                detailListAdapter.setData(data?.data?.detailList)
                // Scrolls back to the top after 1000 ms, giving the new chart and list time to lay
                // out.
                nestedScrollView.postDelayed({
                    nestedScrollView.scrollTo(0, 0)
                }, 1000)
            }

            // Errors are only logged, so the views keep the previous broker's data while the name
            // and arrows already show the new one.
            override fun handleError(e: Throwable?) {
                log(e?.message ?: "")
            }
        })
    }

    override fun refreshData() {
    }

}
