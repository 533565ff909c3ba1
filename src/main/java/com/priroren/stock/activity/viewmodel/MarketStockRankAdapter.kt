/*
 * Binds MarketStock rows into item_market_stock views, showing at most the first five items. Each
 * row takes its text from the stock, its price and rate colour from the trend of updatedownrate,
 * and its tag styles from the view model's stockTypeService. Tapping a row opens the stock's
 * detail through the view model.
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

class MarketStockRankAdapter(
    private val viewModel: AMarketViewModel,
    context: Context
) : BaseInflateAdapter<MarketStock>(context) {

    /**
     * Caps the list at five rows: with 8 items it shows 5, with 3 it shows 3.
     */
    override fun getItemCount(): Int = minOf(super.getItemCount(), 5)

    override fun resolveItemType(position: Int, data: MarketStock): Int =
        R.layout.item_market_stock

    private fun onStockClick(viewModel: AMarketViewModel, data: MarketStock, view: View) {
        viewModel.openStockDetail(data.market, data.innercode, data.stockcode, data.stockname)
    }
    override fun bindItem(holder: BaseViewHolder, data: MarketStock, position: Int, itemType: Int) {
        // The binding is made for each bind by calling the static bind method reflectively on the
        // row's root view.
        val ui = ItemMarketStockBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ItemMarketStockBinding
        ui.tvStockName += data.stockname
        ui.tvStockCode += data.stockcode
        // Signs are removed from the price, so "-1.23" and "+1.23" both show as "1.23"; direction
        // is shown by the colour set below.
        ui.tvStockPrice += data.nowv.replace("+", "").replace("-", "")
        ui.tvStockRate += data.updatedownrate

        viewModel.stockUtilService.bindMarketColor(ui.tvStockMarket, data.market)
        val color = viewModel.stockUtilService.getTrendColorFromText(data.updatedownrate)
        ui.tvStockPrice.setTextColor(color)
        ui.tvStockRate.setTextColor(color)

        viewModel.stockTypeService.styleDelayTag(ui.tvDelayIcon)
        viewModel.stockTypeService.styleMarginTag(ui.tvFinanceIcon)
        viewModel.stockTypeService.styleTradableTag(ui.tvTradableIcon)

        // A tag shows only when its flag is exactly the text "1"; null or any other text hides it.
        ui.tvDelayIcon.setVisible("1" == data.delay)
        ui.tvFinanceIcon.setVisible("1" == data.canMargin)
        ui.tvTradableIcon.setVisible("1" == data.canTrade)

        with(ui.root) {
            setOnClickListener { onStockClick(viewModel, data, it) }
        }
    }
}
