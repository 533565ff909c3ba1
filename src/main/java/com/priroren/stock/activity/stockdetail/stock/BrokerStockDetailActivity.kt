/*
 * Shows one broker's Hong Kong share holdings as a ranked list and lets the user step through the
 * brokers handed over by the caller. onCreate reads the serialized broker list and starting index
 * from the intent, binds the views, builds the list adapter and then calls refreshBrokerDetail.
 * The left and right arrows also call refreshBrokerDetail after moving index. Each refresh updates
 * the header name and the arrow states, requests holdings for the current participant ID and
 * passes the rows to the adapter, whose empty-change callback switches between the list and the
 * empty view.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.SystemBasicShareActivity
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingDetail.DataBean.ListBean
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.kotlin.ktx.RaiseDownColor
import com.priroren.stock.kotlin.ktx.VisibleModel
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.handleLoading
import com.priroren.stock.kotlin.ktx.onSuccess
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.kotlin.ktx.visibleModel
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.network.api.HkBrokerHoldingApi
import com.priroren.stock.ui.component.EmptyView
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

/**
 * 港股券商持股详情
 */
class BrokerStockDetailActivity : SystemBasicShareActivity() {

    lateinit var rxApi: HkBrokerHoldingApi

    lateinit var emptyView: EmptyView

    lateinit var tvParticipantName: TextView // 券商名称
    lateinit var ivLeftArrow: ImageView // 左箭头
    lateinit var ivRightArrow: ImageView // 右箭头
    lateinit var ivBack: ImageView // 页首返回
    lateinit var rvDetail: RecyclerView
    lateinit var adapter: BaseRecyclerAdapter<ListBean> // RecyclerView Adapter
    lateinit var clRvHeader: ConstraintLayout // 列表头部

    lateinit var token: String
    lateinit var participantID: String // 单一券商id
    lateinit var rateBean: JsonRespHKBrokerShareHoldingRate // 券商列表
    /**
     * Position in rateBean.data.list of the broker on screen; -1 is only the default, and onCreate
     * indexes the list with it at once, so the caller must pass an in-range "index".
     */
    var index = -1

    lateinit var rvVisibleModel: VisibleModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rxApi = ServiceFactory.getConfigService()

        emptyView = findViewById(R.id.emptyView)

        tvParticipantName = findViewById(R.id.tvParticipantName)
        ivLeftArrow = findViewById(R.id.ivLeftArrow)
        ivRightArrow = findViewById(R.id.ivRightArrow)
        ivBack = findViewById(R.id.ivBack)

        rvDetail = findViewById(R.id.rvDetail)
        clRvHeader = findViewById(R.id.clRvHeader)

        // The caller must supply "rateBean" and "index" together, since the index is only
        // meaningful against this list.
        rateBean = intent.getSerializableExtra("rateBean") as JsonRespHKBrokerShareHoldingRate
        index = intent.getIntExtra("index", -1)
        participantID = rateBean.data.list[index].participantID
        token = UserSession.userToken()

        // While this model's visible flag is true, the list and its header are shown and the empty
        // view is gone; applyVisibleModel sets the flag to the opposite of isEmpty.
        rvVisibleModel = visibleModel {
            visibleViewsOnTrue { listOf(rvDetail, clRvHeader) }
            goneViewsOnTrue { listOf(emptyView) }
        }

