/*
 * Loads concept and industry plate data through MarketService when the view model is created, and
 * turns US market entities pushed in from outside into ranked lists. Two MutableStateFlow values
 * hold the latest RequestResult, and each starts as loading. Every LiveData emits only for an OK
 * result whose nested list is non-null, so loading and failure leave observers with their last
 * value.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.mapLiveData
import com.priroren.stock.kotlin.ktx.subFirstList
import com.priroren.stock.quotes.model.MarketUSEntity
import com.priroren.stock.di.ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow

class UsMarketViewModel(app: Application) : AndroidViewModel(app) {

    val marketService: MarketService by ServiceLocator.e(MarketService::class.java, null, null)

    init {
        viewModelScope.coroutine {
            requestData()
        }
    }

    val conceptPlateFlow = MutableStateFlow<RequestResult<JsonRespMarketPlate>>(RequestResult.loading())

    /**
     * The concept and industry views both read this one response, so a single request fills both.
     */
    val conceptPlateViewEntity = conceptPlateFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.data?.conceptList?.let {
                this.emit(it)
            }
        }
    }

    val industryPlateViewEntity = conceptPlateFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.data?.industryList?.let {
                this.emit(it)
            }
        }
    }

    private val usMarketFlow = MutableStateFlow<RequestResult<MarketUSEntity?>>(RequestResult.loading())

    /**
     * Each of the four board lists takes the first entry in lists whose type matches (1, 2, 3 or
     * 4) and passes its list through subFirstList(5). If no entry has that type, nothing is
     * emitted.
     */
    val mainBoardDatasSortDown = usMarketFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.lists?.firstOrNull {
                it.type == 1
            }?.list?.subFirstList(5)?.let {
                this.emit(it)
            }
        }
    }
    val mainBoardDatasSortUp = usMarketFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.lists?.firstOrNull {
                it.type == 2
            }?.list?.subFirstList(5)?.let {
                this.emit(it)
            }
        }
    }

    val gemBoardDatasSortDown = usMarketFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.lists?.firstOrNull {
                it.type == 3
            }?.list?.subFirstList(5)?.let {
                this.emit(it)
            }
        }
    }
    val gemBoardDatasSortUp = usMarketFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            result.data?.lists?.firstOrNull {
                it.type == 4
            }?.list?.subFirstList(5)?.let {
                this.emit(it)
            }
        }
    }

    /**
     * Any returned result, including a failure, replaces the current value. A value equal to the
     * current one does not reach collectors.
     */
    suspend fun requestData() = marketService.requestUsMarketData().let {
        conceptPlateFlow.tryEmit(it)
    }

    /**
     * This is the only source for usMarketFlow. Each call wraps the entity as a success, which
     * refreshes all four board lists.
     */
    fun postUsMarketData(data: MarketUSEntity) {
        usMarketFlow.tryEmit(RequestResult.success(data))
    }
}
