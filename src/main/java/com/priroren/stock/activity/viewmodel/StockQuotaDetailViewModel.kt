package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.activity.service.StockQuotaDetailService
import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import com.priroren.stock.buysell.QuoteData
import com.priroren.stock.data.entity.BeforeTradingStatusData
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.StockImageEntity
import com.priroren.stock.data.entity.USQuoteExtensionsData
import com.priroren.stock.data.resolver.impl.StockImageBuilder
import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean
import com.priroren.stock.kotlin.ktx.MutableQuarter
import com.priroren.stock.kotlin.ktx.SingleLiveEvent
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.distinctUntilChangedByJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

class StockQuotaDetailViewModel(app: Application) : AndroidViewModel(app) {
    var paused: Boolean = false

    val service: StockQuotaDetailService by org.koin.java.KoinJavaComponent.inject(StockQuotaDetailService::class.java, null, null)

    val quotaStateFlow = MutableStateFlow<StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData?>(null)
    val indexFlow = MutableStateFlow<Pair<String, Int>?>(null)

    val fragmentParamsFlow = MutableStateFlow<FragmentMetaData?>(null)
    val bottomDisplayFlow = MutableStateFlow<FragmentMetaData?>(null)

    /**
     * 参数去抖、去重后构造 fragment 列表与标题
     */
    private val fragmentsFlow: Flow<Pair<List<BaseFragment>, Array<String>>> = fragmentParamsFlow.filterNotNull()
        .filter { !it.innerCode.isNullOrEmpty() }
        .debounce(100L)
        .filterNotNull()
        .distinctUntilChanged(QuotaStateContentComparator)
        .filterNotNull()
        .let { FragmentsAndTabsFlow(it, app) }

    /**
     * first() throws NoSuchElementException when the built list holds no
     * StockDetailBottomOfUserFragment, which ends this flow and every LiveData built from it.
     */
    private val userBottomFlow: Flow<Pair<Pair<List<BaseFragment>, List<String>>, StockDetailBottomOfUserFragment>> =
        fragmentsFlow.map { (fragments, titles) ->
            (fragments to titles.toList()) to fragments.filterIsInstance<StockDetailBottomOfUserFragment>().first()
        }

    private val activeFragmentFlow: Flow<Pair<Pair<List<BaseFragment>, List<String>>, BaseFragment>> =
        userBottomFlow.map { it.first }
            .map { it to it.first.first() }

    /**
     * indexOf finds the same fragment taken by first() upstream, so this step always selects the
     * first fragment; an empty list fails earlier at first().
     */
    private val selectedFragmentFlow: Flow<Pair<Pair<List<BaseFragment>, List<String>>, BaseFragment>> =
        activeFragmentFlow.map { (pair, fragment) -> pair to pair.first.indexOf(fragment) }
            .map { (pair, index) -> pair to pair.first[index] }

    val currentFragmentFlow: LiveData<BaseFragment> = selectedFragmentFlow.map { it.second }.filterNotNull().asLiveData()

    private val fragmentListFlow: Flow<Pair<List<BaseFragment>, List<String>>> = selectedFragmentFlow.map { it.first }

    /**
     * The list is re-emitted when either the fragments or the metadata change; the Long.MAX_VALUE
     * timeout keeps the upstream alive while no observer is active, so the pair is not rebuilt
     * after a pause.
     */
    val fragmentsLiveData: LiveData<Pair<List<BaseFragment>, List<String>>> =
        combine(fragmentListFlow, quotaStateFlow.filterNotNull()) { fragments, meta -> fragments to meta }
            .distinctUntilChanged { old, new -> old.first == new.first && old.second == new.second }
            .map { it.first }
            .asLiveData(timeoutInMs = Long.MAX_VALUE)

    val userBottomFlowLiveData: LiveData<Pair<StockDetailBottomOfUserFragment, Boolean>> =
        userBottomFlow.map { it.second }.map { it to it.isAdded }.asLiveData()

    val fragmentParingFlowLiveData: LiveData<Pair<BaseFragment, Boolean>> =
        activeFragmentFlow.map { it.second }.map { it to it.isAdded }.asLiveData()

    /**
     * The flag is true only when stockMarket has non-blank text; a null metadata or a null market
     * emits nothing.
     */
    private val quotaFlagFlow: Flow<Boolean> = quotaStateFlow.map { it?.stockMarket }
        .filterNotNull()
        .map { it.trim() }
        .map { it.isNotEmpty() }

    val quotaFlagLiveData: LiveData<Boolean> = quotaFlagFlow.distinctUntilChanged { old, new -> old == new }
        .asLiveData(timeoutInMs = Long.MAX_VALUE)

    val visibleFlow = MutableStateFlow(true)
    val visibleLiveData: LiveData<Boolean> = visibleFlow.asLiveData()

