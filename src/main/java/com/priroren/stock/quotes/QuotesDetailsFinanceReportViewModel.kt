/*
 * Turns a finance-report request result into paged rows for a list screen. Only OK results in
 * requestState pass into okData, which, together with pageIndex, drives the currentName, datas and
 * date LiveData. The pre and next click handlers move pageIndex within the bounds of vallist. The
 * nested adapter renders each row, and rows flagged as titles get bold text and a red-tinted
 * background.
 */
package com.priroren.stock.quotes

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.data.entity.FinanceAStockDetailsResponse
import com.priroren.stock.data.entity.FinanceProfileData
import com.priroren.stock.databinding.ItemFinanceReportBinding
import com.priroren.stock.kotlin.ktx.BindingRecyclerAdapterIniter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setStyleBold
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class QuotesDetailsFinanceReportViewModel(app: Application) :
    AndroidViewModel(app) {

    /**
     * Starts as loading, so the derived LiveData emit nothing until an OK result is assigned here.
     */
    val requestState: MutableStateFlow<RequestResult<FinanceAStockDetailsResponse>> =
        MutableStateFlow(RequestResult.loading())

    /**
     * Non-OK states are dropped, so during a later reload the derived LiveData keep their last
     * values.
     */
    private val okData = requestState.filter { it.isOk() }.map { (it as RequestResult.OK).data }

    /**
     * Index into data.vallist; each entry is one column whose first element is its report date.
     */
    val pageIndex = MutableStateFlow(0)

    /**
     * Any failure, such as an empty namelist, yields null instead of throwing.
     */
    val currentName: LiveData<String?> =
        okData.map { data ->
            try {
                data.namelist[0].name
            } catch (e: Exception) {
                null
            }
        }.distinctUntilChanged().asLiveData()

    val adapterIniter: BindingRecyclerAdapterIniter = FinanceReportAdapterIniter()

    /**
     * Pairs namelist[i+1] with vallist[pageIndex].list[i+1]. For example, names [H, A, B] and
     * values [d, 10, 20] give (A, 10, flag) and (B, 20, flag). The flag is true when istitle is
     * "1". Any exception, including a null name, makes the whole list null.
     */
    val datas: LiveData<List<Triple<String, String, Boolean>>?> =
        combine(okData, pageIndex) { data, pageIndex ->
            try {
                val values = mutableListOf<String>()
                for (value in data.vallist[pageIndex].list) {
                    values.add(value)
                }
                // the first entry is the report date
                values.removeAt(0)
                log(data.vallist.map { it.list[0] }.toString())
                val names = mutableListOf<FinanceProfileData>()
                for (name in data.namelist) {
                    names.add(name)
                }
                // the first name is the header, shown separately
                names.removeAt(0)
                // Values must have at least as many entries as names after both heads are removed;
                // otherwise the index lookup throws and the result becomes null.
                names.mapIndexed { index, item ->
                    Triple(item.name!!, values[index], "1" == item.istitle)
                }
            } catch (e: Exception) {
                null
            }
        }.distinctUntilChanged().asLiveData()

    /**
     * Recomputed whenever either the data or the page changes.
     */
    val date: LiveData<String?> =
        combine(okData, pageIndex) { data, pageIndex ->
            try {
                data.vallist[pageIndex].list[0]
            } catch (e: Exception) {
                null
            }
        }.distinctUntilChanged().asLiveData()

    /**
     * Returns silently until an OK result exists; at index 0 it shows a toast instead of moving.
     */
    fun onPreClick(v: View) {
        log("pre")
        val pageIndex = pageIndex.value
        val okData =
            requestState.value.run { if (this is RequestResult.OK) this.data else null } ?: return
        if (pageIndex > 0) {
            this.pageIndex.value = this.pageIndex.value - 1
        } else {
            toast("没有更多数据了")
        }
    }

    fun onNextClick(v: View) {
        log("next")
        val pageIndex = pageIndex.value
        val okData =
            requestState.value.run { if (this is RequestResult.OK) this.data else null } ?: return
        // The last valid index is size - 1, so three columns allow pages 0 to 2.
        if (pageIndex < okData.vallist.size - 1) {
            this.pageIndex.value = this.pageIndex.value + 1
        } else {
            toast("没有更多数据了")
        }
    }

    private class FinanceReportItemAdapter(private val context: Context) :
        BaseInflateAdapter<Triple<String, String, Boolean>>(context, null) {

        override fun resolveItemType(position: Int, data: Triple<String, String, Boolean>) =
            R.layout.item_finance_report

        override fun bindItem(
            holder: BaseViewHolder,
            data: Triple<String, String, Boolean>,
            position: Int,
            count: Int
        ) {
            val itemBinding = ItemFinanceReportBinding.bind(holder.itemView)
            with(itemBinding) {
                tvTitle += data.first
                tvValue += data.second

                // Title rows use the red skin color and other rows use white, both passed through
                // withAlpha(0.05f).
                root.setBackgroundColor(
                    context.getSkinColor(if (data.third) R.color.NewColorRed else R.color.NewColorWhite)
                        .withAlpha(0.05f)
                )
                tvTitle.setStyleBold(data.third)
                tvValue.setStyleBold(data.third)
            }
        }
    }

    private class FinanceReportAdapterIniter: BindingRecyclerAdapterIniter {
        override fun createAdapter(context: Context): BaseInflateAdapter<Any> {
            // Unchecked cast so the typed adapter fits the BaseInflateAdapter<Any> return type of
            // the interface.
            return FinanceReportItemAdapter(context) as BaseInflateAdapter<Any>
        }
    }

}
