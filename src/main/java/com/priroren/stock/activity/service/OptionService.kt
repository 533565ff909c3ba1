/*
 * Manages the user's optional list and the data shown beside it: add and delete requests go to the
 * remote list API, syncMemoryCache refills the shared map and code list in OptionalStockManager,
 * and rank markets and auto-rank settings are persisted through stockRankStore and rankPrefs.
 * Timeline data flows from refreshTimeData, which skips codes requested less than five seconds
 * ago, into updateTimeData, which stamps updateTimeMap, fetches by market-prefixed symbol and
 * writes results into dataCache keyed by bare code. getTimeData and bindMarketIndexTimeView then
 * read that cache, polling briefly when the view is empty. The view's tag holds its current stock
 * code, so late results for a rebound view are dropped.
 */
package com.priroren.stock.activity.service

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.json.fromJson
import app.json.toJson
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.main.fragment.optional_group.bean.CacheOptionalBean
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean
import com.priroren.stock.data.entity.JsonOptionRankOrder
import com.priroren.stock.data.entity.MarketIndexTimeData.DataBean
import com.priroren.stock.data.manager.OptionalStockManager
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.data.resolver.impl.StockDataContext
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.toPair
import com.priroren.stock.network.api.FinancialCalendarPrefs
import com.priroren.stock.network.api.ResponseCache
import com.priroren.stock.network.api.TimelineApi
import com.priroren.stock.network.api.UserOptionalApi
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.ui.component.MarketIndexTimeView
import com.priroren.stock.ui.component.dialog.ConfirmDialogFragment
import com.priroren.stock.ui.component.dialog.listener.DialogClickListener
import com.priroren.stock.util.groupadd.GroupAddHelper
import com.bramevan.library.cache.DataCache
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody

class OptionService: BaseStockActivity() {
    private val optionApi: UserOptionalApi by com.priroren.stock.di.ServiceLocator.e(UserOptionalApi::class.java, null, null)

    private val rankPrefs: FinancialCalendarPrefs by com.priroren.stock.di.ServiceLocator.e(FinancialCalendarPrefs::class.java, null, null)

    private val stockRankStore: ResponseCache by com.priroren.stock.di.ServiceLocator.e(ResponseCache::class.java, null, null)

    private val dataCache: DataCache by com.priroren.stock.di.ServiceLocator.e(DataCache::class.java, null, null)

    // stock code -> time of the last timeline request
    private val updateTimeMap = ConcurrentHashMap<String, Long>()

    private val quoteApi: TimelineApi by com.priroren.stock.di.ServiceLocator.e(TimelineApi::class.java, null, null)

    /**
     * Bound property reference: get() and set() go straight to rankPrefs.isShowTimeView, so no
     * copy of the preference is kept here.
     */
    private val showQuoteTimeViewRef = rankPrefs::isShowTimeView

    private val autoRankRef = rankPrefs::isAutoRank

    /**
     * The code value is sent as the "op" form field of requestOptional.
     */
    private enum class OptionAction(val code: Int) {
        Add(0), Delete(1), DeleteAll(2), Sort(3)
    }

    enum class StockType {
        Stock, Futures, Plate;

        companion object {
            /**
             * Only 1, 2 and 3 are accepted; any other code throws IllegalArgumentException, so
             * callers must pass a known product code.
             */
            fun fromCode(code: Int): StockType {
                return when (code) {
                    1 -> Stock
                    2 -> Futures
                    3 -> Plate
                    else -> throw IllegalArgumentException("error product code $code")
                }
            }
        }
    }

    private val optionalMap: Map<String, Any>
        get() = OptionalStockManager.optionalMap

    private suspend fun requestOptional(
        stockCodes: String?,
        enCodes: String?,
        plateCodes: String?,
        order: String?,
        op: OptionAction
    ): Boolean {
        // Only non-empty code fields are added, so a single request carries just the field for the
        // chosen product type; exceptions from the API call are not caught here and reach the
        // caller.
        val builder = FormBody.Builder()
        if (!TextUtils.isEmpty(stockCodes)) {
            builder.add("stockCodes", stockCodes)
        }
        if (!TextUtils.isEmpty(enCodes)) {
            builder.add("contractCodes", enCodes)
        }
        if (!TextUtils.isEmpty(plateCodes)) {
            builder.add("plateCodes", plateCodes)
        }
        builder.add("op", op.code.toString())

        // The order argument is sent only for Sort; every other action ignores it.
        if (op == OptionAction.Sort) {
            builder.add("order", order)
        }

        // Success means the response's res equals 1; any other value returns false.
        val suc = optionApi.updateUserOptional(builder.build()).res == 1
        return suc
    }

