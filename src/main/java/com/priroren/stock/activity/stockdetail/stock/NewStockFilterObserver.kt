/*
 * Renders the new-stock filter dialog from its LiveData state. As an Observer, each change calls
 * onChanged, which repaints the four market options by text colour and isSelected according to
 * membership in marketTypes. The click listeners mutate that set in place and reassign the
 * LiveData value, which triggers this repaint.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Color
import androidx.lifecycle.Observer
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.databinding.DialogNewStockFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor

/**
 * 新股筛选弹窗参数变化监听者
 */
class NewStockFilterObserver(private val binding: DialogNewStockFilterBinding,
    private val calendarBinding: FinancialCalendarFragment2Binding,) : Observer<FinancialDalendarFragment2.FilterType.NewStockFilter> {

    override fun onChanged(value: FinancialDalendarFragment2.FilterType.NewStockFilter) {
        bindNewStockFilter(value)
    }

    /**
     * Several markets can be highlighted together; e.g. {HK} paints only HK in the highlight
     * colour, while ALL, US and HS get skin colour f_c2 from the calendar binding's context.
     */
    private fun bindNewStockFilter(filter: FinancialDalendarFragment2.FilterType.NewStockFilter) {
        val selectedMarketTypes = filter.marketTypes
        // The highlight is a fixed hex colour, independent of the current skin.
        binding.tvMarketAll.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMarketHK.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HK)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMakertUs.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.US)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))
        binding.tvMarketHs.setTextColor(if (selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HS)) Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(R.color.f_c2))

        // isSelected repeats the colour tests so state-based drawables match the text colour.
        binding.run {
            tvMarketAll.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL)
            tvMarketHK.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HK)
            tvMakertUs.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.US)
            tvMarketHs.isSelected = selectedMarketTypes.contains(FinancialDalendarFragment2Service.MarketType.HS)
        }
    }
}