        ivBack.setOnClickListener(View.OnClickListener { closeActivity() })
        // The adapter starts with no data and gets applyVisibleModel as its empty-change listener,
        // so the list or the empty view is shown according to the data set later.
        adapter = object : BaseRecyclerAdapter<ListBean>(this, null,
            BaseRecyclerAdapter.OnEmptyChangeListener { applyVisibleModel(it) }) {
            override fun getItemType(position: Int, data: ListBean) = R.layout.item_broker_detail
            override fun bindItem(holder: ViewHolder, data: ListBean, position: Int, viewType: Int) {
                holder.view.setOnClickListener {
                    startActivity(Intent(it.context, BrokerStockRateActivity::class.java).apply {
                        putExtra("symbol", data.symbol)
                    })
                }
                val tvSymbol: TextView = holder.getView(R.id.item_broker_detail_symbol)
                val tvName: TextView = holder.getView(R.id.item_broker_detail_share_name)
                val tvAmount: TextView = holder.getView(R.id.item_broker_detail_amount)
                val tvRatio: TextView = holder.getView(R.id.item_broker_detail_ratio)
                val tvMv: TextView = holder.getView(R.id.item_broker_detail_mv)
                val tvRank: TextView = holder.getView(R.id.item_broker_detail_rank)
                val tvOrderChange: TextView = holder.getView(R.id.item_broker_detail_order_change)
                val ivCrown: ImageView = holder.getView(R.id.item_broker_detail_amount_iv)
                val ivArrow: ImageView = holder.getView(R.id.item_broker_detail_order_change_arrow)
                tvSymbol.text = data.symbol
                tvName.text = data.stockName
                tvAmount.text = data.shareHoldingMarketValue
                tvRatio.text = data.shareHoldingRate
                tvMv.text = data.marketValueRate
                // Rank is one-based: the row at position 0 shows rank 1.
                val rank = position + 1
                tvRank.text = rank.toString()

                // The first three rows hide the number and show a crown drawable found by name,
                // e.g. position 1 gives rank 2 and resource "shareholding_tag_top2"; any exception
                // from the lookup is swallowed.
                if (position in 0..2) {
                    tvRank.visible = false
                    try {
                        ivCrown.setImageResource(
                            resources.getIdentifier(
                                "shareholding_tag_top$rank",
                                "drawable",
                                holder.view.context.packageName
                            )
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // A recycled holder may still carry a top-three crown, so later rows clear the
                    // image and show the rank text again.
                    tvRank.visible = true
                    ivCrown.setImageDrawable(null)
                    tvRank.text = rank.toString()
                }

                // A null change hides both the arrow and the text. Zero or above counts as a rise,
                // with the rise colour and green arrow. Below zero uses the down colour and red
                // arrow. The text shows the absolute value, so -3 displays "3".
                val orderChange = data.orderChange?.toInt()
                ivArrow.visible = orderChange != null
                tvOrderChange.visible = orderChange != null

                if (orderChange != null) {
                    val isRise = orderChange >= 0
                    // tv color
                    tvOrderChange.setTextColor(if (isRise) RaiseDownColor.viewPointRaiseColor else RaiseDownColor.viewPointDownColor)
                    // iv res
                    ivArrow.setImageResource(if (isRise) R.mipmap.right_arrow_green else R.mipmap.right_arrow_red)
                    // tv value
                    tvOrderChange.text = orderChange.abs().toString()
                }

            }
        }
        rvDetail.layoutManager = LinearLayoutManager(this)
        rvDetail.adapter = adapter


        // 左右翻页
        ivLeftArrow.setOnClickListener { onPrevClick() }
        ivRightArrow.setOnClickListener { onNextClick() }
        refreshBrokerDetail()
    }

    /**
     * 处理 Empty/Data 显示状态
     */
    private fun applyVisibleModel(isEmpty: Boolean) {
        rvVisibleModel.visible = !isEmpty
    }

    private fun closeActivity() = finish()

    /**
     * No bounds check here; the arrow states set in refreshBrokerDetail keep index in range.
     */
    private fun onPrevClick() {
        index--
        refreshBrokerDetail()
    }

    private fun onNextClick() {
        index++
        refreshBrokerDetail()
    }

    private fun refreshBrokerDetail() {
        tvParticipantName.text = rateBean.data.list[index]?.shortName.orEmpty()
        // With 5 brokers, index 0 disables the left arrow and index 4 disables the right one.
        ivLeftArrow.isEnabled = index > 0
        ivRightArrow.isEnabled = index < rateBean.data.list.size - 1
        // The ID is re-read on every refresh so the request always matches the broker named in the
        // header.
        participantID = rateBean.data.list[index].participantID
        rxApi.detail(token, participantID) // 单一券商id
            .handleLoading {
                onStart { showLoadingDialog() }
                onFinish { hideLoading() }
            }.onSuccess {
                adapter.setData(it?.data?.list)
            }
    }

    override fun refreshData() {

    }

    /**
     * The views looked up in onCreate come from this layout.
     */
    override fun setLayout() {
        setContentView(R.layout.activity_broker_stock_detail)
    }

}
