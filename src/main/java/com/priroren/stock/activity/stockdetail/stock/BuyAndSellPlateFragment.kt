/*
 * Shows the broker queue for one symbol, with bids in rvLeft and asks in rvRight, either as
 * numbered level lists (LimitedAdapter) or as 4-column grids (BaseRecyclerAdapter). initData
 * fetches once, and onFragmentResume starts a polling loop plus a RefreshTimer socket. Socket
 * text, EventBus events and polls all hand results to quoteStateViewModel.onParticipantUpdate and
 * plateViewModel.onBrokerResult. The brokerParticipantLiveData observer set in bindView passes
 * each OK result to setBuySellPlateDatas, which rebuilds all four adapters. setSymbol and setMode
 * must be called before initData and resume. The handlers that mutate data share the locker
 * monitor, and lastScrollTime pauses rendering while the user scrolls.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.priroren.stock.R
import com.priroren.stock.activity.stockdetail.BuyAndSellType
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.JsonRespBrokerParticipant
import com.priroren.stock.data.entity.JsonRespWsOrderBroker
import com.priroren.stock.data.entity.JsonRespWsType
import com.priroren.stock.data.entity.TradePositionData
import com.priroren.stock.databinding.FragmentBuyAndSellPlateBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.async
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.upDownColor
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.network.api.HkBrokerHoldingApi
import com.priroren.stock.websocket.client.RefreshTimer
import com.priroren.stock.websocket.codec.StockMessageCodec
import com.priroren.stock.tool.ListUtils
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import com.priroren.stock.ui.component.adapter.LimitedAdapter
import com.priroren.stock.ui.component.popup.DepthLevelPopupWindow
import com.priroren.stock.util.JsonUtil
import com.priroren.stock.util.WsEventHelper
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.util.LinkedList

/**
 * 买卖盘Fragment
 */
class BuyAndSellPlateFragment : BaseBindingFragment<FragmentBuyAndSellPlateBinding>() {

    /**
     * Built on every resume and cancelled and nulled on every pause; connect() is called on it
     * only when isModeOne is false.
     */
    private var refreshTimer: RefreshTimer? = null

    // 以5、10、40档为列表数据的adapter
    lateinit var numberAdatperBuy: LimitedAdapter<Any>
    /**
     * Both level-list adapters are assigned in bindView, so setBuySellPlateDatas and the observers
     * can only run after bindView has finished.
     */
    lateinit var numberAdatperSell: LimitedAdapter<Any>
    // 以grid格式展示的adapter
    lateinit var gridAdapterBuy: BaseRecyclerAdapter<Any>
    /**
     * Grid adapters are always filled alongside the list adapters, even while the lists are on
     * screen, so switching to GRID needs no new fetch.
     */
    lateinit var gridAdapterSell: BaseRecyclerAdapter<Any>

    /**
     * Defaults to 0, a value setMode itself rejects; isModeOne is false for both 0 and 2, while
     * buildAskRows/buildBidRows test mode == 1 directly.
     */
    private var mode: Int = 0
    /**
     * setSymbol skips null, so if no non-null symbol ever arrives, reading this in initData or the
     * poll loop throws UninitializedPropertyAccessException.
     */
    private lateinit var symbol: String
    /**
     * Set after the first OK result is rendered; until then the scroll check in the
     * brokerParticipantLiveData observer never skips a render.
     */
    private var initialLoaded: Boolean = false
    /**
     * Holds the polling job so onFragmentPause can cancel it; a new job is created on each resume.
     */
    private var loopJob: Job? = null

    override var _binding: FragmentBuyAndSellPlateBinding? by FragmentViewBindingLazy(FragmentBuyAndSellPlateBinding::class, this)

    internal val plateViewModel: BuyAndSellFragmentService by inject()

    internal val quoteStateViewModel: BrokerParticipantViewModel by inject()

    private val hkBrokerShareHoldingService: HkBrokerHoldingApi = ServiceFactory.getConfigService()

    /**
     * A null argument leaves any previously set symbol unchanged.
     */
    fun setSymbol(symbol: String?) {
        if (symbol == null) return
        this.symbol = symbol
    }

    /**
     * Only 1 and 2 are accepted; for example setMode(0) or setMode(3) throws RuntimeException, and
     * the stored mode stays as it was.
     */
    fun setMode(mode: Int) {
        if (mode == 1 || mode == 2) {
            this.mode = mode
        } else {
            throw RuntimeException("set type $mode on error type")
        }
    }

    fun getMode(): Int = mode

    /**
     * tripleLiveData is filled by setBuySellPlateDatas on the first good response, so a tap before
     * any data arrives does nothing.
     */
    private fun onQuestionClick(view: View) {
        val triple = quoteStateViewModel.tripleLiveData.value
        if (triple == null) {
            return
        }
        // The triple is passed in order labelIntroduction, stabilizerLabelIntroduction,
        // sponsorLabelIntroduction, which createDialog puts into tv_label, tv_introduction_label
        // and tv_support_label.
        val dialog = DialogHelper.createDialog(this@BuyAndSellPlateFragment.activity, triple.first, triple.second,
                triple.third)
        dialog?.show()
    }

    /**
     * The view argument is ignored; the click only forwards the chosen type.
     */
    private fun onSwitchClick(type: BuyAndSellType, view: View) {
        switchBuyAndSellType(type)
    }

