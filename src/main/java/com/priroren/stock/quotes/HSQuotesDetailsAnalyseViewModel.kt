/*
 * Requests analysis data for one stock and fans the single result flow out as LiveData for
 * data-bound views. Setting tripleState or calling refreshToken() re-runs the request, and each
 * section (bxzj, rzrq, zjlx, pie, title) maps its own part of that one result, with a binder or
 * handler object turning the value into view updates.
 */
package com.priroren.stock.quotes

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priroren.stock.activity.service.AStockAnalysisService
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.asStateFlow
import com.priroren.stock.kotlin.ktx.bindHandler
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.di.ServiceLocator as a
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class HSQuotesDetailsAnalyseViewModel(app: Application) : AndroidViewModel(app) {
    val analysisService: AStockAnalysisService by a.e(AStockAnalysisService::class.java, null, null)

    /**
     * Holds stock code, inner code and market; the inner code is what requestAnalysysData sends.
     * Stays null until set, so no request runs before then.
     */
    val tripleState = MutableStateFlow<Triple<String, String, String>?>(null)

    /**
     * Hands the stock code and the market on, for the technical index view (TechIndexView.setStock).
     */
    val pairData = tripleState.filterNotNull().map { Pair(it.first, it.third) }.asLiveData()

     val techIndexHandler = bindHandler(TechIndexBinder.instance)

    // 刷新标识，值变化时重新请求分析数据
    private val refreshToken = MutableStateFlow(UUID.randomUUID().toString().replace("-", ""))

    /**
     * Emits once both inputs hold a value, and refreshToken starts with one, so the first request
     * runs as soon as tripleState turns non-null. The token value is discarded, so a new triple or
     * a new token both re-run requestAnalysysData. MutableStateFlow skips equal values, so
     * assigning an equal Triple again starts no request.
     */
    private val analysisResult = tripleState.filterNotNull()
        .combine(refreshToken) { t, _ ->
            t
        }
        .map { run {
            with(it) { analysisService.requestAnalysysData(second);}
        } }
        .asStateFlow(viewModelScope, RequestResult.loading())


    val summaryData = HSQuotesDetailsAnalyseViewModelMap3(analysisResult.filterOk()).asLiveData()

    val loadingLiveData = MutableLiveData(false)

    // 北向资金
    val bxzjData = analysisResult.filterOk().map {
        // Null bxzj payloads are filtered out, so the LiveData keeps its last value instead of
        // clearing; the rzrq, pie and zjlx streams below behave the same way.
        it.data?.bxzj
    }.filterNotNull().asLiveData()

    /**
     * True when the request succeeded and carries bxzj data.
     */
    val bxzjFlag = BxzjFlowMapper(analysisResult).asLiveData()

    val bxzjHandler = bindHandler(BxzjBinder.instance)

    // 融资融券
    val rzrqData = analysisResult.filterOk().map {
        it.data?.rzrq
    }.filterNotNull().asLiveData()

    val rzrqFlag = RzrqFlowMapper(analysisResult).asLiveData()

    val rzrqHandler = bindHandler(RzrqBinder.instance)

    // 主力净流入
    val mainNetFlag = ZjlxLineFlowMapper(analysisResult).asLiveData()

    val zjlxFlag = ZjlxPieFlowMapper(analysisResult).asLiveData()

    // 资金流向的更新日期 ("更新日期: MM-dd")
    val todayFundFlowDate = FundFlowDateFlowMapper(analysisResult.filterOk()).asLiveData()

    val pieData = analysisResult.filterOk().map {
        it.data?.zjlx?.pie
    }.filterNotNull().asLiveData()

    val titleText = analysisResult.filterOk().map {
        val title = it.data?.zjlx?.title
        // Only a title list of exactly two entries yields its first entry; null, empty, one-entry
        // or three-entry lists all give the fallback text.
        if (title?.size == 2) {
            title[0]
        } else {
            "暂未更新相关信息"
        }
    }.asLiveData()

    val tradeHandler = bindHandler(TagBadgeStyler::styleTag)

    val pieChartHandler: CustomDataBindingHandler = PieChartBinder()

    val zjlxData = analysisResult.filterOk().map { it.data?.zjlx }.filterNotNull().asLiveData()

    val mainNetHandler: CustomDataBindingHandler = MainNetBinder()

    fun refreshToken() {
        // A fresh random UUID always differs from the current value, so the StateFlow emits and
        // analysisResult requests again; tryEmit on a MutableStateFlow never fails.
        refreshToken.tryEmit(UUID.randomUUID().toString().replace("-", ""))
    }

    fun onClick(v: View) {

    }
}