    /**
     * Routes the code to one form field by type: Stock to stockCodes, Futures to contractCodes,
     * Plate to plateCodes.
     */
    suspend fun addOptional(code: String, type: StockType): Boolean {
        return when (type) {
            StockType.Stock -> {
                requestOptional(code, null, null, null, OptionAction.Add)
            }

            StockType.Futures -> {
                requestOptional(null, code, null, null, OptionAction.Add)
            }

            StockType.Plate -> {
                requestOptional(null, null, code, null, OptionAction.Add)
            }
        }
    }

    /**
     * Sorts the given list in place and returns that same instance; it relies on rankmarket values
     * that fillRankMarket has already set.
     */
    fun sortByMarketRank(
        dataList: MutableList<StockDataContext>,
        smartMarketList: MutableList<Int>
    ): List<StockDataContext> {
        dataList.sortWith(RankComparator(smartMarketList))
        return dataList
    }

    /**
     * With no timestamps, isSyncDue becomes true and hasRecentUpdate false for every code, so the
     * next refreshTimeData requests them all again.
     */
    fun clearCache() {
        updateTimeMap.clear()
    }

    /**
     * Suspends until the user answers the dialog; without an activity it resumes with false at
     * once.
     */
    suspend fun confirmDeleteAll(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val activity = getBasicActivity()
            if (activity == null) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }

