/*
 * Turns a quote entity into an ordered list of label/value cells chosen by stock type, and wraps
 * the network calls and view setup that a quote-detail screen needs. loadQuotaItems builds the
 * entity from a raw type, level, code and key, then resolves a StockType from the entity's market
 * and ETF flag. It passes both to buildQuotaItems, whose per-type branches decide which fields
 * appear and in what order. ensureQuotaAdapter prepares a RecyclerView with a three-column grid
 * and a StockDetailInfoAdapter for such a list. The two suspend requests share one BrokerApi from
 * ServiceLocator, and like loadQuotaItems they turn any thrown Exception into null.
 */
package com.priroren.stock.activity.service

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel
import com.priroren.stock.data.entity.BeforeTradingStatusData
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.manager.StockHelper
import com.priroren.stock.data.manager.StockHelper.StockType
import com.priroren.stock.data.manager.StockHelper.StockType.*
import com.priroren.stock.data.resolver.impl.StockImageBuilder
import com.priroren.stock.kotlin.ktx.withGridLayoutManager
import com.priroren.stock.network.api.BrokerApi
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Declares no mutable fields of its own; apart from the injected API handle, each method here
 * works only on its arguments.
 */
class StockQuotaDetailService : BaseStockActivity() {

    /**
     * Handle to the BrokerApi resolved through ServiceLocator, with the two null arguments passed
     * as given. The instance is read through value in getApiService rather than used at
     * construction, so only the requests touch it.
     */
    private val apiLazy = ServiceLocator.inject(BrokerApi::class.java, null, null)
    /**
     * Overwrites the display key of the given cell in place and returns the same instance, so it
     * can wrap a buildKeyValue call inline. For example, the HS branch looks up the 金额 field but
     * shows it under 成交额. Nothing is copied, so the caller's object is the one changed.
     */
    private fun withKey(data: KeyValueData, key: String): KeyValueData {
        data.key = key
        return data
    }

    /**
     * Both requests get the API through here, so changing where the API comes from only needs
     * apiLazy changed.
     */
    private fun getApiService(): BrokerApi {
        return apiLazy.value
    }