    /**
     * Publishes plateViewModel.brokerType2 after setBrokerType, not the argument itself, so the
     * LiveData gets whatever value the view model keeps; the brokerTypeLiveData observer in
     * bindView then applies the matching layout.
     */
    private fun switchBuyAndSellType(type: BuyAndSellType) {
        plateViewModel.setBrokerType(type)
        quoteStateViewModel.brokerTypeLiveData.value = plateViewModel.brokerType2
    }

    companion object DialogHelper {
        /**
         * Returns null when context is null, when the dialog has no window, or when any step
         * throws; otherwise the dialog is already shown when it is returned.
         */
        fun createDialog(context: Context?, word2: String?, word3: String?, word4: String?): Dialog? {
            if (context == null) {
                return null
            }
            // Inflated with a null root because the view is handed to the Dialog as its content
            // view just below.
            @SuppressLint("InflateParams") val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_mmp_tag_explain, null)
            val mDialog = Dialog(context, R.style.priceAlarmTransParentBackDialog)
            try {
                mDialog.setContentView(dialogView)
                val label = dialogView.findViewById<TextView>(R.id.tv_label)
                val supportLabel = dialogView.findViewById<TextView>(R.id.tv_support_label)
                val introductionLabel = dialogView.findViewById<TextView>(R.id.tv_introduction_label)

                // word2 goes to tv_label, word4 to tv_support_label and word3 to
                // tv_introduction_label; callers must keep this argument order.
                label.text = word2
                supportLabel.text = word4
                introductionLabel.text = word3

                // Both the finish area and a back or outside cancel dismiss the same dialog.
                dialogView.findViewById<View>(R.id.ll_finish).setOnClickListener { view: View ->
                    dismissOnClick(mDialog, view)
                }
                mDialog.setOnCancelListener { di: DialogInterface ->
                    dismissOnCancel(mDialog, di)
                }

                // The window gets a transparent background (ARGB color 0) and is stretched to the
                // full display width and height, so the layout itself draws any dimmed backdrop.
                val dm = context.resources.displayMetrics
                // With no window, the method returns null before calling show().
                val window = mDialog.window ?: return null
                window.setBackgroundDrawable(ColorDrawable(0))
                val wl = window.attributes
                wl.width = dm.widthPixels
                wl.height = dm.heightPixels
                window.attributes = wl
                mDialog.show()
                return mDialog
            } catch (e: Exception) {
                return null
            }
        }

        private fun dismissOnCancel(mDialog: Dialog, di: DialogInterface) {
            mDialog.dismiss()
        }

