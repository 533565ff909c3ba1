package com.priroren.stock.activity.stockdetail.stock

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.kotlin.ktx.MutablePair
import com.priroren.stock.kotlin.ktx.Ref

class FinancialCalendarViewModel(app:Application):AndroidViewModel(app) {

    private val application = app

    val calendarListLiveData = MutableLiveData<List<FinancialDalendarFragment2.TabEntity>>()//拉取到的列表数据
    val selectedItemLiveData = MutableLiveData<FinancialDalendarFragment2.TabEntity>()//当前选中的分页
    val loadingLiveData =MutableLiveData<Boolean>(false) //loadingUI
    /**
     * Shared mutable flag held in a Ref so holders see the same value.
     */
    internal val flagRef = Ref(false)
    val listBeans: MutableList<JsonRespCalendarNews.DataBean.ListBean> = ArrayList()
    val pairLiveData =  MutableLiveData(MutablePair<Int,Int>(0,0))

    fun refresh(){
        // Does nothing when no page is selected or the page has no adapter.
        selectedItemLiveData.value?.adapter?.notifyDataSetChangedIfNotInComputingLayout()
    }
}

/**
 * Redraws every row. RecyclerView refuses the change while it computes a layout or scrolls; the
 * change is then posted to the main thread so it runs after that pass.
 */
internal fun RecyclerView.Adapter<*>.notifyDataSetChangedIfNotInComputingLayout() {
    try {
        notifyDataSetChanged()
    } catch (e: IllegalStateException) {
        Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
    }
}
