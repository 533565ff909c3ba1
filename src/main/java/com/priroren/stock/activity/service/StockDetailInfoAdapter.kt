/*
 * RecyclerView adapter that shows KeyValueData entries as key/value rows, capped at nine rows
 * until expanded. bindItem binds the row layout by reflection and strips a trailing "__word"
 * suffix from the key. It swaps three P/E keys for shorter text plus an icon, formats the value
 * through ChartDrawUtil and can color it. It then shrinks the text size as the value gets longer.
 * setExpended switches the cap and refreshes the list.
 */
package com.priroren.stock.activity.service

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.databinding.ItemStockDetailInfoV2Binding
import com.priroren.stock.image.basic.ChartDrawUtil
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter

class StockDetailInfoAdapter (context: Context) : BaseInflateAdapter<KeyValueData>(context){

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws only
     * drawables that already have bounds.
     */
    val ttmPeDrawable = context.resources.getDrawable(R.drawable.v6_icon_pe)?.apply{
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    val staticPeDrawable = context.resources.getDrawable(R.drawable.v6_icon_static_pe)?.apply{
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    val dynamicPeDrawable = context.resources.getDrawable(R.drawable.v6_icon_dynamic)?.apply{
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    override fun resolveItemType(position: Int, data: KeyValueData): Int {
        return  R.layout.item_stock_detail_info_v2
    }

    override fun bindItem(holder: BaseViewHolder, data0: KeyValueData, position: Int, viewType: Int) {
        // Icons and value colors are set only for some rows. A view that is never recycled cannot
        // carry a stale icon or color into another row. The binding is then obtained by calling
        // the generated static bind through reflection.
        holder.setIsRecyclable(false)
        (ItemStockDetailInfoV2Binding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ItemStockDetailInfoV2Binding).run{
            val tvKey: TextView = tvTab0
            val tvValue: TextView = tvTab1
            // The regex removes "__" plus word characters at the end, e.g. "市盈率TTM__x1" becomes
            // "市盈率TTM" and then matches the TTM case below.
            val key=data0.key.replaceFirst("__\\w+$".toRegex(),"")
            tvKey.text=key
            // Only these three keys get a drawable and a new label. Every other key keeps its
            // stripped text and no icon.
            when(key){
                "市盈率静"-> {
                    tvKey.text = "市盈率"
                    tvKey.setCompoundDrawables(null,null,staticPeDrawable,null)
                }
                "市盈动"->{
                    tvKey.text="市盈"
                    tvKey.setCompoundDrawables(null,null,dynamicPeDrawable,null)
                }
                "市盈率TTM" ->{
                    tvKey.text="市盈率"
                    tvKey.setCompoundDrawables(null,null,ttmPeDrawable,null)
                }
            }

            // A key that is empty after stripping blanks the value, whatever data0.value holds.
            if (StringUtil.isEmpty(key)) {
                tvValue.text = ""
            } else {
                tvValue.text = ChartDrawUtil.getBlackEmpty(ChartDrawUtil.getJStr(data0.value))
            }
            if (data0.isShowType) {
                tvValue.setTextColor(ChartDrawUtil.getThemeChangeColor(data0.value))
            }

            if (StringUtil.isEmpty(key)) {
                tvValue.text = ""
            } else {
                tvValue.text = ChartDrawUtil.getBlackEmpty(ChartDrawUtil.getJStr(data0.value))
            }
            if (data0.isShowType) {
                tvValue.setTextColor(ChartDrawUtil.getThemeChangeColor(data0.value))
            }
            tvValue.run {
                val textS=text.length
                // The size is in sp and follows the formatted value's length: 0 to 9 characters
                // give 11, 10 gives 10, 11 gives 9, and 12 or more give 8.
                this.setTextSize(when {
                    textS in (0..9) -> {
                        11
                    }
                    textS == 10 -> {
                        10
                    }
                    textS == 11 -> {
                        9
                    }
                    else -> {
                        8
                    }
                }.toFloat())
            }
        }

    }

    private var isExpended=false
    override fun getItemCount(): Int {
        // While collapsed the list shows at most 9 rows, e.g. 15 entries show 9, while 5 show all
        // 5.
        return minOf(super.getItemCount(), if(isExpended) Int.MAX_VALUE else 9)
    }
    fun setExpended(expend: Boolean) {
        isExpended=expend
        // The item count changes with the flag, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}