    /**
     * Picks one fixed field list per StockType and calls StockHelper.buildKeyValue for each field
     * of layerDataObj in that order, so list order is display order. If shown three per row by the
     * grid from ensureQuotaAdapter, HS's 17 cells take six rows: 最高, 今开 and 成交额 first, then 最低, 昨收
     * and 成交量, with two cells left for the last row. A null type, or any type without a branch,
     * reaches the empty else and yields an empty list, not null. layerDataObj is forwarded
     * unchecked, so how a null value is handled depends on buildKeyValue.
     */
    fun buildQuotaItems(type: StockType?, layerDataObj: IEntityData?): List<KeyValueData> {
        val quoteData: MutableList<KeyValueData> = ArrayList()
        when (type) {
            // HS renames several looked-up fields with withKey, so the shown label differs from
            // the lookup name. Changing a lookup name in these rows does not change their label.
            HS -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "金额"), "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "总手"), "成交量"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "换手"), "换手率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "量比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率"))
                // The suffixed name is passed to buildKeyValue unchanged and, unlike the renamed
                // rows, gets no withKey, so its display key is whatever buildKeyValue assigns.
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比__HS"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总股本"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "内盘"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "流通值"), "流通市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "外盘"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "流通股"), "流通股本"))
            }
            // BOARD reads the same base fields as HS but keeps every label buildKeyValue produces,
            // so 金额 and 总手 are not renamed here.
            BOARD -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "金额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈动"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市商数"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "内盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "外盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "类别"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "交易类型"))
            }
            // REVERSE, FUND and INDEX are the shortest lists, with ten cells each.
            REVERSE -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "金额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "内盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "外盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比__HS"))
            }
            DEBT -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "金额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "内盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈动"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "外盘"))
            }
            FUND -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "金额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "涨停"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "净值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "溢价率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "跌停"))
            }
            // INDEX swaps the usual first two columns, opening with 今开 before 最高 and putting 昨收
            // before 最低. It also renames 金额 and 总手 the same way HS does.
            INDEX -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "金额"), "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "总手"), "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "涨家"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "平家"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "跌家"))
            }
            BLOCK -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "金额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈动"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "涨家"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "平家"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "跌家"))
            }
            // From this branch on, every list looks up 成交额 (or a suffixed form of it) by name
            // instead of renaming 金额 with withKey.
            HK_INDEX -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "上涨"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "平盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "下跌"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
            }
            // HK and US request the same twenty fields in the same order, except that US looks up
            // a suffixed turnover field. Both rename 换手 to 换手率, so an edit to one list usually
            // needs mirroring in the other.
            StockType.HK -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "换手"), "换手率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率TTM"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市净率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率静"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总股本"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "量比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通股本"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            // HK_WARRANT and HK_BULL_BEAR share sixteen slots and differ in only two: the expiry
            // field (到期日__WARRANT versus 到期日) and the twelfth cell (引申波幅 versus 回收价).
            StockType.HK_WARRANT -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最后交易"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "剩余天数"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "到期日__WARRANT"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "街货比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "溢价"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "引申波幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换股比率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "行权价"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "实际杠杆"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            StockType.HK_BULL_BEAR -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最后交易"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "剩余天数"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "到期日"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "街货比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "溢价"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "回收价"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换股比率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "行权价"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "实际杠杆"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            // Two types share this one list, so any change here affects both HK_ETF and HK_RIGHTS.
            StockType.HK_ETF, StockType.HK_RIGHTS -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "量比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            StockType.US -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                // The suffixed turnover name is passed unchanged, and no withKey follows, so its
                // label comes from buildKeyValue.
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额__US"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(withKey(StockHelper.buildKeyValue(layerDataObj, "换手"), "换手率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率TTM"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市净率"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "市盈率静"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总股本"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "量比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "流通股本"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            // US_INDEX has the same cells as HK_INDEX plus 成交量 in the sixth slot, with 振幅 moved to
            // the end, for twelve cells.
            StockType.US_INDEX -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "上涨"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "平盘"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "下跌"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
            }
            // Like US, this branch uses its own suffixed turnover lookup; it has fourteen cells
            // and no renamed rows.
            StockType.US_ETF -> {
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "今开"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交额__US_ETF"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "昨收"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "成交量"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "换手"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "振幅"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "总市值"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最高"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "量比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "委比"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "52周最低"))
                quoteData.add(StockHelper.buildKeyValue(layerDataObj, "每手"))
            }
            else -> {}
        }
        // A new list is created on every call and returned as a read-only List, so callers never
        // share one instance.
        return quoteData
    }

    /**
     * Returns Koin's lazy delegate without resolving it. The view model is created or fetched when
     * value is first read, scoped to the fragment's host activity, so fragments of the same
     * activity that call this share one StockQuotaDetailViewModel. Reading it before the fragment
     * is attached to an activity fails.
     */
    fun shareViewModel(fragment: Fragment): Lazy<StockQuotaDetailViewModel> = fragment.sharedViewModel()
    /**
     * Fetches IPO info for the given market and code and unwraps its data field. A null response,
     * a null data field and any thrown Exception all come back as null, so callers cannot tell "no
     * data" from "failed". Both arguments are forwarded even when null.
     */
    suspend fun requestBeforeTradeStatus(
        market: String?,
        windCode: String?
    ): BeforeTradingStatusData.DataBean? {
        return try {
            getApiService().fetchIpoInfo(market, windCode)?.data
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Unlike requestBeforeTradeStatus, this returns the whole response object rather than a nested
     * data field. Any Exception becomes null, and serverType is forwarded unchanged.
     */
    suspend fun getHKVIPTipStatus(serverType: Int): HKVIPTipVIewData? {
        return try {
            getApiService().fetchVipTip(serverType)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Repeated calls return the same adapter. If the RecyclerView already holds a
     * StockDetailInfoAdapter, that one is returned and the layout manager is left alone. Otherwise
     * a new adapter is created from the view's context, the three-column grid is applied and the
     * adapter is installed, replacing any adapter of another type.
     */
    fun ensureQuotaAdapter(rv: RecyclerView): StockDetailInfoAdapter {
        val current = rv.adapter as? StockDetailInfoAdapter
        if (current != null) return current
        return StockDetailInfoAdapter(rv.context).also {
            // The layout manager is set only on this creation path and before the adapter is
            // assigned, so a later call that finds the adapter already installed never resets it.
            rv.withGridLayoutManager(3)
            rv.adapter = it
        }
    }
    /**
     * Builds the cell list from raw identifiers in three steps: an entity from StockImageBuilder,
     * a StockType from the entity's market and ETF flag, then cells from buildQuotaItems. A null
     * result means missing input, no entity, or an exception on the way. An empty list means the
     * entity resolved to a type, or null, that has no branch in buildQuotaItems.
     */
    fun loadQuotaItems(
        type: Int,
        level: Int,
        code: String?,
        key: String?
    ): List<KeyValueData>? {
        // code and key must both be non-null; type and level are plain Ints and are not checked.
        if (code == null || key == null) return null
        // The builder's argument order differs from this method's parameters: it takes code before
        // level, so reordering either list needs care.
        val entity = StockImageBuilder.buildQuoteEntity(type, code, level, key) ?: return null
        return             try {
            // Exceptions thrown by getStockType, by the entity accessors or by buildKeyValue
            // inside buildQuotaItems are caught here and reported as null.
            buildQuotaItems(StockHelper.getStockType(entity.stockMarkt(), entity.isEtf), entity)
        } catch (e: Exception) {
            null
        }
    }
    //是不是1
    fun isOneFlag(flag: String?): Boolean {
        // Only the exact string "1" counts. Null and "" give false through isEmpty, and values
        // such as " 1" or "01" give false through equals.
        return if (TextUtils.isEmpty(flag)) false else TextUtils.equals("1", flag)
    }
}
