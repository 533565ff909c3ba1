/*
 * Shows, for one stock symbol, a list of brokers and their shareholding rates, loaded once in
 * onCreate from the config service using the session token. The response becomes one flat list:
 * the stock summary object first as a header row, then each broker entry. The adapter draws each
 * broker's bar against the first broker's rate, and it toggles the empty view through its
 * empty-change listener. The header row opens a full-screen description dialog. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, lets other screens close this
 * one.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.SystemBasicShareActivity
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingRate
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.kotlin.ktx.handleLoading
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.upDownColor
import com.priroren.stock.kotlin.ktx.visibleModel
import com.priroren.stock.kotlin.ktx.VisibleModel
import com.priroren.stock.network.BaseApiObserver
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.ui.component.EmptyView
import com.priroren.stock.ui.component.ProgressImageView
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.util.WsEventHelper
import com.teldavan.library.rx.RxSchedulers
import com.priroren.stock.di.ServiceLocator as a
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Broker shareholding ratio list of a stock.
 */
class BrokerStockRateActivity : SystemBasicShareActivity() {

    private val stockTypeService: StockTypeService by a.e(StockTypeService::class.java, null, null)
    lateinit var token: String
    lateinit var symbol: String
    lateinit var rv_rate: RecyclerView
    lateinit var iv_back: ImageView
    lateinit var iv_share: ImageView
    lateinit var iv_search: ImageView
    lateinit var rateBean: JsonRespHKBrokerShareHoldingRate
    lateinit var adapter: BaseRecyclerAdapter<Any>

    lateinit var emptyView: EmptyView
    lateinit var emptyVisibleModel: VisibleModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are assigned before super.onCreate so the base activity already has them
        // when its own onCreate runs.
        findViews = false
        autoRequestFlag = false
        networkUnavailableTag = true

        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so the bus keeps no reference
        // to a destroyed activity.
        EventBus.getDefault().register(this)
        // A missing "symbol" extra or a null user token throws, so the activity cannot start
        // without both.
        symbol = intent.getStringExtra("symbol") ?: throw RuntimeException("need symbol params")
        token = UserSession.userToken() ?: throw RuntimeException("need token params")

        rv_rate = findViewById(R.id.rv_rate)
        iv_back = findViewById(R.id.iv_back)
        iv_share = findViewById(R.id.iv_share)
        iv_search = findViewById(R.id.iv_search)
        emptyView = findViewById(R.id.emptyView)
        // Once the adapter reports an empty list, emptyView becomes visible; no other views are
        // hidden in that state.
        emptyVisibleModel = visibleModel {
            visibleViewsOnTrue { listOf(emptyView) }
            goneViewsOnTrue { emptyList() }
        }

