/*
 * Supplies the Hong Kong market screen with plate data and a VIP tip flag. Plate data is requested
 * once on creation and again whenever boardDirLiveData changes, using its main-board and GEM sort
 * directions. Each result lands in plateResultFlow, and five LiveData each take one section from
 * it. VIP tip data is fetched only when requestVipData is called, and it reaches isLv2Live and the
 * click handler through vipTipFlow.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.distinctUntilChangedByJson
import com.priroren.stock.kotlin.ktx.mapLiveData
import com.priroren.stock.kotlin.ktx.untilSuccess
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class HkMarketViewModel(app: Application) : AndroidViewModel(app) {
    val marketService: MarketService by a.e(MarketService::class.java, null, null)
    /**
     * Both boards start in negative order, so requestData has a pair to use from the start.
     * Setting a new pair starts a fresh request.
     */
    val boardDirLiveData = MutableLiveData(Pair(MarketService.MainBoardDir.NagetiveOrder, MarketService.GemBoardDir.NagetiveOrder))

    init {
        viewModelScope.coroutine {
            requestData()
        }
        boardDirLiveData.observeForever(this::onBoardDirChanged)
    }

    private fun onBoardDirChanged(value: Pair<MarketService.MainBoardDir, MarketService.GemBoardDir>?) {
        viewModelScope.coroutine {
            requestData()
        }
    }

    //港股vip
    private val vipTipFlow = MutableStateFlow<HKVIPTipVIewData?>(null)
    /**
     * Yields true unless the tip's isLv2 equals 1. A missing tip or field counts as 0, so the
     * value is true until VIP data arrives.
     */
    val isLv2Live = vipTipFlow.distinctUntilChangedByJson().map {
        (it?.data?.isLv2 ?: 0) != 1
    }.asLiveData()

    fun onVipTipClick(v: View) {
        // Does nothing if no tip has arrived or the tip has no jump URL.
        val open = vipTipFlow.value?.data?.content?.jumpUrl ?: return
        ScreenRouter.openWebUrl(open)
    }

    //港股行情数据
    val plateResultFlow = MutableStateFlow<RequestResult<JsonRespMarketPlate>>(RequestResult.loading())

    /**
     * Emits only for an OK result with a non-null icons list, and the four LiveData below follow
     * the same rule. Loading and other results emit nothing.
     */
    val iconsLiveData = plateResultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.icons?.let {
                emit(it)
            }
        }
    }

    val conceptLiveData = plateResultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.conceptList?.let {
                emit(it)
            }
        }
    }

    val industryLiveData = plateResultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.industryList?.let {
                emit(it)
            }
        }
    }

    val mainBoardLiveData = plateResultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.mainBoardList?.let {
                emit(it)
            }
        }
    }

    val gemLiveData = plateResultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.gemList?.let {
                emit(it)
            }
        }
    }

    /**
     * Returns false only when boardDirLiveData holds null. Otherwise it returns the result of
     * tryEmit, which is always true for a MutableStateFlow.
     */
    suspend fun requestData(): Boolean {
        return boardDirLiveData.value?.let { (mainBoardDir,gemBoardDir)->
            val requestData = marketService.requestHkMarketData(mainBoardDir, gemBoardDir)
            plateResultFlow.tryEmit(requestData)
        } ?: false
    }

    fun requestVipData() {
        coroutine {
            val result = untilSuccess { marketService.getHKVIPTipStatus(0) }
            vipTipFlow.tryEmit(result)
        }
    }
}
