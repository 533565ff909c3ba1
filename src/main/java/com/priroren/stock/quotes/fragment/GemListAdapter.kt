/*
 * Binds each gem-list entry of a market plate to an item_market_stock row and opens that stock's
 * detail screen when the row is tapped. Percent formatting, market and trend colouring, and the
 * delay-tag style are read from the owning fragment's userService and stockTypeService at bind
 * time. Each entry's detailMarket is converted to text once for display and colouring, and again
 * for routing.
 */
package com.priroren.stock.quotes.fragment

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.ItemMarketStockBinding
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

class GemListAdapter(private val fragment: MarketOfHKFragment2, context: Context) : BaseInflateAdapter<JsonRespMarketPlate.DataBean.GemListBean>(context) {

    /**
     * Converts detailMarket to a market code id first, then hands it to the router with the inner
     * code, stock code, name and the raw market text.
     */
    private fun openStockDetail(data: JsonRespMarketPlate.DataBean.GemListBean, view: View) {
        val marketCode = StockMarketUtil.getMarketCodeId(data.detailMarket.toString())
        ScreenRouter.openStockIfValid(marketCode, data.innerCode.toString(), data.stockCode, data.stockName, data.detailMarket.toString())
    }

    override fun bindItem(
        holder: BaseViewHolder,
        data: JsonRespMarketPlate.DataBean.GemListBean,
        position: Int,
        viewType: Int,
    ) {
        // A new binding is made over the recycled item view on each call, so every field below
        // must be rewritten for the current row to avoid showing stale data.
        with(ItemMarketStockBinding.bind(holder.itemView)) {
            tvStockName += data.stockName
            tvStockCode += data.stockCode
            tvStockMarket += data.detailMarket.toString()
            tvStockPrice += data.lastPrice
            tvStockRate += fragment.userService.formatPercent(data.upDownRate)
            fragment.userService.bindMarketColor(tvStockMarket, data.detailMarket.toString())
            // Price and rate share one colour, which is derived from upDownRate alone.
            val trendColor = fragment.userService.getTrendColor(data.upDownRate)
            tvStockPrice.setTextColor(trendColor)
            tvStockRate.setTextColor(trendColor)
            fragment.stockTypeService.styleDelayTag(tvDelayIcon)
            // The delay tag is shown only when isDelay equals 1; any other value, including 0,
            // hides it.
            tvDelayIcon.setVisible(data.isDelay == 1)
            root.setOnClickListener {
                openStockDetail(data,it)
            }
        }
    }

    /**
     * Every row uses the same layout, so its resource id also serves as the only view type.
     */
    override fun resolveItemType(position: Int, data: JsonRespMarketPlate.DataBean.GemListBean): Int {
        return R.layout.item_market_stock
    }
}
