package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.R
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
    var isPaused: Boolean = false

    val service: StockQuotaDetailService by org.koin.java.KoinJavaComponent.inject(StockQuotaDetailService::class.java, null, null)

    val quotaData = MutableStateFlow<StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData?>(null)
    val pageSelection = MutableStateFlow<Pair<String, Int>?>(null)

    val metaFlow = MutableStateFlow<FragmentMetaData?>(null)
    val detailMeta = MutableStateFlow<FragmentMetaData?>(null)

    /**
     * 参数去抖、去重后构造 fragment 列表与标题
     */
    private val fragmentsFlow: Flow<Pair<List<BaseFragment>, Array<String>>> = metaFlow.filterNotNull()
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

    val currentFragment: LiveData<BaseFragment> = selectedFragmentFlow.map { it.second }.filterNotNull().asLiveData()

    private val fragmentListFlow: Flow<Pair<List<BaseFragment>, List<String>>> = selectedFragmentFlow.map { it.first }

    /**
     * The list is re-emitted when either the fragments or the metadata change, with the quote page
     * (StockQuoteDetailV2Fragment), or the issuance page for status "0", put first (PairMapFlow);
     * the Long.MAX_VALUE timeout keeps the upstream alive while no observer is active, so the pair
     * is not rebuilt after a pause.
     */
    val fragmentsAndTabsLive: LiveData<Pair<List<BaseFragment>, List<String>>> =
        combine(fragmentListFlow, quotaData.filterNotNull()) { fragments, meta -> fragments to meta }
            .distinctUntilChanged { old, new -> old.first == new.first && old.second == new.second }
            .map { (it.first.first.toMutableList() to it.first.second.toMutableList()) to it.second }
            .let { PairMapFlow(it) }
            .asLiveData(timeoutInMs = Long.MAX_VALUE)

    val userFragmentLive: LiveData<Pair<StockDetailBottomOfUserFragment, Boolean>> =
        userBottomFlow.map { it.second }.map { it to it.isAdded }.asLiveData()

    val fragmentLive: LiveData<Pair<BaseFragment, Boolean>> =
        activeFragmentFlow.map { it.second }.map { it to it.isAdded }.asLiveData()

    /**
     * The flag is true only when stockMarket has non-blank text; a null metadata or a null market
     * emits nothing.
     */
    private val quotaFlagFlow: Flow<Boolean> = quotaData.map { it?.stockMarket }
        .filterNotNull()
        .map { it.trim() }
        .map { it.isNotEmpty() }

    val quotaFlagLiveData: LiveData<Boolean> = quotaFlagFlow.distinctUntilChanged { old, new -> old == new }
        .asLiveData(timeoutInMs = Long.MAX_VALUE)

    val visibleFlow = MutableStateFlow(true)
    val visibleLive: LiveData<Boolean> = visibleFlow.asLiveData()

    /**
     * isPaused and the index are read when new metadata arrives, so changing either one alone does
     * not re-emit the title state.
     */
    val statusLive: LiveData<Triple<Boolean, Int, String>> = quotaData.filterNotNull()
        .distinctUntilChangedByJson()
        .map { Triple(isPaused, pageSelection.value?.second ?: 0, it.stockCode.orEmpty()) }
        .asLiveData()

    /**
     * Stock code, name and market of the current metadata, in that order.
     */
    val titleLive: LiveData<Triple<String, String, String>> = quotaData.filterNotNull()
        .map { Triple(it.stockCode.orEmpty(), it.stockName.orEmpty(), it.stockMarket.orEmpty()) }
        .asLiveData()

    val entityFlow = MutableStateFlow<IEntityData?>(null)
    // Entity and push data of the title bar and of the quote header, set by the quote fragment.
    val titleEntityFlow = MutableStateFlow<IEntityData?>(null)
    val entityLive: LiveData<IEntityData> = titleEntityFlow.filterNotNull().asLiveData()
    val headerEntityFlow = MutableStateFlow<IEntityData?>(null)
    val quoteEntityLive: LiveData<IEntityData> = headerEntityFlow.filterNotNull().asLiveData()
    val headerPushFlow = MutableStateFlow<QuoteData?>(null)
    val quoteStockLive: LiveData<QuoteData> = headerPushFlow.filterNotNull().asLiveData()
    val marketFlow = MutableStateFlow<String?>(null)
    val codeLive: LiveData<String> = marketFlow.filterNotNull().asLiveData()
    // 0 shows the quote header, 8 hides it.
    val headerVisibility = MutableLiveData<Int>()
    // Height the soft keyboard takes from the window; the quote page keeps that much bottom margin.
    val keyboardHeightFlow = MutableStateFlow(0)
    val intLive: LiveData<Int> = keyboardHeightFlow.asLiveData()
    // True once the user closed a level-two tip; both tips stay hidden from then on.
    val detailFlagFlow = MutableStateFlow(false)
    // Index of the broker chosen in the account popup of the title bar.
    val checkedSecurityEvent = SingleLiveEvent<Int>()
    val titlePushFlow = MutableStateFlow<QuoteData?>(null)
    val stockLive: LiveData<QuoteData> = titlePushFlow.filterNotNull().asLiveData()
    val titleDetailLive: LiveData<Pair<IEntityData, Boolean>> = entityFlow.filterNotNull()
        .map { it to true }
        .asLiveData()

    val dataFlow = MutableStateFlow<TradeData?>(null)
    val dataLive: LiveData<TradeData> = dataFlow.filterNotNull().asLiveData()

    val userBottomHkBottomEntityFlow = MutableStateFlow<IEntityData?>(null)
    val userBottomHkBottomIsHkVipFlow = MutableStateFlow<Boolean>(false)
    /**
     * Nothing is emitted until an entity has been set and quotaFlagFlow has produced at least one
     * value.
     */
    val detailPairLive: LiveData<Pair<IEntityData, Boolean>> =
        combine(userBottomHkBottomEntityFlow.filterNotNull(), userBottomHkBottomIsHkVipFlow, quotaFlagFlow, detailFlagFlow) { entity, isVip, flag, closed ->
            entity to (isVip && flag && !closed)
        }.asLiveData()
    /**
     * Shares its inputs with detailPairLive; the flag is true for non-VIP users when the market
     * is set, so at most one of the two flags is true at a time.
     */
    val detailSecnodLive: LiveData<Pair<IEntityData, Boolean>> =
        combine(userBottomHkBottomEntityFlow.filterNotNull(), userBottomHkBottomIsHkVipFlow, quotaFlagFlow, detailFlagFlow) { entity, isVip, flag, closed ->
            entity to (!isVip && flag && !closed)
        }.asLiveData()

    val stringFlow = MutableStateFlow<String?>(null)
    val stringLive: LiveData<String> = stringFlow.filterNotNull().asLiveData()

    val tabIndexFlow = MutableStateFlow(0)
    /**
     * Index 0, and any negative value clamped to 0, is never emitted, so observers only receive
     * tabs after the first.
     */
    val tabIndexLiveData: LiveData<Int> = tabIndexFlow.map { it.coerceAtLeast(0) }
        .filter { it > 0 }
        .asLiveData()

    val triggerEvent = SingleLiveEvent<Triple<Int, Int, Boolean>>()
    val pairEvent = SingleLiveEvent<Pair<String, String>>()
    val unitEvent1 = SingleLiveEvent<Unit>()
    val unitEvent2 = SingleLiveEvent<Unit>()
    val unitEvent3 = SingleLiveEvent<Unit>()
    val stringEvent = SingleLiveEvent<String>()
    val unitEvent4 = SingleLiveEvent<Unit>()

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
     * The Int is the drawable of the expand button: the fold icon while expanded, else the expand
     * icon (the quote page sets it as the button's image).
     */
    val expandedLive: LiveData<Pair<Boolean, Int>> =
        expandedFlow.map { it to if (it) R.drawable.icon_fold else R.drawable.icon_expand }.asLiveData()

    // True in portrait: the page shows its bars and tabs; landscape (false) goes full screen.
    val portraitFlow = MutableStateFlow(true)
    val enabledLive: LiveData<Boolean> = portraitFlow.asLiveData()

    val headIconsFlow = MutableStateFlow<List<USQuoteExtensionsData.DataBean.HeadIconsBean>?>(null)
    val headIconsLive: LiveData<List<USQuoteExtensionsData.DataBean.HeadIconsBean>> =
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

    val ipoFlow = MutableStateFlow<IPODetailInfoBean.DataBean?>(null)
    val ipoLive: LiveData<IPODetailInfoBean.DataBean> = ipoFlow.filterNotNull().asLiveData()
    // A stock with IPO info is a new stock: the page shows the new-stock header and title.
    val loadingLive: LiveData<Boolean> = ipoFlow.map { it != null }.distinctUntilChanged().asLiveData()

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
        // Nothing is built until updateMetaData has set quotaData, because timeType and
        // stockMarket come from that snapshot.
        val metaSnapshot = quotaData.value ?: return
        // Any exception from the builder is treated like a null result: the call returns and
        // metaFlow keeps its previous value.
        val tmp: StockImageEntity? = try {
            StockImageBuilder.buildQuoteEntity(index, stockCode, metaSnapshot.timeType, metaSnapshot.stockMarket)
        } catch (e: Exception) {
            null
        }
        tmp ?: return
        // The stock counts as HST when either the hugangtong or the shengangtong flag equals "1";
        // any other value, including null, counts as false.
        val isHst = "1" == tmp.hugangtong() || "1" == tmp.shengangtong()
        metaFlow.value = FragmentMetaData(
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
        // quotaData is set before the status request, so title and fragment observers update
        // at once even if the request times out.
        coroutine {
            quotaData.value = data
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
            // quotaData itself is left unchanged here.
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