            val dialog = ConfirmDialogFragment.newInstance("确定删除自选", "确定")
            // If the waiting coroutine is cancelled, the dialog is dismissed and any exception
            // from dismissing is ignored.
            continuation.invokeOnCancellation {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
            // Non-dismissible, so only the confirm or cancel button resumes the continuation.
            dialog.setWidth(300.getDp())
                .setDismissible(false)
                .setListener(object : DialogClickListener {
                    override fun onDialogClick() {
                        continuation.resume(true)
                    }

                    override fun onDialogCancelClick() {
                        continuation.resume(false)
                    }
                })
                .showInActivity(activity)
        }
    }

    /**
     * Uses the same type-to-field routing as addOptional, with the Delete action.
     */
    suspend fun deleteOptional(code: String?, type: StockType): Boolean {
        return when (type) {
            StockType.Stock -> {
                requestOptional(code, null, null, null, OptionAction.Delete)
            }

            StockType.Futures -> {
                requestOptional(null, code, null, null, OptionAction.Delete)
            }

            StockType.Plate -> {
                requestOptional(null, null, code, null, OptionAction.Delete)
            }
        }
    }

    /**
     * Reads the stored string per innerCode; a missing or non-numeric value gives 0, e.g. "2"
     * becomes 2 and "x" becomes 0.
     */
    fun fillRankMarket(list: List<StockDataContext>?) {
        if (list == null) {
            return
        }
        for (context in list) {
            val marketStr = stockRankStore.getCachedString(context.innerCode)
            val market = marketStr?.toIntOrNull() ?: 0
            context.rankmarket = market
        }
    }

    /**
     * Returns null when nothing is stored, when parsing yields null, or when reading or parsing
     * throws.
     */
    fun getRankOrder(): List<Int>? {
        try {
            val json = rankPrefs.autoRankOrder
            if (json != null) {
                val order = fromJson(
                    json,
                    JsonOptionRankOrder::class
                )
                if (order != null) {
                    return order.order
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * A cache hit returns at once; a miss with shouldLoading false returns null at once; otherwise
     * it waits up to about 1.5 s for updateTimeData to fill the cache. Any exception yields null.
     */
    suspend fun getTimeData(code: String, shouldLoading: Boolean): DataBean? {
        return try {
            var data = dataCache.get<DataBean>(code, DataBean::class.java)
            if (data != null || !shouldLoading) {
                return data
            }
            // poll the cache up to 15 times, 100 ms apart, until the data arrives
            repeat(15) {
                delay(100)
                data = dataCache.get(code, DataBean::class.java)
                if (data != null) {
                    return data
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only keys are checked; syncMemoryCache stores every value as an empty string.
     */
    fun containsOptional(symbol: String): Boolean {
        return optionalMap.containsKey(symbol)
    }

    val isAutoRank: Boolean
        get() = autoRankRef.get()

    /**
     * A null code is never due; a code never requested reads as 0 and is always due. Example: last
     * request at 10000 ms, now 14999 gives 4999, not due; at 15000 it is due.
     */
    fun isSyncDue(code: String?): Boolean {
        if (code == null) {
            return false
        }
        val last = updateTimeMap.get(code) ?: 0L
        return System.currentTimeMillis() - last >= 5000
    }

    fun hasRecentUpdate(
        market: String?,
        code: String?
    ): Boolean {
        // True once the code has been stamped by updateTimeData, whatever its age, until
        // clearCache; only the code is checked.
        return code != null && updateTimeMap.get(code) != null
    }

    val isShowQuoteTimeView: Boolean
        get() = showQuoteTimeViewRef.get()

    /**
     * Entries without an innerCode are skipped; rankmarket is stored as a decimal string that
     * fillRankMarket parses back.
     */
    fun saveRankMarkets(list: List<StockDataContext>?) {
        if (list == null) {
            return
        }
        for (context in list) {
            val key = context.innerCode ?: continue
            val value = context.rankmarket.toString()
            stockRankStore.putCachedString(key, value)
        }
    }

    fun setAutoRank(isAuto: Boolean) {
        autoRankRef.set(isAuto)
    }

    /**
     * A null order is serialized as well; exceptions while writing the preference are ignored.
     */
    fun saveRankOrder(order: MutableList<Int>?) {
        val data = JsonOptionRankOrder()
        data.order= order
        val json = toJson(data)
        try {
            rankPrefs.autoRankOrder = json
        } catch (_: Exception) {
        }
    }

    fun setShowQuoteTimeView(value: Boolean) {
        showQuoteTimeViewRef.set(value)
    }

    fun openPlateBean(
        act: SystemBasicActivity,
        market: PlateIndexService.PlateIndexMarket,
        symbol: String
    ) {
        val bean = OptionalBean()
        bean.setInnerCode(symbol)
        // HK gets the HK concept plate market detail; every other market gets the US one.
        bean.setMarket(if (market == PlateIndexService.PlateIndexMarket.HK) StockTypeService.PlateType.HKConceptPlate.marketDetail else StockTypeService.PlateType.USConceptPlate.marketDetail)

        GroupAddHelper.showAddTip(act, bean)
    }

    fun openStockBean(act: SystemBasicActivity, code: String, type: StockType) {
        val bean = OptionalBean()
        bean.setInnerCode(code)

        // Plate sets only the market; Futures sets isFuture to 1 and Stock sets it to 2.
        if (type == StockType.Plate) {
            bean.setMarket(StockTypeService.PlateType.HKConceptPlate.marketDetail)
        } else if (type == StockType.Futures) {
            bean.setIsFuture(1)
        } else {
            bean.setIsFuture(2)
        }
        GroupAddHelper.showAddTip(act, bean)
    }

    /**
     * Returns true whenever the response has data, false on null data or any exception.
     */
    suspend fun syncMemoryCache(): Boolean {
        val isSucceed = try {
            val body = optionApi.getUserOptional(userToken)
            val cacheBean = CommonDataParser.fromJson2(
                body,
                CacheOptionalBean::class.java
            )

            if (cacheBean.data != null) {
                val options = cacheBean.data.optionals

                // Old entries are cleared only when the server list is non-empty, so an empty list
                // keeps the previous map and code list yet still counts as success.
                if (!StockCommonUtils.isListEmpty(options)) {
                    OptionalStockManager.optionalMap.clear()
                    OptionalStockManager.optionalCodeList.clear()

                    // The code list keeps the server's order; the map only serves membership
                    // checks.
                    for (bean in options) {
                        OptionalStockManager.optionalMap[bean.productCode] = ""
                        OptionalStockManager.optionalCodeList.add(bean.productCode)
                    }
                }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        return isSucceed
    }

    /**
     * Turns a market code into the prefix that is joined to a stock code to form a timeline
     * symbol, e.g. market "2" with code "000001" gives "SZ000001". Unlisted markets give null, and
     * callers then skip the entry.
     */
    fun marketOfCode(market: String): String? {
        return when (market) {
            "1", "3", "10", "12" -> "SH"
            "2", "4", "11", "13" -> "SZ"
            "17", "18", "46", "47", "48", "5", "6", "21" -> "HK"
            "36", "37", "38", "7", "8" -> "US"
            else -> null
        }
    }

    fun fillUpdownFromStocks(stocks: List<StockDataContext>?, options: List<OptionalBean>?) {
        if (stocks == null) {
            return
        }
        if (options == null) {
            return
        }
        for (option in options) {
            // The first stock whose stockCode equals the option's symbol is used; options with no
            // match keep their previous values.
            val stock = stocks.find { it.stockCode == option.symbol }
            if (stock != null) {
                option.updown = stock.updown
                option.updownrate = stock.updownrate
                option.updownrateshow = stock.updownrateshow
                option.nowprice = stock.nowprice
                option.uspx = stock.uspx
                option.usupdownrate = stock.usupdownrate
            }
        }
    }

    /**
     * Either view may be null and is then left untouched.
     */
    fun updateAddButton(contains: Boolean, tvAddTip: TextView?, ivAdd: ImageView?) {
        if (!contains) {
            tvAddTip?.text = "加自选"
            ivAdd?.setImageResource(R.drawable.shape_rounded_rectangle_yellow2)
        } else {
            tvAddTip?.text = "已添加"
            ivAdd?.setImageResource(R.drawable.shape_rounded_rectangle_gray5)
        }
    }

    fun bindMarketIndexTimeView(
        v: MarketIndexTimeView,
        market: String,
        stockCode: String,
        decimal: Int,
        context: Any?
    ) {
        val marketCode = marketOfCode(market)
        // A market with no prefix leaves the view unchanged.
        if (marketCode == null) {
            return
        }

        // When the view was bound to another code, it is cleared so the old chart doesn't stay
        // visible while new data loads.
        if (v.getTag() != null && stockCode != v.getTag()) {
            v.updateData(null, decimal, isDayMode())
        }

        v.setTag(stockCode)

        launchCoroutine {
            // Only an empty view waits for the cache; a view that already has data reads the cache
            // once.
            val shouldLoading = !v.hasData()
            val data = getTimeData(stockCode, shouldLoading)
            // The tag is checked again after the suspension, so a result that arrives after the
            // view was rebound is discarded.
            if (stockCode != v.getTag()) {
                return@launchCoroutine
            }

            v.updateData(data, decimal, isDayMode(), context)
        }
    }

    /**
     * Each pair is (market, stock code); pairs whose market has no prefix are dropped before the
     * request.
     */
    suspend fun updateTimeData(b: List<Pair<String, String>>) {
        var err: Exception? = null
        try {
            val filtered = b.filter {
                marketOfCode(it.first) != null
            }
            if (filtered.isEmpty()) {
                return
            }

            val marketCodes = b.filter {
                marketOfCode(it.first) != null
            }

            // Timestamps are written before the request, so a failed request still counts toward
            // the five-second window in isSyncDue.
            val symbolPairs = marketCodes.onEach {
                updateTimeMap.set(it.second, System.currentTimeMillis())
            }

            val symbols = symbolPairs.map {
                marketOfCode(it.first) + it.second
            }
            val resp = quoteApi.fetchIndexTimeline(symbols)

            // Each code is matched to the response entry with the same prefixed symbol; a code
            // without one is paired with null.
            val pairs = marketCodes.map {
                val fullCode = marketOfCode(it.first) + it.second
                val data = resp?.data?.firstOrNull { it1 -> it1?.symbol == fullCode }
                Pair(it.second, data)
            }

            val pairs2 = pairs.map {
                val data = it.second
                if (data != null) {
                    // The message combines the symbol with the current time; an entry with a null
                    // or empty list is replaced by null.
                    data.message = data.symbol + " " + getNow().format(
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    if (data.list == null || data.list.size == 0) {
                        return@map it.first.toPair(null)
                    }
                }
                it
            }

            pairs2.forEach {
                // Keys are bare stock codes, the same keys getTimeData reads.
                dataCache.put(it.first, it.second)
            }
        } catch (e: Exception) {
            err = e
        }

        // Errors are logged, with the stack trace and then the message, and not rethrown, so
        // callers see a normal return.
        if (err != null) {
            log(" " + err.getStackString(), tag = "debug")

            err.message?.let {
                logMessage(it)
            }
        }
    }

    fun refreshTimeData(data: List<StockDataContext>?) {
        if (data == null) {
            return
        }
        launchCoroutine {
            // A context passes if it has a market, is flagged update "1" or has never been
            // stamped, and is due by isSyncDue. Example: a code stamped 3 s ago with update "1"
            // passes the second filter but fails the third.
            val list = data.filter { it.stockMarket != null }
                .filter {
                    it.update == "1" || !hasRecentUpdate(it.stockMarket, it.stockCode)
                }.filter {
                    isSyncDue(it.stockCode)
                }.map {
                    Pair(it.stockMarket, it.stockCode)
                }
            updateTimeData(list)
        }
    }

    companion object {
        // markets earlier in the list get a higher key; unknown markets sort last
        internal fun sortKeyForMarket(market_: Int, smartMarketList: List<Int?>): Int {
            // Example with the list [5, 2]: market 5 gives 0, market 2 gives -1, and market 9
            // gives -1000.
            var index = smartMarketList.indexOf(market_)
            if (index == -1) index = 1000
            return index * -1
        }
    }
}
