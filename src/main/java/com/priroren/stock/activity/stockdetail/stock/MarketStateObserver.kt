/*
 * Redraws the market filter dialog whenever the observed ReportFilter changes. onChanged hands
 * each value to updateMarketViews, which colours and selects the market rows and the "myself" rows
 * from the filter's state.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Color
import androidx.lifecycle.Observer
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.databinding.DialogFinancialReportFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.getSkinColor

/**
 * T is unconstrained, but onChanged casts every value to ReportFilter. Attach this observer only
 * to LiveData holding ReportFilter, otherwise the cast throws.
 */
class MarketStateObserver<T>(
    private val dialogBinding: DialogFinancialReportFilterBinding,
    private val fragmentBinding: FinancialCalendarFragment2Binding,
) : Observer<T> {

    /**
     * Each row gets the fixed highlight colour when it is chosen and the skin colour color_191A1F
     * otherwise. Markets are tested with contains because several can be chosen at once. The
     * myself type is compared with == because it holds a single value. Example: markets {HK, US}
     * with OPTIONAL: HK, US and Optional are highlighted; the All and HS rows use the skin colour.
     */
    fun updateMarketViews(value: FinancialDalendarFragment2.FilterType.ReportFilter) {
        val filterTypes = value.marketTypes
        val selfFilter = value.myselfType
        dialogBinding.tvMarketAll.setTextColor(
            if (filterTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL))
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )
        dialogBinding.tvMarketHK.setTextColor(
            if (filterTypes.contains(FinancialDalendarFragment2Service.MarketType.HK))
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )
        dialogBinding.tvMakertUs.setTextColor(
            if (filterTypes.contains(FinancialDalendarFragment2Service.MarketType.US))
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )
        dialogBinding.tvMarketHs.setTextColor(
            if (filterTypes.contains(FinancialDalendarFragment2Service.MarketType.HS))
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )

        dialogBinding.tvMyselfAll.setTextColor(
            if (selfFilter == FinancialDalendarFragment2Service.MyselfType.ALL)
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )
        dialogBinding.tvMyselfOptional.setTextColor(
            if (selfFilter == FinancialDalendarFragment2Service.MyselfType.OPTIONAL)
                Color.parseColor("#FF4C8BFF")
            else fragmentBinding.context.getSkinColor(R.color.color_191A1F)
        )

        // The selection state follows exactly the same conditions as the text colours above, so
        // both must be changed together.
        dialogBinding.tvMarketAll.isSelected =
            filterTypes.contains(FinancialDalendarFragment2Service.MarketType.ALL)
        dialogBinding.tvMarketHK.isSelected =
            filterTypes.contains(FinancialDalendarFragment2Service.MarketType.HK)
        dialogBinding.tvMakertUs.isSelected =
            filterTypes.contains(FinancialDalendarFragment2Service.MarketType.US)
        dialogBinding.tvMarketHs.isSelected =
            filterTypes.contains(FinancialDalendarFragment2Service.MarketType.HS)

        dialogBinding.tvMyselfAll.isSelected =
            selfFilter == FinancialDalendarFragment2Service.MyselfType.ALL
        dialogBinding.tvMyselfOptional.isSelected =
            selfFilter == FinancialDalendarFragment2Service.MyselfType.OPTIONAL
    }

    /**
     * Can also be called directly to paint the initial state before the first change arrives.
     */
    override fun onChanged(t: T) {
        updateMarketViews(t as FinancialDalendarFragment2.FilterType.ReportFilter)
    }
}
