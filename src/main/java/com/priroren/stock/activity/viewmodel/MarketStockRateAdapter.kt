/*
 * Binds each MarketStock to an item_market_stock row showing name, code, unsigned price and
 * five-day rise rate, and shows at most five rows. The view model's stockUtilService colors price
 * and rate separately, from updatedownrate and fiveraiserate. Tag styling comes from
 * stockTypeService, and a row click hands market, innercode, code and name to openStockDetail.
 */
package com.priroren.stock.activity.viewmodel

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.databinding.ItemMarketStockBinding
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.quotes.model.MarketStock
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlin.math.min

class MarketStockRateAdapter(
    private val model: AMarketViewModel,
    context: Context
) : BaseInflateAdapter<MarketStock>(context) {

    override fun resolveItemType(position: Int, data: MarketStock): Int =
        R.layout.item_market_stock

    override fun bindItem(
        holder: BaseViewHolder,
        data: MarketStock,
        position: Int,
        itemType: Int
    ) {
        ItemMarketStockBinding.bind(holder.itemView).run {
            tvStockName += data.stockname
            tvStockCode += data.stockcode
            tvStockPrice += data.nowv.replace("+", "").replace("-", "")   // 最新价 去+-符号 根据涨跌幅 显示颜色
            tvStockRate += data.fiveraiserate   // 5日涨幅
            model.stockUtilService.bindMarketColor(tvStockMarket, data.market)
            val newColor = model.stockUtilService.getTrendColorFromText(data.updatedownrate)
            // The price text has lost its sign, so this color from updatedownrate is its only cue
            // of direction.
            tvStockPrice.setTextColor(newColor)
            val newColor2 = model.stockUtilService.getTrendColorFromText(data.fiveraiserate)
            // The rate keeps its sign, and its color comes from that same text, so a falling price
            // color can sit beside a rising five-day rate.
            tvStockRate.setTextColor(newColor2)
            model.stockTypeService.styleDelayTag(tvDelayIcon)
            model.stockTypeService.styleMarginTag(tvFinanceIcon)
            model.stockTypeService.styleTradableTag(tvTradableIcon)
            // Each tag is visible only when its flag equals the string "1".
            tvDelayIcon.setVisible("1" == data.delay)
            tvFinanceIcon.setVisible("1" == data.canMargin)

            tvTradableIcon.setVisible("1" == data.canTrade)
            root.setOnClickListener {
                openStockDetail(model, data, it)
            }
        }
    }

    private fun openStockDetail(model: AMarketViewModel, data: MarketStock, it: View) {
        model.openStockDetail(data.market, data.innercode, data.stockcode, data.stockname)
    }

    // Shows at most five stocks
    override fun getItemCount(): Int {
        // For example, seven stocks give five rows, and two give two.
        return min(super.getItemCount(), 5)
    }

}
