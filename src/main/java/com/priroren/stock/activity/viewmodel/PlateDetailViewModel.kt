/*
 * Loads the detail data of one hot plate and splits the single response into separate LiveData
 * values for the screen. Setting requestParams starts a request through observeForever.
 * requestData then emits loading, calls the service with the five destructured parameters and
 * pushes the result into resultFlow. Each derived value reads only OK results and emits one part
 * of the payload, skipping parts that are null.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.priroren.stock.activity.pager.HotPlateActivity.Market
import com.priroren.stock.activity.pager.HotPlateActivity.Plate
import com.priroren.stock.activity.service.HotPlateService
import com.priroren.stock.data.entity.JsonRespPlateDetail
import com.priroren.stock.data.entity.RequestOrder
import com.priroren.stock.kotlin.ktx.MutableOneFifth
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.mapLiveData

import com.priroren.stock.di.ServiceLocator as a

import kotlinx.coroutines.flow.MutableStateFlow

class PlateDetailViewModel(app: Application) : AndroidViewModel(app) {
    val plateService: HotPlateService by a.e(HotPlateService::class.java, null, null)

    /**
     * Order is market, plate, order, page, sortCode; the destructuring in requestData depends on
     * it.
     */
    val requestParams = MutableLiveData<MutableOneFifth<Market, Plate, RequestOrder, Int, String>>()

    /**
     * Maps the plate kind to its heading: Industry gives the hot-industries title, Concept the
     * hot-concepts title.
     */
    val plateTitle = requestParams.map { (_, p, _, _, _) ->
        when (p) {
            Plate.Industry -> "热门行业"
            Plate.Concept -> "热门概念"
        }
    }

    /**
     * Starts as loading, so collectors see loading before any request finishes.
     */
    val resultFlow = MutableStateFlow<RequestResult<JsonRespPlateDetail>>(RequestResult.loading())

    init {
        // Each new parameter value starts a fresh request.
        requestParams.observeForever {
            launchRequest(it)
        }
    }


    private fun launchRequest(p: MutableOneFifth<Market, Plate, RequestOrder, Int, String>) {
        viewModelScope.coroutine {
            requestData()
        }
    }

    /**
     * Loading is emitted even when no parameters are set; in that case the method returns false.
     * Otherwise it returns the tryEmit result, which is always true for a MutableStateFlow.
     */
    suspend fun requestData(): Boolean {
        resultFlow.tryEmit(RequestResult.loading())
        val requestParams = requestParams.value ?: return false
        val (market, plate, order, page, sortCode) = requestParams
        // The service takes sortCode before page, unlike the tuple order.
        return plateService.requestPlateDetailData(market, plate, sortCode, page, order)
                .run { resultFlow.tryEmit(this) }
    }

    /**
     * Non-OK results and null lists emit nothing.
     */
    val platesViewEntity = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data?.data?.list?.let { v -> emit(v) }
        }
    }

    val descViewEntity = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data.data?.introduce?.let { v -> emit(v) }
        }
    }

    val plateUpDownRate = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data.data?.upDownRate?.let { v -> emit(v) }
        }
    }


    val upDownDistViewEntity = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data.data?.upDownDist?.let { v -> emit(v) }
        }
    }

    /**
     * Any nonzero isDelay becomes true.
     */
    val isDelay = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data.data?.let { v ->
                emit(v.isDelay != 0)
            }
        }
    }

    val plateName = resultFlow.mapLiveData {
        if (it is RequestResult.OK) {
            it.data.data?.plateName?.let { v -> emit(v) }
        }
    }

    /**
     * Passes every result through, including loading and failures.
     */
    val requestStatusViewEntity: LiveData<RequestResult<*>> = resultFlow.mapLiveData {
        emit(it)
    }
}
