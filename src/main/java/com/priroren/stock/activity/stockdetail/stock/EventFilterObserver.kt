/*
 * Keeps the event filter dialog in step with the shared event filter LiveData, which the click
 * listeners in this package mutate and re-post. On each change it casts the value to
 * FilterType.EventFilter. For every region and star option it picks a fixed highlight colour or
 * the skin colour R.color.align_content by set membership, then sets the view's selected flag from
 * the same test. Because the whole view state is rebuilt from the sets, each click listener only
 * needs to change the sets and reassign the value.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.graphics.Color
import androidx.lifecycle.Observer
import com.priroren.stock.R
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.CountryType
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service.StarType
import com.priroren.stock.activity.stockdetail.stock.FinancialDalendarFragment2.FilterType
import com.priroren.stock.databinding.DialogFinancialEventFilterBinding
import com.priroren.stock.databinding.FinancialCalendarFragment2Binding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor

/**
 * calendarBinding only supplies the Context used to resolve skin colours, while binding holds the
 * dialog's region and star option views.
 */
internal class EventFilterObserver<T>(private val binding: DialogFinancialEventFilterBinding, private val calendarBinding: FinancialCalendarFragment2Binding) :
    Observer<Any> {
    /**
     * The cast is unchecked: registering this on a LiveData that carries anything other than an
     * EventFilter throws ClassCastException on the first delivery.
     */
    override fun onChanged(t: Any) {
        updateFilterViews(t as FilterType.EventFilter)
    }

    private fun updateFilterViews(eventFilter: FilterType.EventFilter) {//刷新弹出层的的所有的点击UI
        eventFilter.countryTypes.apply {
            // After a reset, countryTypes is {ALL}, so only the All region label gets the
            // highlight colour and the other five regions fall back to the skin colour.
            binding.tvRegionAll.setTextColor(if (contains(CountryType.ALL))
                Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                R.color.align_content
            ))
            binding.tvRegionChina.setTextColor(
                if (contains(CountryType.CHINA))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvRegionNorthAmerica.setTextColor(
                if (contains(CountryType.NORTH_AMERICA))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvRegionEurope.setTextColor(
                if (contains(CountryType.EUROPE))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvRegionAisa.setTextColor(
                if (contains(CountryType.ASIA_PACIFIC))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvRegionOther.setTextColor(
                if (contains(CountryType.OTHER))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
        }
        eventFilter.starTypes.apply {
            // Stars follow the same rule: with starTypes {ONE, THREE}, the 1-star and 3-star
            // labels are highlighted while All and 2-star are not.
            binding.tvStarAll.setTextColor(
                if (contains(StarType.ALL))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvStar1.setTextColor(
                if (contains(StarType.ONE))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvStar2.setTextColor(
                if (contains(StarType.TWO))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
            binding.tvStar3.setTextColor(
                if (contains(StarType.THREE))
                    Color.parseColor("#FF4C8BFF") else calendarBinding.getContext().getSkinColor(
                    R.color.align_content
                )
            )
        }
        // Selected flags repeat the membership tests used for the colours, so for a single value a
        // view's colour and selected state cannot disagree.
        binding.tvRegionAll.isSelected = eventFilter.countryTypes.contains(CountryType.ALL)
        binding.tvRegionChina.isSelected = eventFilter.countryTypes.contains(CountryType.CHINA)
        binding.tvRegionNorthAmerica.isSelected =
            eventFilter.countryTypes.contains(CountryType.NORTH_AMERICA)
        binding.tvRegionEurope.isSelected = eventFilter.countryTypes.contains(CountryType.EUROPE)
        binding.tvRegionAisa.isSelected =
            eventFilter.countryTypes.contains(CountryType.ASIA_PACIFIC)
        binding.tvRegionOther.isSelected = eventFilter.countryTypes.contains(CountryType.OTHER)
        binding.tvStarAll.isSelected = eventFilter.starTypes.contains(StarType.ALL)
        binding.tvStar1.isSelected = eventFilter.starTypes.contains(StarType.ONE)
        binding.tvStar2.isSelected = eventFilter.starTypes.contains(StarType.TWO)
        binding.tvStar3.isSelected = eventFilter.starTypes.contains(StarType.THREE)
    }
}
