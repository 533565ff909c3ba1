/*
 * Holds the state of a plate index screen as LiveData and StateFlow values. Callers push raw
 * inputs: the market trigger (market, code and a chart type), time-line data, K-line data, HK
 * quotation results and scrollbar results. Mediator LiveData values then turn these inputs,
 * through PlateIndexService, into chart entities, title info, header icons, quote summaries and
 * delay notices, keeping the last good value when a conversion yields null. Fund-flow data is
 * fetched again for each new trigger and can also be refreshed by hand. Tabs are read once from
 * the service and turned into fragments and titles.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.stockdetail.stock.PlateIndexTitleView
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.JsonRespPlateIndexHkQuotation
import com.priroren.stock.data.entity.JsonRespPlateIndexKLine
import com.priroren.stock.data.entity.JsonRespPlateIndexTimeLine
import com.priroren.stock.data.entity.ScrollbarZSDataInfo
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SingleLiveEvent
import com.priroren.stock.kotlin.ktx.combine
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.flatMap
import com.priroren.stock.kotlin.ktx.mediaLiveData
import com.priroren.stock.kotlin.ktx.merge
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean
import com.priroren.stock.ui.component.PlateIndexTimeViewTypeView
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class PlateIndexViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * This must stay declared before flowFlag, because flowFlag's initializer calls getTabs() on
     * this service during construction.
     */
    private val plateIndexService: PlateIndexService by a.e(PlateIndexService::class.java, null, null)

    /**
     * The third element is typed Any; other members check it against TimeLineType (chart entity
     * conversion) or KLineType (date hint).
     */
    val marketTrigger = MutableLiveData<Triple<PlateIndexService.PlateIndexMarket, String, Any>>()

    var pendingFlag: Boolean? = null

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val mutableVisibility = MutableLiveData<Boolean>()

    /**
     * Whether the plate is in the user's optional (watch) list; the constituent tab seeds it from
     * the option service and flips it when the add/remove button succeeds.
     */
    val refreshHint = MutableLiveData<Boolean>()

    val tabIndexLiveData: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * The result is true for every tab except the first, and also when the index is null, since
     * null != 0.
     */
    val mapIsVisibleTypes: LiveData<Boolean> =
        tabIndexLiveData.map { it != 0 }

    val hkQuotationResult = MutableLiveData<RequestResult<JsonRespPlateIndexHkQuotation>>()

    /**
     * Tabs are read only once, here; the list changes only if this flow gets a new value.
     */
    private val flowFlag: MutableStateFlow<List<PlateIndexService.Tab>> = MutableStateFlow(plateIndexService.getTabs())

    /**
     * Fragments and titles are mapped from the same list in the same order, so index i of each
     * belongs to the same tab.
     */
    val fragmentAndTitles: LiveData<Pair<List<Fragment>, List<String>>> =
        flowFlag.map { list ->
            list.map { it.fragmentFactory() as Fragment } to list.map { it.tabName }
        }.asLiveData()

    private val tabSelectedEvent = MutableLiveData<PlateIndexService.Tab>()

    val timeLineData = MutableLiveData<JsonRespPlateIndexTimeLine.DataBean>()

    // kline数据
    val klineData = MutableLiveData<JsonRespPlateIndexKLine.DataBean>()

    /**
     * Whichever source emitted last sets the value; a null conversion returns early and leaves the
     * previous entity in place.
     */
    val mediaEntityData: MutableLiveData<IEntityData> =
        mediaLiveData<IEntityData> {
            addSource(timeLineData) { data ->
                value = plateIndexService.timeLineToNewPriceEntity(data) ?: return@addSource
            }
            addSource(hkQuotationResult) { result ->
                value = plateIndexService.toNewPriceEntity(result) ?: return@addSource
            }
        }


    /**
     * Only this class can replace the LiveData instance. Outside callers can still change its
     * value, which feeds showMinChart.
     */
    var flagLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
        private set

    /**
     * When the time-line value is null, isDelayed receives a null quotation.
     */
    val qutoImpl: LiveData<Boolean> = timeLineData.map {
        plateIndexService.isDelayed(it?.quotation)
    }

    /**
     * All three sources share one observer, so a change to any of them recomputes the result.
     * Example: flag true, delayed true, loading false gives true. Until qutoImpl has a value, c2
     * defaults to false and the chart stays hidden.
     */
    val showMinChart: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val block: Observer<Boolean> = Observer {
            val c1 = flagLiveData.value ?: true
            val c2 = qutoImpl.value ?: false
            val c3 = loadingLiveData.value ?: false
            // 三个都要满足才能加载
            value = c1 && c2 && !c3
        }
        addSource(flagLiveData, block)
        addSource(qutoImpl, block)
        addSource(loadingLiveData, block)
    }

    var keepInFloatWindow: Boolean? = null

    /**
     * Only a non-null notice from the HK quotation replaces the current pair.
     */
    val delayTime: MutableLiveData<Pair<String, String>> =
        mediaLiveData<Pair<String, String>> {
            addSource(hkQuotationResult) { result ->
                val newValue = plateIndexService.extractDelayNotice(result) ?: return@addSource
                value = newValue
            }
        }



    /**
     * 指数分时图交易类型，默认为实时
     */
    val timeViewTypeMutableLiveData =
        MutableLiveData(PlateIndexTimeViewTypeView.TimeViewType.RealTime)

    val refreshFundFlowLiveData = MutableLiveData(false)

    /**
     * The Int is a selection index: 18 for the real-time line, 23 for other time-line types and 1
     * for K-line. Time-line data is dropped unless the current trigger carries a TimeLineType. For
     * example, a trigger of (HK, code, a KLineType) ignores time-line updates.
     */
    val klineDataLiveData: MediatorLiveData<Pair<IEntityData, Int>> = MediatorLiveData<Pair<IEntityData, Int>>().apply {
        addSource(timeLineData) { data ->
            val (market, _, third) = marketTrigger.value ?: return@addSource
            val timeType = third as? PlateIndexService.TimeLineType ?: return@addSource
            val selectIndex =
                if (timeType == PlateIndexService.TimeLineType.RealTime) 18 else 23
            value = (plateIndexService.toTimeViewEntity(data, market, timeType) ?: return@addSource) to selectIndex
        }
        addSource(klineData) { data ->
            value = (plateIndexService.toKLineEntity(data) ?: return@addSource) to 1
        }
    }



    /**
     * Each new trigger starts a fresh request chosen by market. A null trigger returns null
     * instead of a request.
     */
    val fundsFlowData: MutableLiveData<RequestResult<FundFlowBean>> =
        marketTrigger.flatMap { trigger ->
            val (market, code, _) = trigger ?: return@flatMap null
            liveData {
                val fundsFlowData = when (market) {
                    PlateIndexService.PlateIndexMarket.HK -> plateIndexService.hkPlateIndexFundsFlow(code)
                    PlateIndexService.PlateIndexMarket.US -> plateIndexService.usPlateIndexFundsFlow(code)
                }
                emit(fundsFlowData)
            }
        }

    // 触发刷新资金流数据
    fun refreshFundFlowData() {
        // With no trigger set this does nothing. Otherwise it refetches using the current market
        // and code and writes the result straight into fundsFlowData.
        marketTrigger.value?.let { (market, code, _) ->
            viewModelScope.coroutine {
                val fundsFlowData = when (market) {
                    PlateIndexService.PlateIndexMarket.HK -> plateIndexService.hkPlateIndexFundsFlow(code)
                    PlateIndexService.PlateIndexMarket.US -> plateIndexService.usPlateIndexFundsFlow(code)
                }
                this@PlateIndexViewModel.fundsFlowData.value = fundsFlowData
            }
        }
    }

    /**
     * True only when visibility is exactly true and the trigger's third element is a KLineType; a
     * null visibility or trigger gives false.
     */
    val openDateHintLiveData: LiveData<Boolean> =
        merge(mutableVisibility, marketTrigger) { (visibility, trigger) ->
            visibility == true && trigger?.third is PlateIndexService.KLineType
        }

    val headerInfoData: MutableLiveData<List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean>> =
        mediaLiveData<List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean>> {
            addSource(timeLineData) {
                // A missing quotation or icon list keeps the previous icons.
                value = it?.quotation?.headIcon ?: return@addSource
            }
            addSource(hkQuotationResult) { res ->
                if (res !is RequestResult.OK) return@addSource
                value = res.data?.data?.headIcon ?: return@addSource
            }
        }

    /**
     * 红绿领头羊和跌涨概率汇总信息
     */
    val quotationData: MutableLiveData<List<Triple<String, String, Int>>> =
        mediaLiveData<List<Triple<String, String, Int>>> {
            addSource(timeLineData) {
                // Any exception from building the summary, including reading quotation from a null
                // value, turns into null. The early return then keeps the last summary.
                value = try {
                    plateIndexService.buildQuoteInfo(it.quotation)
                } catch (e: Exception) {
                    null
                } ?: return@addSource
            }
        }

    /**
     * 指数基本信息
     */
    val indexInfoData: MutableLiveData<PlateIndexTitleView.PlateIndexData> =
        mediaLiveData<PlateIndexTitleView.PlateIndexData> {
            addSource(timeLineData) {
                value = plateIndexService.toTitleInfoFromTimeLine(it) ?: return@addSource
            }
            addSource(hkQuotationResult) {
                value = plateIndexService.toTitleInfo(it) ?: return@addSource
            }
        }

    /**
     * 指数基本信息+红绿领头羊和跌涨概率汇总信息
     */
    val indexInfoAndQuotationData: LiveData<Pair<PlateIndexTitleView.PlateIndexData, List<Triple<String, String, Int>>>> =
        combine(indexInfoData, quotationData)

    val topAnimListener = SingleLiveEvent<Unit>()

    val expertPopupListener = SingleLiveEvent<Unit>()

    val notifyKLineViewScrollRightToEnd = SingleLiveEvent<Unit>()

    val scrollbarRequest = MutableLiveData<RequestResult<ScrollbarZSDataInfo>>()

    /**
     *  请求zs滚动条的数据
     */
    val scrollbarRefresh: LiveData<ScrollbarZSDataInfo> = scrollbarRequest.switchMap {
        // Non-OK results emit nothing, so observers keep the last successful scrollbar data.
        liveData {
            if (it is RequestResult.OK) {
                emit(it.data)
            }
        }
    }

    val sectorIndexResponseEvent = SingleLiveEvent<Unit>()
    private val indicatorsRecommendedListLiveData = SingleLiveEvent<Unit>()

    val FlowFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 根据开关状态选择对应的图标资源
    val flagIcon: LiveData<Pair<Boolean, Int>> = FlowFlag.map {
        // The resource id shown is picked from the switch state, and the state is passed along
        // with it.
        it to if (!it) 2131232311 else 2131232312
    }.asLiveData()
}