    /**
     * paused and the index are read when new metadata arrives, so changing either one alone does
     * not re-emit the title state.
     */
    val titleStateLiveData: LiveData<Triple<Boolean, Int, String>> = quotaStateFlow.filterNotNull()
        .distinctUntilChangedByJson()
        .map { Triple(paused, indexFlow.value?.second ?: 0, it.stockCode.orEmpty()) }
        .asLiveData()

    val titleTextLiveData: LiveData<Triple<String, String, String>> = quotaStateFlow.filterNotNull()
        .map { Triple(it.stockName.orEmpty(), it.stockCode.orEmpty(), it.stockMarket.orEmpty()) }
        .asLiveData()

    val entityFlow = MutableStateFlow<IEntityData?>(null)
    val entityLiveData: LiveData<IEntityData> = entityFlow.filterNotNull().asLiveData()
    val quoteDataFlow = MutableStateFlow<QuoteData?>(null)
    val quoteDataLiveData: LiveData<QuoteData> = quoteDataFlow.filterNotNull().asLiveData()
    val entityWithFlagLiveData: LiveData<Pair<IEntityData, Boolean>> = entityFlow.filterNotNull()
        .map { it to true }
        .asLiveData()

    val tradeDataEntityFlow = MutableStateFlow<TradeData?>(null)
    val tradeDataLiveData: LiveData<TradeData> = tradeDataEntityFlow.filterNotNull().asLiveData()

    val userBottomHkBottomEntityFlow = MutableStateFlow<IEntityData?>(null)
    val userBottomHkBottomIsHkVipFlow = MutableStateFlow<Boolean>(false)
    /**
     * Nothing is emitted until an entity has been set and quotaFlagFlow has produced at least one
     * value.
     */
    val hkBottomLiveData: LiveData<Pair<IEntityData, Boolean>> =
        combine(userBottomHkBottomEntityFlow.filterNotNull(), userBottomHkBottomIsHkVipFlow, quotaFlagFlow) { entity, isVip, flag ->
            entity to (isVip && flag)
        }.asLiveData()
    /**
     * Shares its inputs with hkBottomLiveData; the flag is true for non-VIP users when the market
     * is set, so at most one of the two flags is true at a time.
     */
    val hkBottomSecondLiveData: LiveData<Pair<IEntityData, Boolean>> =
        combine(userBottomHkBottomEntityFlow.filterNotNull(), userBottomHkBottomIsHkVipFlow, quotaFlagFlow) { entity, isVip, flag ->
            entity to (!isVip && flag)
        }.asLiveData()

    val messageFlow = MutableStateFlow<String?>(null)
    val messageLiveData: LiveData<String> = messageFlow.filterNotNull().asLiveData()

    val tabIndexFlow = MutableStateFlow(0)
    /**
     * Index 0, and any negative value clamped to 0, is never emitted, so observers only receive
     * tabs after the first.
     */
    val tabIndexLiveData: LiveData<Int> = tabIndexFlow.map { it.coerceAtLeast(0) }
        .filter { it > 0 }
        .asLiveData()

    val eventIfTriggered = SingleLiveEvent<Triple<Int, Int, Boolean>>()
    val stringPairEvent = SingleLiveEvent<Pair<String, String>>()
    val userBottomHkBottomFetchSummaryEvent = SingleLiveEvent<Unit>()
    val userBottomHkBottomInsertZiXuanEvent = SingleLiveEvent<Unit>()
    val updateEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val reloadEvent = SingleLiveEvent<Unit>()

    val quarterFlow = MutableStateFlow<MutableQuarter<Int, Int, String?, String?>?>(null)
    /**
     * Each new quarter triggers a service lookup; a null result is dropped, so observers keep the
     * last list.
     */
    val keyValueListLiveData: LiveData<List<KeyValueData>> = quarterFlow.filterNotNull()
        .map { service.loadQuotaItems(it.first, it.second, it.third, it.fourth) }
        .filterNotNull()
        .asLiveData()

    val expandedFlow = MutableStateFlow(false)
    /**
     * The Int mirrors the flag, for example true gives 1 and false gives 0.
     */
    val expandedLiveData: LiveData<Pair<Boolean, Int>> = expandedFlow.map { it to if (it) 1 else 0 }.asLiveData()

    val enabledFlow = MutableStateFlow(true)
    val enabledLiveData: LiveData<Boolean> = enabledFlow.asLiveData()

    val headIconsFlow = MutableStateFlow<List<USQuoteExtensionsData.DataBean.HeadIconsBean>?>(null)
    val headIconsLiveData: LiveData<List<USQuoteExtensionsData.DataBean.HeadIconsBean>> =
        headIconsFlow.filterNotNull().asLiveData()

