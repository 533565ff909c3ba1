/*
 * Adapter base whose view type doubles as the layout resource to inflate: subclasses pick a layout
 * per item in resolveItemType, holders are inflated from it, and bindItem gets the item with its
 * data position. Each item-count query also reports changes between empty and non-empty.
 */
package com.priroren.stock.ui.component.adapter

import com.priroren.stock.ui.component.rv.BrAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseInflateAdapter<T>(private val context: Context, list: List<T>? = null)
    : BrAdapter<T>(0, list) {

    private var wasEmpty: Boolean = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var emptyListener: (Boolean) -> Unit = {}

    /**
     * Must return a layout resource id, because holder creation inflates the returned value as-is.
     */
    abstract fun resolveItemType(position: Int, item: T) : Int

    final override fun getDefItemViewType(position: Int) = resolveItemType(position, mData[position])

    abstract fun bindItem(helper: BaseViewHolder, item: T, position: Int, viewType: Int)

    // The view type is the layout resource to inflate
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(viewType, parent, false))
    }

    final override fun convert(helper: BaseViewHolder, item: T) {
        // The position comes from the holder, less any header views, so each copy keeps its own position.
        bindItem(helper = helper, item = item, position = (helper.layoutPosition - headerLayoutCount), viewType = helper.itemViewType)
    }

    fun appendData(datas: List<T>) {
        addData(datas)
    }

    /**
     * 此方法仅允许在uiThread调用
     */
    fun replaceData(list: List<T>?) {
        setNewData(list)
    }

    override fun getItemCount(): Int {
        val isEmpty = mData.size == 0
        // wasEmpty starts false, so an empty first query reports true, and growing from 0 to 3
        // items later reports false once.
        if (isEmpty != wasEmpty) {
            emptyListener(isEmpty)
        }
        wasEmpty = isEmpty
        return super.getItemCount()
    }
}
