package com.priroren.stock.activity.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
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

/**
 * Holds three parallel sets of flows (hk, us, hs). Each set turns a nullable asset bean plus mask
 * and switch flags into LiveData for data binding.
 */
class TjzAccountViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Resolved lazily. The helper is first fetched when a colour or the neutral colour is asked
     * for, not at construction.
     */
    private val serviceLazy = e.c.c.a.e(PercentColorHelper::class.java, null, null)
    private val service: PercentColorHelper get() = serviceLazy.value
    fun getServiceCount(): Int = service.neutralColor

    val hkAssetFlow = MutableStateFlow<TjzAssetBean?>(null)
    private val hkMaskFlow = MutableStateFlow(true)
    /**
     * A null bean or a bean with null data emits nothing. Observers keep their last value until
     * real data arrives.
     */
    private val hkDataFlow = hkAssetFlow.map { it?.data }.filterNotNull()
    val hkDataLive = hkDataFlow.asLiveData()
    // Masked placeholder while the amount is hidden
    val hkElvLive = combine(hkDataFlow, hkMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "****"
    }.asLiveData()
    /**
     * Colour and tint run the same mapping, so both always get the same colour for the same data.
     */
    val hkColorLive = hkDataFlow.map { d -> service.colorForPriceDiff(priceDiff(d)) }.asLiveData()
    val hkTextLive = hkDataFlow.map { d -> percentText(priceDiff(d)) }.asLiveData()
    val hkTintLive = hkDataFlow.map { service.colorForPriceDiff(priceDiff(it)) }.asLiveData()
    /**
     * Prefixes a slash so the text can follow another amount in the layout, e.g. 1234.5 gives "/"
     * plus the two-decimal form.
     */
    val hkLabelLive = hkDataFlow.map { d -> "/${formatNumberTwoDecimals(d.valueCurrency)}" }.asLiveData()

    private val hkSwitchFlow = MutableStateFlow(true)
    /**
     * The switch starts true, so the up arrow shows at first. Each toggle flips both the arrow and
     * the visible flag.
     */
    val hkSwitchLive = hkSwitchFlow.map { v -> if (v) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down }.asLiveData()
    val hkHideLive = hkMaskFlow.map { v -> !v }.asLiveData()
    /**
     * Counts digits in a fixed placeholder, not in the real amount, so the result depends only on
     * the mask flag.
     */
    val hkCountLive = hkMaskFlow.map { v -> countVisibleDigits(if (v) "--" else "****") }.asLiveData()
    val hkSwitchVisibleLive = hkSwitchFlow.asLiveData()

    /**
     * Ignores calls where the view is not an ExpandableLayout or the data is not a Boolean.
     * Otherwise it expands or collapses with animation.
     */
    val hkBinder: CustomDataBindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    val usAssetFlow = MutableStateFlow<TjzUSAssetBean?>(null)
    private val usMaskFlow = MutableStateFlow(true)
    val usMaskLive = usMaskFlow.map { v -> !v }.asLiveData()
    private val usDataFlow = usAssetFlow.map { it?.data }.filterNotNull()
    val usDataLive = usDataFlow.asLiveData()
    val usElvLive = combine(usDataFlow, usMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "****"
    }.asLiveData()
    val usColorLive = usDataFlow.map { d -> service.colorForPriceDiff(priceDiff(d)) }.asLiveData()
    val usTextLive = usDataFlow.map { d -> percentText(priceDiff(d)) }.asLiveData()
    val usTintLive = usDataFlow.map { service.colorForPriceDiff(priceDiff(it)) }.asLiveData()
    val usLabelLive = usDataFlow.map { d -> "/${formatNumberTwoDecimals(d.valueCurrency)}" }.asLiveData()

    private val usSwitchFlow = MutableStateFlow(true)
    val usSwitchLive = usSwitchFlow.map { v -> if (v) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down }.asLiveData()
    val usCountLive = usMaskFlow.map { v -> countVisibleDigits(if (v) "--" else "****") }.asLiveData()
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
     * The hidden placeholder here uses eight asterisks; the hk and us sets use four.
     */
    val hsElvLive = combine(hsDataFlow, hsMaskFlow) { data, visible ->
        if (visible) data.elv ?: "--" else "********"
    }.asLiveData()
    val hsColorLive = hsDataFlow.map { d -> service.colorForPriceDiff(priceDiff(d)) }.asLiveData()
    val hsTextLive = hsDataFlow.map { d -> percentText(priceDiff(d)) }.asLiveData()
    val hsTintLive = hsDataFlow.map { service.colorForPriceDiff(priceDiff(it)) }.asLiveData()
    val hsLabelLive = hsDataFlow.map { d -> "/${formatNumberTwoDecimals(d.valueCurrency)}" }.asLiveData()

    private val hsSwitchFlow = MutableStateFlow(true)
    val hsSwitchLive = hsSwitchFlow.map { v -> if (v) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down }.asLiveData()
    /**
     * Must use the same placeholder as the hidden text above so the count matches what is shown.
     */
    val hsCountLive = hsMaskFlow.map { v -> countVisibleDigits(if (v) "--" else "********") }.asLiveData()
    val hsSwitchVisibleLive = hsSwitchFlow.asLiveData()

    val hsBinder: CustomDataBindingHandler = bindHandler { v: View, data: Any ->
        val layout = v as? ExpandableLayout ?: return@bindHandler
        val expanded = data as? Boolean ?: return@bindHandler
        layout.setExpanded(expanded, true)
    }

    /**
     * The view argument is not used. It only lets layouts bind the click directly.
     */
    fun toggleHkSwitch(v: View) {
        hkSwitchFlow.value = hkSwitchFlow.value.not()
    }

    fun toggleHsSwitch(v: View) {
        hsSwitchFlow.value = hsSwitchFlow.value.not()
    }

    fun toggleHkMask(v: View) {
        hkMaskFlow.value = hkMaskFlow.value.not()
    }

    fun toggleHsMask(v: View) {
        hsMaskFlow.value = hsMaskFlow.value.not()
    }

    fun toggleUsSwitch(v: View) {
        usSwitchFlow.value = usSwitchFlow.value.not()
    }

    fun toggleUsMask(v: View) {
        usMaskFlow.value = usMaskFlow.value.not()
    }
}
