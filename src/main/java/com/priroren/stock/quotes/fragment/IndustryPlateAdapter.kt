/*
 * Binds industry-plate rows for the HK market just as the concept rows are bound: a plate, its
 * leading stock and their signed changes, formatted and colored by the fragment's user service,
 * with a background the market service chooses from the plate rate. It reuses the concept-plate
 * layout, and a tap opens the HK plate index screen for the row's symbol.
 */
package com.priroren.stock.quotes.fragment

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.pager.PlateIndexActivity
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.databinding.ItemMarketConceptPlateindexBinding
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

internal class IndustryPlateAdapter(
    private val fragment: MarketOfHKFragment2,
    context: Context
) : BaseInflateAdapter<JsonRespMarketPlate.DataBean.IndustryListBean>(context) {

    override fun bindItem(
        helper: BaseViewHolder,
        item: JsonRespMarketPlate.DataBean.IndustryListBean,
        position: Int,
        viewType: Int
    ) {
        // The concept-plate binding fits since resolveItemType gives that layout to every industry
        // row.
        val binding = ItemMarketConceptPlateindexBinding.bind(helper.itemView)
        binding.tvPlateName += item.plateName
        binding.tvStockName += item.stockName
        binding.tvPlateUpDownRate.text = fragment.userService
            .formatSignedValue(item.plateUpDownRate, 2,
                withTailSign = true, withLeadingSign = true)
        binding.tvStockUpDownRate.text = fragment.userService
            .formatSignedValue(item.stockUpDownRate, 2,
                withTailSign = true, withLeadingSign = true)
        // The range keeps the tail sign but not the leading one, unlike the two rates above.
        binding.tvStockUpDownRange.text = fragment.userService
            .formatSignedValue(item.stockUpDown, 2,
                withTailSign = true, withLeadingSign = false)

        // The plate rate takes the plate's color; the stock's rate and range take the stock's.
        val color: Int = fragment.userService.getTrendColor(item.plateUpDownRate)
        binding.tvPlateUpDownRate.setTextColor(color)
        val stockColor: Int = fragment.userService.getTrendColor(item.stockUpDownRate)
        binding.tvStockUpDownRate.setTextColor(stockColor)
        binding.tvStockUpDownRange.setTextColor(stockColor)

        // The background follows the plate's rate as a string, not the stock's.
        binding.root.setBackgroundResource(fragment.marketService.getPriceChangeArrow
                    (item.plateUpDownRate.toString()))

        // Rebinding replaces the listener, so a recycled row opens the symbol it currently
        // displays.
        binding.root.setOnClickListener {
            PlateIndexActivity.start(PlateIndexService.PlateIndexMarket.HK, item.symbol)
        }
    }

    override fun resolveItemType(viewType: Int, item: JsonRespMarketPlate.DataBean.IndustryListBean): Int {
        return R.layout.item_market_concept_plateindex
    }
}
