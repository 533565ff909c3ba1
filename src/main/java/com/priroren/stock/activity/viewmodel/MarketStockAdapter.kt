/*
 * Binds each MarketStock to an item_market_stock row showing name, code, unsigned price and
 * turnover rate, and shows at most five rows. Colors and tag styles come from the view model's
 * stockUtilService and stockTypeService. A row click passes market, innercode, code and name to
 * the view model's openStockDetail.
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

class MarketStockAdapter(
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
            tvStockRate += data.turnoverrate  // 换手率
            model.stockUtilService.bindMarketColor(tvStockMarket, data.market)
            val newColor = model.stockUtilService.getTrendColorFromText(data.updatedownrate)
            // The price text has lost its sign, so this color from updatedownrate is its only cue
            // of direction; for example, nowv "-1.25" shows as 1.25.
            tvStockPrice.setTextColor(newColor)
            model.stockTypeService.styleDelayTag(tvDelayIcon)
            model.stockTypeService.styleMarginTag(tvFinanceIcon)
            model.stockTypeService.styleTradableTag(tvTradableIcon)
            // Each tag is visible only when its flag is exactly the string "1".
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
        // For example, eight stocks give five rows, and three give three.
        return min(super.getItemCount(), 5)
    }

}
