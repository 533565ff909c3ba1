/*
 * Binds market plate rows into the concept plate item layout, showing the plate name, its hot
 * stock name and both signed rates coloured by their trends. Tapping a row opens the concept stock
 * list for that plate. The view model supplies the formatting, colour and arrow services and the
 * activity launcher. Only the first three items are ever shown.
 */
package com.priroren.stock.activity.viewmodel

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestFactory
import com.priroren.stock.activity.pager.ConceptStockListActivity
import com.priroren.stock.databinding.ItemMarketConceptPlateindexBinding
import com.priroren.stock.kotlin.ktx.percentToFloat
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.quotes.model.MarketStock
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

class ConceptPlateAdapter(
    private val model: AMarketViewModel,
    context: Context
) : BaseInflateAdapter<MarketStock>(context) {
    /**
     * Every row uses the same layout whatever its position or data.
     */
    override fun resolveItemType(position: Int, data: MarketStock): Int {
        return R.layout.item_market_concept_plateindex
    }

    /**
     * The binding comes from reflectively calling the static bind(View) on the row view, so the
     * receiver passed to invoke is null.
     */
    override fun bindItem(holder: BaseViewHolder, data: MarketStock, position: Int, itemViewType: Int) {
        (ItemMarketConceptPlateindexBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ItemMarketConceptPlateindexBinding).also { binding ->
            binding.tvStockUpDownRange.setVisible(false)
            binding.tvPlateName += data.platename
            binding.tvStockName += data.hotcodename
            // The value from percentToFloat is scaled by 100 and formatted with two decimals, so
            // 0.0123 becomes 1.23 before the sign options are applied.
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
            // Each rate text takes the colour of its own trend, so the stock rate is coloured by
            // its own sign rather than by the plate trend.
            model.stockUtilService.getTrendColorFromText(data.updatedownrate).also {
                binding.tvPlateUpDownRate.setTextColor(it)
            }
            binding.tvStockUpDownRate.setTextColor(model.stockUtilService.getTrendColorFromText(data.stockupdownrate))
            // The row background depends only on the plate rate, passed to getPriceChangeArrow as
            // the string form of its float value.
            binding.root.setBackgroundResource(
                model.marketService.getPriceChangeArrow(data.updatedownrate.percentToFloat().toString())
            )
            binding.root.setOnClickListener {
                openConceptStockList(data, model, it)
            }
        }
    }

    private fun openConceptStockList(data: MarketStock, model: AMarketViewModel, view: View) {
        // Rows without a plate id do nothing when tapped.
        val plateId = data.plateid ?: return
        // The request is titled with the plate name, starts at ranking index 1 and sets canTrade
        // to 1. with(model) puts the view model in scope so that startActivityWithRequest can be
        // called on the view's context.
        ActivityRequestFactory.createRankingRequest(
            135,
            plateId.toInt(),
            0, 45, 1, 15
        ).also {
            it.mainTitleName = data.platename
            it.rankingIndex = 1
            it.canTrade = 1
        }.also { with(model) { view.context.startActivityWithRequest(ConceptStockListActivity::class.java, it) } }
    }

    override fun getItemCount(): Int {
        // Caps the row count at three, so five items give three rows and two items give two.
        return super.getItemCount().coerceAtMost(3)
    }
}
