/*
 * Binds each IPO news entry into one item_information row. For every row, convert sets the title,
 * a description joined from feed name and publish time, and a Glide-loaded cover image whose
 * placeholder follows day or night mode. It then passes the stock container and at most the first
 * two stock entries to StockTypeService. Any exception thrown while binding a row is caught and
 * logged with that row's adapter position, so it does not leave convert.
 */
package com.priroren.stock.ipo.iponews.view.adapter

import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.dynamic.view.FilletImageView
import com.priroren.stock.ipo.iponews.bean.IPONewsBean
import com.priroren.stock.util.AppLogger
import com.priroren.stock.util.StockUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

class IpoNewsAdapter(list: List<IPONewsBean.DataBean.NewsListBean>) :
    BaseQuickAdapter<IPONewsBean.DataBean.NewsListBean, BaseViewHolder>(R.layout.item_information, list) {
    private val stockTypeService: StockTypeService = com.priroren.stock.di.ServiceLocator.c(StockTypeService::class.java)
    private val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun convert(helper: BaseViewHolder, item: IPONewsBean.DataBean.NewsListBean) {
        try {


            val infoImage = helper.getView<FilletImageView>(R.id.iv_Info)
            helper.m(R.id.tv_title, StockUtils.nonNullString(item.title))
            // nonNullString is applied to each field before formatting, so feed "Daily" and time
            // "09:30" give "Daily · 09:30".
            val infoText = String.format("%s · %s", StockUtils.nonNullString(item.newsFeedName),
                StockUtils.nonNullString(item.publishTime))
            helper.m(R.id.tv_des, infoText)
            // The placeholder is line_newinfo when MyApplicationLike.isDayMode() is true and
            // line_newinfo_night otherwise; the cover URL also goes through nonNullString.
            com.bumptech.glide.Glide.with(x)
                .applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.placeholderOf(if (MyApplicationLike.isDayMode()) R.mipmap.line_newinfo else R.mipmap.line_newinfo_night))
                .load(StockUtils.nonNullString(item.coverImg))
                .into(infoImage)

            val container = helper.getView<LinearLayout>(R.id.ll_stocks_container)
            // firstOrNull and getOrNull(1) give null when stockList is null or too short, so a
            // one-stock list passes that stock and null, and entries past the second are never
            // passed.
            val stocks = item.stockList?.firstOrNull()
            val stocks2 = item.stockList?.getOrNull(1)
            stockTypeService.bindIpoStocks(container, stocks, stocks2)
        } catch (e: Exception) {
            AppLogger.error("errorPosition: ${helper.adapterPosition}\n${Log.getStackTraceString(e)}")
        }
    }

    companion object {
        private val smallSpacing = DensityUtil.dp2px(8f)
        private val largeSpacing = DensityUtil.dp2px(10f)
    }
}
