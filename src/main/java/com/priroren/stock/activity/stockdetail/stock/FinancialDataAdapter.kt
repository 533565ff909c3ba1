/*
 * Binds financial-data calendar items to rows that show a title, a star rating, the previous,
 * forecast and actual values, the country and the event time. A date header shows only where an
 * item's formatted publish time differs from the previous item's, which groups rows with the same
 * time under one header.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.annotation.SuppressLint
import android.content.Context
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.databinding.ItemFinancialCalendarFinancialDataBinding
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class FinancialDataAdapter(context: Context) : BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>(context, null, null) {
    /**
     * publishTime strings are parsed with this pattern, then reformatted for display and
     * comparison.
     */
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    override fun getItemType(position: Int, data: JsonRespCalendarNews.DataBean.ListBean): Int {
        return R.layout.item_financial_calendar_financial_data
    }
    /**
     * The header text is built by concatenation, which the SetTextI18n lint warning would
     * otherwise flag.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ViewHolder, data: JsonRespCalendarNews.DataBean.ListBean, position: Int, itemType: Int) {
        val binding = ItemFinancialCalendarFinancialDataBinding.bind(holder.view)
        // Keeps the bound item on the row's root view so it can be read back from the view.
        binding.root.tag = data

        val time = data.publishTime?.toDate(dateFormat)?.format()
        // The '(今天)' suffix is added only when the formatted publish time equals getNow()
        // formatted the same way; a null time gives an empty header.
        binding.tvHeaderDate.text = (time ?: "") + if (getNow().format() == time) "(今天)" else ""
        val lastTime = this.getData(position - 1)?.publishTime?.toDate(dateFormat)?.format()
        // Example: if rows 3 and 4 format to the same time, only row 3 can show a header. Row 0
        // never shows its own header, even though its text is set.
        binding.clHeader.setVisible(time != null && time != lastTime && position != 0)

        binding.tvTitle.text = data.summary
        binding.ratingBar.rating = data.star
        // A null or empty value shows '--'; the forecast and actual fields below follow the same
        // rule.
        binding.tvPre.text = data.previous?.takeIf { it.isNotEmpty() } ?: "--"
        binding.tvForecast.text = data.consensus?.takeIf { it.isNotEmpty() } ?: "--"
        binding.tvPublish.text = data.actual?.takeIf { it.isNotEmpty() } ?: "--"
        binding.tvLocation.text = data.country
        binding.tvTime.text = data.eventTime

    }


}
