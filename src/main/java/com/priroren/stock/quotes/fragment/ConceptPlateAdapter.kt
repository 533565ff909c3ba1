/*
 * Binds rows of concept plates for the HK market: each row shows a plate, its leading stock and
 * their signed changes, formatted and colored through the fragment's user service, with a
 * background the market service picks from the plate's rate. All rows share one layout, and
 * tapping a row opens the plate index screen for HK with the row's symbol.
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

internal class ConceptPlateAdapter(
    private val fragment: MarketOfHKFragment2,
    context: Context
) : BaseInflateAdapter<JsonRespMarketPlate.DataBean.ConceptListBean>(context) {

    override fun bindItem(
        helper: BaseViewHolder,
        item: JsonRespMarketPlate.DataBean.ConceptListBean,
        position: Int,
        viewType: Int
    ) {
        // The binding matches because resolveItemType returns this same layout for every item.
        val binding = ItemMarketConceptPlateindexBinding.bind(helper.itemView)
        binding.tvPlateName += item.plateName
        binding.tvStockName += item.stockName
        // Both rates are requested with two decimals and both leading and tail signs; the stock
        // range below drops only the leading sign.
        binding.tvPlateUpDownRate.text = fragment.userService
            .formatSignedValue(item.plateUpDownRate, 2,
                withTailSign = true, withLeadingSign = true)
        binding.tvStockUpDownRate.text = fragment.userService
            .formatSignedValue(item.stockUpDownRate, 2,
                withTailSign = true, withLeadingSign = true)
        binding.tvStockUpDownRange.text = fragment.userService
            .formatSignedValue(item.stockUpDown, 2,
                withTailSign = true, withLeadingSign = false)

        // The plate rate takes the plate's color; the stock's rate and range take the stock's.
        val color: Int = fragment.userService.getTrendColor(item.plateUpDownRate)
        binding.tvPlateUpDownRate.setTextColor(color)
        val stockColor: Int = fragment.userService.getTrendColor(item.stockUpDownRate)
        binding.tvStockUpDownRate.setTextColor(stockColor)
        binding.tvStockUpDownRange.setTextColor(stockColor)

        // Only the plate rate, passed as a string, picks the background, so it can disagree with
        // the stock's color.
        binding.root.setBackgroundResource(fragment.marketService.getPriceChangeArrow
                    (item.plateUpDownRate.toString()))

        // A new listener is set on each bind, so a recycled row opens the symbol of the item it
        // now shows.
        binding.root.setOnClickListener {
            PlateIndexActivity.start(PlateIndexService.PlateIndexMarket.HK, item.symbol)
        }
    }

    override fun resolveItemType(viewType: Int, item: JsonRespMarketPlate.DataBean.ConceptListBean): Int {
        return R.layout.item_market_concept_plateindex
    }
}
