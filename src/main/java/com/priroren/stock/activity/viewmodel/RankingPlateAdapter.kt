/*
 * Shows up to three market plates in the concept plate item layout, with the plate name, hot stock
 * name, and signed plate and stock rates in trend colours. Tapping a row opens the stock ranking
 * screen for that plate. The formatting, colour, arrow and launch helpers all come from the view
 * model.
 */
package com.priroren.stock.activity.viewmodel

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestFactory
import com.priroren.stock.activity.pager.StockRankingActivity
import com.priroren.stock.databinding.ItemMarketConceptPlateindexBinding
import com.priroren.stock.kotlin.ktx.percentToFloat
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.quotes.model.MarketStock
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

class RankingPlateAdapter(
    private val model: AMarketViewModel,
    context: Context
) : BaseInflateAdapter<MarketStock>(context) {
    /**
     * One layout serves every row, so position and data never change the item type.
     */
    override fun resolveItemType(position: Int, data: MarketStock): Int {
        return R.layout.item_market_concept_plateindex
    }

    /**
     * bind(View) is static on the binding class, so it is invoked reflectively with a null
     * receiver on the row view.
     */
    override fun bindItem(holder: BaseViewHolder, data: MarketStock, position: Int, itemViewType: Int) {
        (ItemMarketConceptPlateindexBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ItemMarketConceptPlateindexBinding).also { binding ->
            binding.tvStockUpDownRange.setVisible(false)
            binding.tvPlateName += data.platename
            binding.tvStockName += data.hotcodename
            // percentToFloat's result is multiplied by 100 and shown to two decimals, so 0.0456
            // becomes 4.56 before the sign options are applied.
            binding.tvPlateUpDownRate.text = model.stockUtilService.formatSignedValue(
                data.updatedownrate.percentToFloat() * 100.0,
                2,
                withLeadingSign = true,
                withTailSign = true,
            )
            binding.tvStockUpDownRate.text = model.stockUtilService.formatSignedValue(
                data.stockupdownrate.percentToFloat() * 100.0,
                2,
                withLeadingSign = true,
                withTailSign = true,
            )
            // Each rate text takes the colour of its own rate.
            model.stockUtilService.getTrendColorFromText(data.updatedownrate).also {
                binding.tvPlateUpDownRate.setTextColor(it)
            }
            model.stockUtilService.getTrendColorFromText(data.stockupdownrate).also {
                binding.tvStockUpDownRate.setTextColor(it)
            }
            // The background arrow follows the plate rate alone, given to getPriceChangeArrow as
            // the string form of its float value.
            binding.root.setBackgroundResource(
                model.marketService.getPriceChangeArrow(data.updatedownrate.percentToFloat().toString())
            )
            binding.root.setOnClickListener {
                openRankingList(data, model, it)
            }
        }
    }

    private fun openRankingList(data: MarketStock, model: AMarketViewModel, view: View) {
        // A row with no plate id ignores the tap.
        val plateId = data.plateid ?: return
        // The request is titled with the plate name, with ranking index 1 and canTrade 1.
        // with(model) brings startActivityWithRequest into scope for the view's context.
        ActivityRequestFactory.createRankingRequest(
            4,
            plateId.toInt(),
            0, 45, 1, 15
        ).also {
            it.mainTitleName = data.platename
            it.rankingIndex = 1
            it.canTrade = 1
        }.also { with(model) { view.context.startActivityWithRequest(StockRankingActivity::class.java, it) } }
    }

    override fun getItemCount(): Int {
        // No more than three rows are shown: four items give three rows and one item gives one.
        return super.getItemCount().coerceAtMost(3)
    }
}