    val noticeFlow = MutableStateFlow<String?>(null)
    val noticeLiveData: LiveData<String> = noticeFlow.filterNotNull().asLiveData()

    val positionLiveData = MutableLiveData<Int>()

    val userBottomSecondEntityFlow = MutableStateFlow<IEntityData?>(null)
    val userBottomSecondEntityLiveData: LiveData<IEntityData> = userBottomSecondEntityFlow.filterNotNull().asLiveData()
    val userBottomSecondQuoteFlow = MutableStateFlow<QuoteData?>(null)
    val userBottomSecondQuoteLiveData: LiveData<QuoteData> = userBottomSecondQuoteFlow.filterNotNull().asLiveData()

    val positionEvent = SingleLiveEvent<Int>()
    val clickEvent = SingleLiveEvent<Unit>()
    val metaDataEvent = SingleLiveEvent<StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>()

    val ipoInfoFlow = MutableStateFlow<IPODetailInfoBean.DataBean?>(null)
    val ipoInfoLiveData: LiveData<IPODetailInfoBean.DataBean> = ipoInfoFlow.filterNotNull().asLiveData()

    val toggleFlow = MutableStateFlow(false)
    val toggleLiveData: LiveData<Boolean> = toggleFlow.asLiveData()

    /**
     * Read and write are separate steps, so two concurrent calls can both see the same value.
     */
    fun toggle() {
        val current = toggleFlow.value
        toggleFlow.value = !current
    }

    /**
     * 根据 `stockCode` 与当前行情元数据构造 FragmentMetaData（用于驱动 fragment 参数）
     */
    fun loadStockMeta(stockCode: String?, index: Int) {
        stockCode ?: return
        // Nothing is built until updateMetaData has set quotaStateFlow, because timeType and
        // stockMarket come from that snapshot.
        val metaSnapshot = quotaStateFlow.value ?: return
        // Any exception from the builder is treated like a null result: the call returns and
        // fragmentParamsFlow keeps its previous value.
        val tmp: StockImageEntity? = try {
            StockImageBuilder.buildQuoteEntity(index, stockCode, metaSnapshot.timeType, metaSnapshot.stockMarket)
        } catch (e: Exception) {
            null
        }
        tmp ?: return
        // The stock counts as HST when either the hugangtong or the shengangtong flag equals "1";
        // any other value, including null, counts as false.
        val isHst = "1" == tmp.hugangtong() || "1" == tmp.shengangtong()
        fragmentParamsFlow.value = FragmentMetaData(
            stockMarket = tmp.stockMarkt(),
            innerCode = tmp.innerCode(),
            stockName = tmp.stockName(),
            stockCode = tmp.stockCode(),
            usEtf = tmp.isEtf(),
            isHst = isHst,
            isShowDetail = tmp.isShowDetail() != 0,
            anpan = tmp.isAnPan(),
            ipo = tmp.isIPO()
        )
    }

    fun updateMetaData(data: StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData) {
        // quotaStateFlow is set before the status request, so title and fragment observers update
        // at once even if the request times out.
        coroutine {
            quotaStateFlow.value = data
            // 最多等待 3 秒获取盘前状态，超时则不更新
            val bean: BeforeTradingStatusData.DataBean? = withTimeoutOrNull(3000L) {
                service.requestBeforeTradeStatus(data.stockCode, data.stockMarket)
            }
            // A timeout and a null service result both end here without emitting an event.
            if (bean == null) {
                return@coroutine
            }
            // An event is emitted only when the fetched pre-trading status differs from the one
            // already held, so an unchanged status triggers no reload.
            if (bean.beforeTradingStatus == data.beforetradingstatus) {
                return@coroutine
            }
            // A fresh copy carries the new status while every other field comes from data;
            // quotaStateFlow itself is left unchanged here.
            metaDataEvent.tryEmit(
                StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData(
                    data.innerCode,
                    data.stockCode,
                    data.stockName,
                    data.stockMarket,
                    bean.beforeTradingStatus,
                    data.isShowShareImg,
                    data.timeType
                )
            )
        }
    }

    fun setQuarter(first: Int, second: Int, third: String?, fourth: String?) {
        val quarter = MutableQuarter(first, second, third, fourth)
        quarterFlow.value = quarter
    }

    data class FragmentMetaData(
        val stockMarket: String?,
        val innerCode: String?,
        val stockName: String?,
        val stockCode: String?,
        val usEtf: Int,
        val isHst: Boolean,
        val isShowDetail: Boolean,
        val anpan: String?,
        val ipo: String?
    )

    data class TradeData(
        val stockName: String?,
        val stockMarket: String?,
        val symbol: String?,
        val lastPrice: String?,
        val isDlp: Boolean
    )
}