        // The request runs once per creation, with a loading dialog shown from subscription start
        // until it finishes.
        ServiceFactory.getConfigService()
                .getHKBrokerShareHoldingStockRate(UserSession.userToken(), symbol)
                .handleLoading {
                    onStart {
                        showLoadingDialog()
                    }
                    onFinish {
                        hideLoading()
                    }
                }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseApiObserver<JsonRespHKBrokerShareHoldingRate>() {
                    override fun handleError(e: Throwable) {
                        // A failed request is only logged, so the list keeps whatever it showed
                        // before.
                        Log.d("meee", "(" + Thread.currentThread().stackTrace[2].fileName + ":"
                                + Thread.currentThread().stackTrace[2].lineNumber + ")error:" + e.message)
                    }

                    override fun onSuccess(dataBean: JsonRespHKBrokerShareHoldingRate) {
                        rateBean = dataBean
                        // Row 0 is the DataBean header and row i (i ≥ 1) is broker list item i -
                        // 1. For example, three brokers give four rows.
                        val list: MutableList<Any> = ArrayList()
                        list.add(dataBean.data as Any)
                        val data = dataBean.data.list
                        for (bean in data) {
                            list.add(bean as Any)
                        }
                        adapter.setData(list)
                    }

                })
        // The adapter sets a row's layout by position and its bar scale from row 1.
        adapter = object : BaseRecyclerAdapter<Any>(this
                , null
                , BaseRecyclerAdapter.OnEmptyChangeListener {
            emptyVisibleModel.visible = it
        }
        ) {
            // Rate of the top broker; the other rows are scaled against it
            private var currentRate: Double = 0.0

            // Parses values like "12.34%"; values starting with "<" or lacking "%" give 0
            fun parseRate(rate: String): Double {
                try {
                    if (rate.startsWith("<")) {
                        return 0.0
                    } else if (rate.endsWith("%")) {
                        return rate.substring(0, rate.length - 1).toDouble()
                    }
                } catch (e: Exception) {
                }
                return 0.0
            }

            fun setCurrentRate(rate: Double) {
                this.currentRate = rate
            }

            // The header row alone counts as empty
            override fun isListEmpty(data: MutableList<Any>?): Boolean {
                // With the header always present, a size of 1 means no brokers, so the empty view
                // is shown.
                return data == null || data.size <= 1
            }

            override fun setData(data: MutableList<out Any>?) {
                // Only row 1, the first broker in the server's order, sets the scale. If it is
                // absent, currentRate keeps its previous value.
                var rate: String? = null
                if (data != null) {
                    if (data.size >= 2) {
                        rate = (data[1] as JsonRespHKBrokerShareHoldingRate.DataBean.ListBean).rate
                    }
                }

                if (rate != null) {
                    setCurrentRate(parseRate(rate))
                }

                super.setData(data)
            }

            override fun getItemType(position: Int, data: Any): Int {
                // Position 0 always gets the header layout whatever its data, so the header must
                // stay first in the list.
                return when (position) {
                    0 -> {
                        R.layout.item_broker_stock_rate_head
                    }
                    else -> {
                        R.layout.item_broker_stock_rate
                    }
                }
            }

            override fun bindItem(holder: ViewHolder, data: Any, position: Int, viewType: Int) {
                // Recycled holders may still carry a broker row's click handler; clearing it first
                // keeps the header row from opening the change screen.
                holder.view.setOnClickListener(null)
                when (viewType) {
                    R.layout.item_broker_stock_rate_head -> {
                        val item = data as JsonRespHKBrokerShareHoldingRate.DataBean
                        holder.setText2(R.id.stock_name, item.stockName)
                        holder.setText2(R.id.stock_code, item.symbol)
                        holder.setVisible(R.id.tv_delayIcon, item.isDelay != 0)
                        holder.setText2(R.id.stock_nowPrice, item.nowPrice)
                        holder.setText2(R.id.stock_upDownRate, item.upDownRate)
                        holder.setText2(R.id.stock_upDown, item.upDown)
                        holder.setText2(R.id.tv_update_date, item.updateDateContent)
                        stockTypeService.styleDelayTag(holder.getView<TextView>(R.id.tv_delayIcon))
                        val finishListener = View.OnClickListener {
                            finish()
                        }
                        holder.setOnClickListener2(R.id.stock_name, finishListener)
                        holder.setOnClickListener2(R.id.stock_code, finishListener)
                        val color = upDownColor(item.upDown)

                        holder.setTextColor2(R.id.stock_nowPrice, color)
                        holder.setTextColor2(R.id.stock_upDownRate, color)
                        holder.setTextColor2(R.id.stock_upDown, color)


                        // A new dialog is built on every bind of the header. The date icon only
                        // shows it.
                        val dialog = showDescriptionDialog(context!!, item.updateDateIntroduction)

                        holder.setOnClickListener2(R.id.iv_date, View.OnClickListener {
                            dialog.show()
                        })
                        // The update date and its info icon appear only when at least one broker
                        // row exists.
                        holder.setVisible(
                                R.id.tv_update_date,
                                this.data.size > 1
                        )
                        holder.setVisible(
                                R.id.iv_date,
                                this.data.size > 1
                        )
                    }
                    R.layout.item_broker_stock_rate -> {
                        holder.view.setOnClickListener {
                            // position - 1 turns the adapter position into the index in rateBean's
                            // broker list.
                            BrokerStockChangeActivity.start(
                                    this@BrokerStockRateActivity,
                                    rateBean,
                                    position - 1
                            )
                        }
                        (holder.getView<ProgressImageView>(R.id.iv_status)).setProgress(
                                1.0,
                                "-23.53  "
                        )
                        val item = data as JsonRespHKBrokerShareHoldingRate.DataBean.ListBean
                        holder.setText2(R.id.name, item.shortName)
                        holder.setText2(R.id.tv_value, item.rate)
                        holder.setVisible(R.id.tv_cimb, item.isStabilizer != 0)
                        holder.setVisible(R.id.tv_mother, item.isSponsor != 0)
                        // With a top rate of "12.34%" (12.34) and this row at "6.17%" (6.17),
                        // progress is 0.5.
                        val rate = parseRate(item.rate)
                        // When the top rate parsed as zero (for example "<0.01%" or a value
                        // without "%"), the bar length is 0, because dividing by zero would give
                        // an unusable bar length.
                        val progress = if (currentRate == 0.0) 0.0 else rate / currentRate
                        (holder.getView<ProgressImageView>(R.id.iv_status)).setProgress(
                                progress,
                                "     " + currentRate
                        )
                        // Bar colour depends only on position: row 1 uses the last branch, rows 2
                        // and 3 have their own colours, and every row from 4 on shares one colour.
                        val color = when {
                            position >= 4 -> {
                                Color.parseColor("#8048ABF5")
                            }
                            position == 3 -> {
                                Color.parseColor("#FF48ABF5")
                            }
                            position == 2 -> {
                                Color.parseColor("#FF3C86FF")
                            }
                            else -> {
                                Color.parseColor("#FF2157FF")
                            }
                        }
                        (holder.getView<ProgressImageView>(R.id.iv_status)).setBackgroundColor(
                                color
                        )
                    }
                    else -> {

                    }
                }

            }
        }
        rv_rate.adapter = adapter
        rv_rate.layoutManager = LinearLayoutManager(this)
        iv_back.setOnClickListener { finish() }
        iv_share.setOnClickListener { }
        iv_search.setOnClickListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WsEventHelper.ActivityClassEvent<*>) {
        // The screen closes when the event's class is this activity or any superclass or interface
        // of it.
        if (event.activityClass.isAssignableFrom(BrokerStockRateActivity::class.java)) {
            finish()
        }
    }

    /**
     * Builds, without showing it, a dialog filling the screen with a transparent window
     * background; its close icon and cancel both dismiss it. Any exception during setup is
     * swallowed, and the dialog is returned as configured so far.
     */
    fun showDescriptionDialog(context: Context, description: String?): Dialog {

        val holder = BaseRecyclerAdapter.ViewHolder.create(context, R.layout.item_phb_header_description)
        val dialog = Dialog(context, R.style.CustomDialog)
        try {
            dialog.setContentView(holder.view)
            holder.setOnClickListener2(R.id.iv_close, View.OnClickListener {
                dialog.dismiss()
            })
            // A null description leaves the message view as the layout defines it.
            description?.let {
                val label = "经纪商持股比例=经纪商持股数/已发行股数\n" +
                        "持股比例最高的几个经纪商，其持股比例的变化，一定程度能反映机构投资者对后市股价的态度。"
                holder.setText2(R.id.tv_message, it)
                val textView = holder.getView<TextView>(R.id.tv_message) as TextView
                // Only an exact match with this fixed two-line text gets styling, with its first
                // line in bold; any other description is shown as plain text.
                if (label == it) {
                    val text = spannable {
                        stageText("经纪商持股比例=经纪商持股数/已发行股数\n") {
                            textStyle {
                                setBold()
                            }
                        }
                        stageText("持股比例最高的几个经纪商，其持股比例的变化，一定程度能反映机构投资者对后市股价的态度。"
                        ) {
                            textStyle {
                            }
                        }
                    }
                    textView.text = text
                } else {
                    textView.text = it
                }

            }
            dialog.setOnCancelListener { dialog.dismiss() }
            val display = context.resources.displayMetrics
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = dialog.window!!.attributes
            // Width and height come from the display metrics in pixels, so the dialog window
            // covers the full screen size.
            params.width = display.widthPixels
            params.height = display.heightPixels
            dialog.window!!.attributes = params
        } catch (ignore: Exception) {
        }
        return dialog
    }

    override fun refreshData() {
    }

    /**
     * The layout set here holds the rv_rate, iv_back, iv_share, iv_search and emptyView ids looked
     * up in onCreate.
     */
    override fun setLayout() {
        setContentView(R.layout.activity_broker_stock_rate)
    }
}
