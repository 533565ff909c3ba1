/*
 * Backs a screen that edits an additional condition order. It holds the selected order and uses an
 * injected service to fetch the order's condition detail, five-level quote data and trading page
 * data, which it exposes as LiveData. Each request writes a RequestResult into a MutableStateFlow,
 * and the LiveData fields are derived from those flows, mostly after keeping only what filterOk
 * lets through. setOrder must be called before any request or any derived property such as
 * innerCode or market, because they all read the order through getOrder.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.priroren.stock.activity.service.UpdateAdditionalConditionOrderYlService
import com.priroren.stock.data.entity.ConditionRecordAccountYLBean
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SingleLiveEvent
import com.priroren.stock.kotlin.ktx.asMutableLiveData
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.tool.StockCommonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import androidx.arch.core.util.Function
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.java.KoinJavaComponent.inject

class UpdateAdditionalOrderYlViewModel(app: Application) : AndroidViewModel(app) {
    //bean
    private var order: ConditionRecordAccountYLBean.DataBean.OrderBean? = null
    /**
     * Stores the order that every derived identifier is read from; passing null leaves every such
     * getter failing until a non-null order is set.
     */
    fun setOrder(bean: ConditionRecordAccountYLBean.DataBean.OrderBean?) {
        order = bean
    }

    /**
     * Throws NullPointerException when setOrder was never called or was given null.
     */
    fun getOrder(): ConditionRecordAccountYLBean.DataBean.OrderBean {
        return order!!
    }

    //service
    val stockDetailService: UpdateAdditionalConditionOrderYlService by inject(UpdateAdditionalConditionOrderYlService::class.java)

    //title
    val titleLive = liveData { emit("修改附加条件单") }.asMutableLiveData()

    //获取5档数据
    val fiveDetailFlow = MutableStateFlow<RequestResult<DetailFiveData>>(RequestResult.loading())
    /**
     * The flow starts at loading, so observers only get data once requestFiveDetailData stores a
     * result that filterOk accepts.
     */
    val fiveDetailLive = fiveDetailFlow.filterOk().asLiveData()
    /**
     * Suspends on the service call and replaces the whole flow value; innerCode and numMarket are
     * computed from the current order at call time.
     */
    suspend fun requestFiveDetailData(updateFrequency: Int) {
        fiveDetailFlow.value = stockDetailService.requestFiveDetailData(innerCode,updateFrequency,numMarket)
    }

    //获取联网：
    // 1. 锁定详情
    // 2. 当前交易相关规则
    val lockFlow = MutableStateFlow<RequestResult<ConditionRecordDetailYLBean>>(RequestResult.loading())
    /**
     * Each of these LiveData fields builds its own chain from lockFlow, so one stored result is
     * mapped separately for each field.
     */
    val conditionRecordLive = lockFlow.filterOk().filter{it.data != null}.map{it.data}.asLiveData()
    /**
     * A conditionType of "2" maps to StopProfit and "3" maps to StopLoss; any other code throws
     * IllegalStateException inside the flow while it is being collected.
     */
    val additionalOrderTypeLive = lockFlow.filterOk().filter{it.data != null}.map{it.data}.map{AdditonalOrderType.findByConditionType(it.conditionType.toString())}.asLiveData()
    /**
     * An expireTimeType of "0" becomes Today and "1" becomes Day30; any other code throws
     * IllegalStateException during collection.
     */
    val expireTimeLive = lockFlow.filterOk().filter{it.data != null}.map{ExpireTime.findByType(it.data.expireTimeType.toString())}.asLiveData().asMutableLiveData()
    /**
     * Turns the expiry choice into its label; the when needs no else branch because ExpireTime has
     * exactly two constants.
     */
    val expireValueLive = expireTimeLive.map{
        when(it){
            ExpireTime.Today ->"当日有效"
            ExpireTime.Day30 ->"30日有效"
        }
    }
    /**
     * Filled by requestLockData. The getters below read its current value directly rather than
     * observing it, so they return null or a fallback until an OK result is stored.
     */
    val foreignBuyPageFlow = MutableStateFlow<RequestResult<ForeignBuyPageData>>(RequestResult.loading())
    /**
     * True while the page data says trading is locked (any nonzero isLockTrade); the page then
     * shows the lock button instead of the confirm button.
     */
    val tradeEnabledLive = ForeignIsLockTradeFlow(foreignBuyPageFlow.filterOk()).asLiveData()
    val foreignBuyPageLive= foreignBuyPageFlow.filterOk().asLiveData()

    suspend fun requestTradePageData(){
        // Fetches the detail only while lockFlow does not hold an OK result, so a repeat call
        // after a success sends no request; a loading or failed value triggers a new fetch.
        if(lockFlow.value.isOk().not()){
            lockFlow.value = stockDetailService.requestConditionOrderDetail(conditionIdText)
        }
        // Runs whether the fetch ran, was skipped or returned a failure result, so closeEvent is
        // signalled after every call that returns.
        closeEvent.tryEmit(Unit)
    }
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * Unlike the suspend requests, this starts its own coroutine and returns at once; the result
     * arrives later through foreignBuyPageFlow.
     */
    fun requestLockData() {
        coroutine {
            foreignBuyPageFlow.value = stockDetailService.requestTradePageData(symbolValue,market)
        }
    }

    //conditionOrderId
    val conditionIdText:String
        get() = getOrder().conditionId.toString()

    /**
     * Null when the page data is still loading, has failed, or carries no tip.
     */
    val conditionOrderTipText:String?
        get() = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.conditionOrderTip

    //最小价差
    val spreadText:String
    get() {
        // Only an OK result yields a spread; loading or failed states give null, which becomes an
        // empty string.
        val buyPageDataSpread = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.spread
        return buyPageDataSpread?:""
    }
    /**
     * Builds three lines: "1", the fixed rules heading, then the server tip, so a tip "A" gives
     * "1\n2.…:\nA". distinctUntilChanged stops a reload with the same tip from notifying observers
     * again.
     */
    val conditionTipLive = (foreignBuyPageFlow.filterOk().map{
        StringBuilder().apply {
            append("1").appendLine()
            append("2.以下规则用以帮助您更好的使用本功能:").appendLine()
            append(it.conditionOrderTip)
        }.toString()
    }).distinctUntilChanged().asLiveData()
    //内码
    val innerCode: String
        get() = getOrder().innerCode
    //id市场代码
    val numMarket: String
    get() = StockCommonUtils.getNumMarket(letterMarket)
    //文字市场代码
    val letterMarket: String
        get() = StockCommonUtils.getLetterMarket(getOrder().market)
    //市场代码
    val market:String
        get() = getOrder().market

    //stockCode  股票代码
    val symbol4: String
        get() = getOrder().symbol


    //股票名称
    val stockName: String
        get() = getOrder().stockName

    //传给锁定
    val symbolValue: String
        get() = getOrder().symbol



    /**
     * The type is inferred as nullable from the page data and stays null until an OK page result
     * is stored.
     */
    val priceStep
        get() = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.priceStep
    //交易类型
    val tradeTypeFlow = MutableStateFlow(TradeType.LimitPrice)
    val tradeTypeLive = tradeTypeFlow.asLiveData()

    /**
     * value is the numeric code that findByValue matches, 0 for limit orders and 1 for market
     * orders; tradeTypeFlow starts at LimitPrice.
     */
    enum class TradeType(val tradeTypeText: String,val value:Int) {
        LimitPrice("限价单",0),
        MarketPrice("市价单",1)
        ;
        companion object {
            /**
             * Codes are unique, so at most one constant matches; an unknown code throws
             * IllegalStateException instead of returning null.
             */
            fun findByValue(value:Int) = TradeType.values().filter { it.value == value }.firstOrNull()?:throw IllegalStateException("error expire time type")
        }

    }

    /**
     * The code is held as text because expireTimeType is converted with toString before findByType
     * is called.
     */
    enum class ExpireTime(val value:String) {
        Today("0"),
        Day30("1")
        ;
        companion object {
            fun findByType(type:String) = ExpireTime.values().filter { it.value == type }.firstOrNull()?:throw IllegalStateException("error expire time type")
        }
    }
    /**
     * Codes are compared as strings, so additionalOrderTypeLive converts the detail's
     * conditionType with toString before the lookup.
     */
    enum class AdditonalOrderType(val value:String) {
        StopProfit("2"),
        StopLoss("3")
        ;
        companion object {
            fun findByConditionType(conditionType:String) = AdditonalOrderType.values().filter { it.value == conditionType }.firstOrNull()?:throw IllegalStateException("error condition type")
        }
    }

    //步长
    var priceStepOne = "0.01"
    var priceStepTwo = "0.01"
    var priceStepThree ="0.01"
    var priceStepFour="0.01"
    var priceStepFive = "0.01"
    var priceStepSix = "0.01"
    var priceStepSeven ="0.01"
    var priceStepEight="0.01"


    /**
     * ConditionRecordDataFilter1, 2 and 3 behave the same way: collecting one collects the
     * upstream through its matching collector, which forwards only details whose data is non-null.
     */
    class ConditionRecordDataFilter1(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            upstream.collect(ConditionRecordDataCollector1(collector, this@ConditionRecordDataFilter1))
        }
    }

    class ConditionRecordDataCollector1(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter1
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        /**
         * Returning without emitting drops this value, and collection of the upstream goes on with
         * the next one.
         */
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    /**
     * Forwards only results for which isOk is true; loading and failure results are dropped
     * without ending the flow.
     */
    class DetailFiveOkFilter(
        private val upstream: Flow<RequestResult<DetailFiveData>>
    ) : Flow<RequestResult<DetailFiveData>> {
        override suspend fun collect(collector: FlowCollector<RequestResult<DetailFiveData>>) {
            upstream.collect(DetailFiveOkCollector(collector, this@DetailFiveOkFilter))
        }
    }

    class DetailFiveOkCollector(
        private val collector: FlowCollector<RequestResult<DetailFiveData>>,
        private val parent: UpdateAdditionalOrderYlViewModel.DetailFiveOkFilter
    ) : FlowCollector<RequestResult<DetailFiveData>> {
        override suspend fun emit(value: RequestResult<DetailFiveData>) {
            if (!value.isOk()) return
            collector.emit(value)
            return
        }
    }

    class ConditionRecordDataFilter2(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            upstream.collect(ConditionRecordDataCollector2(collector, this@ConditionRecordDataFilter2))
        }
    }

    class ConditionRecordDataCollector2(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter2
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    /**
     * Changes the element type from RequestResult to the bare page data, so it expects an upstream
     * that has already been filtered to OK results.
     */
    class ForeignBuyOkFilter(
        private val upstream: Flow<RequestResult<ForeignBuyPageData>>
    ) : Flow<ForeignBuyPageData> {
        override suspend fun collect(collector: FlowCollector<ForeignBuyPageData>) {
            upstream.collect(ForeignBuyOkCollector(collector, this@ForeignBuyOkFilter))
        }
    }

    class ForeignBuyOkCollector(
        private val collector: FlowCollector<ForeignBuyPageData>,
        private val parent: UpdateAdditionalOrderYlViewModel.ForeignBuyOkFilter
    ) : FlowCollector<RequestResult<ForeignBuyPageData>> {
        // Unwraps the payload of a successful result and passes it on
        override suspend fun emit(value: RequestResult<ForeignBuyPageData>) {
            // The cast assumes every incoming value is OK; a loading or failure result that
            // reaches here throws ClassCastException and ends collection.
            val data = (value as RequestResult.OK<ForeignBuyPageData>).data
            collector.emit(data)
            return
        }
    }

    class ConditionRecordDataFilter3(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            upstream.collect(ConditionRecordDataCollector3(collector, this@ConditionRecordDataFilter3))
        }
    }

    class ConditionRecordDataCollector3(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter3
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    /**
     * Implements the androidx Function interface so it can map an ExpireTime to the validity
     * sentence shown for the order.
     */
    class ExpireTimeText : Function<ExpireTime, String> {
        override fun apply(input: ExpireTime?): String {
            val expireDay = when (input) {
                ExpireTime.Today -> 0
                // Uses 29 rather than 30 because the current day counts as the first of the 30
                // days, so Day30 shows the date 29 days after now and Today shows today's date.
                ExpireTime.Day30 -> 30 - 1
                null -> throw NoWhenBranchMatchedException()
            }
            // A fresh Calendar is set to now on every call, so the text reflects the moment it is
            // computed, not when the order was placed.
            val calendar = Calendar.getInstance().also { it.time = now }
            return "订单将于${calendar.plusDay(expireDay).toDate().format("yyyy/MM/dd")}收市前有效"
        }
    }
}
