/*
 * Binds each stock row of the plate list to item_plate_detail and opens that stock's screen when
 * the row is tapped. Display state comes from the owning PlateDetailActivity: the delay flag from
 * its view model, the percent text and market tag from its formatter, and the rate colour from its
 * colour helper.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespPlateDetail
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ItemPlateDetailBinding
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

class PlateDetailAdapter(
    private val activity: PlateDetailActivity,
    context: Context
) : BaseInflateAdapter<JsonRespPlateDetail.DataBean.ListBean>(context) {

    /**
     * Every row uses the same layout, so the layout id serves as the only item type.
     */
    override fun resolveItemType(position: Int, item: JsonRespPlateDetail.DataBean.ListBean): Int {
        return R.layout.item_plate_detail
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: JsonRespPlateDetail.DataBean.ListBean,
        position: Int,
        layoutId: Int,
    ) {
        // Calls the generated static bind(View) by reflection on the row view, which creates a new
        // binding object on each bind.
        val binding: ItemPlateDetailBinding =
            ItemPlateDetailBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemPlateDetailBinding

        // A null delay flag counts as false, which hides the delay tag.
        binding.tvIconDelay.visible = activity.viewModel.isDelay.value ?: false

        binding.tvStockName += item.stockName
        binding.tvStockCode += item.stockCode
        binding.tvNewPrice += item.lastPrice
        val upDownRate = item.upDownRate
        binding.tvUpDownRate += activity.marketFormatService.formatPercent(upDownRate)
        activity.marketFormatService.bindMarketColor(
            binding.tvIconMarket,
            item.detailMarket.toString()
        )
        // The colour is chosen from the formatted text just set rather than the raw rate, so it
        // follows what the row shows.
        binding.tvUpDownRate.setTextColor(
            activity.priceColorService.getPercentColor(
                binding.tvUpDownRate.text.toString()
            )
        )

        binding.root.setOnClickListener {
            onItemClick(item, it)
        }
    }

    /**
     * The market type is derived from the same detailMarket string that is passed along, and
     * innerCode is sent as text; whether the screen opens is left to openStockIfValid.
     */
    private fun onItemClick(item: JsonRespPlateDetail.DataBean.ListBean, view: View) {
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketType(item.detailMarket.toString()),
            item.innerCode.toString(),
            item.stockCode,
            item.stockName,
            item.detailMarket.toString()
        )
    }
}
