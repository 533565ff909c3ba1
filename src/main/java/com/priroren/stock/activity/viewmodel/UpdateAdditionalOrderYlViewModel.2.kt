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
import kotlinx.coroutines.flow.g
import kotlinx.coroutines.flow.map

class UpdateAdditionalOrderYlViewModel(app: Application) : AndroidViewModel(app) {
    //bean
    private var order: ConditionRecordAccountYLBean.DataBean.OrderBean? = null
    fun setOrder(bean: ConditionRecordAccountYLBean.DataBean.OrderBean?) {
        order = bean
    }

    fun getOrder(): ConditionRecordAccountYLBean.DataBean.OrderBean {
        // Throws when setOrder was never called or was given null. Every derived code, market and
        // name property below reads through this.
        return order!!
    }

    //service
    val stockDetailService by e.c.c.a.e(UpdateAdditionalConditionOrderYlService::class.java, null, null)

    //title
    val titleLive = liveData { emit("修改附加条件单") }.asMutableLiveData()

    //获取5档数据
    val fiveDetailFlow = MutableStateFlow<RequestResult<DetailFiveData>>(RequestResult.loading())
    val fiveDetailLive = fiveDetailFlow.filterOk().asLiveData()
    suspend fun requestFiveDetailData(updateFrequency: Int) {
        fiveDetailFlow.value = stockDetailService.requestFiveDetail(innerCode,updateFrequency,numMarket)
    }

    //获取联网：
    // 1. 锁定详情
    // 2. 当前交易相关规则
    val lockFlow = MutableStateFlow<RequestResult<ConditionRecordDetailYLBean>>(RequestResult.loading())
    val conditionRecordLive = lockFlow.filterOk().filter{it.data != null}.map{it.data}.asLiveData()
    /**
     * Throws during collection if conditionsType is anything other than "2" (StopProfit) or "3"
     * (StopLoss).
     */
    val additionalOrderTypeLive = lockFlow.filterOk().filter{it.data != null}.map{it.data}.map{AdditonalOrderType.findByConditionType(it.conditionsType)}.asLiveData()
    /**
     * Throws during collection if effectiveDay is anything other than "0" (Today) or "1" (Day30).
     * The value is wrapped as mutable so the page can change the chosen expiry locally.
     */
    val expireTimeLive = lockFlow.filterOk().filter{it.data != null}.map{ExpireTime.findByType(it.data.effectiveDay)}.asLiveData().asMutableLiveData()
    /**
     * The when needs no else branch because ExpireTime has exactly two entries. A new entry must
     * be added here too.
     */
    val expireValueLive = expireTimeLive.map{
        when(it){
            ExpireTime.Today ->"当日有效"
            ExpireTime.Day30 ->"30日有效"
        }
    }
    val foreignBuyPageFlow = MutableStateFlow<RequestResult<ForeignBuyPageData>>(RequestResult.loading())
    /**
     * True only when both flags are exactly "1". Any other value, including null, gives false.
     */
    val tradeEnabledLive = foreignBuyPageFlow.filterOk().map{
        "1" == it.isTrade && "1" == it.conditionOrderIsOpen
    }.asLiveData()
    val foreignBuyPageLive= foreignBuyPageFlow.filterOk().asLiveData()

    suspend fun requestTradePageData(){
        // The detail is fetched only while lockFlow holds no OK result, so once a request
        // succeeds, later calls keep that first detail.
        if(lockFlow.value.isOk.not()){
            lockFlow.value = stockDetailService.requestTradePage(conditionIdText)
        }
        // The close event fires on every call, whether the fetch ran, failed or was skipped.
        closeEvent.tryEmit(Unit)
    }
    val closeEvent = SingleLiveEvent<Unit>()

    fun requestLockData() {
        coroutine {
            foreignBuyPageFlow.value = stockDetailService.requestLock(symbolValue,market)
        }
    }

    //conditionOrderId
    val conditionIdText:String
        get() = getOrder().conditionId.toString()

    /**
     * Stays null until foreignBuyPageFlow holds an OK result, and also when that data has no tip.
     */
    val conditionOrderTipText:String?
        get() = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.conditionOrderTip

    //最小价差
    val spreadText:String
    get() {
        val buyPageDataSpread = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.spread
        // Falls back to an empty string when there is no OK result yet or the spread is null.
        return buyPageDataSpread?:""
    }
    val conditionTipLive = g.o(foreignBuyPageFlow.filterOk().map{
        // Produces three parts: a line "1", a line "2.…", then the tip with no trailing newline.
        StringBuilder().apply {
            append("1").appendLine()
            append("2.以下规则用以帮助您更好的使用本功能:").appendLine()
            append(it.conditionOrderTip)
        }.toString()
    }).asLiveData()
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



    val priceStep
        get() = (foreignBuyPageFlow.value as? RequestResult.OK<ForeignBuyPageData>)?.data?.priceStep
    //交易类型
    val tradeTypeFlow = MutableStateFlow(TradeType.LimitPrice)
    val tradeTypeLive = tradeTypeFlow.asLiveData()

    enum class TradeType(val tradeTypeText: String,val value:Int) {
        LimitPrice("限价单",0),
        MarketPrice("市价单",1)
        ;
        companion object {
            /**
             * Takes the first entry whose value matches. An unknown value throws, and the message
             * mentions expire time even though this looks up a trade type.
             */
            fun findByValue(value:Int) = TradeType.values().filter { it.value == value }.firstOrNull()?:throw IllegalStateException("error expire time type")
        }

    }

    enum class ExpireTime(val value:String) {
        Today("0"),
        Day30("1")
        ;
        companion object {
            /**
             * Matching compares strings exactly, so " 0" or 0 sent as another form does not match
             * and throws.
             */
            fun findByType(type:String) = ExpireTime.values().filter { it.value == type }.firstOrNull()?:throw IllegalStateException("error expire time type")
        }
    }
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
    /**
     * All eight step values start at "0.01" and stay there until something assigns them.
     */
    var priceStepTwo = "0.01"
    var priceStepThree ="0.01"
    var priceStepFour="0.01"
    var priceStepFive = "0.01"
    var priceStepSix = "0.01"
    var priceStepSeven ="0.01"
    var priceStepEight="0.01"

}
