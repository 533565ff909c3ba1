/*
 * Shows every item of the given list with the footer layout and binds no data, so each row
 * displays only the static content of that layout.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.R
import android.content.Context
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class GenericAdapter(context: Context, list: List<Any>): BaseRecyclerAdapter<Any>(context, list){
    override fun getItemType(position: Int, data: Any): Int {
        return R.layout.item_financial_calendar_footer
    }

    override fun bindItem(
        holder: ViewHolder,
        data: Any,
        position: Int,
        itemType: Int
    ) {

    }
}
