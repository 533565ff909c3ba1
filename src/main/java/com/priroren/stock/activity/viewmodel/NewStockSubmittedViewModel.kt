/*
 * Keeps sort order, board and status choices as state flows, plus a random refresh key. Whenever
 * any of them changes, the submitted-stock request is issued again. Its result is exposed as
 * LiveData for loading and for successful data. The sort icon and the date label follow the order
 * and status flows.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priroren.stock.R
import com.priroren.stock.activity.service.NewStockService
import com.priroren.stock.activity.service.NewStockService.Board
import com.priroren.stock.activity.service.NewStockService.Order
import com.priroren.stock.activity.service.NewStockService.Status
import com.priroren.stock.data.entity.HKSubmitted
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.asStateFlow
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.kotlin.ktx.randomString
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * 港股递表新股列表
 */
class NewStockSubmittedViewModel(private val app: Application) :
    AndroidViewModel(app) {

    private val service: NewStockService by a.e(NewStockService::class.java, null, null)

    private val orderState = MutableStateFlow(Order.Positive)

    val iconRes = orderState.map {
        when (it) {
            Order.Positive -> R.drawable.icon_new_stock_rise_up
            Order.Reverse -> R.drawable.icon_new_stock_rise_down
        }
    }.asLiveData()

    val boardState = MutableStateFlow(Board.All)

    val boards = Board.values()

    /**
     * Starts at ListenOver, so the first request and label use the hearing-date view.
     */
    val statusState = MutableStateFlow(Status.ListenOver)

    val statuses = Status.values()

    val statusLabel = statusState.map {
        when (it) {
            Status.Processing -> "申请日期"
            Status.ListenOver -> "聆讯日期"
        }
    }.asLiveData()

    // Changing this value re-triggers the request
    private val refreshKey = MutableStateFlow(randomString(10))

    /**
     * All four sources are state flows with initial values, so the first request runs at once, and
     * any later change reruns it with the current values.
     */
    private val resultFlow = combine(orderState, boardState, statusState, refreshKey) { order, board, status, _ ->
        service.requestSubmittedData(board, status, order)
    }.asStateFlow(viewModelScope, RequestResult.loading())

    /**
     * Loading and failed results are dropped, so observers keep the last successful data during a
     * reload.
     */
    val submittedData = resultFlow.filter { it.isOk() }.map { (it as RequestResult.OK).data }.asLiveData()

    /**
     * Any non-Loading result, error or OK, turns this false.
     */
    val loading = resultFlow.map { it is RequestResult.Loading }.asLiveData()

    fun refresh() {
        // StateFlow ignores equal values, so a fresh random string is what makes combine emit
        // again.
        refreshKey.value = randomString(10)
    }

    /**
     * 升序/降序
     */
    fun toggleOrder() {
        // Flipping the order, for example Positive to Reverse, swaps the icon and also triggers a
        // new request through combine.
        orderState.value = when (orderState.value) {
            Order.Positive -> Order.Reverse
            Order.Reverse -> Order.Positive
        }
    }

}
