/*
 * Binds each bulletin news item into one list row: title, description, publish time, an optional
 * PDF entry and up to two related stocks. Text colors follow the item's importance flag first,
 * then the app's day or night mode. The PDF flag is adapter state that setShowPdf writes and every
 * convert call reads, so rows already bound keep their old PDF visibility until they are rebound.
 * Rendering of the stock views is handed to StockTypeService, obtained through ServiceLocator.
 */
package com.priroren.stock.activity.main.fragment.bulletin.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.util.StockUtils
import com.priroren.stock.di.ServiceLocator

class BulletinListAdapter(list: List<BulletinListBean.DataBean.NewsListBean>?) :
    BaseQuickAdapter<BulletinListBean.DataBean.NewsListBean, BaseViewHolder>(
        2131493808,
        list
    ) {
    companion object
    {

    }

    /**
     * Starts false, so no PDF entry appears until setShowPdf(true) is called.
     */
    private var showPdf = false
    private val stockTypeService: StockTypeService by ServiceLocator.inject(StockTypeService::class.java, null, null)

    /**
     * Every view is set on every call, because a recycled row would otherwise keep values from the
     * item it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: BulletinListBean.DataBean.NewsListBean) {
        // PDF entry is shown only when enabled and the item has a PDF
        helper.i(R.id.tv_item_bulletin_pdf, showPdf && !TextUtils.isEmpty(item.pdfUrl))
        val tvTitle = helper.getView<TextView>(R.id.tv_bulletinTitle)
        // A null or empty title hides the title view, and the color and text below are then left
        // unset.
        tvTitle.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(item.title)) {
            tvTitle.setTextColor(
                when {
                    // Importance wins over the display mode: an important item takes C902 in both
                    // day and night mode.
                    item.isImportant -> StockUtils.getColorById(R.color.C902)
                    MyApplicationLike.isDayMode() -> StockUtils.getColorById(R.color.C905)
                    else -> StockUtils.getColorById(R.color.C905_night)
                }
            )
            tvTitle.text = item.title
        }
        val tvDescription = helper.getView<TextView>(R.id.tv_bulletinDesc)
        if (!TextUtils.isEmpty(item.title)) {
            tvDescription.setTextColor(
                when {
                    item.isImportant -> StockUtils.getColorById(R.color.C902)
                    MyApplicationLike.isDayMode() -> StockUtils.getColorById(R.color.C905)
                    else -> StockUtils.getColorById(R.color.C905_night)
                }
            )
        }
        // Falls back to summary when description is null or empty.
        if (!TextUtils.isEmpty(item.description)) tvDescription.text = item.description
        else tvDescription.text = item.summary
        when {
            // Expanded items show the whole description, while collapsed ones are cut to three
            // lines.
            item.isOpenItem -> tvDescription.maxLines = Int.MAX_VALUE
            else -> tvDescription.maxLines = 3
        }

        val tvPublicTime = helper.getView<TextView>(R.id.tv_bulletinTime)
        // The time color has no night variant; it depends only on importance.
        val timeColorId = when {
            item.isImportant -> R.color.C902
            else -> R.color.C901
        }
        tvPublicTime.setTextColor(StockUtils.getColorById(timeColorId))
        tvPublicTime.text = item.formatPublicTime

        // stockList must hold at least one entry, since first() throws on an empty list; the
        // second stock is optional and is passed as null when absent.
        val stockBean1 = item.stockList.first()
        val stockBean2 = item.stockList.getOrNull(1)
        val stockContainer = helper.getView<LinearLayout>(R.id.ll_stocks1)
        stockTypeService.bindBulletinStocks(stockContainer, stockBean1, stockBean2)
        helper.c(R.id.ll_title_container)
        helper.c(R.id.tv_item_bulletin_pdf)
    }

    fun setShowPdf(showPdf: Boolean) {
        this.showPdf = showPdf
    }
}
