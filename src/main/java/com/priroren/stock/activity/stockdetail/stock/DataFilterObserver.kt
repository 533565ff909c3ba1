/*
 * Repaints the data filter dialog from the FilterType.DataFilter value delivered by a LiveData.
 * For each region and star option it checks whether that type is in the filter's sets. If so, the
 * label gets a fixed highlight colour, and if not, the skin colour R.color.align_content. It then
 * sets the view's selected flag from the same test. The whole view state is rebuilt on every
 * change, so callers only need to update the sets and reassign the value.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Color
import androidx.lifecycle.Observer
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.CountryType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.StarType
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.databinding.DialogFinancialDataFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor

/**
 * calendarBinding serves only to obtain a Context for resolving the skin colour; binding holds the
 * option views.
 */
internal class DataFilterObserver<T>(private val binding: DialogFinancialDataFilterBinding, private val calendarBinding: FinancialCalendarFragment2Binding) :
    Observer<Any> {
    /**
     * The cast is unchecked at compile time: a value other than a DataFilter throws
     * ClassCastException here, so attach this only to LiveData carrying a DataFilter.
     */
    override fun onChanged(t: Any) {
        updateFilterViews(t as FilterType.DataFilter)
    }

    private fun updateFilterViews(dataFilter: FilterType.DataFilter) {
        dataFilter.countryTypes.apply {
            // Inside apply, contains tests countryTypes; with {ALL}, only the All label is
            // highlighted and the five specific regions use the skin colour.
            binding.tvRegionAll.setTextColor(if (contains(CountryType.ALL))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvRegionChina.setTextColor(if (contains(CountryType.CHINA))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvRegionNorthAmerica.setTextColor(if (contains(CountryType.NORTH_AMERICA))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvRegionEurope.setTextColor(if (contains(CountryType.EUROPE))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvRegionAisa.setTextColor(if (contains(CountryType.ASIA_PACIFIC))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvRegionOther.setTextColor(if (contains(CountryType.OTHER))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
        }
        dataFilter.starTypes.apply {
            // The same rule applies to starTypes: with {ONE, THREE}, the 1-star and 3-star labels
            // are highlighted, while All and 2-star are not.
            binding.tvStarAll.setTextColor(if (contains(StarType.ALL))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvStar1.setTextColor(if (contains(StarType.ONE))
                Color.parseColor("#FF4C8BFF") else  calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvStar2.setTextColor(if (contains(StarType.TWO))
                Color.parseColor("#FF4C8BFF") else  calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
            binding.tvStar3.setTextColor(if (contains(StarType.THREE))
                Color.parseColor("#FF4C8BFF") else  calendarBinding.getContext()
                .getSkinColor(R.color.align_content))
        }
        // Selected flags reuse the colour tests, so for one value a label's colour and selected
        // state always agree.
        binding.tvRegionAll.isSelected = dataFilter.countryTypes.contains(CountryType.ALL)
        binding.tvRegionChina.isSelected = dataFilter.countryTypes.contains(CountryType.CHINA)
        binding.tvRegionNorthAmerica.isSelected =
            dataFilter.countryTypes.contains(CountryType.NORTH_AMERICA)
        binding.tvRegionEurope.isSelected = dataFilter.countryTypes.contains(CountryType.EUROPE)
        binding.tvRegionAisa.isSelected =
            dataFilter.countryTypes.contains(CountryType.ASIA_PACIFIC)
        binding.tvRegionOther.isSelected = dataFilter.countryTypes.contains(CountryType.OTHER)
        binding.tvStarAll.isSelected = dataFilter.starTypes.contains(StarType.ALL)
        binding.tvStar1.isSelected = dataFilter.starTypes.contains(StarType.ONE)
        binding.tvStar2.isSelected = dataFilter.starTypes.contains(StarType.TWO)
        binding.tvStar3.isSelected = dataFilter.starTypes.contains(StarType.THREE)
    }
}
