/*
 * Binds main-board stock rows for the HK market screen: name, code, market tag, last price and
 * percent change, with price and change colored by the trend of the change rate. A delay tag is
 * styled on every bind but shown only for delayed items, and a tap routes to the stock screen
 * through ScreenRouter using the item's market, codes and name.
 */
package com.priroren.stock.quotes.fragment

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ItemMarketStockBinding
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

internal class MainBoardStockAdapter(
    private val fragment: MarketOfHKFragment2,
    context: Context
) : BaseInflateAdapter<JsonRespMarketPlate.DataBean.MainBoardListBean>(context) {

    override fun bindItem(
        helper: BaseViewHolder,
        item: JsonRespMarketPlate.DataBean.MainBoardListBean,
        position: Int,
        viewType: Int
    ) {
        val binding = ItemMarketStockBinding.bind(helper.itemView)
        binding.tvStockName += item.stockName
        binding.tvStockCode += item.stockCode
        // detailMarket is turned into a string for the label, for its color and for the market
        // code id on tap.
        binding.tvStockMarket += item.detailMarket.toString()
        binding.tvStockPrice += item.lastPrice
        binding.tvStockRate += fragment.userService.formatPercent(item.upDownRate)
        fragment.userService.bindMarketColor(binding.tvStockMarket, item.detailMarket.toString())

        val color: Int = fragment.userService.getTrendColor(item.upDownRate)
        binding.tvStockPrice.setTextColor(color)
        binding.tvStockRate.setTextColor(color)
        // Styling runs on every row, and visibility is set again for each item so a recycled view
        // does not keep a stale tag; only isDelay 1 passes true.
        fragment.stockTypeService.styleDelayTag(binding.tvDelayIcon)
        binding.tvDelayIcon.setVisible(item.isDelay == 1)
        binding.root.setOnClickListener {
            ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(item.detailMarket.toString()),
                item.innerCode.toString(),
                item.stockCode,
                item.stockName,
                item.detailMarket.toString()
            )
        }
    }

    override fun resolveItemType(viewType: Int, item: JsonRespMarketPlate.DataBean.MainBoardListBean): Int {
        return R.layout.item_market_stock
    }
}