        private fun dismissOnClick(mDialog: Dialog, view: View) {
            mDialog.dismiss()
        }
    }

    /**
     * The popup is given WRAP_CONTENT (-2) for both sizes and anchored to ivGear. Calling
     * switchBuyAndSellType with the stored type pushes it to brokerTypeLiveData, so the layout and
     * popup selection match the saved choice from the start.
     */
    override fun addListeners(binding: FragmentBuyAndSellPlateBinding) {
        binding.ivQuestion.setOnClickListener(this::onQuestionClick)
        val window = DepthLevelPopupWindow(activity, LayoutInflater.from(activity).inflate(R.layout.popup_window_buy_and_sell, null), -2,
                -2, binding.ivGear)
        window.updateSelection(plateViewModel.brokerType2)
        switchBuyAndSellType(plateViewModel.brokerType2)
        // Picking a level in the popup goes through onSwitchClick, which ends in the same
        // brokerTypeLiveData update that swaps the layout.
        window.listener = DepthLevelPopupWindow.OnLevelSelectListener { type2: BuyAndSellType, view: View ->
            onSwitchClick(type2, view)
        }
    }

    /**
     * Both sides start as linear lists with the level-list adapters. The brokerTypeLiveData
     * observer swaps layout managers and adapters afterwards, while the participant observer feeds
     * data and countLiveData controls the help icon.
     */
    override fun bindView(binding: FragmentBuyAndSellPlateBinding) {
        val context = binding.context
        binding.rvRight.layoutManager = LinearLayoutManager(context)
        binding.rvLeft.layoutManager = LinearLayoutManager(context)


        // grid格式买盘adapter
        val gridAdapterBuy = object : BaseRecyclerAdapter<Any>(context, null) {
            // String entries are padding cells and broker beans become tappable broker cells;
            // anything else, which here means the BidBrokersBean level itself, is drawn as a step
            // cell.
            override fun getItemType(position: Int, data: Any): Int {
                return when (data) {
                    is String -> R.layout.item_grid_space
                    is JsonRespBrokerParticipant.DataBean.BidBrokersBean.BrokersBean -> R.layout.item_broker_view
                    else -> R.layout.item_step
                }
            }

            override fun bindItem(holder: ViewHolder, data: Any, position: Int, itemType: Int) {
                // Holders are recycled across item types, so the listener is cleared first and
                // only broker cells get a new one.
                holder.view.setOnClickListener(null)
                when (itemType) {
                    R.layout.item_broker_view -> {
                        val broker = data as JsonRespBrokerParticipant.DataBean.BidBrokersBean.BrokersBean
                        holder.setText2(R.id.tv_broker_number, broker.brokerNo)
                        holder.view.setOnClickListener { view: View ->
                            showBrokerToast(binding, broker, view)
                        }
                    }
                    R.layout.item_step -> {
                        val d = data as JsonRespBrokerParticipant.DataBean.BidBrokersBean
                        holder.setText2(R.id.tv_step, d.step)
                    }
                }
            }
        }
        this.gridAdapterBuy = gridAdapterBuy

        // grid格式的卖盘adapter
        val gridAdapterSell = object : BaseRecyclerAdapter<Any>(context, null) {
            override fun getItemType(position: Int, data: Any): Int {
                return when (data) {
                    is String -> R.layout.item_grid_space2
                    is JsonRespBrokerParticipant.DataBean.AskBrokersBean.BrokersBean -> R.layout.item_broker_view2
                    else -> R.layout.item_step2
                }
            }

            override fun bindItem(holder: ViewHolder, data: Any, position: Int, itemType: Int) {
                holder.view.setOnClickListener(null)
                when (itemType) {
                    // Padding cells need no binding; the branch only asserts the item type.
                    R.layout.item_grid_space2 -> {
                        data as String
                    }
                    R.layout.item_broker_view2 -> {
                        val broker = data as JsonRespBrokerParticipant.DataBean.AskBrokersBean.BrokersBean
                        holder.setText2(R.id.tv_broker_number, broker.brokerNo)
                        holder.view.setOnClickListener { view: View ->
                            showBrokerToast(binding, broker, view)
                        }
                    }
                    R.layout.item_step2 -> {
                        val d = data as JsonRespBrokerParticipant.DataBean.AskBrokersBean
                        holder.setText2(R.id.tv_step, d.step)
                    }
                }
            }
        }
        this.gridAdapterSell = gridAdapterSell

        // List layout for bids: a BidBrokersBean is a level header row, a String is a blank row,
        // and everything else is cast to a broker row in bindItem.
        val numberAdapterBuy = object : LimitedAdapter<Any>(context, null) {
            override fun getItemType(position: Int, data: Any): Int {
                return when (data) {
                    is JsonRespBrokerParticipant.DataBean.BidBrokersBean -> R.layout.item_bid_big
                    is String -> R.layout.item_bid_small_blank
                    else -> R.layout.item_bid_small
                }
            }

            override fun bindItem(holder: ViewHolder, data: Any, position: Int, itemType: Int) {
                when (itemType) {
                    R.layout.item_bid_small -> {
                        val d = data as JsonRespBrokerParticipant.DataBean.BidBrokersBean.BrokersBean
                        holder.setText2(R.id.tv_broker_number, d.brokerNo)
                        holder.setText2(R.id.tv_broker_name, d.brokerName)
                        // 发起
                        holder.setVisible(R.id.iv_founder, d.isSponsor == 1)
                        // 维稳
                        holder.setVisible(R.id.iv_stabilizer, d.isStabilizer == 1)
                    }
                    R.layout.item_bid_big -> {
                        // The first adapter position gets a stronger background than the other
                        // level headers.
                        holder.setBackgroundColor2(R.id.ll_bg, if (position == 0) "#33ff4d4d" else "#1aff4d4d")
                        val d = data as JsonRespBrokerParticipant.DataBean.BidBrokersBean
                        // Counts level headers from the top up to and including this one, matched
                        // by identity, to give a 1-based level. For example, with data [L1, b, b,
                        // L2, ""], L2 shows 2.
                        var levelNumber = 0
                        for (i in 0 until this.data.size) {
                            val o = this.data[i]
                            if (o is JsonRespBrokerParticipant.DataBean.BidBrokersBean) levelNumber++
                            if (o === d) break
                        }
                        holder.setText2(R.id.tv_level_number, "$levelNumber")
                        // The color is chosen from the signed price, then a leading + or - is
                        // dropped for display. For example, "+12.34" is drawn as "12.34" in the up
                        // color.
                        var number = d.price
                        holder.setTextColor2(R.id.tv_price, upDownColor(number))
                        if (number != null && (number.startsWith("+") || number.startsWith("-"))) {
                            number = number.substring(1, number!!.length)
                        }
                        holder.setText2(R.id.tv_price, number)
                        // Outside mode 1, buildBidDatas has already replaced brokerNum with the
                        // length of the brokers list; in mode 1 the server value is shown.
                        val brokersNumber = d.brokerNum.toString() + ""
                        holder.setText2(R.id.tv_broker_number, brokersNumber)

                        // The size is parsed as a double and truncated. For example, "1500.0"
                        // becomes "1500", a zero size shows "--", and text that fails to parse is
                        // shown unchanged because the exception is swallowed.
                        number = d.size
                        try {
                            val intNumber = number.toDouble().toInt()
                            number = intNumber.toString() + ""
                            if (intNumber == 0) number = "--"
                        } catch (e: Exception) {
                        }
                        holder.setText2(R.id.tv_amount, number)
                    }
                }
            }
        }.also { this.numberAdatperBuy = it }
        binding.rvLeft.adapter = numberAdapterBuy

        // Mirror of the bid list adapter for AskBrokersBean levels, with the ask header background
        // and the same level numbering, price sign stripping and size formatting.
        val numberAdapterSell = object : LimitedAdapter<Any>(context, null) {
            override fun getItemType(position: Int, data: Any): Int {
                return when (data) {
                    is JsonRespBrokerParticipant.DataBean.AskBrokersBean -> R.layout.item_ask_big
                    is String -> R.layout.item_ask_small_blank
                    else -> R.layout.item_ask_small
                }
            }

            override fun bindItem(holder: ViewHolder, data: Any, position: Int, itemType: Int) {
                when (itemType) {
                    R.layout.item_ask_small -> {
                        val d = data as JsonRespBrokerParticipant.DataBean.AskBrokersBean.BrokersBean
                        holder.setText2(R.id.tv_broker_number, d.brokerNo)
                        holder.setText2(R.id.tv_broker_name, d.brokerName)
                        // 发起
                        holder.setVisible(R.id.iv_founder, d.isSponsor == 1)
                        // 维稳
                        holder.setVisible(R.id.iv_stabilizer, d.isStabilizer == 1)
                    }
                    R.layout.item_ask_big -> {
                        holder.setBackgroundColor2(R.id.ll_bg, if (position == 0) "#334c8bff" else "#1a4c8bff")
                        val d = data as JsonRespBrokerParticipant.DataBean.AskBrokersBean
                        var levelNumber = 0
                        for (i in 0 until this.data.size) {
                            val o = this.data[i]
                            if (o is JsonRespBrokerParticipant.DataBean.AskBrokersBean) levelNumber++
                            if (o === d) break
                        }
                        holder.setText2(R.id.tv_level_number, "$levelNumber")
                        var number = d.price
                        holder.setTextColor2(R.id.tv_price, upDownColor(number))
                        if (number != null && (number.startsWith("+") || number.startsWith("-"))) {
                            number = number.substring(1, number!!.length)
                        }
                        holder.setText2(R.id.tv_price, number)
                        val brokersNumber = d.brokerNum.toString() + ""
                        holder.setText2(R.id.tv_broker_number, brokersNumber)
                        number = d.size
                        try {
                            val intNumber = number.toDouble().toInt()
                            number = intNumber.toString() + ""
                            if (intNumber == 0) number = "--"
                        } catch (e: Exception) {
                        }
                        holder.setText2(R.id.tv_amount, number)
                    }
                }
            }
        }.also { this.numberAdatperSell = it }
        binding.rvRight.adapter = numberAdapterSell

        // The adapter currently on rvRight tells which layout is active for both sides. List types
        // set the row limit to the type's size on both list adapters even while the grid is shown,
        // and a swap happens only when the layout actually changes.
        this.quoteStateViewModel.brokerTypeLiveData.observeWithCoroutine(viewLifecycleOwner) {
            if (it == null) return@observeWithCoroutine
            when (it) {
                BuyAndSellType.FIVE, BuyAndSellType.TEN, BuyAndSellType.FORTY -> {
                    val adapter = binding.rvRight.adapter
                    numberAdapterBuy.setLimit(it.size)
                    numberAdapterSell.setLimit(it.size)
                    if (adapter !is LimitedAdapter<*>) {
                        binding.rvRight.layoutManager = LinearLayoutManager(binding.rvRight.context)
                        binding.rvRight.adapter = numberAdapterSell
                        binding.rvLeft.layoutManager = LinearLayoutManager(binding.rvRight.context)
                        binding.rvLeft.adapter = numberAdapterBuy
                    }
                }
                // GRID replaces both layout managers with 4-column grids; because
                // gridAdapterSell/gridAdapterBuy were filled on every update, the grids show
                // current data at once.
                BuyAndSellType.GRID -> {
                    if (binding.rvRight.adapter is LimitedAdapter<*>) {
                        binding.rvRight.layoutManager = GridLayoutManager(binding.rvRight.context, 4)
                        binding.rvRight.adapter = gridAdapterSell
                        binding.rvLeft.layoutManager = GridLayoutManager(binding.rvLeft.context, 4)
                        binding.rvLeft.adapter = gridAdapterBuy
                    }
                }
                else -> {}
            }
        }

        // Updates are dropped while the user is scrolling or during the second after a scroll
        // stops, but only after the first load; non-OK results are ignored. A dropped update is
        // not replayed, so the view waits for the next emission.
        quoteStateViewModel.brokerParticipantLiveData.observeWithCoroutine(viewLifecycleOwner) {
            if ((this.isRecentlyScrolled() && this.initialLoaded)) {
                return@observeWithCoroutine
            }
            if (it is RequestResult.OK) {
                setBuySellPlateDatas(it.data)
                initialLoaded = true
            }
        }

        // The question icon is hidden only when the count is exactly 0; null or any other value
        // shows it.
        this.quoteStateViewModel.countLiveData.observeWithCoroutine(viewLifecycleOwner) { v ->
            binding.ivQuestion.setVisible(v == null || v != 0)
        }
    }

    /**
     * Returns without touching the view for a nonzero code or missing data. Otherwise it reveals
     * the container and records the help texts once. It then toggles the empty state and rebuilds
     * the level lists before the grid rows, because the list builders may overwrite brokerNum on
     * the shared beans.
     */
    suspend fun setBuySellPlateDatas(data: JsonRespBrokerParticipant) {
        if (data.code != 0 || data.data == null) return
        if (binding.cl.visibility != View.VISIBLE) {
            binding.cl.visibility = View.VISIBLE
        }
        // 说明文案尚未设置时才赋值
        if (quoteStateViewModel.tripleLiveData.value == null) {
            // The field order here has to match how onQuestionClick unpacks the triple into
            // createDialog.
            val introductionTriple = Triple(data.data.labelIntroduction, data.data.stabilizerLabelIntroduction, data.data.sponsorLabelIntroduction)
            quoteStateViewModel.tripleLiveData.value = introductionTriple
        }
        // 判断卖价，买价是否为空
        val isEmpty = isEmptyData(data)
        // The empty view and the plate are exclusive: exactly one of clEmpty and clBuyAndSet is
        // visible.
        binding.clEmpty.setVisible(isEmpty)
        binding.clBuyAndSet.setVisible(!isEmpty)
        // Both builders read mode and may write brokerNum into the beans of data, so the later row
        // builders see those values.
        val askDatas = async { buildAskDatas(data) }
        val bidDatas = async { buildBidDatas(data) }
        numberAdatperBuy.setData(bidDatas)
        numberAdatperSell.setData(askDatas)

        val askRows = async { buildAskRows(data) }
        gridAdapterSell.setData(askRows)

        val bidRows = async { buildBidRows(data) }
        gridAdapterBuy.setData(bidRows)
    }

    /**
     * Returns false as soon as either side has at least one level; a null response, null data or
     * two null or empty lists give true.
     */
    private fun isEmptyData(participant: JsonRespBrokerParticipant?): Boolean {
        var isEmpty = true
        if (participant != null && participant.data != null) {
            val askSize = participant.data.askBrokers?.size ?: 0
            val bidSize = participant.data.bidBrokers?.size ?: 0
            if (askSize != 0 || bidSize != 0) {
                isEmpty = false
            }
        }
        return isEmpty
    }

    /**
     * Overloads for bid and ask broker beans show the same "number   name" text; the view argument
     * is unused.
     */
    private fun showBrokerToast(binding: FragmentBuyAndSellPlateBinding, broker: JsonRespBrokerParticipant.DataBean.BidBrokersBean.BrokersBean, v: View
    ) {
        binding.toastView.showToast(broker.brokerNo + "   " + broker.brokerName)
    }

    private fun showBrokerToast(binding: FragmentBuyAndSellPlateBinding, broker: JsonRespBrokerParticipant.DataBean.AskBrokersBean.BrokersBean,
                                v: View) {
        binding.toastView.showToast(broker.brokerNo + "   " + broker.brokerName)
    }

    /**
     * Flattens ask levels into [level, broker, broker, …]; a level with no brokers gets one ""
     * blank row instead. The list is padded with "" up to at least 40 entries but never cut. For
     * example, levels with 2, 0 and 1 brokers give 7 entries plus 33 blanks.
     */
    private fun buildAskDatas(data: JsonRespBrokerParticipant): LinkedList<Any> {
        val datas = data.data.askBrokers
        val list = LinkedList<Any>()
        for (dataBean in datas) {
            list.add(dataBean)
            if (dataBean.brokers.isEmpty()) {
                list.add("")
            } else {
                // Outside mode 1, the displayed broker count is taken from the list length and
                // written back into the response bean.
                if (!(this.isModeOne)) {
                    dataBean.brokerNum = dataBean.brokers.size
                }
                for (brokerBean in dataBean.brokers) {
                    list.add(brokerBean)
                }
            }
        }
        val MAX = 40
        if (list.size < MAX) {
            for (i in 0 until MAX - list.size) {
                list.add("")
            }
        }
        return list
    }

    /**
     * Same flattening and 40-entry padding as buildAskDatas, applied to bid levels.
     */
    private fun buildBidDatas(data: JsonRespBrokerParticipant): LinkedList<Any> {
        val datas = data.data.bidBrokers
        val list = LinkedList<Any>()
        for (dataBean in datas) {
            list.add(dataBean)
            if (dataBean.brokers.isEmpty()) {
                list.add("")
            } else {
                if (!(this.isModeOne)) {
                    dataBean.brokerNum = dataBean.brokers.size
                }
                for (brokerBean in dataBean.brokers) {
                    list.add(brokerBean)
                }
            }
        }

        val MAX = 40
        if (list.size < MAX) {
            for (i in 0 until MAX - list.size) {
                list.add("")
            }
        }
        return list
    }

    /**
     * Grid rows for asks. Trailing levels with no brokers are dropped first; mode 1 judges a level
     * by brokerNum and other modes by the brokers list. Each kept level contributes its brokers,
     * or one "" when it counts as empty, followed by the level itself as a step cell. The result
     * is cut or padded to 40 cells and passed through plateViewModel.reorderBrokers.
     */
    private fun buildAskRows(data: JsonRespBrokerParticipant): List<Any> {
        val datas = data.data.askBrokers
        // 去掉末尾没有经纪商的档位
        var count = datas.size - 1
        // Walks back from the last level; count becomes the index of the last non-empty level plus
        // one. For example, counts [3,0,2,0,0] stop at index 2, giving count 3. If every level is
        // empty, count ends at -1 and is passed to ListUtils.head as is.
        while (count >= 0) {
            val t = datas[count]
            if (if (mode == 1) t.brokerNum > 0 else t.brokers.size > 0) {
                count++
                break
            }
            count--
        }
        val rows = ListUtils.head(datas, count)
        var sellDatas: MutableList<Any> = LinkedList()
        for (t in rows) {
            // In mode 1, a level with brokerNum > 0 but an empty brokers list adds only its step
            // cell.
            val isEmpty = if (mode == 1) t.brokerNum == 0 else t.brokers.size == 0
            if (!isEmpty) {
                for (d in t.brokers) {
                    sellDatas.add(d)
                }
            } else {
                sellDatas.add("")
            }
            sellDatas.add(t)
        }
        // 40 cells fill 10 rows of the 4-column grid. Longer lists are reassigned to
        // ListUtils.head of 40 and shorter ones are padded with "" spacer cells.
        val MAX = 40
        if (sellDatas.size > MAX) {
            sellDatas = ListUtils.head(sellDatas, MAX)
        }
        if (sellDatas.size < MAX) {
            for (i in 0 until MAX - sellDatas.size) {
                sellDatas.add("")
            }
        }
        return plateViewModel.reorderBrokers(sellDatas)
    }

    /**
     * Same trimming, broker-then-step ordering, 40-cell sizing and reorderBrokers pass as
     * buildAskRows, using bid levels.
     */
    private fun buildBidRows(data: JsonRespBrokerParticipant): List<Any> {
        val datas = data.data.bidBrokers
        // 去掉末尾没有经纪商的档位
        var count = datas.size - 1
        while (count >= 0) {
            val t = datas[count]
            if (if (mode == 1) t.brokerNum > 0 else t.brokers.size > 0) {
                count++
                break
            }
            count--
        }
        val rows = ListUtils.head(datas, count)
        var buyDatas: MutableList<Any> = LinkedList()
        for (t in rows) {
            val isEmpty = if (mode == 1) t.brokerNum == 0 else t.brokers.size == 0
            if (!isEmpty) {
                for (d in t.brokers) {
                    buyDatas.add(d)
                }
            } else {
                buyDatas.add("")
            }
            buyDatas.add(t)
        }
        val MAX = 40
        if (buyDatas.size > MAX) {
            buyDatas = ListUtils.head(buyDatas, MAX)
        }
        if (buyDatas.size < MAX) {
            for (i in 0 until MAX - buyDatas.size) {
                buyDatas.add("")
            }
        }
        return plateViewModel.reorderBrokers(buyDatas)
    }


    /**
     * One-time fetch: the response goes to both view models whatever its outcome, but
     * countLiveData is set only from an OK response's isShowIntroduction.
     */
    override fun initData(savedInstanceState: Bundle?) {
        coroutine {
            val response = plateViewModel.requestBrokerParticipantData(symbol, isModeOne)
            quoteStateViewModel.onParticipantUpdate(response)
            plateViewModel.onBrokerResult(response, "initData", null)
            if (response is RequestResult.OK) {
                quoteStateViewModel.countLiveData.value = response.data.data.isShowIntroduction
            }
        }
    }

    /**
     * Undoes everything onFragmentResume set up: the poll job, EventBus registration and the
     * socket. An unsubscribe message is sent whenever a timer exists, including in mode 1 where
     * connect() was not called.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        this.loopJob?.cancel()
        this.loopJob = null
        EventBus.getDefault().unregister(this)
        refreshTimer?.let {
            it.send(StockMessageCodec.buildUnsubscribeMessage())
        }
        this.refreshTimer?.stopHeartbeat()
        this.refreshTimer?.cancel()
        this.refreshTimer = null
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        EventBus.getDefault().register(this)
        this.loopJob = viewLifecycleOwner.lifecycleScope.loop(3_000) {
            val request = plateViewModel.requestBrokerParticipantData(symbol, isModeOne)
            if (request is RequestResult.OK) {
                quoteStateViewModel.onParticipantUpdate(request)
                plateViewModel.onBrokerResult(request, "onFragmentResume", request)
            }
        }
        // The socket URL depends on the current mode, so setMode must come before resume.
        this.refreshTimer = RefreshTimer.Builder().setUrl(plateViewModel.getWebSocketUrl(mode)).build()
        // Outside mode 1 this fragment opens its own socket; in mode 1 the quote page's socket
        // feeds it through WsEventHelper events.
        if (!(this.isModeOne)) {
            this.refreshTimer?.connect()
        }
        this.refreshTimer?.setCallback(object : RefreshTimer.Callback2 {
            // Subscribes to the current symbol each time the socket connects, using the mode flag
            // the view model expects.
            override fun onConnected2() {
                refreshTimer?.send(plateViewModel.buildSubscribeMessage(symbol, this@BuyAndSellPlateFragment.isModeOne))
            }

            override fun onClosing() {
                Log.d("meee", "(" + Thread.currentThread().stackTrace[2].fileName + ":" + Thread.currentThread().stackTrace[2].lineNumber + ")" + "end")
            }

            // Socket text goes through the same locked handler as the EventBus WsMessageEvent
            // path.
            override fun onMessage(text: String) {
                handleWebSocketMessage(text)
            }

            override fun onFailure(t: Throwable) {
                Log.d("meee", "(" + Thread.currentThread().stackTrace[2].fileName + ":" + Thread.currentThread().stackTrace[2].lineNumber + ")" + "onFailure" + t.message)
            }

        })
    }

    /**
     * Runs under locker because the socket callback and EventBus ASYNC threads can call it at the
     * same time. Messages with code other than 1 are ignored, and of the known types only
     * "orderbroker" is acted on.
     */
    private fun handleWebSocketMessage(text: String) {
        synchronized(locker) {
            val wsType = JsonUtil.fromJson(text, JsonRespWsType::class.java)
            val _code = wsType.code
            if (_code != 1) return

            val type = wsType.type
            when (type) {
                "order", "trade", "heartbeat", "snapshot" -> {}
                "orderbroker" -> {
                    // Without an OK result already in the LiveData there is nothing to merge into,
                    // so socket data that arrives before the first fetch is dropped.
                    val data = (quoteStateViewModel.brokerParticipantLiveData.value as? RequestResult.OK<JsonRespBrokerParticipant>)?.data ?: (null)
                    if (data == null) {
                        return
                    }
                    // The current data is serialized to text, and mergeWebSocketBrokerData parses
                    // it back into its own objects for the merge.
                    val oldText = JsonUtil.toJson(data)
                    try {
                        //text(socket数据)  oldText（获取的数据）
                        mergeWebSocketBrokerData(text, oldText)
                    } catch (e: Exception) {
                        Log.d("meee", "(" + Thread.currentThread().stackTrace[2].fileName + ":" + Thread.currentThread().stackTrace[2].lineNumber + ")" + "ex:" + e.message)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shared monitor for handleWebSocketMessage, updateMMPDataByOrderWebsocket and
     * updateScrollStatus.
     */
    private val locker = Any()

    /**
     * EventBus ASYNC delivery runs this on a background thread; any exception from parsing or
     * merging is silently dropped.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun updateMMPDataByStockDetailQuoteFragmentWebSocket(event: WsEventHelper.WsMessageEvent) {
        try {
            val text = event.message
            handleWebSocketMessage(text)
        } catch (e: Exception) {
        }
    }

    /**
     * Applies price-level sizes from five-level data to the participant held in
     * brokerParticipantLiveData, changing those objects directly, then republishes the same
     * object. A String extra that differs from this.symbol discards the event; a null or
     * non-String extra does not filter.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun updateMMPDataByOrderWebsocket(data: DetailFiveData) {
        synchronized(locker) {
            val participant: JsonRespBrokerParticipant? = (quoteStateViewModel.brokerParticipantLiveData.value as? RequestResult.OK<JsonRespBrokerParticipant>)?.data
            if (participant == null) return

            val extra = data.extra
            if (extra != null && extra is String) {
                val symbol = extra as String
                if (this.symbol != symbol) return
            }
            val askBrokers = participant.data.askBrokers
            val bidBrokers = participant.data.bidBrokers

            val fiveList = data.fiveList
            // Each entry updates at most one ask level and one bid level, the first whose price
            // string equals the entry's price.
            for (fiveData in fiveList) {
                updateAskSizes(fiveData, askBrokers)
                updateBidSizes(fiveData, bidBrokers)
            }

            quoteStateViewModel.onParticipantUpdate(RequestResult.success(participant))
            plateViewModel.onBrokerResult(RequestResult.success(participant), "updateMMPDataByOrderWebsocket", data)

        }
    }

    /**
     * A true flag means scrolling is ongoing; a false flag stamps the stop time so renders stay
     * paused for one more second.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun updateScrollStatus(event: WsEventHelper.BooleanEvent) {
        synchronized(locker) {
            val flag = event.flag
            val time = System.currentTimeMillis()
            // 滚动中置为Long.MAX_VALUE，使isRecentlyScrolled一直为true
            this.lastScrollTime = if (!flag) time else Long.MAX_VALUE
        }
    }

    /**
     * Starts at construction time, so isRecentlyScrolled is true for the first second; the
     * initialLoaded check still lets the first result through.
     */
    private var lastScrollTime: Long = System.currentTimeMillis()

    /**
     * With lastScrollTime at Long.MAX_VALUE the difference is negative, so this is true. After a
     * stop at t=10_000, a check at 10_500 gives 500 (true) and one at 11_200 gives 1200 (false).
     */
    fun isRecentlyScrolled(): Boolean {
        return System.currentTimeMillis() - this.lastScrollTime < 1 * 1000
    }

    /**
     * A null bid price skips the entry; otherwise only the first level with an equal price string
     * takes the new volume.
     */
    private fun updateBidSizes(data: TradePositionData, bidBrokers: List<JsonRespBrokerParticipant.DataBean.BidBrokersBean>) {
        if (data.bidp == null) return
        for (shareHolderBean in bidBrokers) {
            if (data.bidp == (shareHolderBean.price)) {
                shareHolderBean.size = data.bidv
                break
            }
        }
    }

    /**
     * Ask counterpart of updateBidSizes, keyed on askp and writing askv.
     */
    private fun updateAskSizes(data: TradePositionData, askBrokers: List<JsonRespBrokerParticipant.DataBean.AskBrokersBean>) {
        if (data.askp == null) return
        for (shareHolderBean in askBrokers) {
            if (data.askp == (shareHolderBean.price)) {
                shareHolderBean.size = data.askv
                break
            }
        }
    }

    /**
     * Builds the new snapshot from the socket's level and broker lists, but keeps the old size for
     * each level whose price also exists in the old data. Levels with no old match keep the socket
     * size. For example, socket level "10.50" with size "0" and brokers [x,y], against old "10.50"
     * with size "2000", becomes size "2000" with brokers [x,y].
     */
    fun mergeWebSocketBrokerData(socketBrokerData: String?, oldBrokerParticipantString: String?) {
        // 获取原来的 经纪状况
        val oldBrokerParticipant = JsonUtil.fromJson(oldBrokerParticipantString, JsonRespBrokerParticipant::class.java)
        // 将 socket的经济状况 转成 socket的实体
        val newOrderBroker = JsonUtil.fromJson(socketBrokerData, JsonRespWsOrderBroker::class.java)
        // 判断socket实体中ask bid的数据是否为空
        if (plateViewModel.hasEmptyBroker(newOrderBroker, isModeOne)) return

        // 取socket的经济状况数据
        val newBrokerParticipant = newOrderBroker.data
        // 取原来的经济状况数据
        val oldData = oldBrokerParticipant.data
        // 如果当前标的symbol不符合 则不需要针对数据更新ui
        var symbol = newBrokerParticipant.symbol
        // A socket message for another symbol leaves the current data untouched.
        if (symbol != (oldData.symbol)) return

        // 卖价
        val askBrokers = newBrokerParticipant.askBrokers
        // 买价
        val bidBrokers = newBrokerParticipant.bidBrokers
        // 更新卖价的数据
        // socket的经济状况数据
        mergeAskBrokers(askBrokers, oldData)
        // 更新买价的数据
        // socket的经济状况数据
        mergeBidBrokers(bidBrokers, oldData)

        // Wrapped with code 0 so that setBuySellPlateDatas accepts it when the observer renders
        // it.
        val participant = JsonRespBrokerParticipant()
        participant.code = 0
        participant.data = newBrokerParticipant
        // 将加好的数据放入到页面请求数据的livedata
        quoteStateViewModel.onParticipantUpdate(RequestResult.success(participant))
        plateViewModel.onBrokerResult(RequestResult.success(participant), "mergeWebSocketBrokerDataWithOldDatas", newOrderBroker)
    }

    /**
     * Writes into the socket beans, not the old ones: each socket level takes the size of the old
     * level with the same price.
     */
    private fun mergeAskBrokers(askBrokersA: MutableList<JsonRespBrokerParticipant.DataBean.AskBrokersBean>, oldData2:
    JsonRespBrokerParticipant.DataBean) {
        for (oldBrokersBeanA in askBrokersA) {
            val oldBrokersBeanB = getOldAskBrokersBean(oldData2, oldBrokersBeanA)
            if (oldBrokersBeanB == null) {
                continue
            }
            oldBrokersBeanA.size = (oldBrokersBeanB.size)
        }
    }

    private fun mergeBidBrokers(bidBrokersA: MutableList<JsonRespBrokerParticipant.DataBean.BidBrokersBean>, oldData3:
    JsonRespBrokerParticipant.DataBean) {
        for (oldBrokersBeanA in bidBrokersA) {
            val oldBrokersBeanB = getOldBidBrokersBean(oldData3, oldBrokersBeanA)
            if (oldBrokersBeanB == null) {
                continue
            }
            oldBrokersBeanA.size = (oldBrokersBeanB.size)
        }
    }

    /**
     * Compares price strings with TextUtils.equals, which treats two nulls as equal. The loop does
     * not stop early, so when several old levels share a price the last one wins; no match returns
     * null.
     */
    private fun getOldAskBrokersBean(data: JsonRespBrokerParticipant.DataBean, newAskBrokersBean: JsonRespBrokerParticipant.DataBean.AskBrokersBean): JsonRespBrokerParticipant.DataBean.AskBrokersBean? {
        var oldAskBrokersBean: JsonRespBrokerParticipant.DataBean.AskBrokersBean? = null
        val askBrokersBeans = data.askBrokers
        for (and2 in askBrokersBeans) {
            // socket的数据
            val price = newAskBrokersBean.price
            // 原来的数据
            val price2 = and2.price
            if (TextUtils.equals(price, price2)) {
                oldAskBrokersBean = and2
            }
        }
        return oldAskBrokersBean
    }

    /**
     * Bid counterpart of getOldAskBrokersBean, with the same last-match rule.
     */
    private fun getOldBidBrokersBean(data: JsonRespBrokerParticipant.DataBean, newBidBrokersBean: JsonRespBrokerParticipant.DataBean.BidBrokersBean):
            JsonRespBrokerParticipant.DataBean.BidBrokersBean? {
        var oldAskBrokersBean: JsonRespBrokerParticipant.DataBean.BidBrokersBean? = null
        val askBrokersBeans = data.bidBrokers
        for (bida1 in askBrokersBeans) {
            val price = newBidBrokersBean.price
            val price2 = bida1.price
            if (TextUtils.equals(price, price2)) {
                oldAskBrokersBean = bida1
            }
        }
        return oldAskBrokersBean
    }

    /**
     * True only for mode 1. It is passed to the requests, the subscribe message and
     * hasEmptyBroker, and it decides whether brokerNum is recomputed and whether this fragment
     * connects its own socket.
     */
    val isModeOne: Boolean
        get() = mode == 1
}
