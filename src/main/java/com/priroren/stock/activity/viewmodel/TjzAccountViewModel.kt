/*
 * Exposes asset summaries for the HK, US and HS markets as LiveData for data binding. Each market
 * follows one path: a screen puts a bean into its public asset flow, the nullable data field is
 * unwrapped and nulls dropped, and derived flows turn it into amount text, profit texts, colours
 * and icon resources. Per market, two private boolean StateFlows hold a mask flag and an expand
 * switch; the click methods at the bottom flip them, and map and combine re-derive the bound
 * values. The bindHandler lambdas apply the expand flag to an ExpandableLayout with animation.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAssetBean
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAssetBean
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAssetBean
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler
import com.priroren.stock.kotlin.ktx.bindHandler
import com.priroren.stock.ui.component.ExpandableLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class TjzAccountViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Koin resolves the helper on the first read of service, not when the view model is built.
     */
    private val serviceLazy: Lazy<PercentColorHelper> = org.koin.java.KoinJavaComponent.inject(PercentColorHelper::class.java, null, null)
    val service: PercentColorHelper get() = serviceLazy.value
    /**
     * Returns the helper's neutralColor; hideTextColor forwards the same value.
     */
    fun getServiceCount(): Int = service.neutralColor
    // The HK layout reads the same masked text colour under this name
    val hideTextColor: Int get() = getServiceCount()

    /**
     * Null until a screen sets a bean. Because the data flow drops nulls, no derived value emits
     * before data arrives, and setting null later leaves the last values on screen.
     */
    val hkAssetFlow = MutableStateFlow<TjzAssetBean?>(null)
    /**
     * True means the amount is shown: the elv combine receives it as visible and isHkAssetHide
     * inverts it, so the screen starts unmasked.
     */
    private val hkMaskFlow = MutableStateFlow(true)
    private val hkDataFlow = hkAssetFlow.map { it?.data }.filterNotNull()
    val hkDataViewEntity = hkDataFlow.asLiveData()
    // Masked placeholder while the amount is hidden
    val hkElvViewEntity = combine(hkDataFlow, hkMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "****"
    }.asLiveData()
    /**
     * Stock profit and today profit, each with the colour of its sign.
     */
    val hkStockProfitColorViewEntity = HkStockProfitColorFlow(hkDataFlow, this).asLiveData()
    val hkStockProfitViewEntity = HkStockProfitTextFlow(hkDataFlow).asLiveData()
    val hkTodayProfitColorViewEntity = HkDayProfitColorFlow(hkDataFlow, this).asLiveData()
    /**
     * Today profit as "profit(percent)", or "--" when either part is missing.
     */
    val hkTodayProfitViewEntity = HkDayProfitTextFlow(hkDataFlow).asLiveData()

    private val hkSwitchFlow = MutableStateFlow(true)
    /**
     * The switch starts true, so the details start expanded. Each toggle flips both the icon and
     * the expanded flag.
     */
    val isHkDetailExpandIconViewEntity = HkSwitchIconFlow(hkSwitchFlow).asLiveData()
    /**
     * Starts false and becomes true after one changeHkHideTotalElvStatus call.
     */
    val isHkAssetHide = hkMaskFlow.map { v -> !v }.asLiveData()
    // TjzStockListFragment reads the same flag under this name
    val hkHideLive: LiveData<Boolean> get() = isHkAssetHide
    /**
     * Eye icon of the mask switch.
     */
    val hideHkIconResIdViewEntity = HkSwitchIconMap(hkMaskFlow).asLiveData()
    /**
     * True means expanded; hkDetailExpandHandler passes this Boolean to setExpanded.
     */
    val isHkDetailExpandViewEntity = hkSwitchFlow.asLiveData()

    /**
     * Returns early when the view is not an ExpandableLayout or the data is not a Boolean, so an
     * unexpected binding does nothing instead of throwing.
     */
    val hkDetailExpandHandler: CustomDataBindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    val usAssetFlow = MutableStateFlow<TjzUSAssetBean?>(null)
    private val usMaskFlow = MutableStateFlow(true)
    /**
     * Inverted like isHkAssetHide: true once the US amount is masked.
     */
    val usMaskLive = usMaskFlow.map { v -> !v }.asLiveData()
    private val usDataFlow = usAssetFlow.map { it?.data }.filterNotNull()
    val usDataLive = usDataFlow.asLiveData()
    /**
     * Shows elv, "--" when elv is null, or four stars while masked.
     */
    val usElvLive = combine(usDataFlow, usMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "****"
    }.asLiveData()
    val usColorLive = UsStockProfitColorMap(usDataFlow, this).asLiveData()
    val usTextLive = UsStockProfitTextMap(usDataFlow).asLiveData()
    val usTintLive = UsDayProfitColorMap(usDataFlow, this).asLiveData()
    val usLabelLive = UsDayProfitTextMap(usDataFlow).asLiveData()

    private val usSwitchFlow = MutableStateFlow(true)
    /**
     * Example: the initial true gives ic_arrow_up; after one toggleUsSwitch call the value is
     * false and ic_arrow_down is emitted.
     */
    val usDetailExpandIconLive = usSwitchFlow.map { v -> if (v) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down }.asLiveData()
    val usCountLive = MaskIconFlow(usMaskFlow).asLiveData()
    val usSwitchVisibleLive = usSwitchFlow.asLiveData()

    val usBinder: CustomDataBindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    val hsAssetFlow = MutableStateFlow<TjzHSAssetBean?>(null)
    private val hsMaskFlow = MutableStateFlow(true)
    val hsMaskLive = hsMaskFlow.map { v -> !v }.asLiveData()
    private val hsDataFlow = hsAssetFlow.map { it?.data }.filterNotNull()
    val hsDataLive = hsDataFlow.asLiveData()
    /**
     * Masks with eight stars, where HK and US use four.
     */
    val hsElvLive = combine(hsDataFlow, hsMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "********"
    }.asLiveData()
    val hsColorLive = HsStockProfitColorFlow(hsDataFlow, this).asLiveData()
    val hsTextLive = HsStockProfitTextFlow(hsDataFlow).asLiveData()
    val hsTintLive = HsDayProfitColorFlow(hsDataFlow, this).asLiveData()
    val hsLabelLive = HsDayProfitTextFlow(hsDataFlow).asLiveData()

    private val hsSwitchFlow = MutableStateFlow(true)
    val hsSwitchLive = hsSwitchFlow.map { v -> if (v) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down }.asLiveData()
    /**
     * Eye icon of the mask switch.
     */
    val hsCountLive = MaskIconFlow(hsMaskFlow).asLiveData()
    val hsSwitchVisibleLive = hsSwitchFlow.asLiveData()

    val hsBinder: CustomDataBindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    /**
     * The View parameter is not read. Flipping the switch updates both the arrow icon and the
     * expanded flag derived from hkSwitchFlow.
     */
    fun changeHkDetailExpandStatus(v: View) {
        hkSwitchFlow.value = hkSwitchFlow.value.not()
    }

    fun toggleHsSwitch(v: View) {
        hsSwitchFlow.value = hsSwitchFlow.value.not()
    }

    /**
     * The amount text, isHkAssetHide and the eye icon all derive from hkMaskFlow, so they change
     * together.
     */
    fun changeHkHideTotalElvStatus(v: View) {
        hkMaskFlow.value = hkMaskFlow.value.not()
    }

    fun toggleHsMask(v: View) {
        hsMaskFlow.value = hsMaskFlow.value.not()
    }

    fun toggleUsSwitch(v: View) {
        usSwitchFlow.value = usSwitchFlow.value.not()
    }

    /**
     * Each call switches usElvLive between the amount and four stars and inverts usMaskLive at the
     * same time.
     */
    fun toggleUsMask(v: View) {
        usMaskFlow.value = usMaskFlow.value.not()
    }
}
