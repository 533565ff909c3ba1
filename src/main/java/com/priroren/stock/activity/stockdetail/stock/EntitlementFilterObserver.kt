/*
 * Renders the entitlement filter dialog from its LiveData state. As an Observer registered on the
 * filter LiveData, each change calls onChanged, which repaints the four market options and the two
 * self-selection options, with text colour and isSelected both following the filter's contents.
 * The click listeners edit the filter object in place and then reassign the LiveData value, and
 * that reassignment is what triggers this repaint.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Color
import androidx.lifecycle.Observer
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.databinding.DialogFinancialEntitlementFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor

/**
 * 权益筛选弹窗参数变化监听者
 */
class EntitlementFilterObserver(private val binding: DialogFinancialEntitlementFilterBinding,
    private val calendarBinding: FinancialCalendarFragment2Binding,) :
    Observer<FinancialDalendarFragment2.FilterType.EntitlementFilter> {

    override fun onChanged(value: FinancialDalendarFragment2.FilterType.EntitlementFilter) {
        bindEntitlementFilter(value)
    }

    /**
     * Market options form a set, so several can be highlighted at once; e.g. marketTypes {HK, US}
     * paints HK and US in the highlight colour and ALL and HS in skin colour f_c2.
     */
    private fun bindEntitlementFilter(filter: FinancialDalendarFragment2.FilterType.EntitlementFilter) {
        val selectedMarketTypes = filter.marketTypes
        // The unselected colour is read from the skin through the calendar binding's context, so
        // it follows the current theme, while the highlight is a fixed hex colour.
        binding.tvMarketAll.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMarketHK.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HK)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMakertUs.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.US)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMarketHs.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HS)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))

        // Self-selection holds a single value, so at most one of the two options is highlighted.
        val selectedMyselfType = filter.myselfType
        binding.tvMyselfAll.setTextColor(if (selectedMyselfType == FinancialDalendarFragment2Service.MyselfType.ALL) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMyselfOptional.setTextColor(if (selectedMyselfType == FinancialDalendarFragment2Service.MyselfType.OPTIONAL) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))

        // isSelected repeats the same tests as the colours so any state-based backgrounds match
        // the text colour.
        binding.run {
            tvMarketAll.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL)
            tvMarketHK.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HK)
            tvMakertUs.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.US)
            tvMarketHs.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HS)

            tvMyselfAll.isSelected = selectedMyselfType == FinancialDalendarFragment2Service.MyselfType.ALL
            tvMyselfOptional.isSelected = selectedMyselfType == FinancialDalendarFragment2Service.MyselfType.OPTIONAL
        }
    }
}
