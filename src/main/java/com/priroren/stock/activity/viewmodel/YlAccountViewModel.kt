/*
 * Turns one account snapshot into display-ready LiveData for an account screen, alongside masking
 * toggles, icon choices and a function-icon request. Callers push data into accountData, currency
 * and assetBottomState, and each derived LiveData maps or combines those flows, skipping null
 * account and asset values. Two boolean flows drive the view: dayProfitVisibleState masks the
 * total value and switches the red or green shape, while hideBalanceState only picks the eye icon.
 * Click handlers flip these flags, and every dependent value recomputes from the latest state.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.YlTradeService
import com.priroren.stock.data.entity.AssetBottomData
import com.priroren.stock.data.entity.ForeignAccountAllData
import com.priroren.stock.data.entity.StockAccessData
import com.priroren.stock.kotlin.ktx.application
import com.priroren.stock.kotlin.ktx.bindHandler
import com.priroren.stock.kotlin.ktx.filterRequestSuccess
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.ui.component.ExpandableLayout
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class YlAccountViewModel(
    private val app: Application
) : AndroidViewModel(app) {

    // Both services are resolved lazily from the dependency container
    private val accountService: PercentColorHelper by a.e(PercentColorHelper::class.java, null, null)
    private val tradeService: YlTradeService by a.e(YlTradeService::class.java, null, null)
    val accountData = MutableStateFlow<ForeignAccountAllData?>(null)
    private val dayProfitVisibleState = MutableStateFlow(true)
    /**
     * Inverted, so it emits false while figures are shown; assetBottomPairLiveData derives its
     * flag the same way.
     */
    val visibilityState = dayProfitVisibleState.map { !it }.asLiveData()
    private val accountDataFlow = accountData.filterNotNull()
    val accountLiveData = accountDataFlow.asLiveData()
    /**
     * Emits only after a non-null account arrives; with the flag false it yields the fixed mask,
     * otherwise totalValue, or "--" when that is null.
     */
    val accountElv = accountDataFlow.combine(dayProfitVisibleState){data,isVisible->
        if (!isVisible) "********" else data.totalValue ?: "--"
    }.asLiveData()
    val accountStockProfitColor = accountDataFlow.map {
        accountService.getChangeColor(it.totalProfit)
    }.asLiveData()
    /**
     * Both parts must be present, so a profit of 120 with a rate of 3% renders "120(3%)", while a
     * missing rate gives "--" instead of a half-filled string.
     */
    val accountStockProfit = accountDataFlow.map {
        if (it.totalProfit != null && it.totalProfitRate != null) "${it.totalProfit}(${it.totalProfitRate})" else  "--"
    }.asLiveData()
    val accountTodayProfitColor = accountDataFlow.map {
        accountService.getChangeColor(it.dayProfit)
    }.asLiveData()
    val accountTodayProfit = accountDataFlow.map {
        if (it.dayProfit != null && it.dayProfitPercent != null) "${it.dayProfit}(${it.dayProfitPercent})" else  "--"
    }.asLiveData()
    val currency = MutableStateFlow("港币")
    val currencyLiveData = currency.filterNotNull().asLiveData()
    private val hideBalanceState = MutableStateFlow(true)
    /**
     * Starts true, so the closed-eye icon shows first; only the night drawables are chosen here,
     * whatever the current mode.
     */
    val eyeIcon = hideBalanceState
        .map { hide -> if (!hide) R.drawable.ic_eye_open_night else R.drawable.ic_eye_close_night }
        .asLiveData()
    /**
     * The shown state picks red and the masked state picks green, with isDayMode checked again on
     * every emission.
     */
    val visibilityIcon = dayProfitVisibleState
        .map { visible ->
            val icon =
                when {
                    visible ->
                        if (isDayMode()) {
                            R.drawable.shape_corner_red_3dp
                        } else {
                            R.drawable.shape_corner_red_3dp_night
                        }
                    else ->
                        if (isDayMode()) {
                            R.drawable.shape_corner_green_3dp
                        } else {
                            R.drawable.shape_corner_green_3dp_night
                        }
                }
            icon
        }
        .asLiveData()
    val hideBalanceLiveData = hideBalanceState.asLiveData()
    val skinColorValue
        get() = application.getSkinColor(R.color.global_ui_red_day_night)
    /**
     * Flips only the eye-icon flag; the masking of accountElv follows dayProfitVisibleState
     * instead.
     */
    fun onHideBalanceClick(v: View) {
        hideBalanceState.value = !hideBalanceState.value
    }

    fun onDayProfitVisibleClick(v: View) {
        dayProfitVisibleState.value = !dayProfitVisibleState.value
    }

    /**
     * Bindings whose view is not an ExpandableLayout, or whose data is not a Boolean, are ignored
     * without error.
     */
    val bindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    val assetBottomState = MutableStateFlow<List<AssetBottomData>?>(null)

    /**
     * Pairs the latest list with the inverted visibility flag, so either a new list or a toggle
     * re-emits; nothing emits until a non-null list is set.
     */
    val assetBottomPairLiveData = assetBottomState.filterNotNull()
        .combine(dayProfitVisibleState.map { !it }) { assetBottomList, hideBalance ->
            assetBottomList to hideBalance
        }.asLiveData()

    private val refreshTrigger = MutableStateFlow(Unit)
    /**
     * The request runs when collection starts, once the LiveData gains an observer; a null
     * response or null nested data becomes an empty list.
     */
    val stockAccessList = refreshTrigger.map {
        tradeService.requestFunctionIcons()
    }.filterRequestSuccess().map { data ->
        data?.data?.itemListBeans ?: emptyList<StockAccessData>()
    }.asLiveData()
    fun onRefresh() {
        refreshTrigger.value = Unit
    }
}
