/*
 * Drives the hot plate screen. Each query posted to queryLiveData launches a coroutine that
 * cancels the previous one and calls requestData. requestData pushes loading, then the service
 * result, into requestFlow. The title, the plate list and the request status are all derived from
 * that state.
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
import com.priroren.stock.data.entity.JsonRespHotPlate
import com.priroren.stock.data.entity.RequestOrder
import com.priroren.stock.kotlin.ktx.MutableQuarter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.mapLiveData
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 热门板块Activity VM
 */
class HotPlateViewModel(app: Application) : AndroidViewModel(app) {

    val plateService: HotPlateService by a.e(HotPlateService::class.java, null, null)

    /**
     * Holds the Job of the latest query coroutine so that a newer query can cancel an older one
     * that is still running.
     */
    private var queryJob: Job? = null

    val queryLiveData = MutableLiveData<MutableQuarter<Market, Plate, RequestOrder, Int>>().apply {
        // This observer is registered at construction, so every posted query starts a request even
        // if no UI is observing.
        observeForever { onQueryChanged(it) }
    }

    private fun onQueryChanged(it: MutableQuarter<Market, Plate, RequestOrder, Int>?) {
        viewModelScope.coroutine {
            queryJob?.cancel()
            queryJob = currentCoroutineContext()[Job]
            requestData()
        }
    }

    val titleLiveData: LiveData<String> = queryLiveData.map {
        when (it.component2()) {
            Plate.Industry -> "热门行业"
            Plate.Concept -> "热门概念"
        }
    }

    val requestFlow = MutableStateFlow<RequestResult<JsonRespHotPlate>>(RequestResult.loading())

    val platesViewEntity: LiveData<Pair<List<JsonRespHotPlate.DataBean.ListBean>, Boolean>> = requestFlow.mapLiveData { result ->
        if (result is RequestResult.OK) {
            // Non-OK results and responses without a list emit nothing, so the list keeps its last
            // value while loading or failing.
            result.data?.data?.list?.also { list ->
                val isDelay = result.data?.data?.isDelay != 0
                emit(list to isDelay)
            }
        }
    }

    val requestStatusViewEntity: LiveData<RequestResult<*>> = requestFlow.mapLiveData {
        emit(it)
    }

    suspend fun requestData(): Boolean {
        requestFlow.tryEmit(RequestResult.loading())
        val query = queryLiveData.value ?: return false
        val (market, plate, order, amount) = query
        // The quarter holds market, plate, order and amount in that order, but the service takes
        // amount before order.
        val result = plateService.requestHotPlateData(market, plate, amount, order)
        // Throws if a newer query cancelled this coroutine, so a stale response never overwrites
        // newer state.
        currentCoroutineContext().ensureActive()
        return requestFlow.tryEmit(result)
    }
}
